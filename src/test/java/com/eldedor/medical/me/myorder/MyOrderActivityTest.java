/*
 * Drives the order list screen against canned responses from the wallet/orders folder. Setup sets
 * user 7, clears the payment flag, builds the activity and waits until both orders are bound to
 * view holders. Each test then taps a row, a dialog or a tab, and checks the request the screen
 * sent and what it shows. The row and text helpers rely on that wait, because
 * findViewHolderForAdapterPosition returns null for a row that has not been laid out.
 */
package com.eldedor.medical.me.myorder;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.Backend;
import com.eldedor.medical.R;
import com.eldedor.medical.utils.DataUitl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** My orders — pending ones can be paid or cancelled, paid ones show as done, and the details list the tickets. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyOrderActivityTest {

    /**
     * Rebuilt by open before each test; list is this activity's order RecyclerView, shared by the
     * helpers and every test.
     */
    private MyOrderActivity a;
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        Backend.serve("wallet/orders");
        DataUitl.userId = "7";
        DataUitl.is_opreate = false; // left set by a payment, it makes onResume load the list a second time
        // setup runs create, start and resume, so the first list request has already gone out when
        // this returns; the tall h2000dp screen set on the class gives room to lay out both rows.
        a = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        list = a.findViewById(R.id.activity_my_order_recyclerView_Order);
        // Waiting for the second holder as well as the count makes sure row(1) is non-null in
        // every test.
        Backend.await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
    }

    private View row(int i) {
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pendingOrdersOfferPaymentAndPaidOnesShowDone() throws Exception {
        // The list loaded on opening asks for type 1; the obligation tab tapped at the end
        // switches the request to type 2.
        assertEquals("1", Backend.last("/v1/offline/pay-list").param("type"));
        assertEquals("待付款", text(row(0), R.id.item_myorder_textView_orderStatus));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.item_myorder_linear_orderIspay).getVisibility());
        assertEquals("已完成", text(row(1), R.id.item_myorder_textView_orderStatus));
        assertEquals(View.GONE, row(1).findViewById(R.id.item_myorder_linear_orderIspay).getVisibility());
        // Spaces and no-break spaces are stripped, so only the count of 2 people and the total of
        // 600 are compared, not how the label is spaced.
        assertEquals("共2人合计：￥600", text(row(0), R.id.item_myorder_textView_orderTotalPrice).replaceAll("[\\s\u00a0]", ""));

        // Paying opens a dialog, and its complete button posts create-order with order number 501,
        // ticket count 2 and the course name; the canned response then ends in the failure toast.
        row(0).findViewById(R.id.item_myorder_textView_payOrder).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.dialog_pay_textView_complete).performClick();
        BackendServer.Request order = Backend.request("/v1/pay/create-order");
        assertEquals("501", order.param("orderno"));
        assertEquals("2", order.param("num"));
        assertEquals("心电图培训班", order.param("buyInfo"));
        Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        a.findViewById(R.id.activity_my_order_textView_obligation).performClick();
        Backend.await(() -> "2".equals(Backend.last("/v1/offline/pay-list").param("type")));
    }

    @Test
    public void aTabTappedTwiceListsItsOrdersOnce() throws Exception {
        // Opening plus one request per tap gives three list requests, and the wait also requires
        // every shown dialog to be closed; an item count of 2 then shows the second response
        // replaced the rows rather than being appended to them.
        a.findViewById(R.id.activity_my_order_textView_paid).performClick();
        a.findViewById(R.id.activity_my_order_textView_paid).performClick();
        Backend.await(() -> BackendServer.requests().stream().filter(r -> r.path.equals("/v1/offline/pay-list")).count() == 3
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aCancelledOrderLeavesTheList() throws Exception {
        // Cancelling needs the confirm dialog's ok button, which posts del-order with id 501;
        // after the success toast, one of the two orders remains.
        row(0).findViewById(R.id.item_myorder_textView_cancelOrder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_textView_ok).performClick();
        assertEquals("501", Backend.request("/v1/pay/del-order").param("id"));
        Backend.await(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void detailsListTheTicketsAndTheirUse() throws Exception {
        // Tapping a row starts the details screen with the order id as an extra; Robolectric only
        // records that start, so the test builds the activity itself from the captured intent.
        row(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("501", next.getStringExtra("orderId"));
        OrderDetailsActivity d = Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get();
        LinearLayout tickets = d.findViewById(R.id.activity_order_details_linear_listenUser);
        // Tickets are added as child views of a LinearLayout rather than through an adapter, so
        // the test waits on the child count before checking each ticket's status label.
        Backend.await(() -> tickets.getChildCount() == 2);
        assertEquals("未使用", text(tickets.getChildAt(0), R.id.item_order_details_textView_status));
        assertEquals("已使用", text(tickets.getChildAt(1), R.id.item_order_details_textView_status));
        assertEquals("暂无", ((TextView) d.findViewById(R.id.activity_order_details_textView_lessonTip)).getText().toString());
        assertEquals("501", Backend.last("/v1/offline/pay-details").param("id"));
    }
}
