/*
 * Base dialog fragment holding the fields its subclasses read, plus the static SHOWN registry.
 * AbDialogUtil adds each dialog to SHOWN when showing it and onDismiss takes it out, so dialogs
 * can be found by their owner Activity. createProgressView builds the spinner-and-message layout
 * that the progress and load dialogs return.
 */
package com.eldedor.medical.tools;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 对话框基类：记住所属的 Activity，以便 AbDialogUtil.removeDialog 按 Activity 关闭
 */
public class AbDialogFragment extends DialogFragment {

	/** 已显示还未关闭的对话框 */
	static final List<AbDialogFragment> SHOWN = new ArrayList<AbDialogFragment>();

	int mIndeterminateDrawable;
	String mMessage;
	/**
	 * Set only by AbDialogUtil.show, so removeDialog never matches a dialog shown some other way.
	 */
	FragmentActivity mOwner;

	/**
	 * 加载框显示后回调
	 */
	public interface AbDialogOnLoadListener {
		void onLoad();
	}

	/**
	 * 进度条加一行文字
	 */
	View createProgressView() {
		LinearLayout layout = new LinearLayout(getActivity());
		layout.setGravity(Gravity.CENTER_VERTICAL);
		// 16 dp in pixels: at density 2.0 this is 32 px.
		int pad = (int) (16 * getResources().getDisplayMetrics().density);
		layout.setPadding(pad, pad, pad, pad);
		ProgressBar bar = new ProgressBar(getActivity());
		// 0 keeps the platform's default spinner drawable.
		if (mIndeterminateDrawable != 0) {
			bar.setIndeterminateDrawable(getResources().getDrawable(mIndeterminateDrawable));
		}
		layout.addView(bar);
		TextView text = new TextView(getActivity());
		text.setPadding(pad, 0, 0, 0);
		text.setText(mMessage);
		layout.addView(text);
		return layout;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Removing here also covers dialogs closed by the user or by loadFinish; remove does
		// nothing if removeDialog already took the entry out.
		SHOWN.remove(this);
	}
}
