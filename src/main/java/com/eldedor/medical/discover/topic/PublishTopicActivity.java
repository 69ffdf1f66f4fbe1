/*
 * Screen for writing a topic with a title, body text and pictures, then sending it through
 * DiscoverTask. On start it asks DiscoverTask for an upload token, and the same
 * CommonEntitySuccess callback later receives the publish result, so isGetToken tells the two
 * replies apart and must be set to false before the publish request. Each picture arrives through
 * qiNiuKey as a file path and key and is appended to listPicData, while mList keeps the keys alone
 * in the same order for the publish call. The grid adapter shows listPicData plus a trailing add
 * cell, and drags and deletes update both lists together.
 */
package com.eldedor.medical.discover.topic;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.DiscoverTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.customview.DragGridView.DragGridBaseAdapter;
import com.eldedor.medical.customview.DragGridView.DragGridView;
import com.eldedor.medical.customview.DragGridView.OnChanageListener;
import com.eldedor.medical.customview.selectPic.bean.ImageItem;
import com.eldedor.medical.customview.selectPic.utils.AndroidImagePicker;
import com.eldedor.medical.customview.selectPic.utils.GlideImgLoader;
import com.eldedor.medical.entitys.CommonEntity;
import com.eldedor.medical.interfaces.common.CommonEntityInterface;
import com.eldedor.medical.interfaces.discover.QiNiuKeyInterface;
import com.eldedor.medical.interfaces.me.RecyclerViewOnItemClick;
import com.eldedor.medical.utils.BrowsePhoto.BrowsePictureActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Implements both callback interfaces so it can hand itself to DiscoverTask as the receiver of
 * replies.
 */
public class PublishTopicActivity extends BaseActivity implements CommonEntityInterface,QiNiuKeyInterface {

