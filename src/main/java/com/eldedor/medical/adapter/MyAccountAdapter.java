/*
 * Fills an income row from a MyIncomeEntity: a date formatted as yyyy-MM-dd, a label picked from
 * the type code, and the money amount with a currency suffix.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.discover.doctor.MyIncomeEntity;
import com.eldedor.medical.utils.CommonUtil;

import java.util.List;

public class MyAccountAdapter extends SimpleAdapter<MyIncomeEntity> {
    public MyAccountAdapter(Context context, List<MyIncomeEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, MyIncomeEntity item, int position) {
        TextView date = holder.getTextView(R.id.item_my_account_textView_date);
        TextView price = holder.getTextView(R.id.item_my_account_textView_price);
        TextView type = holder.getTextView(R.id.item_my_account_textView_type);
        date.setText(CommonUtil.getInstance().getDateByUnicode(item.created, "yyyy-MM-dd"));
        // Codes "0", "1", "2" and "11" each map to their own label. Any other code, such as "5",
        // shows the fallback label, so the view never keeps text from an earlier bind.
        if (item.type.equals("0")) {
            type.setText("图文问诊");
        } else if (item.type.equals("1")) {
            type.setText("视频问诊");
        } else if (item.type.equals("2")) {
            type.setText("会诊");
        } else if (item.type.equals("11")) {
            type.setText("提现");
        } else {
            type.setText("未知");
        }
        price.setText(item.money + "元");
    }
}
