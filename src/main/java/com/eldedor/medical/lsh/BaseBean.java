/*
 * Root of the bean classes. It provides Serializable and a reflection-based helper that turns any
 * object's fields into a request map.
 */
package com.eldedor.medical.lsh;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 所有实体的基类，可序列化以便放进 Intent
 */
public class BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 把对象中不为 null 的字段转成请求参数，键为字段名
	 */
	public Map<String, Object> toMap(Object obj) {
		Map<String, Object> map = new HashMap<String, Object>();
		// The walk starts at the concrete class and climbs through its superclasses, stopping
		// before Object. Because of the containsKey check, a subclass field hides a superclass
		// field of the same name.
		for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) || map.containsKey(f.getName())) {
					continue;
				}
				f.setAccessible(true);
				try {
					Object value = f.get(obj);
					// Null fields are left out. For example, a Banner with picUrl set and link
					// null gives {picUrl=...}, and the static serialVersionUID is skipped.
					if (value != null) {
						map.put(f.getName(), value);
					}
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		return map;
	}
}
