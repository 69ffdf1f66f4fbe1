/*
 * Base64-encodes every value before storing it; keys are stored unchanged.
 */
package com.eldedor.medical.http;

import com.eldedor.medical.utils.JxBase64;

public class JxBase64RequestParams extends JxRequestParams {

	@Override
	public void put(String key, String value) {
		super.put(key, JxBase64.encodeBase64String(value));
	}

}
