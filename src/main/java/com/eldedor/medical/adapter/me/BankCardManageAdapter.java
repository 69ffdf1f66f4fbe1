/*
 * Binds bank-card rows in two modes chosen by each entity's isEdit flag. In edit mode, a check
 * icon shows isChecked, and the last row in the list is hidden entirely. Outside edit mode, an
 * entity flagged isAddBank shows only the add-card layout, and any other entity shows the card
 * with side margins. The card number view is made visible at the end of every branch.
 */
package com.eldedor.medical.adapter.me;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.me.BankCardManageEntity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.List;

public class BankCardManageAdapter extends SimpleAdapter<BankCardManageEntity> {
    public BankCardManageAdapter(Context context, List<BankCardManageEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, BankCardManageEntity data, int position) {
        AppCompatTextView tv_name = holder.getAppCompatTextView(R.id.item_bank_card_manage_tv_name);
        AppCompatTextView tv_No = holder.getAppCompatTextView(R.id.item_bank_card_manage_tv_No);
        holder.getAppCompatTextView(R.id.item_bank_card_manage_tv_type);
        ImageView iv_logo = holder.getImageView(R.id.item_bank_card_manage_iv_logo);
        ImageView item_bank_card_manage_iv_isChecked = holder.getImageView(R.id.item_bank_card_manage_iv_isChecked);
        LinearLayout item_bank_card_manage_linear_bank = holder.getLinearLayout(R.id.item_bank_card_manage_linear_bank);
        LinearLayout item_linear_addBank = holder.getLinearLayout(R.id.item_bank_card_manage_linear_addBank);
        // The cast requires the card container's parent to be a LinearLayout. Both modes change
        // margins on this same params object.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item_bank_card_manage_linear_bank.getLayoutParams();
        setText(tv_No,data.card_no);
        setText(tv_name,data.bankname);
        // The logo loads through displayImage2 rather than displayImage.
        CommonUtil.getInstance().displayImage2(data.icon, iv_logo, 15);
        if (data.isEdit) {
            item_bank_card_manage_iv_isChecked.setVisibility(View.VISIBLE);
            item_bank_card_manage_linear_bank.setLayoutParams(params);
            // In edit mode the row at the last index shows neither the card nor the add layout.
            // With 4 entries, position 3 is hidden.
            if (position == datas.size() - 1) {
                item_linear_addBank.setVisibility(View.GONE);
                item_bank_card_manage_linear_bank.setVisibility(View.GONE);
            } else {
                // In edit mode only a 20 dp top margin is set, with no side margins.
                params.setMargins(0, UIUtils.dip2px(20), 0, 0);
                item_linear_addBank.setVisibility(View.GONE);
                item_bank_card_manage_linear_bank.setVisibility(View.VISIBLE);
            }
            // The check icon's image is reset on every bind, so a recycled row never keeps another
            // row's checked state.
            if (data.isChecked) {
                item_bank_card_manage_iv_isChecked.setImageResource(R.mipmap.item_bank_card_manage_checked);
            } else {
                item_bank_card_manage_iv_isChecked.setImageResource(R.mipmap.item_bank_card_manage_unchecked);
            }
        } else {
            // An add-bank entry outside edit mode leaves the check icon's visibility as it is and
            // only swaps which layout is shown.
            if (data.isAddBank) {
                item_bank_card_manage_linear_bank.setVisibility(View.GONE);
                item_linear_addBank.setVisibility(View.VISIBLE);
            } else {
                item_bank_card_manage_iv_isChecked.setVisibility(View.GONE);
                // Outside edit mode the card gets 10 dp on each side and 20 dp on top.
                params.setMargins(UIUtils.dip2px(10), UIUtils.dip2px(20), UIUtils.dip2px(10), 0);
                item_bank_card_manage_linear_bank.setLayoutParams(params);
                item_bank_card_manage_linear_bank.setVisibility(View.VISIBLE);
                item_linear_addBank.setVisibility(View.GONE);
            }
        }
        tv_No.setVisibility(View.VISIBLE);
    }
}
