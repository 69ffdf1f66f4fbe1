/*
 * Base for conference pages that show one block of text. load shows a page with only the title,
 * then posts the meeting ID from the "meetingID" extra (0 if absent) to the conference details
 * endpoint. When the reply's status code is "0", it parses the entity and asks the subclass's
 * getText for the body. Each "&&&&" in that text becomes an HTML line break before showDetails
 * renders it.
 */
package com.eldedor.medical.activity;

import com.eldedor.medical.entity.ConferenceDetailsEntity;
import com.eldedor.medical.json.ConferenceDetailsJson;
import com.eldedor.medical.json.PublicStatusJson;
import com.eldedor.medical.net.AbHttpUtil;
import com.eldedor.medical.net.AbRequestParams;
import com.eldedor.medical.net.AbStringHttpResponseListener;
import com.eldedor.medical.utils.PromptManager;

/**
 * 会议详情中的一段文字（各段以 "&&&&" 分隔，每段一行），数据来自会议详情接口
 */
public abstract class ConferenceTextActivity extends TextDetailsActivity {

	/**
	 * Returns the body for the parsed entity, with lines separated by "&&&&"; returning null hides
	 * the body.
	 */
	protected abstract String getText(ConferenceDetailsEntity entity);

	protected void load(final String pageTitle) {
		// Shows the title before the request, so the screen is not blank while it runs; onSuccess
		// calls showDetails again with the data.
		showDetails(pageTitle, null, null, null, null);
		AbRequestParams params = new AbRequestParams();
		params.put("id", getIntent().getIntExtra("meetingID", 0) + "");
		AbHttpUtil.getInstance(this).post("http://cms.medical.example/api.php/common/jbmeeting/search?", params,
				new AbStringHttpResponseListener() {
					@Override
					public void onStart() {
						showProgressDialog("正在查询...");
					}

					@Override
					public void onSuccess(int statusCode, String content) {
						if (PublicStatusJson.JudgeStatus(content).get("code").toString().equals("0")) {
							ConferenceDetailsEntity entity = ConferenceDetailsJson.ConferenceDetails(content);
							String text = getText(entity);
							showDetails(pageTitle, null, entity.meetingName, null,
									text == null ? null : text.replace("&&&&", "<br/>"));
						} else {
							PromptManager.showToast(ConferenceTextActivity.this, "加载失败");
						}
					}

					@Override
					public void onFailure(int statusCode, String content, Throwable error) {
						PromptManager.showToast(ConferenceTextActivity.this, "网络连接失败");
					}

					@Override
					public void onFinish() {
						removeProgressDialog();
					}
				});
	}
}
