/*
 * Holds an activity, a click listener supplied by the owner and, optionally, a content view,
 * giving helper classes that are not activities the same lookup, text and start-activity
 * shortcuts. Lookups go through the activity, not through mView, and clicks go to the supplied
 * listener.
 */
package com.eldedor.medical.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.eldedor.medical.utils.UIUtils;

public abstract class BaseActivityView {
	protected View mView = null;//本身view的位置
	protected Activity mActivity;
	protected OnClickListener mListener;
	
	public BaseActivityView(OnClickListener contrlClick, Activity act, View contentView) {
		super();
		this.mListener = contrlClick;
		this.mActivity = act;
		this.mView = contentView;
	}
	
	/**
	 * Leaves mView null; code that needs it must use the three-argument constructor.
	 */
	public BaseActivityView(OnClickListener contrlClick, Activity act) {
		super();
		this.mListener = contrlClick;
		this.mActivity = act;
	}

	/**
	 * Searches the whole activity hierarchy, so ids outside mView are found too.
	 */
	protected View finViewByID(int id) {
		return mActivity.findViewById(id);
	}
	
	/**
	 * 设置click事件
	 */
	protected void setOnClick(View... vies) {
		for (View view : vies) {
			view.setOnClickListener(mListener);
		}
	}
	/**
	 * 代码临时变量
	 */
	protected String setText(String text) {
		return UIUtils.setText(text);
	}
	/**
	 * 设置字符串到制定的文本控件上面
	 */
	protected void setText(TextView txt, String value) {
		// No null check on txt here, unlike BaseActivity's setText.
		txt.setText(UIUtils.setText(value));
	}
	/**
	 * 类似于mActiivty.startActivity 的操作
	 */
	protected void startsActivity(Class<?> cls) {
		try {
			Intent mIntent = new Intent(mActivity, cls);
			mActivity.startActivity(mIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 类似于mActiivty.startActivity 的操作
	 */
	protected void startsActivity(Intent it) {
		try {
			mActivity.startActivity(it);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
