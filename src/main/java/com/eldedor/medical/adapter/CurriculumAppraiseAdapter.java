/*
 * Shows course reviews through the CommonAdapter and ViewHolder pair instead of SimpleAdapter.
 * Each row gets a reviewer avatar, name, review text and date.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.CommonAdapter;
import com.eldedor.medical.customview.ViewHolder;
import com.eldedor.medical.entitys.CurriculumAppraiseClazz;
import com.eldedor.medical.utils.CommonUtil;

import java.util.List;

/**
 * 课程评价
 */

public class CurriculumAppraiseAdapter extends CommonAdapter<CurriculumAppraiseClazz> {
    public CurriculumAppraiseAdapter(Context context, List<CurriculumAppraiseClazz> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
    }

    /**
     * getView returns a plain View, so each lookup is cast to its widget type. The date is shown
     * as stored, with no formatting. The avatar uses displayImage style argument 2.
     */
    @Override
    public void convert(ViewHolder holder, CurriculumAppraiseClazz clazz, int position) {
        ImageView headImg = (ImageView) holder.getView(R.id.item_curriculum_appraise_imageView_headImg);
        TextView name = (TextView) holder.getView(R.id.item_curriculum_appraise_textView_name);
        TextView text = (TextView) holder.getView(R.id.item_curriculum_appraise_textView_content);
        TextView date = (TextView) holder.getView(R.id.item_curriculum_appraise_textView_date);

        name.setText(clazz.name);
        text.setText(clazz.text);
        date.setText(clazz.date);
        CommonUtil.getInstance().displayImage(clazz.headImg,headImg,2);
    }
}
