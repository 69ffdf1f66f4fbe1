/*
 * Generic response whose ret is an untyped map; callers read keys such as uploadToken and status.
 */
package com.eldedor.medical.entitys;

import com.eldedor.medical.base.BaseJson;

import java.util.HashMap;

public class CommonEntity extends BaseJson{

	public HashMap<String, Object> ret;

}
