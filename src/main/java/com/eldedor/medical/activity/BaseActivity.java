/*
 * Gives older pages shared setup. onCreate prepares the context, a private preferences file and
 * image options, and setContentViewWithTitle stacks the title_layout bar over the page layout.
 * mTitle is set only by that method, and title clicks come back to onClick, which closes the page
 * for the back view. The class also provides progress dialog helpers, an activity start helper and
 * a department-to-id lookup.
 */
package com.eldedor.medical.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldedor.medical.R;
import com.eldedor.medical.tools.AbDialogUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 旧版页面的基类：带标题栏的布局、进度框、图片加载参数和本地存储
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

	protected Context context;
	/** 页面自己的存储（文件名 BaseActivity），与 JxApplication.preferences 分开 */
	protected SharedPreferences sp;
	/** 图片加载参数 */
	protected DisplayImageOptions options;
	/** 标题栏，setContentViewWithTitle 之后可用 */
	protected TitleBar mTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		sp = getSharedPreferences("BaseActivity", MODE_PRIVATE);
		// Images loaded with these options are cached both in memory and on disk.
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	}

	/**
	 * 在页面布局上面加标题栏
	 */
	public void setContentViewWithTitle(int layoutResID) {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		View title = getLayoutInflater().inflate(R.layout.title_layout, root, false);
		root.addView(title);
		View content = getLayoutInflater().inflate(layoutResID, root, false);
		// Height 0 with weight 1 lets the page layout take all the height below the title bar.
		root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
		mTitle = new TitleBar(title);
		// Routes back, right text and right icon clicks to this activity's onClick. Later
		// setTitleRight or setImageView calls replace the listener for their view.
		mTitle.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the back view finishes the page; clicks on the other title views do nothing here
		// unless a subclass overrides onClick.
		if (v.getId() == R.id.title_back) {
			finish();
		}
	}

	/**
	 * 科室类型（KeChengHomeActivity.DEPARTMENT_TYPE_*）转成分类 ID：肿瘤 25 起依次加一
	 */
	public int getTidByString(String type) {
		// Lookup is by position: tumor gives 25, digestion 28 and more 30. An unknown or null type
		// falls back to 25.
		String[] types = { "tumor", "cardiovasclar", "hthalmology", "digestion", "endocrine", "more" };
		for (int i = 0; i < types.length; i++) {
			if (types[i].equals(type)) {
				return 25 + i;
			}
		}
		return 25;
	}

	public void showProgressDialog() {
		showProgressDialog(getString(R.string.prgress_message));
	}

	public void showProgressDialog(String message) {
		AbDialogUtil.showProgressDialog(this, 0, message);
	}

	public void removeProgressDialog() {
		AbDialogUtil.removeDialog(this);
	}

	/**
	 * 打开页面，finish 为 true 时关闭当前页面
	 */
	public void startAct(Class<?> cls, boolean finish) {
		startActivity(new Intent(this, cls));
		if (finish) {
			finish();
		}
	}

	/**
	 * 标题栏：左边返回，中间标题，右边文字（title_tv）或图标（title_iv）
	 */
	public static class TitleBar {
		private final TextView back;
		private final TextView title;
		private final TextView titleTv;
		private final ImageView titleIv;

		/**
		 * Finds the four views in the inflated title layout; a missing id leaves that field null.
		 */
		TitleBar(View view) {
			back = (TextView) view.findViewById(R.id.title_back);
			title = (TextView) view.findViewById(R.id.title_text);
			titleTv = (TextView) view.findViewById(R.id.title_tv);
			titleIv = (ImageView) view.findViewById(R.id.title_iv);
		}

		public TextView getTitle() {
			return title;
		}

		public TextView getBack() {
			return back;
		}

		public TextView getTitleTv() {
			return titleTv;
		}

		/**
		 * 右边显示图标
		 */
		public void setTitleRight(int drawableRes, int visibility, View.OnClickListener l) {
			// Puts the drawable at the end of the right text view, not in the separate image view.
			titleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
			titleTv.setVisibility(visibility);
			titleTv.setOnClickListener(l);
		}

		/**
		 * 右边显示文字
		 */
		public void setTitleRight(String text, int visibility, View.OnClickListener l) {
			titleTv.setText(text);
			titleTv.setVisibility(visibility);
			titleTv.setOnClickListener(l);
		}

		public void setImageView(int drawableRes, int visibility, View.OnClickListener l) {
			titleIv.setImageResource(drawableRes);
			titleIv.setVisibility(visibility);
			titleIv.setOnClickListener(l);
		}

		/**
		 * Sets one listener on the back view and both right views, replacing any earlier ones.
		 */
		public void setOnClickListener(View.OnClickListener l) {
			back.setOnClickListener(l);
			titleTv.setOnClickListener(l);
			titleIv.setOnClickListener(l);
		}
	}
}
