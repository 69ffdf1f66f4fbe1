/*
 * Base detail page. showDetails sets the layout, then fills an image, title, subtitle and HTML
 * body, and hides each part that is null or empty. Subclasses may call it more than once, as
 * ConferenceTextActivity does, and each call sets the layout again before filling it.
 */
package com.eldedor.medical.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 图片、标题、副标题和 html 正文的详情页
 */
public abstract class TextDetailsActivity extends BaseActivity {

	/** Intent 中实体数据的键 */
	public static final String KEY_DATA = "data";

	/**
	 * 显示详情，为空的部分不显示
	 */
	protected void showDetails(String pageTitle, String picUrl, String title, String subtitle, String html) {
		setContentViewWithTitle(R.layout.activity_text_details);
		mTitle.getTitle().setText(pageTitle);
		ImageView iv = (ImageView) findViewById(R.id.iv_details);
		if (TextUtils.isEmpty(picUrl)) {
			iv.setVisibility(View.GONE);
		} else {
			ImageLoader.getInstance().displayImage(picUrl, iv, options);
		}
		setText(R.id.tv_details_title, title);
		setText(R.id.tv_details_subtitle, subtitle);
		// The body goes through Html.fromHtml, so markup such as <br/> renders as a line break.
		setText(R.id.tv_details_content, html == null ? null : Html.fromHtml(html));
	}

	private void setText(int id, CharSequence text) {
		TextView tv = (TextView) findViewById(id);
		tv.setText(text);
		tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
	}
}
