/*
 * Parses JSON into an InformationEntity with a default Gson. Null or empty input gives null, and
 * malformed input throws.
 */
package com.eldedor.medical.json;

import com.eldedor.medical.entity.InformationEntity;
import com.google.gson.Gson;

/**
 * 报名页传来的 json 转回报名信息
 */
public class InformationJson {

	public static InformationEntity Information(String json) {
		return new Gson().fromJson(json, InformationEntity.class);
	}
}
