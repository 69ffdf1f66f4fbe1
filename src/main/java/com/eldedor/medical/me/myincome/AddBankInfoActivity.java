/*
 * Lets the user enter a cardholder name, a bank card number and an ID number, then submits them as
 * a new bank card. On start it asks the server whether an ID is already bound; if so, the name and
 * ID fields are filled from the reply and locked, and the local ID check is skipped. A lookup by
 * card number sets bankid and the card type label, and save refuses while bankid is negative, so a
 * lookup must succeed before saving. On success it sets result code 4 when opened with isBack,
 * then closes.
 */
package com.eldedor.medical.me.myincome;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.customview.PasteEditText;
import com.eldedor.medical.entitys.me.BankInfoByNumClazz;
import com.eldedor.medical.entitys.me.IDcardBindinfoClazz;
import com.eldedor.medical.interfaces.common.CommonInterfaces;
import com.eldedor.medical.interfaces.me.BankInfoByNumInterface;
import com.eldedor.medical.interfaces.me.IDcardBindinfoInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.IDCardUtil;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;

import org.xutils.view.annotation.ViewInject;

/**
 * 添加银行信息
 */
public class AddBankInfoActivity extends BaseActivity implements BankInfoByNumInterface, IDcardBindinfoInterface, CommonInterfaces
{
	@ViewInject(R.id.activity_add_bank_info_et_Name)
	EditText et_Name;//持卡人姓名

	@ViewInject(R.id.activity_add_bank_info_et_No)
	PasteEditText et_No;//银行卡号

	@ViewInject(R.id.activity_add_bank_info_et_ID)
	EditText et_ID;//持卡人身份证号

	@ViewInject(R.id.activity_add_bank_info_tv_cardType)
	TextView tv_cardType;//储蓄卡

	@ViewInject(R.id.activity_add_bank_info_tv_save)
	TextView tv_save;//保存
	/**
	 * Bank id from the last successful number lookup; -1 means none. It is reset to -1 before
	 * every new lookup, so a failed lookup cannot leave an id from an earlier number in place.
	 */
	private int bankid = -1;
	private boolean isBack = false;
	/**
	 * Set only by IDcardBindinfoSuccess; it stays false until that reply arrives, and while true
	 * the name and ID sent on save are empty strings.
	 */
	private boolean isBindCard = false;
	/**
	 * Set by a paste from the card field's context menu and cleared by the next text change, so
	 * only the pasted text triggers an immediate lookup.
	 */
	private boolean isPaste = false;

	@Override
	protected void setContentView()
	{
		setContentView(R.layout.activity_add_bank_info);
		setBaseTitleInfo2("银行卡信息");
	}

	@Override
	public void initView()
	{
		super.initView();
		isBack = getIntent().getBooleanExtra("isBack", false);
		// The reply arrives in IDcardBindinfoSuccess, which decides whether the name and ID fields
		// stay editable.
		LoadHttpTask.getInstance().idcardBindinfo(DataUitl.userId, this);
	}

	@Override
	public void initListeners()
	{
		super.initListeners();
		et_No.setOnTextContextMenu(new PasteEditText.TextContextMenuInterface()
		{
			@Override
			public void textContextMenu(int id)
			{
				if (id == android.R.id.paste) {
					isPaste = true;
				}
			}
		});

		et_No.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				String cardNo = s.toString();
				if (!CommonUtil.getInstance().judgeStrIsNull(cardNo)) {
					LogHelper.i("onTextChanged   isPaste>>> " + isPaste);
					// A paste looks the number up at any length. Typed input looks it up only when
					// the length is exactly 8: the 7th digit sends nothing, the 8th sends one
					// request, and the 9th sends nothing, so longer typed numbers keep the id
					// found at 8 digits.
					if (isPaste) {
						bankid = -1;
						LoadHttpTask.getInstance().getBankinfoByNum(cardNo, AddBankInfoActivity.this);
						isPaste = false;
					} else if (cardNo.length() == 8) {
						bankid = -1;
						LoadHttpTask.getInstance().getBankinfoByNum(cardNo, AddBankInfoActivity.this);
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s)
			{

			}
		});

