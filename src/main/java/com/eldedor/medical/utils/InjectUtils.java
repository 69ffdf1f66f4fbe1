/*
 * Binds views and click handlers by reflection. Each entry point resolves a root view and calls
 * inject(Object, View), which first assigns @Inject fields and then wires @OnClick methods. Only
 * members declared on the object's own class are scanned, not superclasses. The fragment overloads
 * rely on getView(), so they must run after the fragment's view exists.
 */
package com.eldedor.medical.utils;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class InjectUtils {

	/**
	 * The root is the activity's content view, so the layout must already be set.
	 */
	public static void inject(final Activity activity) {
		final View view = activity.getWindow().getDecorView()
				.findViewById(android.R.id.content);
		inject(activity, view);
	}

	public static void inject(final Fragment fragment) {
		final View view = fragment.getView();
		inject(fragment, view);
	}

	public static void inject(final android.app.Fragment fragment) {
		final View view = fragment.getView();
		inject(fragment, view);
	}

	public static void inject(final Object object, final View view) {
		findView(object, view);
		click(object, view);
	}

	private static void findView(final Object object, final View view) {
		// 获取类上所有字段
		Class<?> clazz = object.getClass();
		Field[] fields = clazz.getDeclaredFields();
		for (Field field : fields) {
			// 获取自定义注解对象
			Inject inject = field.getAnnotation(Inject.class);
			if (inject != null) {
				int viewId = inject.value();
				// An id that is absent from the tree gives null, and that null is stored in the
				// field.
				View view2 = view.findViewById(viewId);
				field.setAccessible(true);
				try {
					field.set(object, view2);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static void click(final Object object, final View view) {
		// 1.获取所有方法
		Class<?> clazz = object.getClass();
		Method[] methods = clazz.getDeclaredMethods();
		for (final Method method : methods) {
			method.setAccessible(true);
			Log.d("InjectUtils", method.toString());
			// 2.获取指定的注解
			OnClick click = method.getAnnotation(OnClick.class);
			if (click != null) {
				Log.d("InjectUtils", click.value() + "");
				// If the id is not in the tree, btnView is null and setOnClickListener throws.
				View btnView = view.findViewById(click.value());
				btnView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							Class<?>[] classes = method.getParameterTypes();
							// A method whose first parameter type accepts a View receives the
							// clicked view; any other method is invoked with no arguments.
							if (classes != null && classes.length != 0
									&& classes[0].isAssignableFrom(View.class)) {
								method.invoke(object, v);
							} else {
								method.invoke(object);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		}
	}
}
