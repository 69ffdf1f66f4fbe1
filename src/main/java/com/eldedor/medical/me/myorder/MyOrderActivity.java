/*
 * Lists the user's orders under three tabs and lets pending orders be cancelled or paid. A tab
 * click sets type and calls chageSelect, which restyles the tabs and calls loadData. loadData
 * empties the list and asks MeTask for orders of that type, and MyOrderListSuccess then refills
 * the shared myOrderList that MyOrderAdapter renders. Confirming a cancel in the dialog calls
 * payDelOrder, after which commonSuccess drops the row stored in currentPosition, while pay opens
 * a PayView. onResume reloads when the shared DataUitl.is_opreate flag is set, and mHandler turns
 * payment result messages into toasts, reloading on success.
 */
package com.eldedor.medical.me.myorder;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.dialog.DeleteDialog;
import com.eldedor.medical.entitys.me.MyOrderListCalzz;
import com.eldedor.medical.entitys.me.MyOrderListEntity;
import com.eldedor.medical.interfaces.common.CommonInterfaces;
import com.eldedor.medical.interfaces.me.MyOrderListInterface;
import com.eldedor.medical.me.mymoney.presenter.MoneyPresenter;
import com.eldedor.medical.pay.PayView;
import com.eldedor.medical.pay.alipay.PayResult;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.NetUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class MyOrderActivity extends BaseActivity implements MyOrderListInterface, CommonInterfaces {

    @ViewInject(R.id.activity_my_order_textView_all) private TextView textView_all;
    @ViewInject(R.id.activity_my_order_textView_obligation) private TextView textView_obligation;
    @ViewInject(R.id.activity_my_order_textView_paid) private TextView textView_paid;
    @ViewInject(R.id.activity_my_order_recyclerView_Order) private RecyclerView recyclerView_Order;
    @ViewInject(R.id.activity_my_order_textView_noOrder) private TextView textView_noOrder;

    private MyOrderAdapter myOrderAdapter;
    /**
     * array_line and array_text are parallel: index i of one is the line view under the tab text
     * at index i of the other. chageSelect depends on that pairing.
     */
    private int[] array_line = new int[]{R.id.activity_my_order_textView_all_line, R.id.activity_my_order_textView_obligation_line, R.id.activity_my_order_textView_paid_line};
    private int[] array_text = new int[]{R.id.activity_my_order_textView_all, R.id.activity_my_order_textView_obligation, R.id.activity_my_order_textView_paid};
    /**
     * Filter sent to myOrderList as a string: 1 for the all tab, 2 for the obligation tab and 3
     * for the paid tab. It starts at 1 to match the first selected tab.
     */
    private int type = 1;
    private List<MyOrderListEntity> myOrderList = new ArrayList<>();
    /**
     * Index of the order whose cancel button was last clicked, which commonSuccess removes.
     */
    private int currentPosition = 0;
    private MoneyPresenter moneyPresenter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_my_order);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("订单列表");
        moneyPresenter = new MoneyPresenter(this);
    }

    @Override
    public void initListeners() {
        // The adapter must exist before the chageSelect call below, because chageSelect calls
        // loadData, which notifies the adapter.
        myOrderAdapter = new MyOrderAdapter(mContext, myOrderList);
        recyclerView_Order.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_Order.setAdapter(myOrderAdapter);
        setOnClick(textView_all, textView_obligation, textView_paid);
        // Selecting the all tab here also performs the first load.
        chageSelect(R.id.activity_my_order_textView_all);
        this.myOrderAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                // The id is converted to a String extra named "orderId".
                intent.putExtra("orderId", myOrderList.get(position).id + "");
                startsActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // super.onClick runs first for every view. The tab cases then set type before chageSelect,
        // so loadData requests the new filter.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.activity_my_order_textView_all:
                type = 1;
                chageSelect(R.id.activity_my_order_textView_all);
                break;
            case R.id.activity_my_order_textView_obligation:
                type = 2;
                chageSelect(R.id.activity_my_order_textView_obligation);
                break;
            case R.id.activity_my_order_textView_paid:
                type = 3;
                chageSelect(R.id.activity_my_order_textView_paid);
                break;
            // Both the title back button and the back key call removeFinshTempActivity before
            // finishing.
            case R.id.app_title_left_linear_back:
                BaseApplication.removeFinshTempActivity();
                finish();
                break;
        }
    }

    /**
     * The parameter is the id of whichever tab text is selected. Only the
     * matching pair is highlighted and its underline shown.
     */
    private void chageSelect(int selectedTabTextId) {
        for (int i = 0; i < array_text.length; i++) {
            // The views are looked up on every call rather than cached.
            TextView textCurrent = (TextView) findViewById(array_text[i]);
            TextView lineCurrent = (TextView) findViewById(array_line[i]);
            if (selectedTabTextId == array_text[i]) {
                textCurrent.setTextColor(UIUtils.getColor(R.color.color_foot_on));
                lineCurrent.setVisibility(View.VISIBLE);
            } else {
                textCurrent.setTextColor(UIUtils.getColor(R.color.color_sixth_thire));
                lineCurrent.setVisibility(View.INVISIBLE);
            }
        }
        loadData();
    }

    private void loadData() {
        // Clearing and notifying before the request removes old orders at once. When offline, no
        // request is made and the list stays empty with no toast.
        CommonUtil.getInstance().isClearList(myOrderList);
        myOrderAdapter.notifyDataSetChanged();
        if (NetUtil.isNetworkAvailable()) {
            MeTask.getInstance().myOrderList(DataUitl.userId, type + "", mContext, this);
        }
    }

    @Override
    public void MyOrderListSuccess(MyOrderListCalzz myOrderListCalzz) {
        // Results replace the list's contents. A result judged empty shows the
        // no-order text and hides the list.
        if (!CommonUtil.getInstance().judgeListIsNull(myOrderListCalzz.ret)) {
            textView_noOrder.setVisibility(View.GONE);
            recyclerView_Order.setVisibility(View.VISIBLE);
            // Clears again so the list holds only this response, even if another response was
            // added after loadData cleared it.
            CommonUtil.getInstance().isClearList(myOrderList);
            for (int i = 0; i < myOrderListCalzz.ret.size(); i++) {
                myOrderList.add(myOrderListCalzz.ret.get(i));
            }
            myOrderAdapter.notifyDataSetChanged();
        } else {
            textView_noOrder.setVisibility(View.VISIBLE);
            recyclerView_Order.setVisibility(View.GONE);
        }
    }

    @Override
    public void commonSuccess(boolean isSuccess) {
        if (isSuccess) {
            ToastUtil.showTextToast("取消成功");
            // Removes by the index captured when cancel was clicked, then refreshes.
            myOrderList.remove(currentPosition);
            myOrderAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.showTextToast("取消失败");
        }
    }

    @Override
    public void commonFailture(String result) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the flag is true, the orders reload and the flag flips to false, so setting it once
        // causes one reload.
        if (DataUitl.is_opreate) {
            loadData();
            DataUitl.is_opreate = !DataUitl.is_opreate;
        }
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * Created during field initialisation, so it uses the Looper of the thread building the
     * activity. SDK_PAY_FLAG messages carry the raw result string in obj for PayResult, and
     * SDK_CHECK_FLAG messages have obj toasted as is.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);

                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    LogHelper.i("这是支付状态码：" + "：" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showTextToast("支付成功");
                        // A successful payment reloads the current tab so the order's status
                        // updates.
                        loadData();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // "8000"代表支付结果还在等待确认
                        ToastUtil.showTextToast("支付结果确认中");

                    } else {
                        ToastUtil.showTextToast("支付失败");
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    ToastUtil.showTextToast("检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Binds each MyOrderListEntity in myOrderList to an item_myorder view through MyBaseAdapter.
     */
    private class MyOrderAdapter extends MyBaseAdapter<MyOrderListEntity, MyBaseViewHolder> {

        public MyOrderAdapter(Context mContext, List<MyOrderListEntity> myOrderList) {
            super(mContext, myOrderList, R.layout.item_myorder);
        }

        @Override
        public void bindData(MyBaseViewHolder holder, final MyOrderListEntity entity, final int position) {
            TextView textView_orderNum = holder.getTextView(R.id.item_myorder_textView_orderNum);
            TextView textView_orderStatus = holder.getTextView(R.id.item_myorder_textView_orderStatus);
            TextView textView_orderTitle = holder.getTextView(R.id.item_myorder_textView_orderTitle);
            TextView textView_orderDate = holder.getTextView(R.id.item_myorder_textView_orderDate);
            TextView textView_orderUnitPrice = holder.getTextView(R.id.item_myorder_textView_orderUnitPrice);
            TextView textView_orderTotalPrice = holder.getTextView(R.id.item_myorder_textView_orderTotalPrice);
            TextView textView_cancelOrder = holder.getTextView(R.id.item_myorder_textView_cancelOrder);
            TextView textView_payOrder = holder.getTextView(R.id.item_myorder_textView_payOrder);
            ImageView imageView_orderPic = holder.getImageView(R.id.item_myorder_imageView_orderPic);
            LinearLayout linearLayout_orderIsPay = holder.getLinearLayout(R.id.item_myorder_linear_orderIspay);
            TextView textView_line = holder.getTextView(R.id.item_myorder_textView_line);
            TextView textView_line1 = holder.getTextView(R.id.item_myorder_textView_line1);

            setText("订单号：" + entity.id, textView_orderNum);
            // Status is parsed with getInt. A value of 0 shows the pending label, the pay/cancel
            // bar and the second divider. Any other value shows completed, hides the bar and shows
            // the first divider.
            if (CommonUtil.getInstance().getInt(entity.status) == 0) {
                setText("待付款", textView_orderStatus);
                linearLayout_orderIsPay.setVisibility(View.VISIBLE);
                textView_line1.setVisibility(View.VISIBLE);
                textView_line.setVisibility(View.GONE);
            } else {
                linearLayout_orderIsPay.setVisibility(View.GONE);
                textView_line.setVisibility(View.VISIBLE);
                textView_line1.setVisibility(View.GONE);
                setText("已完成", textView_orderStatus);
            }
            CommonUtil.getInstance().displayImage(entity.pic, imageView_orderPic, 1);
            setText(entity.title, textView_orderTitle);
            setText("开课时间：" + entity.startTime, textView_orderDate);
            textView_orderUnitPrice.setText(Html.fromHtml("报名费：<font color='#00ABEC'>￥" + entity.price + "</font>"));//价格
            // The fields are inserted unescaped into markup, and &#160; gives non-breaking spaces.
            // With num 2 and allPrice 100, this reads 共2人  合计：￥100.
            textView_orderTotalPrice.setText(Html.fromHtml("共" + entity.num + "人 &#160;&#160;合计：" +
                    "<font color='#00ABEC'>￥" + entity.allPrice + "</font>"));
            textView_cancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored before the dialog opens so that commonSuccess knows which row to
                    // remove once the cancel request returns.
                    currentPosition = position;
                    final DeleteDialog deleteDialog = new DeleteDialog(mContext, "提示", "确认取消此订单?");
                    deleteDialog.show();
                    deleteDialog.setOKClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When offline, the dialog stays open and only a toast appears, so the
                            // user can retry.
                            if (NetUtil.isNetworkAvailable()) {
                                deleteDialog.dismiss();
                                // This activity is passed as the callback for the cancel request.
                                MeTask.getInstance().payDelOrder(mContext, entity.id, MyOrderActivity.this);
                            } else {
                                ToastUtil.showTextToast(R.string.app_tip_no_net);
                            }
                        }
                    });
                }
            });
            textView_payOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // PayView receives the order's count, uid, title and existing id before
                    // showpay opens it with the unit price.
                    PayView payView = new PayView(MyOrderActivity.this);
                    payView.setPayNum(entity.num);
                    payView.setUid(entity.uid);
                    payView.setBuyInfo(entity.title);
                    payView.setPayOrderId(entity.id);
                    payView.showpay(entity.price);
                }
            });

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, the activity is removed through removeFinshTempActivity and finished, then
        // super.onKeyDown still runs and its result is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseApplication.removeFinshTempActivity();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
