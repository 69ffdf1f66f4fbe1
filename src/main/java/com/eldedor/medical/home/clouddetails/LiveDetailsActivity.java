/*
 * Shows the detail screen for one live session. It inflates the layout, styles the title bar and
 * reads the liveId extra. It then builds a LiveDetailsView and calls it in a fixed order:
 * initView, then initListener, then getLiveDetails. Clicks on the share button and the sign-up
 * text come back through onClick.
 */
package com.eldedor.medical.home.clouddetails;

import android.view.View;

import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.home.clouddetails.view.ILiveDetailsView;
import com.eldedor.medical.home.clouddetails.view.LiveDetailsView;
import com.eldedor.medical.utils.UIUtils;

public class LiveDetailsActivity extends BaseActivity{
	private String liveId ;
	private ILiveDetailsView iLiveDetailsView;
	@Override
	protected void setContentView() {
		mView = UIUtils.inflate(R.layout.activity_livedetails);
		setContentView(mView);
		
		setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
		setLeftTitleImg(R.mipmap.icon_naviback_white);
		
		setRightTitleImg(R.mipmap.amed_live_share_selected);
		setTitleText("详情");
		
		
		liveId = getIntent().getStringExtra("liveId");
		
		
		// The activity is passed both as the click listener and as the Activity, so clicks the
		// view registers arrive at onClick below.
		iLiveDetailsView = new LiveDetailsView(this, LiveDetailsActivity.this, mView);
		iLiveDetailsView.initView();
		iLiveDetailsView.initListener();
		iLiveDetailsView.getLiveDetails(liveId);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_title_linear_right:
			iLiveDetailsView.share();
			break;
		case R.id.activity_live_details_textView_isSignUp:
			iLiveDetailsView.isSign_up_down();
			break;

		default:
			break;
		}
	}
}
