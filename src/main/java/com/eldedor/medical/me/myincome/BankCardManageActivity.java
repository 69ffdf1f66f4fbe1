/*
 * Lists the user's withdrawal bank cards, followed by an "add" entry, and offers a manage mode for
 * selecting cards to unbind. Every onResume clears the list and fetches it again, so returning
 * from AddBankInfoActivity shows the new card. Manage mode flips isEdit on every entry. The
 * confirm button unbinds the checked cards or, if none are checked, just leaves manage mode. After
 * an unbind succeeds, manage mode is exited and the list is fetched again.
 */
package com.eldedor.medical.me.myincome;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.adapter.me.BankCardManageAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.customview.NoItemAnimator;
import com.eldedor.medical.entitys.me.BankCardListClazz;
import com.eldedor.medical.entitys.me.BankCardManageEntity;
import com.eldedor.medical.entitys.me.BankcardDisbindClazz;
import com.eldedor.medical.interfaces.me.BankCardListInterface;
import com.eldedor.medical.interfaces.me.BankcardDisbindInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 提现账户管理
 */
public class BankCardManageActivity extends BaseActivity implements BankCardListInterface, BankcardDisbindInterface {

    @ViewInject(R.id.activity_bankcard_manage_rvInfo)
    RecyclerView rvInfo;//提现账户信息

    @ViewInject(R.id.activity_bankcard_manage_tv_completeCancel)
    TextView tv_completeCancel;//确定或者取消

    /**
     * Not injected; initView looks it up in the title bar so manage() can switch its text between
     * manage and cancel.
     */
    TextView tv_text;//管理或者取消文字

    /**
     * Whether manage mode is on; only manage() flips it.
     */
    private boolean isMange = false;

    private BankCardManageAdapter bankCardManageAdapter;
    /**
     * Shared with the adapter. After each load, its last element is the synthetic add entry.
     */
    private List<BankCardManageEntity> listBankCardManage = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_bankcard_manage);
        setBaseTitleInfo2("提现账户管理");
        setRightTitleText2("管理");
        setRightTitleEnable(false);
    }

    @Override
    public void initView() {
        super.initView();
        tv_text = (TextView) findViewById(R.id.app_title_right_tv_text);
        bankCardManageAdapter = new BankCardManageAdapter(this, listBankCardManage, R.layout.item_bank_card_manage);
        rvInfo.setLayoutManager(new LinearLayoutManager(this));
        rvInfo.setAdapter(bankCardManageAdapter);
        rvInfo.setItemAnimator(new NoItemAnimator());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before the fetch so cards are not duplicated when the screen resumes.
        CommonUtil.getInstance().isClearList(listBankCardManage);
        LoadHttpTask.getInstance().bankCardList(DataUitl.userId, this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        setOnClick(tv_completeCancel);

        bankCardManageAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The add entry opens the add screen in either mode. Other entries toggle their
                // check only while manage mode is on.
                if (listBankCardManage.get(position).isAddBank) {
                    startsActivity(AddBankInfoActivity.class);
                } else if (isMange) {
                    listBankCardManage.get(position).isChecked = !listBankCardManage.get(position).isChecked;
                    bankCardManageAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_bankcard_manage_tv_completeCancel:
                List<String> bankCardIds = new ArrayList<>();
                boolean isCheckd = false;
                for (int i = 0; i < listBankCardManage.size(); i++) {
                    if (listBankCardManage.get(i).isChecked) {
                        bankCardIds.add(listBankCardManage.get(i).id);
                        isCheckd = true;
                    }
                }
                // At least one checked card sends all checked ids in one unbind request; otherwise
                // the button acts as cancel.
                if (isCheckd) {
                    LoadHttpTask.getInstance().bankcardDisbind(DataUitl.userId, bankCardIds, this);
                } else {
                    manage();
                }
                break;
            case R.id.app_title_linear_right://管理
                manage();
                break;
        }
    }

    private void manage() {
        // Entering marks every entry, the add entry included, as editable. Leaving clears both
        // isEdit and isChecked, so no selection carries over to the next manage session.
        if (!isMange) {
            for (int i = 0; i < listBankCardManage.size(); i++) {
                listBankCardManage.get(i).isEdit = true;
            }
            tv_completeCancel.setVisibility(View.VISIBLE);
            tv_text.setText("取消");
            bankCardManageAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < listBankCardManage.size(); i++) {
                listBankCardManage.get(i).isEdit = false;
                listBankCardManage.get(i).isChecked = false;
            }
            tv_completeCancel.setVisibility(View.GONE);
            tv_text.setText("管理");
            bankCardManageAdapter.notifyDataSetChanged();
        }
        isMange = !isMange;
    }

    @Override
    public void bankCardListSuccess(BankCardListClazz bankCardListClazz) {
        if (!CommonUtil.getInstance().judgeListIsNull(bankCardListClazz.ret)) {
            listBankCardManage.addAll(bankCardListClazz.ret);
        }

        // The add entry is appended after the server's cards even when the server returns none.
        BankCardManageEntity bankCardManageEntity = new BankCardManageEntity();
        bankCardManageEntity.isAddBank = true;
        listBankCardManage.add(bankCardManageEntity);
        bankCardManageAdapter.notifyDataSetChanged();

        // Size above 1 means at least one real card besides the add entry, and only then is the
        // manage button enabled.
        if (listBankCardManage.size() > 1) {
            setRightTitleEnable(true);
        } else {
            setRightTitleEnable(false);
        }
    }

    @Override
    public void bankcardDisbindSuccess(BankcardDisbindClazz bankcardDisbindClazz) {
        // Cards can only be checked in manage mode, so this call exits it. The list is then
        // cleared and reloaded through onResume.
        manage();
        CommonUtil.getInstance().isClearList(listBankCardManage);
        onResume();
    }
}
