/*
 * Horizontal row of radio buttons built from a list of labels inside one RadioGroup that this
 * layout creates, so only one button can be checked at a time. Callers listen through
 * setOnCheckedChangeListener and reach buttons by list position with getIndex.
 */
package com.eldedor.medical.views;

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
 * 底部的一排单选按钮（会议分类），按钮放在自己的 RadioGroup 中
 */
public class BottomRadioGroupContain extends LinearLayout {
	private final RadioGroup rg;

	public BottomRadioGroupContain(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The group is made in code and filled by init, so the layout XML needs no children.
		rg = new RadioGroup(context);
		rg.setOrientation(RadioGroup.HORIZONTAL);
		addView(rg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void init(Activity activity, List<String> list) {
		// Clearing first lets init run again with a new list without doubling the buttons.
		rg.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			// Inflated without a parent, so the layout params are set in code below.
			RadioButton rb = (RadioButton) View.inflate(activity, R.layout.radiobutton_layout, null);
			LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
			// Padding is in raw pixels, so its visible size varies with screen density.
			rb.setPadding(20, 0, 20, 0);
			lParams.gravity = Gravity.CENTER_VERTICAL;
			rb.setLayoutParams(lParams);
			// 标签保存按钮在列表中的位置
			rb.setTag(i);
			rb.setText(list.get(i));
			// Buttons are added in list order, so child index i in the group matches both list
			// position i and the tag.
			rg.addView(rb);
		}
	}

	public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
		rg.setOnCheckedChangeListener(listener);
	}

	/**
	 * getChildAt returns null for an index outside 0 to count minus 1, so this does too.
	 */
	public RadioButton getIndex(int index) {
		return (RadioButton) rg.getChildAt(index);
	}
}
