/*
 * Shows one order's details. initView reads the order id from the "orderId" intent extra and, only
 * when the network is available, asks MeTask for the details with this activity as the callback.
 * orderDetailsSuccess then fills the course header, adds one row per ticket and shows the notice
 * as HTML. With no network nothing is requested, so the views keep whatever the layout gives them.
 */
package com.eldedor.medical.me.myorder;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.entitys.me.OrderDetailsClazz;
import com.eldedor.medical.interfaces.me.OrderDetailsInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.NetUtil;
import com.eldedor.medical.utils.UIUtils;

import org.xutils.view.annotation.ViewInject;

/**
 * 订单详情
 */

public class OrderDetailsActivity extends BaseActivity implements OrderDetailsInterface {

    @ViewInject(R.id.activity_order_details_imageView_pic)
    private ImageView imageView_pic;
    @ViewInject(R.id.activity_order_details_textView_lessonTitle)
    private TextView textView_lessonTitle;
    @ViewInject(R.id.activity_order_details_textView_lessonTeacher)
    private TextView textView_lessonTeacher;
    @ViewInject(R.id.activity_order_details_textView_lessonStartDate)
    private TextView textView_lessonStartDate;
    @ViewInject(R.id.activity_order_details_textView_lessonLocation)
    private TextView textView_lessonLocation;
    @ViewInject(R.id.activity_order_details_textView_lessonPrice)
    private TextView textView_lessonPrice;
    @ViewInject(R.id.activity_order_details_linear_listenUser)
    private LinearLayout linear_listenUser;
    @ViewInject(R.id.activity_order_details_textView_lessonTip)
    private TextView textView_lessonTip;
    /**
     * Replaced in initView by the launching intent's extra; it becomes null if that extra is
     * absent.
     */
    private String orderId = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_order_details);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("订单详情");
    }

    @Override
    public void initView() {
        orderId = getIntent().getStringExtra("orderId");
        // The request is skipped when offline, with no retry or message here.
        if (NetUtil.isNetworkAvailable()) {
            MeTask.getInstance().myOrderDetails(orderId, mContext, this);
        }
    }

    @Override
    public void orderDetailsSuccess(OrderDetailsClazz orderDetailsClazz) {
        //订单信息
        CommonUtil.getInstance().displayImage(orderDetailsClazz.ret.details.head, imageView_pic, 1);
        setText(orderDetailsClazz.ret.details.title, textView_lessonTitle);
        setText("项目负责人：" + orderDetailsClazz.ret.details.name, textView_lessonTeacher);
        setText("开课时间：" + orderDetailsClazz.ret.details.startTime, textView_lessonStartDate);
        setText("地点：" + orderDetailsClazz.ret.details.place, textView_lessonLocation);
        try {
            // Built as HTML so that only the currency sign and amount take the colour; an allPrice
            // of "200" shows as 报名费：￥200 with "￥200" coloured. A parsing exception is logged and
            // leaves the price view as it was.
            textView_lessonPrice.setText(Html.fromHtml("报名费：" + "<font color='#00ABED'>￥" + orderDetailsClazz.ret.details.allPrice + "</font>"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!CommonUtil.getInstance().judgeListIsNull(orderDetailsClazz.ret.ticket)) {
            // Clears earlier rows so that a repeated success callback does not add duplicate
            // ticket rows.
            linear_listenUser.removeAllViews();
            for (int i = 0; i < orderDetailsClazz.ret.ticket.size(); i++) {
                // Each ticket gets its own inflated row holding its number, holder name and usage
                // status.
                View view = UIUtils.inflate(R.layout.item_order_details);
                TextView textView_ticketNo = (TextView) view.findViewById(R.id.item_order_details_textView_ticketNo);
                TextView textView_name = (TextView) view.findViewById(R.id.item_order_details_textView_name);
                TextView textView_status = (TextView) view.findViewById(R.id.item_order_details_textView_status);
                textView_ticketNo.setText(orderDetailsClazz.ret.ticket.get(i).ticket);
                textView_name.setText(orderDetailsClazz.ret.ticket.get(i).name);
                // Only a status that getInt turns into 0 reads 未使用; any other value, such as "1"
                // or "2", reads 已使用.
                if (CommonUtil.getInstance().getInt(orderDetailsClazz.ret.ticket.get(i).status) == 0) {
                    textView_status.setText("未使用");
                } else {
                    textView_status.setText("已使用");
                }
                linear_listenUser.addView(view);
            }
        }
        // The notice is rendered as HTML; when the utility judges it empty, 暂无 is shown instead.
        if (!CommonUtil.getInstance().judgeStrIsNull(orderDetailsClazz.ret.notice)) {
            try {
                textView_lessonTip.setText(Html.fromHtml(orderDetailsClazz.ret.notice));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            setText("暂无", textView_lessonTip);
        }

    }
}
