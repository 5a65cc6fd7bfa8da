/*
 * Tests the order list screen against the test server, under a fresh signed-in account for each
 * test. Orders are created and read straight through the server's API using the session token, and
 * then the screen is opened through a kept ActivityController and its rows are awaited. The tests
 * cover row contents for pending and paid orders, and the pay dialog handing a request to the
 * WeChat SDK. They also cover WXPayEntryActivity answers reloading the list, the countdown ticking
 * and stopping on destroy, the empty state, and an expired token sending the user to login.
 * tearDown destroys any screen a test left alive.
 */
package com.melvivo.studycat.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.melvivo.studycat.AppTestSupport;
import com.melvivo.studycat.R;
import com.melvivo.studycat.base.CommonDialog;
import com.melvivo.studycat.ui.activity.ExchangeCodeActivity;
import com.melvivo.studycat.ui.activity.OnekeyLoginActivity;
import com.melvivo.studycat.ui.activity.OrderListActivity;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The order list (OrderListActivity, started by an intent) and WeChat pay of a pending order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    /**
     * Static so that the count survives JUnit's new instance per test; the first test signs in as
     * "13900101001", the next as "13900101002", so each account starts without orders.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(1000);
    /**
     * Set by open(); kept so that tests and tearDown can drive the screen's lifecycle.
     */
    private ActivityController<OrderListActivity> controller;
    private String token;

    @Before
    public void setUp() {
        AppTestSupport.server();
        token = AppTestSupport.signIn("1390010" + PHONES.incrementAndGet(), "小红");
    }

    @After
    public void tearDown() {
        // Skips a screen a test has already destroyed, as the countdown test does, and the case
        // where open() was never called.
        if (controller != null && !controller.get().isDestroyed()) controller.pause().stop().destroy();
    }

    @Test
    public void listsThePendingAndThePaidOrder() {
        // The paid order is created first, so the pending one is newer and, with newest first,
        // takes row 0.
        String paid = submitOrder("p2");
        assertTrue(AppTestSupport.server().markOrderPaid(paid));
        String pending = submitOrder("p1");
        OrderListActivity screen = open();
        RecyclerView rv = waitRows(screen, 2);

        // newest first: the pending month card, then the paid quarter card
        View first = rv.getChildAt(0);
        assertEquals("数学月卡", text(first, R.id.adapter_order_list_title));
        assertEquals(pending, text(first, R.id.adapter_order_list_orderid_tv));
        assertEquals("39.0", text(first, R.id.adapter_order_list_price_tv));
        // The pending status is followed by a countdown, here beginning with "29:".
        assertTrue(text(first, R.id.adapter_order_list_status).startsWith("待支付 29:"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.adapter_order_list_pay).getVisibility());
        // Matches a date such as a four-digit year and two-digit month and day, each followed by
        // its Chinese unit character.
        assertTrue(text(first, R.id.adapter_order_list_time_tv).matches("\\d{4}年\\d{2}月\\d{2}日"));

        View second = rv.getChildAt(1);
        assertEquals("数学季卡", text(second, R.id.adapter_order_list_title));
        assertEquals("已支付", text(second, R.id.adapter_order_list_status));
        assertEquals(View.GONE, second.findViewById(R.id.adapter_order_list_pay).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.order_list_empty_constraintlayout).getVisibility());
    }

    @Test
    public void payButtonOpensThePayChoiceWhoseButtonReachesWeChatAndTheOrderStaysUnpaid() {
        submitOrder("p3");
        OrderListActivity screen = open();
        RecyclerView rv = waitRows(screen, 1);

        rv.getChildAt(0).findViewById(R.id.adapter_order_list_pay).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog);
        assertTrue(dialog.isShowing());

        // Clearing the log first leaves only the lines produced by the pay click to be checked.
        ShadowLog.clear();
        dialog.findViewById(R.id.tv_pay).performClick();
        assertFalse(dialog.isShowing());
        // the pay request went to the SDK's sendReq, which finds no signed WeChat app here
        boolean sent = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // A log line with the SDK's tag that starts with "sendReq" shows that the pay request
            // was handed to the WeChat SDK.
            if (item.tag.startsWith("MicroMsg.SDK") && item.msg.startsWith("sendReq")) sent = true;
        }
        assertTrue(sent);

        // The order is read back from the server, not from the screen, because no payment took
        // place on the device.
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals(3, order.get("isRefund").getAsInt());
    }

    @Test
    public void weChatsAnswerPostsPaySucEventWhichReloadsTheList_cancelDoesNot() {
        String orderId = submitOrder("p1");
        OrderListActivity screen = open();
        RecyclerView rv = waitRows(screen, 1);

        // WeChat's payment notice reaches the server, and its answer comes back to the app
        assertTrue(AppTestSupport.server().markOrderPaid(orderId));
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancel = new PayResp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(cancel);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        // A cancel changes nothing observable, so a fixed pause gives any wrongly triggered reload
        // time to land before the status is checked.
        settle();
        assertNotEquals("已支付", text(rv.getChildAt(0), R.id.adapter_order_list_status));

        PayResp ok = new PayResp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(ok);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        // The row turning paid shows that the success answer caused the list to reload.
        AppTestSupport.waitUntil(() -> "已支付".equals(text(rv.getChildAt(0), R.id.adapter_order_list_status)));
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.adapter_order_list_pay).getVisibility());
    }

    @Test
    public void pendingCountdownTicksOnScreenAndStopsWhenTheScreenCloses() {
        submitOrder("p1");
        OrderListActivity screen = open();
        RecyclerView rv = waitRows(screen, 1);
        TextView status = rv.getChildAt(0).findViewById(R.id.adapter_order_list_status);
        String before = status.getText().toString();

        // idleFor advances the main looper's clock by three seconds, running the countdown updates
        // scheduled on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        String ticking = status.getText().toString();
        assertNotEquals(before, ticking);

        controller.pause().stop().destroy();
        // After destroy, another three seconds leave the text unchanged, showing that the
        // countdown stopped with the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(ticking, status.getText().toString());
    }

    @Test
    public void noOrdersShowsTheEmptyStateWhoseButtonOpensTheExchangeCodeScreen() {
        OrderListActivity screen = open();
        View empty = screen.findViewById(R.id.order_list_empty_constraintlayout);
        AppTestSupport.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.order_list_recyclerview).getVisibility());

        screen.findViewById(R.id.order_list_start_tv).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExchangeCodeActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anExpiredSessionGoesToOneTapLoginInANewTask() {
        // Overwriting the stored token makes the list request fail as an expired session; the
        // screen then finishes, starts login with FLAG_ACTIVITY_CLEAR_TASK, and clears the stored
        // token.
        SpUtil.setParam("token", "expired");
        OrderListActivity screen = open();
        AppTestSupport.waitUntil(screen::isFinishing);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(OnekeyLoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", SpUtil.getParam("token", ""));
    }

    // ------------------------------------------------------------------ helpers

    private OrderListActivity open() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), OrderListActivity.class);
        // setup() runs create, start and resume; the controller is stored for tearDown and for
        // lifecycle steps in tests.
        controller = Robolectric.buildActivity(OrderListActivity.class, intent).setup();
        return controller.get();
    }

    private static RecyclerView waitRows(OrderListActivity screen, int n) {
        RecyclerView rv = screen.findViewById(R.id.order_list_recyclerview);
        // getChildCount counts laid-out rows, so this wait fits only lists short enough to show
        // every row at once.
        AppTestSupport.waitUntil(() -> rv.getChildCount() == n);
        return rv;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Waits 300 ms of wall-clock time for checks where the expected outcome is that nothing
     * changes, so there is no condition to wait for.
     */
    private static void settle() {
        long end = System.currentTimeMillis() + 300;
        AppTestSupport.waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** A pending order for a maths price pack, as the course screen's submitCoursesOrder makes it. */
    private String submitOrder(String productId) {
        JsonObject r = post("api/business/stuCoursesOrder/submitCoursesOrder",
                "{\"coursesId\":\"c1\",\"coursesVersionId\":\"v1\",\"productId\":\"" + productId + "\"}");
        // Code 1000 is the server's success code; any other code fails the test before orderId is
        // read.
        assertEquals(1000, r.get("code").getAsInt());
        return r.getAsJsonObject("data").get("orderId").getAsString();
    }

    private com.google.gson.JsonArray orders() {
        return post("api/business/stuCoursesOrder/getCoursesOrderAll", "")
                .getAsJsonObject("data").getAsJsonArray("coursesOrderVo");
    }

    private JsonObject post(String path, String json) {
        // An empty body is sent as null, which orders() relies on when it posts "".
        return AppTestSupport.call(path, token, json.isEmpty() ? null : json);
    }
}
