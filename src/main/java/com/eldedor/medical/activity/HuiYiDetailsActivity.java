/*
 * Shows a single meeting. It reads a Meeting from the KEY_DATA extra and fills either a title-only
 * area or a video thumbnail with the speaker name. It renders the meeting's HTML content in a web
 * view and opens an external video player when the thumbnail is tapped.
 */
package com.eldedor.medical.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.R;
import com.eldedor.medical.lsh.Meeting;
import com.eldedor.medical.utils.Inject;
import com.eldedor.medical.utils.InjectUtils;
import com.eldedor.medical.views.MyWebView;

public class HuiYiDetailsActivity extends BaseActivity {

	@Inject(R.id.rl_vedio)
	RelativeLayout rl_vedio;
	@Inject(R.id.iv)
	ImageView iv;
	//huiyi_title
	@Inject(R.id.tv_huiyititle)
    TextView tvHYTitle;
	@Inject(R.id.tv_speakers_name)
	TextView tv_speakers_name;
	@Inject(R.id.tv_speakers_introduce)
	MyWebView tv_speakers_introduce;
	
	private Meeting data;
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("HuiYiDetailsActivity"); //统计页面
	    MobclickAgent.onResume(this);          //统计时长
	}
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPageEnd("HuiYiDetailsActivity"); // 保证 onPageEnd 在onPause 之前调用
	    MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.activity_huiyidetails);
		InjectUtils.inject(this);
		// This is null if the extra is missing, and initView dereferences data without a check, so
		// callers must pass a Meeting.
		data= (Meeting) getIntent().getSerializableExtra(HuiYiActivity.KEY_DATA);	
		initView();
	}

	private void initView() {
		mTitle.getTitle().setText("会议详情");
        
        // The extra defaults to 0, and only the value 3 switches to title-only mode.
        int hybottomType = getIntent().getIntExtra("hybottomType", 0);//3: 只显示标题，不显示视频
        if(hybottomType==3){
        	rl_vedio.setVisibility(View.GONE);
        	tvHYTitle.setVisibility(View.VISIBLE);
        	tvHYTitle.setText(data.getTitle());
        }else{
			// The thumbnail and speaker name are filled only when the video URL is non-empty;
			// otherwise they keep their layout defaults.
			if((!TextUtils.isEmpty(data.getVideoUrl()))){
				ImageLoader.getInstance().displayImage(data.getPicUrl(), iv, options);
				tv_speakers_name.setText(data.getTitle());
			}
		}
		tv_speakers_introduce.getSettings().setUseWideViewPort(true);
		tv_speakers_introduce.getSettings().setSupportZoom(false); // 不支持缩放
		// The content is loaded as an HTML string, with an empty base URL and history URL, as
		// UTF-8.
		tv_speakers_introduce.loadDataWithBaseURL("", data.getContent(), "text/html", "UTF-8", "");
		iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String url=data.getVideoUrl();
				// With no URL the tap does nothing.
				if (TextUtils.isEmpty(url)) {
					return;
				}
				Uri uri = Uri.parse(url);           
                Intent it = new Intent(Intent.ACTION_VIEW, uri); 
                it.setDataAndType(uri , "video/*"); 
                startActivity(it);
			}
		});
		
	}
}
