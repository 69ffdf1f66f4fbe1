/*
 * Binds account-detail rows to a date, a fee and a type. The date comes from consultTime,
 * formatted as yyyy-MM-dd through CommonUtil. A row whose date cannot be formatted still shows its
 * fee and type.
 */
package com.eldedor.medical.adapter.me;

import android.content.Context;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.me.AccountDetailsEntity;
import com.eldedor.medical.utils.CommonUtil;

import java.util.List;

public class AccountDetailsAdapter extends SimpleAdapter<AccountDetailsEntity> {
    public AccountDetailsAdapter(Context context, List<AccountDetailsEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }
    @Override
    public void bindData(MyBaseViewHolder holder, AccountDetailsEntity data, int position) {
        TextView date = holder.getTextView(R.id.item_expend_details_date);
        TextView money = holder.getTextView(R.id.item_expend_details_money);
        TextView type = holder.getTextView(R.id.item_expend_details_type);
        try {
            // consultTime is made into text because getDateByUnicode takes a string. If formatting
            // throws, the date view is cleared for this row.
            String string = "" + data.consultTime + "";
            String dataXin = CommonUtil.getInstance().getDateByUnicode(string, "yyyy-MM-dd");
            date.setText(String.valueOf(dataXin));
        } catch (Exception e) {
            e.printStackTrace();
            date.setText("");
        }
        // The fee goes through the base adapter's setText helper, while type is set directly on
        // the view.
        setText(money,data.fee);
        type.setText(data.type);
    }
}
