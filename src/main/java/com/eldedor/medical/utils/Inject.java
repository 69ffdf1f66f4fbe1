/*
 * Runtime field annotation holding a view id, which InjectUtils reads to assign the matching view.
 */
package com.eldedor.medical.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * 描述：View注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Inject {
		int value();
}
