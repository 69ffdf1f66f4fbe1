/*
 * Binds TagEntity items to rows showing each tag's name and its count. The count is turned into a
 * String with + "" before it is set.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.discover.doctor.TagEntity;

import java.util.List;

public class PatientManageAdapter extends SimpleAdapter<TagEntity> {
    public PatientManageAdapter(Context context, List<TagEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, TagEntity item, int position) {
        TextView name = holder.getTextView(R.id.item_patientmanage_textView_zizhuBaodaoName);
        TextView num = holder.getTextView(R.id.item_patientmanage_textView_zizhuBaodaoNum);
        setText(name, item.tag_name);
        setText(num, item.num + "");
    }
}
