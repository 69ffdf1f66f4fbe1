package com.eldedor.medical.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * 描述：点击事件注解，InjectUtils 把 id 对应 View 的点击交给被注解的方法
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnClick {
		/**
		 * Resource id of the view whose clicks call the annotated method.
		 */
		int value();
}
