/*
 * Registration notice page: load fetches the meeting, and getText joins the requirements with the
 * two fees in yuan into three lines.
 */
package com.eldedor.medical.activity;

import android.os.Bundle;

import com.eldedor.medical.entity.ConferenceDetailsEntity;

/**
 * 报名须知：参会要求和费用，Intent 中 "meetingID" 为会议 ID
 */
public class RegistrationInformationActivity extends ConferenceTextActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		load("报名须知");
	}

	@Override
	protected String getText(ConferenceDetailsEntity entity) {
		return entity.request + "&&&&单项技术：" + entity.technology + "元&&&&普通参会：" + entity.ordinary + "元";
	}
}
