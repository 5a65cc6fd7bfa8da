/*
 * Tests the all-course screen against the test server that setUp prepares and signs in to before
 * each test. The first test reaches into the screen's presenter and swaps in a recording view so
 * that the presenter's asynchronous answers can be awaited. It then loads the price packs, submits
 * an order for the first pack, and checks that a freshly opened order list shows that order as
 * pending. The second test checks that the screen's layout holds nothing but its title, and
 * captures a screenshot.
 */
package com.melvivo.studycat.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.melvivo.studycat.AppTestSupport;
import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.AllCourseInfo;
import com.melvivo.studycat.bean.UpdateCourse;
import com.melvivo.studycat.bean.WechatPayBean;
import com.melvivo.studycat.model.CoursePriceModel;
import com.melvivo.studycat.presenter.AllCourseOptPresenter;
import com.melvivo.studycat.ui.activity.AllCourseActivity;
import com.melvivo.studycat.ui.activity.OrderListActivity;
import com.melvivo.studycat.view.AllCourseOptView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

/**
 * AllCourseActivity as the first commit joins it: the screen starts with its presenter, whose
 * calls (price packs, order submission) reach the server; the activity's own callbacks are empty.
 */
@RunWith(RobolectricTestRunner.class)
public class AllCourseTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
        AppTestSupport.signIn("13700107001", "小刚");
    }

    @Test
    public void coursePresenterLoadsPricePacksAndSubmitsAnOrderTheOrderListShowsPending() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AllCourseActivity.class);
        AllCourseActivity screen = Robolectric.buildActivity(AllCourseActivity.class, intent).setup().get();
        // getDeclaredField searches only the class it is called on, so it is asked of
        // BaseActivity.class, where mPresenter is declared; setAccessible lifts the language
        // access check.
        Field field = BaseActivity.class.getDeclaredField("mPresenter");
        field.setAccessible(true);
        AllCourseOptPresenter presenter = (AllCourseOptPresenter) field.get(screen);
        assertNotNull(presenter);

        // the screen's callbacks do nothing with the answers, so a recording view takes them
        Recorder recorder = new Recorder();
        // Attaching the recorder sends the presenter's callbacks into the recorder's fields,
        // because the activity's own callbacks drop them.
        presenter.attachView(recorder);
        presenter.loadPriceList("c1", "v1");
        // The load runs asynchronously, so the test polls until priceList has stored a non-null
        // model.
        AppTestSupport.waitUntil(() -> recorder.prices != null);
        assertEquals(3, recorder.prices.getProductVo().size());
        // The first of the three packs is the month card, priced "39.00"; its product id is reused
        // for the order.
        CoursePriceModel.CourseTimePrice month = recorder.prices.getProductVo().get(0);
        assertEquals("数学月卡", month.getProName());
        assertEquals("39.00", month.getProPrice());

        // The order answer arrives through getWechatPayData, and its pay bean carries the order id
        // checked on the order list below.
        presenter.submitOrder("c1", "v1", month.getProductId());
        AppTestSupport.waitUntil(() -> recorder.pay != null);
        assertEquals("Sign=WXPay", recorder.pay.getSignWXPay());
        assertTrue(recorder.pay.getPrepayid().startsWith("wx"));

        // A new order list loads the account's orders itself; exactly one row is expected because
        // this account has submitted only this order.
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView rv = orders.findViewById(R.id.order_list_recyclerview);
        AppTestSupport.waitUntil(() -> rv.getChildCount() == 1);
        assertEquals(recorder.pay.getOrderId(),
                ((TextView) rv.getChildAt(0).findViewById(R.id.adapter_order_list_orderid_tv)).getText().toString());
        assertTrue(((TextView) rv.getChildAt(0).findViewById(R.id.adapter_order_list_status)).getText().toString().startsWith("待支付"));
    }

    /** The screen asks for nothing, so it shows its title and no list or note. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void screenShowsItsTitleOnly() throws Exception {
        AllCourseActivity screen = Robolectric.buildActivity(AllCourseActivity.class).setup().get();
        // The content frame's first child is the inflated layout root, so a child count of one
        // means only the title view is present.
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, root.getChildCount());
        assertEquals("全部课程", ((TextView) root.getChildAt(0)).getText().toString());
        // NATIVE graphics mode lets the decor view actually be drawn for the screenshot.
        AppTestSupport.shot("all-course", screen.getWindow().getDecorView());
    }

    /**
     * Keeps the latest price model and pay bean; both stay null until their callback fires, which
     * is what the waitUntil conditions test. The course-list and update callbacks ignore their
     * input.
     */
    private static class Recorder implements AllCourseOptView {
        CoursePriceModel prices;
        WechatPayBean pay;

        @Override
        public void courseList(AllCourseInfo courses) {
        }

        @Override
        public void priceList(CoursePriceModel prices) {
            this.prices = prices;
        }

        @Override
        public void updateCourse(UpdateCourse updateCourse) {
        }

        @Override
        public void getWechatPayData(WechatPayBean wechatPayBean) {
            pay = wechatPayBean;
        }
    }
}