		tv_cardType.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				String bankcardNo = et_No.getText().toString();
				// An empty number stops here with a toast; otherwise tapping the card type label
				// re-runs the lookup on the full current number.
				if (CommonUtil.getInstance().judgeStrIsNull(bankcardNo)) {
					ToastUtil.showTextToast("请输入正确的银行卡号");
					return;
				}

				if (!CommonUtil.getInstance().judgeStrIsNull(bankcardNo)) {
					bankid = -1;
					LoadHttpTask.getInstance().getBankinfoByNum(bankcardNo, AddBankInfoActivity.this);
				} else {
					tv_cardType.setText("");
					bankid = -1;
				}
			}
		});

		tv_save.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				String name = et_Name.getText().toString();
				String bankcardNo = et_No.getText().toString();
				String cardType = tv_cardType.getText().toString();
				String idCard = et_ID.getText().toString();
				if (CommonUtil.getInstance().judgeStrIsNull(name)) {
					ToastUtil.showTextToast("请填写持卡人姓名");
					return;
				}

				if (CommonUtil.getInstance().judgeStrIsNull(bankcardNo)) {
					ToastUtil.showTextToast("请填写储蓄卡卡号");
					return;
				}

				if (CommonUtil.getInstance().judgeStrIsNull(idCard)) {
					ToastUtil.showTextToast("请填写持卡人身份证号");
					return;
				}

				// The local ID format check runs only for an unbound ID; isCorrect returns 0 when
				// valid, and any other value shows the checker's message.
				if (!isBindCard) {
					IDCardUtil cardUtil = new IDCardUtil(et_ID.getText().toString());
					if (cardUtil.isCorrect() != 0) {
						ToastUtil.showTextToast(cardUtil.getErrMsg());
						return;
					}
				}

				// Checked last, after the field checks, so a missing field is reported before a
				// missing bank lookup.
				if (bankid < 0) {
					ToastUtil.showTextToast("请输入正确的卡号");
					return;
				}

				// For a bound ID the server already holds the name and ID, so empty strings are
				// sent in their place.
				if (isBindCard) {
					LoadHttpTask.getInstance().addBankCard(DataUitl.userId, "", bankcardNo, bankid + "", "", AddBankInfoActivity.this, AddBankInfoActivity.this);
				} else {
					LoadHttpTask.getInstance().addBankCard(DataUitl.userId, name, bankcardNo, bankid + "", idCard, AddBankInfoActivity.this, AddBankInfoActivity.this);
				}
			}
		});
	}

	@Override
	public void bankInfoByNumSuccess(BankInfoByNumClazz bankInfoByNumClazz)
	{
		// Code 1 means the lookup matched. The label changes only when a bank name is present. Any
		// other code shows the server message, and bankid stays at -1.
		if (bankInfoByNumClazz.code == 1) {
			if (bankInfoByNumClazz.data != null) {
				bankid = bankInfoByNumClazz.data.bankId;
				if (!CommonUtil.getInstance().judgeStrIsNull(bankInfoByNumClazz.data.bankName)) {
					setText(bankInfoByNumClazz.data.bankName, tv_cardType);
				}
			}
		} else {
			ToastUtil.showTextToast(bankInfoByNumClazz.message);
		}
	}

	@Override
	public void commonSuccess(boolean success)
	{
		if (success) {
			if (isBack) {
				// Result code 4 is set only when the caller passed isBack.
				setResult(4, new Intent());
			}
			ToastUtil.showTextToast("添加成功");
			onBackPressed();
		}
	}

	@Override
	public void commonFailture(String message)
	{
		ToastUtil.showTextToast(message);
	}

	@Override
	public void IDcardBindinfoSuccess(IDcardBindinfoClazz idcardBindinfoClazz)
	{
		// The fields are filled from the reply only when it says the ID is bound; otherwise both
		// stay editable.
		isBindCard = idcardBindinfoClazz.ret.isBindCard;
		if (idcardBindinfoClazz.ret.isBindCard) {
			setText(idcardBindinfoClazz.ret.name, et_Name);
			setText(idcardBindinfoClazz.ret.idcard, et_ID);
			et_Name.setEnabled(false);
			et_ID.setEnabled(false);
		} else {
			et_Name.setEnabled(true);
			et_ID.setEnabled(true);
		}
	}

}