	@ViewInject(R.id.activity_publishTopic_editText_title)private EditText editText_title;
	@ViewInject(R.id.activity_publishTopic_editText_content)private EditText editText_content;
	@ViewInject(R.id.activity_publishTopic_dragGridview)private DragGridView amedGridview;
	@ViewInject(R.id.item_publish_linear_tip_selectPic)private LinearLayout linear_tip;
	@ViewInject(R.id.activity_publishTopic_textView_tip_line)private TextView textView_line;
	/**
	 * type stays "0" and topicId stays empty here; both go unchanged to getPublishOrUpdateTopic.
	 */
	private String title="", content="", type="0", topicId="";
	/**
	 * Upload keys only, kept index for index with listPicData; this is the list sent when
	 * publishing.
	 */
	private ArrayList<String> mList=new ArrayList<String>();
	private  MyGrideViewAdapter myGrideViewAdapter;
	/**
	 * True while the next CommonEntitySuccess reply is the token; onClick sets it false just
	 * before the publish request.
	 */
	private boolean isGetToken=true;
	private String QiNiutoken="";
	/**
	 * Shown after a picture is picked and dismissed in qiNiuKey; stays null until the first pick.
	 */
	private ProgressDialog progressDialog;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_publishtopic);
		x.view().inject(this);
		setTitleText("发布话题");
		setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
		setLeftTitleImg(R.mipmap.icon_naviback_white);
		setRightTitleText("发布");
		// Reset so the first reply after the token request below is read as the token.
		isGetToken=true;
		CommonUtil.getInstance().isClearList(mList);
		CommonUtil.getInstance().isClearList(listPicData);
		myGrideViewAdapter=new MyGrideViewAdapter(listPicData);
		amedGridview.setAdapter(myGrideViewAdapter);
		DiscoverTask.getInstance().getQiNiuToken(this, this);

		// Both lists were just cleared, so this shows the tip and hides the grid.
		isShowTip();

		amedGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Index listPicData.size() is the adapter's trailing add cell, so tapping it
                // starts picking; any lower index is a picture.
                if (position == listPicData.size()) {
                    AndroidImagePicker.getInstance().pickSingle(PublishTopicActivity.this, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(List<ImageItem> items) {
                            // Only a non-empty pick shows the progress dialog; a cancelled or
                            // empty pick changes nothing, and a failure in ProgressDialog.show is
                            // caught and logged.
                            if (items != null && items.size() > 0) {
                                try {
                                    progressDialog= ProgressDialog.show(PublishTopicActivity.this, "", "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                } else {
                    // Paths are gathered in grid order so the passed position points at the tapped
                    // picture in picList.
                    if (!CommonUtil.getInstance().judgeListIsNull(listPicData)) {
                        ArrayList<String> picList = new ArrayList<>();
                        for (int i = 0; i < listPicData.size(); i++) {
                            picList.add(listPicData.get(i).get("filePath"));
                        }
                        Intent intent = new Intent(mContext, BrowsePictureActivity.class);
                        intent.putExtra("position", position);
                        intent.putStringArrayListExtra("picList", picList);
                        startsActivity(intent);
                    }
                }
            }
		});

		amedGridview.setOnChangeListener(new OnChanageListener() {
			@Override
			public void onChange(int from, int to) {
				// Drags onto or off the add cell are ignored, so it stays last.
				if (to != listPicData.size() && from != listPicData.size()) {
					HashMap<String, String> temp = listPicData.get(from);
					// Moves the dragged item by adjacent swaps; e.g. [A,B,C,D] with from=0, to=2
					// gives [B,A,C,D] then [B,C,A,D].
					if (from < to) {
						for (int i = from; i < to; i++) {
							Collections.swap(listPicData, i, i + 1);
						}
					} else if (from > to) {
						for (int i = from; i > to; i--) {
							Collections.swap(listPicData, i, i - 1);
						}
					}
					// After the swaps temp already sits at to, so this keeps the order the swaps
					// produced.
					listPicData.set(to, temp);
					// mList is rebuilt from the keys so the publish order follows the new picture
					// order.
					mList.clear();
					for (HashMap<String, String> item : listPicData) {
						mList.add(item.get("key"));
					}
					myGrideViewAdapter.notifyDataSetChanged();
				}
			}

		});

		myGrideViewAdapter.setDeleteItem(new RecyclerViewOnItemClick() {
			@Override public void OnItemClickListener(View view, int position) {
				// An out-of-range index on mList is caught and logged, so the picture is still
				// removed from listPicData.
				try {
					mList.remove(position);
				} catch (Exception e) {
					e.printStackTrace();
				}
				listPicData.remove(position);
				myGrideViewAdapter.notifyDataSetChanged();
				// Removing the last picture brings the tip back and hides the grid.
				isShowTip();
			}
		});

		// Passes linear_tip to the base activity's click setup so its taps reach the tip case in
		// onClick.
		super.setOnClick(linear_tip);
	}

	/**
	 * Shows either the grid, or the tip with its divider line, depending on whether
	 * judgeListIsNull reports listPicData as empty.
	 */
	private void isShowTip(){
		if(!CommonUtil.getInstance().judgeListIsNull(listPicData)){
			linear_tip.setVisibility(View.GONE);
			amedGridview.setVisibility(View.VISIBLE);
			textView_line.setVisibility(View.GONE);
		}else {
			linear_tip.setVisibility(View.VISIBLE);
			textView_line.setVisibility(View.VISIBLE);
			amedGridview.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onClick(View view){
		super.onClick(view);
		switch (view.getId()) {
		// Right title button: validate, then publish.
		case R.id.app_title_linear_right:
			title=editText_title.getText().toString().trim();
			content=editText_content.getText().toString().trim();
			// A title that is empty after trimming shows a toast and returns before anything is
			// sent; the content check below works the same way.
			if(CommonUtil.getInstance().judgeStrIsNull(title)){
				ToastUtil.showTextToast("请输入标题");
				return;
			}
			if(CommonUtil.getInstance().judgeStrIsNull(content)){
				ToastUtil.showTextToast("请输入内容");
				return;
			}
			KeyBoardUtils.closeKeybord(editText_title);
			KeyBoardUtils.closeKeybord(editText_content);
			// Must precede the request so its reply is handled as the publish result, not as a
			// token.
			isGetToken=false;
			DiscoverTask.getInstance().getPublishOrUpdateTopic(DataUitl.userId, topicId, type, title, content, mList, this,this);
			break;
			// The tip starts the same single-picture flow as the add cell and also logs the picked
			// path.
			case R.id.item_publish_linear_tip_selectPic:
				AndroidImagePicker.getInstance().pickSingle(PublishTopicActivity.this, true, new AndroidImagePicker.OnImagePickCompleteListener() {
					@Override
					public void onImagePickComplete(List<ImageItem> items) {
						if (items != null && items.size() > 0) {
							try {
								progressDialog= ProgressDialog.show(PublishTopicActivity.this, "", "");
							} catch (Exception e) {
								e.printStackTrace();
							}
							Log.i("wxf", "=====选择了：" + items.get(0).path);
						}
					}
				});
				break;


		default:
			break;
		}
	}
	
	/**
	 * Lists the shared picture maps followed by one add cell; mHidePosition marks the cell being
	 * dragged, which is drawn invisible.
	 */
	private class MyGrideViewAdapter extends BaseAdapter implements DragGridBaseAdapter {
		private int mHidePosition = -1;
		private RecyclerViewOnItemClick deleteItem;
		public void setDeleteItem(RecyclerViewOnItemClick deleteItem) {
			this.deleteItem = deleteItem;
		}

		private List<HashMap<String, String>> list;

		/**
		 * Receives the activity's listPicData itself, so changes there show after
		 * notifyDataSetChanged.
		 */
		public MyGrideViewAdapter(List<HashMap<String, String>> mlist) {
			this.list = mlist;
		}

		@Override public int getCount() {
			// One extra cell for the add button, e.g. 3 pictures give 4 cells with the add cell at
			// index 3.
			return list.size()+1;
		}

		@Override public Object getItem(int position) {
			return list.get(position);
		}

		@Override public long getItemId(int id) {
			return id;
		}

		@Override public View getView(final int position, View convertView, ViewGroup parent) {
			View view = UIUtils.inflate(R.layout.item_publish);
			ImageView imageView_main = (ImageView) view.findViewById(R.id.item_publish_ImageView);
			ImageView imageView_delete = (ImageView) view.findViewById(R.id.item_publish_imageView_delete);
			// Add cell: the plus image shows and the delete icon is hidden.
			if(position==list.size()){
				imageView_main.setVisibility(View.VISIBLE);
				imageView_delete.setVisibility(View.GONE);
				imageView_main.setBackgroundResource(R.mipmap.amed_topic_pub_add2);
				// With nine pictures the add cell sits at index 9 and is hidden too, so the grid
				// offers no way to add a tenth.
				if (position==9){
					imageView_main.setVisibility(View.GONE);
					imageView_delete.setVisibility(View.GONE);
				}
			}else {
				if (position == mHidePosition) {
					view.setVisibility(View.INVISIBLE);
				}
				GlideImgLoader.onPresentImage(imageView_main, list.get(position).get("filePath"), 0);
			}
			// Set on every cell, passing its position to the activity's delete handler; on the add
			// cell the icon is hidden.
			imageView_delete.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					deleteItem.OnItemClickListener(v, position);
				}
			});
			return view;
		}

		@Override public void reorderItems(int oldPosition, int newPosition) {
		}

		/**
		 * -1, the initial value, hides no cell; redrawing applies the new choice.
		 */
		@Override public void setHideItem(int hidePosition) {
			this.mHidePosition = hidePosition;
			notifyDataSetChanged();
		}
		@Override public void removeItem(int i) {
		}


	}

	//-----------------自定义的回调接口----------------//
	@Override
	public void CommonEntitySuccess(CommonEntity entity) {
		// The token reply and the publish reply share this callback, chosen by isGetToken.
		if(isGetToken){
			this.QiNiutoken=entity.ret.get("uploadToken").toString();
			LogHelper.i("QiNiutoken:" + QiNiutoken);
		}else{
			// Status is compared as text, so a boolean true or the string "true" both count as
			// success after toString.
			if("true".equals(entity.ret.get("status").toString())){
				editText_title.setText("");
				editText_content.setText("");
				DataUitl.is_can_refresh_topic=true;
				ToastUtil.showTextToast("发布成功！");
				finish();
			}else{
				ToastUtil.showTextToast("发布失败！");
			}
			LogHelper.i("发布结果："+entity.ret.get("status").toString());
		}
		
	}
	/**
	 * Initialised at construction, so it exists before setContentView uses it.
	 */
	public List<HashMap<String, String>> listPicData=new ArrayList<HashMap<String, String>>();
	@Override
	public void qiNiuKey(String filePath, String key) {
		// progressDialog is null if no dialog was shown; the NullPointerException is caught so the
		// picture is still added.
		try {
			progressDialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
		HashMap<String, String> map=new HashMap<String, String>();
		map.put("filePath", filePath);
		map.put("key", key);
		LogHelper.i("filePath:" + filePath);
		LogHelper.i("key:" + key);
		listPicData.add(map);
		mList.add(key);
		isShowTip();
		myGrideViewAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the picker singleton's state together with this screen.
		AndroidImagePicker.getInstance().onDestroy();

	}
}
