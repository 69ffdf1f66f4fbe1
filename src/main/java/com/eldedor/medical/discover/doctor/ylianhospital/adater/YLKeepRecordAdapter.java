/*
 * Shows each saved record's picture from its url together with a delete icon. A delete tap only
 * reports the row position to the OnItemDeletePic listener, and the adapter itself removes nothing
 * from the list.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.adater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.KeepRecordEntity;
import com.eldedor.medical.utils.CommonUtil;

import java.util.List;

/**
 * 保存记录适配器
 */
public class YLKeepRecordAdapter extends SimpleAdapter<KeepRecordEntity> {

    /**
     * Set through setOnItemDeletePic and may stay null.
     */
    private OnItemDeletePic onItemDeletePic;

    public void setOnItemDeletePic(OnItemDeletePic onItemDeletePic) {
        this.onItemDeletePic = onItemDeletePic;
    }

    public YLKeepRecordAdapter(Context context, List<KeepRecordEntity> mDataList, int mLayoutResId) {
        super(context, mDataList, mLayoutResId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, KeepRecordEntity keepRecordEntity, final int position) {
        ImageView iv_showPic = holder.getImageView(R.id.iv_keep_record2_showPic);
        ImageView iv_delete = holder.getImageView(R.id.iv_keep_record2_showPic_delete);
        CommonUtil.getInstance().displayImage2(keepRecordEntity.url, iv_showPic, 1);

        // The reported position is the one captured when this row was bound.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a delete tap does nothing.
                if(onItemDeletePic != null){
                    onItemDeletePic.onItemDeletePic(position);
                }
            }
        });
    }

    public interface OnItemDeletePic {
        void onItemDeletePic(int position);
    }
}
