/*
 * Wraps a data list whose entries each hold an id and a name.
 */
package com.eldedor.medical.entitys;

import java.util.List;

public class FollowClazz {

	public List<Data> data;

	public class Data {
		public String id, name;
	}
}
