/*
 * Shows the order summary that ApplyActivity prepared and starts payment. Product name, count,
 * total and invoice details come from intent extras, and attendee names from DataUitl.apply_list.
 * Confirming submits the JSON strings DataUitl.authorTitle and authorDescribe through
 * offlineApplyAdd. The reply arrives in CommonEntitySuccess, which reads the returned id and
 * amount and opens PayView.
 */
package com.eldedor.medical.home.cme.offline;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.HomePageTask;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.entitys.CommonEntity;
import com.eldedor.medical.interfaces.common.CommonEntityInterface;
import com.eldedor.medical.pay.PayView;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.UIUtils;

import org.xutils.view.annotation.ViewInject;

/**
 * 订单确认
 */
public class ConfirmOrderActivity extends BaseActivity implements CommonEntityInterface {
    @ViewInject(R.id.activity_confirm_order_textView_productName)
    private TextView textView_productName;
    @ViewInject(R.id.activity_confirm_order_textView_productPrice)
    private TextView textView_productPrice;
    @ViewInject(R.id.activity_confirm_order_textView_productNum)
    private TextView textView_productNum;
    @ViewInject(R.id.activity_confirm_order_textView_billEMSAddress)
    private TextView textView_billEMSAddress;
    @ViewInject(R.id.activity_confirm_order_textView_billName)
    private TextView textView_billName;
    @ViewInject(R.id.activity_confirm_order_textView_mobile)
    private TextView textView_mobile;
    @ViewInject(R.id.activity_confirm_order_textView_complete)
    private TextView textView_complete;
    @ViewInject(R.id.activity_confirm_order_linear_meetingUser)
    private LinearLayout linear_meetingUser;
    @ViewInject(R.id.activity_confirm_order_textView_billTaiTou)
    private TextView textView_taiTou;
    @ViewInject(R.id.activity_confirm_order_linear_billInfo)
    private LinearLayout linear_billInfo;

    /**
     * Invoice values from extras; when no invoice was requested ApplyActivity does not send them,
     * so they are null and left unused.
     */
    private String mobile = "";
    private String address = "";
    private String name = "";
    private String taiTou = "";
    private String productName = "";
    private String productNum = "";
    private String productTotalPrice = "";
    /**
     * Despite the name, holds the "id" value from the submit reply, which is passed to
     * PayView.setUid.
     */
    private String uid = "";
    /**
     * Payment amount from the reply's "allPrice"; productTotalPrice is only used for display.
     */
    private String totalPrice = "";
    private boolean isNeed=false;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_confirm_order);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("订单确认");
        BaseApplication.addTempActivity(this);
    }

    @Override
    public void initView() {
        super.initView();
        mobile = getIntent().getStringExtra("phone");
        address = getIntent().getStringExtra("addr");
        taiTou = getIntent().getStringExtra("title");
        name = getIntent().getStringExtra("name");
        productName = getIntent().getStringExtra("productName");
        productNum = getIntent().getStringExtra("productNum");
        productTotalPrice = getIntent().getStringExtra("productTotalPrice");
        isNeed=getIntent().getBooleanExtra("isNeed",false);
        DataUitl.is_CME_line = false;
        // The invoice block is shown and filled only when ApplyActivity sent isNeed as true.
        if (isNeed) {
            linear_billInfo.setVisibility(View.VISIBLE);
            setText(mobile, textView_mobile);
            setText(address, textView_billEMSAddress);
            setText(taiTou, textView_taiTou);
            setText(name, textView_billName);
        } else {
            linear_billInfo.setVisibility(View.GONE);
        }
        setText(productName, textView_productName);
        setText(productNum, textView_productNum);
        setText("¥" + productTotalPrice, textView_productPrice);
        // One right-aligned 14dp TextView is added per attendee name. Existing children are
        // removed first so the list shows exactly the current attendees.
        if (!CommonUtil.getInstance().judgeListIsNull(DataUitl.apply_list)) {
            linear_meetingUser.removeAllViews();
            for (int i = 0; i < DataUitl.apply_list.size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setText("" + DataUitl.apply_list.get(i).get("name").toString());
                textView.setTextColor(UIUtils.getColor(R.color.color_sixth_thire));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setGravity(Gravity.RIGHT);
                linear_meetingUser.addView(textView);
            }
        }
        setOnClick(textView_complete);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.activity_confirm_order_textView_complete:
                // Submits the strings written by ApplyActivity; this activity passes itself as the
                // callback, so the reply lands in CommonEntitySuccess.
                HomePageTask.getInstance().offlineApplyAdd(mContext, DataUitl.authorTitle, DataUitl.authorDescribe, this);
                break;
        }
    }

    @Override
    public void CommonEntitySuccess(CommonEntity entity) {
        // Each value is read in its own try. A missing key leaves the earlier value (initially
        // empty), and payment still opens.
        try {
            uid = entity.ret.get("id").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            totalPrice = entity.ret.get("allPrice").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Payment uses the count and name from the extras, the id and amount from the reply, and
        // order type "2".
        PayView payView = new PayView(this);
        payView.setUid(uid);
        payView.setPayNum(productNum);
        payView.setBuyInfo(productName);
        payView.setOrderType("2");
        payView.showpay(totalPrice);
    }

}
