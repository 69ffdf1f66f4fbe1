/*
 * Binds consultation doctors into list rows with name, title, consultation price, department,
 * hospital, specialty and a head picture loaded with Glide. Tapping a row opens
 * ConsulationDetailActivity with that doctor's name and uid as the extras doctorName and doctorId.
 * Each row's data comes from the list given to the constructor, bound by position in bindData.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.discover.doctor.consultation.ConsulationDetailActivity;
import com.eldedor.medical.entitys.consultation.ConsulationCenterListClazz;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.GlideCircleTransform;

import java.util.List;

public class ConsulationListAdapter extends SimpleAdapter<ConsulationCenterListClazz.DataBeanX.DataBean> {

    private static final String TAG = ConsulationListAdapter.class.getSimpleName();


    public ConsulationListAdapter(Context context, List<ConsulationCenterListClazz.DataBeanX.DataBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, final ConsulationCenterListClazz.DataBeanX.DataBean dataBeanX, final int position) {
        holder.getTextView(R.id.consulation_center_layout_item_tv_name).setText(dataBeanX.name);
        TextView textView_title = holder.getTextView(R.id.consulation_center_layout_item_tv_zhicheng);
        // judgeStrIsNull decides emptiness; INVISIBLE rather than GONE keeps the title's space in
        // the row, and setText still runs afterwards so a recycled row drops its old title.
        if(!CommonUtil.getInstance().judgeStrIsNull(dataBeanX.title)){
            textView_title.setVisibility(View.VISIBLE);
        }else {
            textView_title.setVisibility(View.INVISIBLE);
        }
        textView_title.setText(dataBeanX.title);
        holder.getTextView(R.id.consulation_center_layout_item_tv_price).setText("会诊价: " + dataBeanX.consultationprice);
        holder.getTextView(R.id.consulation_center_layout_item_tv_keshi).setText(dataBeanX.department);
        holder.getTextView(R.id.consulation_center_layout_item_tv_hospital).setText(dataBeanX.hospitalname);
        // Concatenating the Spanned from fromHtml with a String calls its toString, so tags are
        // stripped and no styling survives.
        holder.getTextView(R.id.consulation_center_layout_item_tv_good).setText("擅长: " + Html.fromHtml(dataBeanX.good));

        // The memory cache is skipped and only the transformed result is cached on disk; the error
        // image shows when loading fails and the placeholder shows while it runs.
        Glide.with(mContext)
                .load(dataBeanX.pic)
                .error(R.mipmap.icon_touxiang_moren)//失败的时候显示该图片
                .placeholder(R.mipmap.icon_img_error_all)//加载中显示
                .dontAnimate()//去掉显示的动画
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new GlideCircleTransform())
                .into(holder.getImageView(R.id.consulation_center_layout_item_headImg));
        // The click captures this row's bean, so the detail screen gets its name and uid; position
        // is only logged.
        holder.getView(R.id.doctor_layout_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG,"列表点击位置:" + position);
                Intent intent = new Intent(mContext, ConsulationDetailActivity.class);
                intent.putExtra("doctorName",dataBeanX.name);
                intent.putExtra("doctorId",dataBeanX.uid);
                mContext.startActivity(intent);
            }
        });

    }
}
