/*
 * Parses a response and builds a ConferenceDetailsEntity from the first conference under data,
 * using Gson.
 */
package com.eldedor.medical.json;

import com.eldedor.medical.entity.ConferenceDetailsEntity;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 会议详情：取 data 中的第一条会议
 */
public class ConferenceDetailsJson {

	public static ConferenceDetailsEntity ConferenceDetails(String content) {
		try {
			Object data = new JSONObject(content).opt("data");
			// data may be an array or an object keyed "0". In both cases the first entry is taken,
			// and any other shape is left as is.
			if (data instanceof JSONArray) {
				data = ((JSONArray) data).opt(0);
			} else if (data instanceof JSONObject && ((JSONObject) data).has("0")) {
				data = ((JSONObject) data).opt("0");
			}
			if (data instanceof JSONObject) {
				return new Gson().fromJson(data.toString(), ConferenceDetailsEntity.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A parse error, or a data value that is not an object, gives an empty entity instead of
		// null.
		return new ConferenceDetailsEntity();
	}
}
