/*
 * Shows a bottom dialog with the withdrawal amount and collects the payment password through a
 * custom keyboard view. The constructor itself shows the dialog, so the completion listener is set
 * on an already visible dialog and must be in place before entry finishes; with no listener the
 * finished password is dropped. Six indicator images follow the number of entered characters after
 * each add or delete. The cancel icon and dismissDialog close it, and the forget link opens
 * ForgetPayPwdActivity.
 */
package com.eldedor.medical.me.myincome;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.customview.PayPassKeyBordView;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现输入支付密码
 */

public class DialogConfirmExtract
{
	private AlertDialog mDialog;
	private int mThemeResId;
	private Context mContext;
	private View mDialogLayout;
	private Window window;
	private ImageView iv_cancel;
	private PayPassKeyBordView payPassKeyBordView;
	private LinearLayout linear_pwd;
	private TextView tv_forget;
	private TextView tv_money;
	/**
	 * Ids of the six password indicator images, in order; operateView reads them by index.
	 */
	private List<Integer> listView;

	private OnCompleteClickListener completeClickListener;

	public void setCompleteClickListener(OnCompleteClickListener completeClickListener)
	{
		this.completeClickListener = completeClickListener;
	}

	public DialogConfirmExtract(Context mContext, String extractMoney)
	{
		this.mContext = mContext;
		mThemeResId = R.style.dialog_pay_theme;
		listView = new ArrayList<>();
		mDialogLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm_extract, null);
		mDialog = new AlertDialog.Builder(mContext, mThemeResId).create();
		mDialog.setCancelable(true);
		// Window dim, size, content and gravity are applied after show().
		mDialog.show();
		mDialog.getWindow().setDimAmount(0.4f);
		window = mDialog.getWindow();
		window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		window.setContentView(mDialogLayout);

		mDialog.setCanceledOnTouchOutside(false);
		window.setGravity(Gravity.BOTTOM);

		iv_cancel = (ImageView) mDialogLayout.findViewById(R.id.dialog_confirm_extract_iv_cancel);
		payPassKeyBordView = (PayPassKeyBordView) mDialogLayout.findViewById(R.id.dialog_confirm_extract_payPasskeyBordView);
		linear_pwd = (LinearLayout) mDialogLayout.findViewById(R.id.pop_confirm_extract_linear_pwd);
		tv_forget = (TextView) mDialogLayout.findViewById(R.id.dialog_confirm_extract_tv_frogetPwd);
		tv_money = (TextView) mDialogLayout.findViewById(R.id.dialog_confirm_extract_tv_money);

		listView.add(R.id.dialog_confirm_extract_iv_pwd1);
		listView.add(R.id.dialog_confirm_extract_iv_pwd2);
		listView.add(R.id.dialog_confirm_extract_iv_pwd3);
		listView.add(R.id.dialog_confirm_extract_iv_pwd4);
		listView.add(R.id.dialog_confirm_extract_iv_pwd5);
		listView.add(R.id.dialog_confirm_extract_iv_pwd6);

		// An amount ending in "." gets "00" appended, e.g. "12." becomes "¥  12.00", while "12.5"
		// is shown unchanged. Any exception falls back to the raw amount.
		if (!CommonUtil.getInstance().judgeStrIsNull(extractMoney)) {
			try {
				String str = extractMoney.substring(extractMoney.length() - 1);
				if (str.equals(".")) {
					tv_money.setText("¥  " + extractMoney + "00");
				} else {
					tv_money.setText("¥  " + extractMoney);
				}
			} catch (Exception e) {
				e.printStackTrace();
				tv_money.setText("¥  " + extractMoney);
			}
		}

		payPassKeyBordView.setPayClickListener(new PayPassKeyBordView.OnPayClickListener()
		{
			@Override
			public void onPassFinish()
			{
				// Hands the complete password to the caller; nothing happens if no listener was
				// set.
				if (completeClickListener != null) {
					completeClickListener.completeListener(payPassKeyBordView.getStrPass());
				}
			}

			@Override
			public void onPassAdd(String strPass)
			{
				operateView();
			}

			@Override
			public void onPassDelete(String strPass)
			{
				LogHelper.i("onPassDelete:" + strPass);
				operateView();
			}
		});

		tv_forget.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mContext.startActivity(new Intent(mContext, ForgetPayPwdActivity.class));
			}
		});

		linear_pwd.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Tapping the password row brings the keyboard back only when it is hidden.
				if (payPassKeyBordView.getVisible() == View.INVISIBLE) {
					payPassKeyBordView.setisHideKeybord(false);
				}
			}
		});

		iv_cancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (mDialog.isShowing()) {
					mDialog.dismiss();
				}
			}
		});
	}

	private void operateView()
	{
		if (!CommonUtil.getInstance().judgeListIsNull(listView)) {
			// Indicator i is visible when i is less than the entered length; with 3 characters,
			// indices 0 to 2 show and 3 to 5 are hidden. listView holds six ids, so this relies on
			// getMaxPass being at most six.
			for (int i = 0; i < payPassKeyBordView.getMaxPass(); i++) {
				View view = mDialogLayout.findViewById(listView.get(i));
				if (i < payPassKeyBordView.getStrPass().length()) {
					view.setVisibility(View.VISIBLE);
				} else {
					view.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	/**
	 * Lets the caller close the dialog after the password has been handled; it does nothing if the
	 * dialog is already closed.
	 */
	public void dismissDialog()
	{
		if (mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}

	public interface OnCompleteClickListener
	{
		void completeListener(String payTradePassword);
	}
}
