/*
 * Shows the details of one drug. initView takes dragID from the Intent, which
 * RecipeDetailsActivity's JavaScript bridge sets, and posts it with the user id to the backend's
 * medication/detail action. On success, the callback fills the logo, generic and trade names, the
 * OTC category, the manufacturer and the drug property fields from the response. Request errors
 * are ignored, and the views keep their layout defaults.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLDragDetailsClazz;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

public class YLDragDetailsActivity extends BaseActivity {

    @ViewInject(R.id.iv_yl_drag_details_logo)
    ImageView iv_dragLogo;
    @ViewInject(R.id.tv_yl_drag_details_dragName)
    TextView tv_dragName;
    @ViewInject(R.id.tv_yl_drag_details_dragType)
    TextView tv_dragType;
    @ViewInject(R.id.tv_yl_drag_details_chanshang)
    TextView tv_chanshang;//生产厂商

    //下面8个为药品属性
    @ViewInject(R.id.tv_yl_drag_details_dragIndications)
    TextView tv_dragIndications;//适应症
    @ViewInject(R.id.tv_yl_drag_details_dragUsage)
    TextView tv_dragUsage;//用法用量
    @ViewInject(R.id.tv_yl_drag_details_dragUntoward)
    TextView tv_dragUntoward;//不良反应
    @ViewInject(R.id.tv_yl_drag_details_dragTaboo)
    TextView tv_dragTaboo;//禁忌
    @ViewInject(R.id.tv_yl_drag_details_dragDitch)
    TextView tv_dragDitch;//药品渠道
    @ViewInject(R.id.tv_yl_drag_details_dragInteraction)
    TextView tv_dragInteraction;//药物相互作用
    @ViewInject(R.id.tv_yl_drag_details_dragExplain)
    TextView tv_dragExplain;//注意事项
    @ViewInject(R.id.tv_yl_drag_details_dragBrand)
    TextView tv_dragBrand;//商品名


    /**
     * Overwritten in initView by the Intent extra, which is null if the extra was never put.
     */
    private String dragID = "";


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_yldrag_details);
        setBaseTitleInfo2("药品详情");
    }

    @Override
    public void initView() {
        super.initView();

        dragID = getIntent().getStringExtra("dragID");


        // Encoded as JSON into the params form field, for example {"userId":"U1","id":"D7"}, next
        // to the m and a fields that select the action.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", DataUitl.userId);
        paramsMap.put("id", dragID);


        Map<String, String> map = new HashMap<>();
        map.put("m", "inquiry");
        map.put("a", "medication/detail");
        map.put("params", UIUtils.gson.toJson(paramsMap));

        OkHttpHelper.getInstance().post("http://open.backend-host.example/yilian/generalInface", map, new SpotsCallBack<YLDragDetailsClazz>(UIUtils.getContext(), false) {
            @Override
            public void onSuccess(Response response, YLDragDetailsClazz clazz) {
                CommonUtil.getInstance().displayImage2(clazz.data.medication.thumb, iv_dragLogo, 1);
                setText(clazz.data.medication.genericName, tv_dragName);


                // otcType 0, 1 and 2 each map to a fixed category label. Any other value hides
                // tv_dragType instead of showing an empty label.
                if (clazz.data.medication.otcType == 0) {
                    setText("处方药", tv_dragType);
                } else if (clazz.data.medication.otcType == 1) {
                    setText("甲类⾮处⽅药", tv_dragType);
                } else if (clazz.data.medication.otcType == 2) {
                    setText("乙类⾮处⽅药", tv_dragType);
                } else {
                    tv_dragType.setVisibility(View.GONE);
                }

                // Each setText call goes through BaseActivity's setText helper, with the value
                // first and the target view second.
                setText(clazz.data.medication.manufacturerTitle, tv_chanshang);

                setText(clazz.data.indication, tv_dragIndications);

                setText(clazz.data.direction, tv_dragUsage);

                setText(clazz.data.adverse_reaction, tv_dragUntoward);

                setText(clazz.data.contraindication, tv_dragTaboo);

                setText(clazz.data.drug_interaction, tv_dragInteraction);

                setText(clazz.data.medicationChannelTitle, tv_dragDitch);

                setText(clazz.data.consideration, tv_dragExplain);

                setText(clazz.data.medication.tradeName, tv_dragBrand);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    /**
     * Adds no listeners; this screen only displays data, and its request is started from initView.
     */
    @Override
    public void initListeners() {
        super.initListeners();
    }
}
