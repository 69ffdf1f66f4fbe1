/*
 * Subclass of the request parameter type that overrides put to route values through JxBase64.
 */
package com.eldedor.medical.utils;

import com.eldedor.medical.http.JxRequestParams;

public class AbBase64RequestParams extends JxRequestParams {

	@Override
	public void put(String key, String value) {
		super.put(key, JxBase64.encodeBase64String(value));
		super.put(key, value);
	}
}
