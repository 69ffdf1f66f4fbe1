/*
 * Renders a teacher list grouped by the type string. Consecutive rows with the same type form one
 * group. bindData compares each row's type with its neighbours in the inherited datas list. It
 * shows the type header only on a group's first row, textView_line between rows inside a group,
 * and textView_line20 after a group's last row. Grouping relies on the list already being ordered
 * by type, and every type must be non-null for the equals comparisons. Name, title, department,
 * hospital and head image are then filled, and the hospital is hidden for one specific type.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.entitys.home.YLCollegeTeacherListEntity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;

import java.util.List;

/**
 * 院校讲师列表
 */

public class YLCollegeAllTeacherAdapter extends SimpleAdapter<YLCollegeTeacherListEntity> {
    public YLCollegeAllTeacherAdapter(Context mContext, List<YLCollegeTeacherListEntity> datas, int layoutId) {
        super(mContext, datas, layoutId);

    }

    @Override
    public void bindData(MyBaseViewHolder holder, YLCollegeTeacherListEntity entity, int position) {

        ImageView imageView_head;
        TextView textView_zhicheng, textView_name, textView_ks, textView_hospital, textView_type, textView_line, textView_line20;
        imageView_head = holder.getImageView(R.id.item_adapter_ylcollegeallteacher_imageView_head);
        textView_name = holder.getTextView(R.id.item_adapter_ylcollegeallteacher_textView_name);
        textView_zhicheng = holder.getTextView(R.id.item_adapter_ylcollegeallteacher_textView_zhicheng);
        textView_ks = holder.getTextView(R.id.item_adapter_ylcollegeallteacher_textView_keshi);
        textView_hospital = holder.getTextView(R.id.item_adapter_ylcollegeallteacher_textView_hospital);
        textView_line = holder.getTextView(R.id.item_adapter_ylcollegeallteacher_textView_line);
        textView_line20 = holder.getTextView(R.id.item_adapter_ylcollegeallteacher_textView_line20);
        textView_type = holder.getTextView(R.id.item_adapter_ylcollegeallteacher_textView_type);

        // The header text is always set; the branches below only decide whether it is visible.
        setText(textView_type, entity.type);

        // The first row always shows its header and textView_line, without looking at the next
        // row.
        if (position == 0) {
            textView_type.setVisibility(View.VISIBLE);
            textView_line.setVisibility(View.VISIBLE);
            textView_line20.setVisibility(View.GONE);
            LogHelper.i("position == 0 显示type");

        }else if(position < datas.size() && (position + 1) < datas.size()){
            // Same type on both sides, so the row sits inside a group: no header, inner line.
            if(datas.get(position).type.equals(datas.get(position-1).type) && datas.get(position).type.equals(datas.get(position+1).type)){
                textView_type.setVisibility(View.GONE);
                textView_line.setVisibility(View.VISIBLE);
                textView_line20.setVisibility(View.GONE);
            }else if(datas.get(position).type.equals(datas.get(position-1).type) && !datas.get(position).type.equals(datas.get(position+1).type)){
                textView_type.setVisibility(View.GONE);
                textView_line.setVisibility(View.GONE);
                textView_line20.setVisibility(View.VISIBLE);
            }else if(!datas.get(position).type.equals(datas.get(position-1).type) && !datas.get(position).type.equals(datas.get(position+1).type)){
                textView_type.setVisibility(View.VISIBLE);
                textView_line.setVisibility(View.GONE);
                textView_line20.setVisibility(View.VISIBLE);
            }else if(!datas.get(position).type.equals(datas.get(position-1).type) && datas.get(position).type.equals(datas.get(position+1).type)){
                textView_type.setVisibility(View.VISIBLE);
                textView_line.setVisibility(View.VISIBLE);
                textView_line20.setVisibility(View.GONE);
            }
        }else if((position + 1) == datas.size()){
            if(datas.get(position).type.equals(datas.get(position-1).type)){
                textView_type.setVisibility(View.GONE);
                textView_line.setVisibility(View.GONE);
                textView_line20.setVisibility(View.VISIBLE);
            }else{
                textView_type.setVisibility(View.VISIBLE);
                textView_line.setVisibility(View.GONE);
                textView_line20.setVisibility(View.VISIBLE);
            }
        }else if(position == datas.size()){
            if(datas.get(position).type.equals(datas.get(position-1).type)){
                textView_type.setVisibility(View.GONE);
                textView_line.setVisibility(View.VISIBLE);
                textView_line20.setVisibility(View.GONE);
            }else{
                textView_type.setVisibility(View.VISIBLE);
                textView_line.setVisibility(View.GONE);
                textView_line20.setVisibility(View.VISIBLE);
            }
        }


        setText(textView_name, entity.name);
        setText(textView_zhicheng, entity.title);
        setText(textView_ks, entity.departmentName);
        setText(textView_hospital, entity.hospitalName);

        // Rows of type 学院秘书处 hide the hospital text. All other types show it again, which resets
        // reused rows.
        if ("学院秘书处".equals(entity.type)) {
            textView_hospital.setVisibility(View.GONE);
        } else {
            textView_hospital.setVisibility(View.VISIBLE);
        }

        // The head image uses loader option 2, the same option the feedback adapter uses for the
        // user's head image.
        CommonUtil.getInstance().displayImage(entity.pic, imageView_head, 2);


    }
}
