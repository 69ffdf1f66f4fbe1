/*
 * Reads the top-level code and text of a response into a map that always holds both keys.
 */
package com.eldedor.medical.json;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 解析返回的公共状态：code（"0" 为成功）与 text
 */
public class PublicStatusJson {

	public static Map<String, Object> JudgeStatus(String content) {
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			JSONObject json = new JSONObject(content);
			// optString turns a numeric code into text, so 0 becomes "0". A missing code becomes
			// "-1" and a missing text becomes empty. Invalid JSON also gives "-1", with the parser
			// message as the text.
			map.put("code", json.optString("code", "-1"));
			map.put("text", json.optString("text"));
		} catch (JSONException e) {
			map.put("code", "-1");
			map.put("text", e.getMessage());
		}
		return map;
	}
}
