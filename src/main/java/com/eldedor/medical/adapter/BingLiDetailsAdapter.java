/*
 * Shows a list of Course discussion entries. Each row has the poster's avatar, name, time and
 * text, a nested reply list fed by a KeChengCommentAdapter, and a reply panel that is hidden again
 * on every bind. Tapping the row's rl_pinglun area reveals that panel. Tapping its send area
 * copies the typed text, the entry id and the panel into adapter fields, then calls initHuiFu,
 * which posts the reply and hides the panel when the server answers with code 0. Those fields are
 * shared by all rows, so each send overwrites the values of the previous one.
 */
package com.eldedor.medical.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.eldedor.medical.R;
import com.eldedor.medical.activity.BaseActivity;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.http.AsyTask;
import com.eldedor.medical.lsh.BaseResult;
import com.eldedor.medical.lsh.Course;
import com.eldedor.medical.lsh.Post6_1;
import com.eldedor.medical.lsh.Reply;
import com.eldedor.medical.lsh.UserInfo;
import com.eldedor.medical.model.CommBean;
import com.eldedor.medical.tools.AbDialogUtil;
import com.eldedor.medical.utils.PromptManager;
import com.eldedor.medical.views.PurseListView;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class BingLiDetailsAdapter extends BaseAdapter {

	private BaseActivity activity;
	private List<Course> list;
	protected DisplayImageOptions options = JxApplication.getInstance()
			.getOptions();
	/**
	 * Shared by all rows: getView reassigns it on each call, and FaBuListener reads it while being
	 * constructed, so at that moment it holds the holder of the row being bound.
	 */
	ViewHolder holder=null;
	Course bean;
	public BingLiDetailsAdapter(BaseActivity activity,
			List<Course> list) {
		this.activity = activity;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = activity.getLayoutInflater().inflate(
					R.layout.listitem_binglitaolundetails, null);
			holder.iv = (ImageView) convertView.findViewById(R.id.pingluniv);
			holder.tv_name = (TextView) convertView
					.findViewById(R.id.tv_pinglunname);
			holder.tv_date = (TextView) convertView
					.findViewById(R.id.tv_pinhlundate);
			holder.tv_describe = (TextView)convertView
					.findViewById(R.id.tv_pinglundescribe);
			holder.rl_pinglun = (RelativeLayout)convertView
					.findViewById(R.id.rl_binglipinglun);
			holder.rl_fabupinglun = (LinearLayout)convertView
					.findViewById(R.id.ll_binglifabupinglun);
			holder.pListView = (PurseListView)convertView
					.findViewById(R.id.pl_binglitaolun);
			holder.edInput = (EditText) convertView
					.findViewById(R.id.et_pingluncontent);
			holder.ll_fabupinglun = (RelativeLayout) convertView
					.findViewById(R.id.rl_pinglunhuifu);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		bean = list.get(position);
		// Hidden on every bind so that a recycled row never shows a panel that was opened for
		// another entry.
		holder.rl_fabupinglun.setVisibility(View.GONE);
		UserInfo uInfo = bean.getUser();
		final List<Reply> rList = bean.getReply();
		ImageLoader.getInstance().displayImage(uInfo.getPicUrl(),
				holder.iv, options);
		holder.tv_name.setText(uInfo.getName());
		holder.tv_date.setText(bean.getCreateTime());
		holder.tv_describe.setText(bean.getContent());
	
		KeChengCommentAdapter adapter = new KeChengCommentAdapter(activity,rList);
		holder.pListView.setAdapter(adapter);

		//点击回复
		holder.rl_pinglun.setOnClickListener(new HuiFuListener(holder.rl_fabupinglun, position));
		
		//点击发布回复
		holder.ll_fabupinglun.setOnClickListener(new FaBuListener(holder.edInput, position));
		return convertView;
	}
	
	/**
	 * Only reveals the panel it was given; the stored position is never read in onClick.
	 */
	class HuiFuListener implements View.OnClickListener{
		LinearLayout reLayout;
		int position;
		public HuiFuListener(LinearLayout reLayout,int position){
			this.reLayout = reLayout;
			this.position = position;
		}
		@Override
		public void onClick(View v) {
			reLayout.setVisibility(v.VISIBLE);
		}
	}
	
	/**
	 * Carry data from FaBuListener.onClick to initHuiFu, which reads these fields instead of
	 * taking parameters, so they must be set before it runs.
	 */
	String strFBContent,strFBId;
	LinearLayout fbPanel;
	class FaBuListener implements View.OnClickListener{
		EditText input;
		int position;
		/**
		 * Initialised from the shared holder when getView constructs the listener, right after
		 * holder was set for this row, so it is that row's reply panel.
		 */
		LinearLayout panel = holder.rl_fabupinglun;
		public FaBuListener(EditText input,int position){
			this.input = input;
			this.position = position;
		}
		@Override
		public void onClick(View v) {
			strFBContent = input.getText().toString();
			strFBId = list.get(position).getId();
			fbPanel = panel;
			initHuiFu();
			// The input is cleared as soon as the request is started, whatever the server later
			// returns.
			input.setText("");
		}
	}
	
	
	private void initHuiFu(){
		// Copied into a final local so the callback hides the panel of this send even if a later
		// send changes fbPanel before the response arrives.
		final LinearLayout panel = fbPanel;
		Post6_1 post = new Post6_1();
		post.setSessionID(JxApplication.preferences.getString("SessionID"));;
		// parseInt throws NumberFormatException if the entry id is not a decimal integer, and no
		// request is made then.
		post.setId(Integer.parseInt(strFBId));
		post.setType(5);
		post.setContent(strFBContent);
		Map<String, Object> params = post.toMap(post);
		Type type = new TypeToken<BaseResult<CommBean>>() {}.getType();
		 new AsyTask<BaseResult<CommBean>>(activity,
				"https://api.service.example/api.php/user/user/reply", type, true) {

			@Override
			protected void onPost(BaseResult<CommBean> result) {
				activity.removeProgressDialog();
				// Every branch stores the SessionID returned by the server; only code 0 with no
				// exception also removes the dialog and hides the panel.
				if (null != result.getSimpleException()) {
					JxApplication.preferences.saveString("SessionID",result.getSessionID());
					PromptManager.showToast(activity, result.getSimpleException().getMessage());
				} else {
					if(result.getCode()!=0){
						JxApplication.preferences.saveString("SessionID",result.getSessionID());
						PromptManager.showToast(activity, result.getText());
					}else{
						AbDialogUtil.removeDialog(activity);
						PromptManager.showToast(activity, result.getText());
						JxApplication.preferences.saveString("SessionID",result.getSessionID());
						panel.setVisibility(View.GONE);
					}
				}
			}
		}.execute(params);
	}
	
	public static class ViewHolder {
		ImageView iv;
		TextView tv_name;
		TextView tv_describe;
		TextView tv_date;
		TextView tv_huifu;
		RelativeLayout rl_pinglun;
		LinearLayout rl_fabupinglun;
		RelativeLayout ll_fabupinglun;
		EditText  edInput;
		PurseListView pListView;
	}
}
