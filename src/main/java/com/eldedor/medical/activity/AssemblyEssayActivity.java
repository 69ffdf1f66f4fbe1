/*
 * Loads the conference details under a fixed title and shows the content field of the loaded
 * entity as the text.
 */
package com.eldedor.medical.activity;

import android.os.Bundle;

import com.eldedor.medical.entity.ConferenceDetailsEntity;

/**
 * 会议介绍全文，Intent 中 "meetingID" 为会议 ID
 */
public class AssemblyEssayActivity extends ConferenceTextActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		load("会议介绍");
	}

	@Override
	protected String getText(ConferenceDetailsEntity entity) {
		return entity.content;
	}
}
