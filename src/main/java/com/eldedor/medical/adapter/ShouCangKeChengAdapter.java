/*
 * Lists saved courses with title, HTML-rendered introduction, price, share, like and favourite
 * counts, and a cover image. Tapping a row's like or favourite area posts type 4, the course id
 * and the stored SessionID to the zan or favorite endpoint through one AbHttpUtil. On a successful
 * reply the new SessionID is saved and the displayed counter is raised by one. Failures and
 * replies without a data object leave the counter unchanged.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.eldedor.medical.R;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.lsh.Course;
import com.eldedor.medical.net.AbHttpUtil;
import com.eldedor.medical.net.AbRequestParams;
import com.eldedor.medical.net.AbStringHttpResponseListener;
import com.eldedor.medical.tools.AbLogUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShouCangKeChengAdapter extends BaseAdapter {
	/**
	 * Static, so every instance shares one option set that caches images in memory and on disc.
	 */
	private static DisplayImageOptions mOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).build();
	private List<Course> list = null;
	private AbHttpUtil mAbHttpUtil = null;
	private Context mContext;
	/**
	 * Shared by all rows and reassigned on each getView call; the listeners receive their TextView
	 * directly instead of reading this field.
	 */
	ViewHolder holder=null;
	public ShouCangKeChengAdapter(Context context,List<Course> list) {
		mContext = context;
		this.list = list;
		 mAbHttpUtil =  AbHttpUtil.getInstance(context);
		 // Applied to the AbHttpUtil instance returned by getInstance for this context.
		 mAbHttpUtil.setTimeout(10000);
	}
	@Override
	public int getCount() {
		return list.size();
	}
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		if(view == null){
			holder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.listitem_shoucangkecheng, null);
			holder.tv_title = (TextView)view.findViewById(R.id.title);
			holder.tv_describe = (TextView)view.findViewById(R.id.tv_describe);
			holder.tv_price = (TextView)view.findViewById(R.id.tv_price);
			holder.tv_share = (TextView)view.findViewById(R.id.tv_share);
			holder.tv_praise = (TextView)view.findViewById(R.id.tv_praise);
			holder.tv_star = (TextView)view.findViewById(R.id.tv_star);
			holder.iv = (ImageView)view.findViewById(R.id.iv);
			holder.layout_praise = (LinearLayout) view
					.findViewById(R.id.layout_praise);
			holder.layout_share = (LinearLayout) view
					.findViewById(R.id.layout_share);
			holder.layout_shoucang = (LinearLayout) view
					.findViewById(R.id.layout_shoucang);
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();
		}
		holder.tv_title.setText( list.get(position).getTitle());
		holder.tv_title.setSingleLine(true);
		// If Html.fromHtml throws, the raw introduction text is shown instead.
		try{
			holder.tv_describe.setText(Html.fromHtml(list.get(position).getIntroduction()));
		}catch(Exception e){
			e.printStackTrace();
			holder.tv_describe.setText(list.get(position).getIntroduction());
		}
		holder.tv_describe.setMaxLines(2);
		holder.tv_price.setText(list.get(position).getPrice());
		holder.tv_share.setText(list.get(position).getShareNum());
		holder.tv_praise.setText(list.get(position).getZanNum());
		// Listeners are recreated on each bind so that they carry the current position and this
		// row's counter view.
		holder.layout_praise.setOnClickListener(new PraiseClickListener(position, holder.tv_praise));
		holder.tv_star.setText(list.get(position).getFavoriteNum());
		holder.layout_shoucang.setOnClickListener(new StarClickListener(position, holder.tv_star));
		ImageLoader.getInstance().displayImage(list.get(position).getPicUrl(), holder.iv,mOptions);
		return view;
	}
	
	class PraiseClickListener implements View.OnClickListener{
		private int pos;
		private TextView textView;
		public PraiseClickListener(int pos,TextView textView){
			this.pos = pos;
			this.textView = textView;
		}
		@Override
		public void onClick(View v) {
			// The course id must parse as an int; a non-numeric id throws before any request is
			// sent.
			clickZan(4, Integer.parseInt(list.get(pos).getId()), textView);
		}
	}
	
	class StarClickListener implements View.OnClickListener{
		private int pos;
		private TextView textView;
		public StarClickListener(int pos,TextView textView){
			this.pos = pos;
			this.textView = textView;
		}
		@Override
		public void onClick(View v) {
			clickStar(4, Integer.parseInt(list.get(pos).getId()), textView);
		}
	}
	
	private void clickZan(int type,int id,final TextView textView){
		AbRequestParams params = new AbRequestParams();
		params.put("type", type+"");
		params.put("id", id+"");
		params.put("SessionID", JxApplication.preferences.getString("SessionID"));
		mAbHttpUtil.post("http://api.service.example/api.php/user/user/zan", params,
				new AbStringHttpResponseListener() {
					@Override
					public void onSuccess(int statusCode, String content) {
						AbLogUtil.e(mContext, "获取点赞返回结果:"+statusCode);
						try {
							JSONObject jsonObject = new JSONObject(content);
							JxApplication.preferences.saveString("SessionID", jsonObject.getString("SessionID"));
							jsonObject.getJSONObject("data");
							// getJSONObject throws JSONException when "data" is missing or is not
							// an object, so the counter rises only for replies that carry a data
							// object; the SessionID is saved before that check. The count is read
							// back from the view, so "12" becomes "13".
							textView.setText((Integer.parseInt(textView.getText().toString())+1)+"");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					// 开始执行前
					@Override
					public void onStart() {}
					// 执行结束后
					@Override
					public void onFinish() {
					}
					// A failure is ignored: no message is shown and the counter keeps its value.
					@Override
					public void onFailure(int statusCode, String content,
							Throwable error) {
					}
				});
	}
	
	private void clickStar(int type,int id,final TextView textView){
		AbRequestParams params = new AbRequestParams();
		params.put("type", type+"");
		params.put("id", id+"");
		params.put("SessionID", JxApplication.preferences.getString("SessionID"));
		mAbHttpUtil.post("http://api.service.example/api.php/user/user/favorite", params,
				new AbStringHttpResponseListener() {
					@Override
					public void onSuccess(int statusCode, String content) {
						AbLogUtil.e(mContext, "获取收藏返回结果:"+statusCode);
						try {
							JSONObject jsonObject = new JSONObject(content);
							JxApplication.preferences.saveString("SessionID", jsonObject.getString("SessionID"));
							jsonObject.getJSONObject("data");
							// Same update as in clickZan: once "data" is present, the displayed
							// favourite count is parsed and raised by one.
							textView.setText((Integer.parseInt(textView.getText().toString())+1)+"");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					// 开始执行前
					@Override
					public void onStart() {}
					// 执行结束后
					@Override
					public void onFinish() {
					}
					@Override
					public void onFailure(int statusCode, String content,
							Throwable error) {
					}
				});
	}
	
	/**
	 * One holder per inflated row, stored as that row's tag.
	 */
	static final class ViewHolder {
		TextView tv_title;
		TextView tv_describe;              
		TextView tv_price;                  
		TextView tv_share;                 
		TextView tv_praise;                 
		TextView tv_star;                 
		ImageView iv;
		LinearLayout layout_praise;
		LinearLayout layout_share;
		LinearLayout layout_shoucang;
	}
}
