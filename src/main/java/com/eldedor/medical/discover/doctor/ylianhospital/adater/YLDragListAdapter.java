/*
 * Binds drug rows showing a cover, name, pack, maker, price and a quantity control, and reports
 * taps to an OpreateDragNumInterface listener with a source code and the row position. The shown
 * count comes only from the entity's checkedNum, which this adapter reads but never writes, so a
 * change appears only after the listener's code updates it and the row is bound again. Alongside
 * that, chosen drugs are recorded in the static DataUitl maps. An add tap stores a DragsEntity
 * built from the row, while a minus tap to zero, or any bind with checkedNum 0, removes it.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.adater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.DragsEntity;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLDragListEntity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;

import java.util.List;

/**
 * 药品列表适配器
 */
public class YLDragListAdapter extends SimpleAdapter<YLDragListEntity> {

    /**
     * Null until setOpreateDragNum is called; the click handlers then skip the callback but still
     * update DataUitl.
     */
    private OpreateDragNumInterface opreateDragNum;

    public void setOpreateDragNum(OpreateDragNumInterface opreateDragNum) {
        this.opreateDragNum = opreateDragNum;
    }

    public YLDragListAdapter(Context context, List<YLDragListEntity> mDataList, int mLayoutResId) {
        super(context, mDataList, mLayoutResId);
    }

    @Override
    public void bindData(MyBaseViewHolder holder, YLDragListEntity ylDragListEntity, final int position) {
        ImageView iv_dragCover = holder.getImageView(R.id.iv_item_yl_dragList_dragCover);
        TextView tv_dragName = holder.getTextView(R.id.tv_item_yl_dragList_dragName);
        TextView tv_info = holder.getTextView(R.id.tv_item_yl_dragList_dragInfo);
        TextView tv_price1 = holder.getTextView(R.id.tv_item_yl_dragList_dragPrice1);
        TextView tv_manufacturers = holder.getTextView(R.id.tv_item_yl_dragList_dragManufacturers);
        TextView tv_price2 = holder.getTextView(R.id.tv_item_yl_dragList_dragPrice2);
        TextView tv_add1 = holder.getTextView(R.id.tv_item_yl_dragList_add);
        TextView tv_num = holder.getTextView(R.id.tv_item_yl_dragList_num);
        TextView tv_sub = holder.getTextView(R.id.tv_item_yl_dragList_sub);
        ImageView iv_add = holder.getImageView(R.id.iv_item_yl_dragList_add);
        LinearLayout ll_calculate = holder.getLinearLayout(R.id.ll_item_yl_dragList_dragCaculate);
        CommonUtil.getInstance().displayImage2(ylDragListEntity.medication.thumb, iv_dragCover, 1);
        setText(tv_dragName, "" + ylDragListEntity.medication.genericName);
        setText(tv_info, "规格：" + ylDragListEntity.pack);
        setText(tv_manufacturers, "厂家：" + ylDragListEntity.medication.manufacturerTitle);
        // A figure appears only when the lowest and highest prices match, and it is lowestPrice
        // divided by 100; otherwise the price label is hidden and a fixed note replaces the
        // figure.
        if (ylDragListEntity.lowestPrice == ylDragListEntity.highestPrice) {
            tv_price1.setVisibility(View.VISIBLE);
            tv_price2.setText("" + (ylDragListEntity.lowestPrice / 100));
        } else {
            tv_price1.setVisibility(View.GONE);
            tv_price2.setText("以实际价格为准");
        }

        LogHelper.i("ylDragListEntity.checkedNum:" + ylDragListEntity.checkedNum);
        // A positive count swaps the add icon for the plus/minus control, and at zero the icon
        // comes back.
        if (ylDragListEntity.checkedNum > 0) {
            ll_calculate.setVisibility(View.VISIBLE);
            iv_add.setVisibility(View.GONE);
        } else {
            ll_calculate.setVisibility(View.GONE);
            iv_add.setVisibility(View.VISIBLE);
            // Doing this on every bind with a zero count keeps DataUitl in step with checkedNum,
            // so a row whose count was dropped elsewhere leaves the selection when it is redrawn.
            DataUitl.removeDrags(ylDragListEntity.id);
        }

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cap counts both maps together: with 3 entries in hash_yl_drags and 2 in
                // hash_yl_temp_drags the sum is 5, so the tap only shows the limit toast.
                if (DataUitl.hash_yl_drags.size() + DataUitl.hash_yl_temp_drags.size() >= 5) {
                    ToastUtil.showTextToast("最多只能选五种药品");
                    return;
                }
                if (opreateDragNum != null) {
                    // The icon reports source 1, distinct from ADD and SUB used by the plus and
                    // minus controls.
                    opreateDragNum.opreateDrage(1, position);
                }
                DragsEntity dragsEntity = new DragsEntity();
                dragsEntity.drugId = ylDragListEntity.id;
                dragsEntity.dragName = ylDragListEntity.medication.genericName;
                dragsEntity.usage = ylDragListEntity.medication.direction;
                dragsEntity.guiGe = ylDragListEntity.pack;
                DataUitl.addDrags(dragsEntity, ylDragListEntity.id);
            }
        });

        tv_add1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DataUitl.hash_yl_drags.size() + DataUitl.hash_yl_temp_drags.size() > 5) {
                    ToastUtil.showTextToast("最多只能选五种药品");
                    return;
                }
                if (opreateDragNum != null) {
                    opreateDragNum.opreateDrage(ADD, position);
                }
                DragsEntity dragsEntity = new DragsEntity();
                dragsEntity.drugId = ylDragListEntity.id;
                dragsEntity.dragName = ylDragListEntity.medication.genericName;
                dragsEntity.usage = ylDragListEntity.medication.direction;
                dragsEntity.guiGe = ylDragListEntity.pack;
                DataUitl.addDrags(dragsEntity, ylDragListEntity.id);
            }
        });

        tv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is read before the callback because the listener may change checkedNum
                // during that call.
                int numBefore = ylDragListEntity.checkedNum;
                if (opreateDragNum != null) {
                    opreateDragNum.opreateDrage(SUB, position);
                }
                // A minus tap that takes the count to zero removes the id from DataUitl; a later
                // add tap records it again.
                if (numBefore <= 1) {
                    DataUitl.removeDrags(ylDragListEntity.id);
                }

            }
        });

        // Set from checkedNum as it stands at bind time; the tap handlers above do not refresh it
        // themselves.
        setText(tv_num, "" + ylDragListEntity.checkedNum);
    }

    private static final int ADD = 2;
    private static final int SUB = 3;

    public interface OpreateDragNumInterface {
        /**
         * source is 1, ADD or SUB as sent by this adapter, and pos is the row position captured at
         * bind.
         */
        void opreateDrage(int source, int pos);
    }
}
