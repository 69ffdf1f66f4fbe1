/*
 * Serializes a registration entity to JSON with a default Gson. InformationJson turns that string
 * back into the entity.
 */
package com.eldedor.medical.json;

import com.eldedor.medical.entity.InformationEntity;
import com.google.gson.Gson;

/**
 * 会议报名信息转成 json，传给预览页
 */
public class ConferenceFillJson {

	public static String ConferenceFill(InformationEntity informationEntity) {
		return new Gson().toJson(informationEntity);
	}
}
