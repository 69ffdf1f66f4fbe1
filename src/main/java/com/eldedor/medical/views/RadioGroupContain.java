/*
 * A LinearLayout holder that fills a RadioGroup with one button per string. init finds the group
 * by id in the activity's view tree rather than among this layout's children, and must run before
 * setOnCheckedChangeListener or getIndex, which both use the group.
 */
package com.eldedor.medical.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.eldedor.medical.R;

import java.util.List;

/**
 * 
 * 自定义控件 RadioGroupContain 写在一个布局中
 *
 */
public class RadioGroupContain extends LinearLayout {
	private RadioGroup rg;

	public RadioGroupContain(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public RadioGroupContain(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RadioGroupContain(Context context) {
		super(context);
	}

	@SuppressLint("NewApi")
	public void init(Activity activity,List<String> list) {
		rg = (RadioGroup) activity.findViewById(R.id.rg);

		rg.setBackground(null);

		RadioButton rb;
		// Each button is tagged with its list index, so for ["A", "B"] the tags are 0 and 1 and a
		// listener can recover the position.
		for (int i = 0; i < list.size();i++) {
			rb = (RadioButton) View.inflate(activity, R.layout.radiobutton_layout,
					null);
			LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			rb.setPadding(20, 0, 20, 0);
			lParams.gravity = Gravity.CENTER_VERTICAL;
			rb.setLayoutParams(lParams);
			rb.setTag(i);
			rb.setText(list.get(i));
			rg.addView(rb);
		}
	}

	/**
	 * 设置监听事件
	 * 
	 * @param listener
	 */
	public void setOnCheckedChangeListener(
			RadioGroup.OnCheckedChangeListener listener) {
		rg.setOnCheckedChangeListener(listener);
	}

	/**
	 * 按index获取RadioGroupContain中的RadioButton
	 * 
	 * @param index
	 * @return
	 */
	public RadioButton getIndex(int index) {
		// Children are counted in the order they were added; an index outside the group yields
		// null.
		return (RadioButton) this.rg.getChildAt(index);
	}

}
