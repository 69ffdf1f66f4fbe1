/*
 * Static helpers that create a dialog fragment and copy the caller's arguments into its
 * package-private fields. They hand it to show, which records the owner Activity and the SHOWN
 * entry before displaying it. removeDialog later walks SHOWN to close every such dialog of one
 * Activity.
 */
package com.eldedor.medical.tools;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 * 显示和关闭 Activity 上的进度框、加载框和提示框
 */
public class AbDialogUtil {

	private static final String TAG = "AbDialogUtil";

	public static AbProgressDialogFragment showProgressDialog(Context context, int indeterminateDrawable, String message) {
		AbProgressDialogFragment f = new AbProgressDialogFragment();
		f.mIndeterminateDrawable = indeterminateDrawable;
		f.mMessage = message;
		return show(context, f);
	}

	public static AbLoadDialogFragment showLoadDialog(Context context, int indeterminateDrawable, String message) {
		AbLoadDialogFragment f = new AbLoadDialogFragment();
		f.mIndeterminateDrawable = indeterminateDrawable;
		f.mMessage = message;
		return show(context, f);
	}

	public static AbAlertDialogFragment showAlertDialog(Context context, int icon, String title, String message,
			AbAlertDialogFragment.AbDialogOnClickListener onClickListener) {
		AbAlertDialogFragment f = new AbAlertDialogFragment();
		f.mIcon = icon;
		f.mTitle = title;
		f.mMessage = message;
		f.mOnClickListener = onClickListener;
		return show(context, f);
	}

	/**
	 * 关闭该 Activity 上用本类显示的所有对话框
	 */
	public static void removeDialog(Context context) {
		// Loops over a copy because both the explicit remove and onDismiss change SHOWN during the
		// loop.
		for (AbDialogFragment f : new ArrayList<AbDialogFragment>(AbDialogFragment.SHOWN)) {
			// Identity comparison: only dialogs shown from this exact Activity instance match.
			if (f.mOwner == context) {
				AbDialogFragment.SHOWN.remove(f);
				// Allowing state loss lets this run even after the Activity has saved its state.
				f.dismissAllowingStateLoss();
			}
		}
	}

	private static <T extends AbDialogFragment> T show(Context context, T f) {
		// A context that is not a FragmentActivity gets the configured fragment back without it
		// being shown or recorded.
		if (!(context instanceof FragmentActivity)) {
			return f;
		}
		f.mOwner = (FragmentActivity) context;
		AbDialogFragment.SHOWN.add(f);
		f.show(f.mOwner.getSupportFragmentManager(), TAG);
		return f;
	}
}
