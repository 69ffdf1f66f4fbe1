/*
 * Builds the home screen, which has three parts: a title bar whose right icon opens the personal
 * center, an image carousel with dot indicators, and a four-tile grid. The grid opens the course,
 * consultation, meeting and guide screens. onCreate calls initView first, so the pager, the dot
 * strip and the image options exist before initPlaypic posts its request. The success handler
 * fills two parallel lists, one of picture URLs and one of links, and passes the picture list to
 * initImage. The carousel page index is the shared key: it selects the page view, its dot, and the
 * link sent when that page is tapped.
 */
package com.eldedor.medical.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.R;
import com.eldedor.medical.adapter.GridAdapter;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.lsh.Banner;
import com.eldedor.medical.net.AbHttpUtil;
import com.eldedor.medical.net.AbRequestParams;
import com.eldedor.medical.net.AbStringHttpResponseListener;
import com.eldedor.medical.tools.AbDialogUtil;
import com.eldedor.medical.tools.AbLogUtil;
import com.eldedor.medical.views.MesureGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends BaseActivity implements AdapterView.OnItemClickListener{

	/**
	 * These TYPE_ values are sent under TYPE_KEY when the grid opens KeChengHomeActivity.
	 * HuiYiActivity compares the value it receives against TYPE_MEETING, ignoring case.
	 */
	public static final String TYPE_CONSULATION="consultation";//会诊
	public static final String TYPE_COURSE="course";//课程
	public static final String TYPE_GUIDE="guide";//指南

	public static final String TYPE_MEETING = "meeting";//会议
	
	public static final String TYPE_KEY = "HomeActivity";
	private Context context;
	private Banner banner;
	
	private LinearLayout dotIndicator;
	private ViewPager pager;
	private int i;
	private List<View> data;


	private MesureGridView mGridViewHome;
	
	/**
	 * Tile images in grid order. The position handled in onItemClick is an index into this array,
	 * so reordering it changes which tile opens which screen.
	 */
	int[] homeItemIds = { R.drawable.kecheng_home, R.drawable.huizhen_home,
			R.drawable.huiyi_home, R.drawable.zhinan_home };
	private AbHttpUtil mAbHttpUtil = null;
	/**
	 * picUrList and UrLink are filled together in initPlaypic, one entry each per carousel item,
	 * so UrLink index n is the link for picture n. The page click listener relies on this
	 * alignment.
	 */
	private List<String> picUrList = new ArrayList<String>();
	private List<String> UrLink=new ArrayList<String>();
	
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("HomeActivity"); //统计页面
	    MobclickAgent.onResume(this);          //统计时长
	}
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPageEnd("HomeActivity"); // 保证 onPageEnd 在onPause 之前调用
	    MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.activity_home);
		mTitle.getTitle().setText("亦邻网");
		mTitle.setImageView(R.drawable.person_light, View.VISIBLE, this);
		mTitle.getBack().setVisibility(View.GONE);
		mAbHttpUtil = AbHttpUtil.getInstance(this);
		// Requests made through this helper time out after 10000 ms.
		mAbHttpUtil.setTimeout(10000);

		context = this;
		initView();
		initPlaypic();
		registerListener();
	}


	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()){
		case R.id.title_iv:	
			Intent intent = new Intent(context, PersonalCenterActivity.class);
			// With CLEAR_TOP, an existing PersonalCenterActivity in the task is reused and the
			// activities above it are finished, rather than stacking a new copy.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		default:
			break;
		
		}
	}

	//图片的展示
	private void initImage(final List<String> list) {
		// data holds one ImageView per URL, in list order. The adapter below looks up pages in it
		// by position.
		data = new ArrayList<View>();
		// The page count equals the list size. Each page object is the view itself, so
		// isViewFromObject is a plain identity check.
		PagerAdapter pagerAdapter = new PagerAdapter() {
			@Override
			public boolean isViewFromObject(View arg0, Object arg1) {
				return arg0 == arg1;
			}

			@Override
			public int getCount() {
				return list.size();
			}

			@Override
			public void destroyItem(ViewGroup container, int position,
					Object object) {
				//Remove view from viewgroup
				container.removeView(data.get(position));
			}

			@Override
			public Object instantiateItem(ViewGroup container, final int position) {
				//Add view to viewgroup,点击事件在这里监听
				container.addView(data.get(position));
				// The captured position indexes UrLink. Tapping page 2 sends UrLink.get(2) as the
				// "banner_link" extra to BannerLinkActivity.
				data.get(position).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(HomeActivity.this,BannerLinkActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("banner_link", UrLink.get(position));
						startActivity(intent);
					}
				});
				return data.get(position);
			}
		};
		
				// Each URL gets an ImageView, loaded asynchronously by ImageLoader with options
				// that show the logo while loading, on an empty URI and on failure. Each URL also
				// gets one dot in the indicator, so the dot count matches the page count.
				for (i = 0; i < list.size(); i++) {
					ImageView iv = new ImageView(this);
					RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
					iv.setLayoutParams(param);
					ImageLoader.getInstance().displayImage(list.get(i), iv,
							options);
					iv.setScaleType(ImageView.ScaleType.FIT_XY);
					data.add(iv);

					// 圆点
					View mView = new View(this);
					mView.setBackgroundResource(R.drawable.selector);

					// The dot size is 10 by 10 raw pixels, not dp.
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							10, 10);
					// 垂直居中，左边间隔20
					params.gravity = Gravity.CENTER_VERTICAL;
					params.leftMargin = 20;
					mView.setLayoutParams(params);
					// 初始化圆点为未选中状态
					mView.setEnabled(false);
					dotIndicator.addView(mView);
				}

				// 将第一个圆点设为选中状态
				if (!list.isEmpty()) {
					dotIndicator.getChildAt(0).setEnabled(true);
				}
				// 为Pager设置适配器
				pager.setAdapter(pagerAdapter);
				pagerAdapter.notifyDataSetChanged();
	}
  
	//取轮播图接口地址
	 private void initPlaypic() {
			AbRequestParams aParams = new AbRequestParams();
			// The stored session ID is sent with the request, and the SessionID from the reply
			// replaces it.
			aParams.put("SessionID", JxApplication.preferences.getString("SessionID"));
	        mAbHttpUtil.post("http://api.example/api.php/common/dict/playpic", aParams, new AbStringHttpResponseListener() {
				
				@Override
				public void onSuccess(int statusCode, String content) {
					AbLogUtil.d(context, "content:"+content);
					      try {
					    	// The reply is expected to hold a "data" object whose entries are
					    	// keyed "0", "1" and so on up to its length minus one. Each entry has
					    	// a "playpic" array of objects with picUrl and link. A missing key or
					    	// field throws JSONException, which is caught below, and initImage is
					    	// then not reached.
					    	JSONObject jsonObject = new JSONObject(content);
					    	JSONObject jsonObject2 = jsonObject.getJSONObject("data");
					    	JSONArray jsonArray = null;
					    	JxApplication.preferences.saveString("SessionID", jsonObject.getString("SessionID"));
					    	for(int i= 0;i< jsonObject2.length();i++){
					    		 // The key is built from the loop index. For a data object with
					    		 // two entries, keys "0" and "1" are read.
					    		 jsonArray = jsonObject2.getJSONObject(i+"").getJSONArray("playpic");
					    		for(int j=0;jsonArray != null && j<jsonArray.length();j++){
					    			JSONObject jsonObject3 = jsonArray.getJSONObject(j);
					    			picUrList.add(jsonObject3.getString("picUrl"));
					    			UrLink.add(jsonObject3.getString("link"));
					    		}
					    	}
							//图像展示
					    	initImage(picUrList);
						} catch (JSONException e) {
							e.printStackTrace();
						}
				}
				
				@Override
				public void onStart() {
					// The progress dialog shown here is removed in onFinish.
					AbDialogUtil.showProgressDialog(context, 0, "正在查询...");
				}
				
				@Override
				public void onFinish() {
					AbDialogUtil.removeDialog(context);
				}
				
				@Override
				public void onFailure(int statusCode, String content,
						Throwable error) {
					
				}
			});
		 }
	

	private void initView() {
		dotIndicator = (LinearLayout) findViewById(R.id.homepage_adv_linearlayout);
		pager = (ViewPager) findViewById(R.id.viewpage);
		// initImage uses these options when loading carousel pictures, so initView must run before
		// the request can succeed.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.logo)
				.showImageForEmptyUri(R.drawable.logo)
				.showImageOnFail(R.drawable.logo).cacheInMemory(true)
				.cacheOnDisc(true).build();

		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// 切换选中圆点到当前位置
				if (dotIndicator != null) {
					// Clears the dots next to the new page, then enables its own dot. For position
					// 0 of 4 pages, (0 - 1) % 4 is -1 in Java and getChildAt returns null, hence
					// the null check. For position 3, (3 + 1) % 4 is 0, so dot 0 is cleared on
					// wrap.
					View view = dotIndicator.getChildAt((position - 1)
							% pager.getAdapter().getCount());
					if (view != null) {
						view.setEnabled(false);
					}
					view = dotIndicator.getChildAt((position + 1)
							% pager.getAdapter().getCount());
					if (view != null) {
						view.setEnabled(false);
					}
					dotIndicator.getChildAt(position).setEnabled(true);
					pager.setCurrentItem(position, false);
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		//GridView
		mGridViewHome = (MesureGridView) findViewById(R.id.gv_home);
		mGridViewHome.setAdapter(new GridAdapter(context,homeItemIds));
	}
	
	private void registerListener(){
		mGridViewHome.setOnItemClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The position follows homeItemIds order. Course, meeting and guide all open
		// KeChengHomeActivity and differ only in the TYPE_KEY extra. Consultation opens
		// HuiZhenHomeActivity with no extra.
		switch (position) {
		case 0:// 课程
			Intent intent1 = new Intent(context, KeChengHomeActivity.class);
			intent1.putExtra(HomeActivity.TYPE_KEY, HomeActivity.TYPE_COURSE);
			startActivity(intent1);
			break;
		case 1:// 会诊列表
			Intent intent = new Intent(context, HuiZhenHomeActivity.class);
			startActivity(intent);
			break;
		case 2:// 会议
			Intent intent2 = new Intent(context, KeChengHomeActivity.class);
			intent2.putExtra(HomeActivity.TYPE_KEY, HomeActivity.TYPE_MEETING);
			startActivity(intent2);
			
			break;
		case 3:// 指南
			Intent intent3 = new Intent(context, KeChengHomeActivity.class);
			intent3.putExtra(HomeActivity.TYPE_KEY, HomeActivity.TYPE_GUIDE);
			startActivity(intent3);
			
			
			break;

		default:
			break;
		}
		
	}
}
