/*
 * Lists the user's course orders and lets a listed order be paid through the WeChat SDK.
 * PayPresenter.getCoursesOrderAll loads the list at start, and the JSON reply lands in the
 * getCoursesOrderAll callback, which fills the adapter or shows the empty state. Tapping pay on a
 * row opens a bottom dialog that sends a PayReq built from that order's fields. A PaySucEvent from
 * EventBus reloads the list. An expired-token code clears the login data and restarts the app at
 * OnekeyLoginActivity.
 */
package com.melvivo.studycat.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapter.OrderListAdapter;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.base.CommonDialog;
import com.melvivo.studycat.bean.OrderListInfo;
import com.melvivo.studycat.event.PaySucEvent;
import com.melvivo.studycat.presenter.PayPresenter;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SafeListUtil;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.util.StatusBarUtils;
import com.melvivo.studycat.util.ToastUtils;
import com.melvivo.studycat.view.PayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListActivity extends BaseActivity<PayView, PayPresenter> implements PayView {

    @BindView(R.id.order_list_empty_constraintlayout)
    ConstraintLayout order_list_empty_constraintlayout;

    @BindView(R.id.order_list_recyclerview)
    RecyclerView order_list_recyclerview;

    @BindView(R.id.order_list_start_tv)
    TextView order_list_start_tv;

    /**
     * Starts empty so the adapter can be built in initView. The getCoursesOrderAll callback
     * replaces this reference with the list from the server.
     */
    List<OrderListInfo.DataBean.CoursesOrderVo> list = new ArrayList<>();
    OrderListAdapter orderListAdapter;

    /**
     * Handed to the adapter in initView; onDestroy asks the adapter to cancel every timer through
     * cancelAllTimers.
     */
    Map countDownTimers = new HashMap();

    @Override
    protected PayPresenter initPresenter() {
        return new PayPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @OnClick({R.id.order_list_start_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.order_list_start_tv) {
            // Finishes this screen so back from ExchangeCodeActivity does not return to the empty
            // order list.
            ActivityUtils.startActivity(this, ExchangeCodeActivity.class);
            finish();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        StatusBarUtils.immersive(this);
        StatusBarUtils.darkMode(this);
        addTitleBarOrdinary("订单详情", true, R.color.color_333333, null);
        orderListAdapter = new OrderListAdapter(list);
        orderListAdapter.setCountDownTimers(countDownTimers);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        order_list_recyclerview.setAdapter(orderListAdapter);
        order_list_recyclerview.setLayoutManager(layoutManager);

        // The adapter reports the tapped order, and that same order object is later read by
        // launchWechatPay.
        orderListAdapter.setPayListener(new OrderListAdapter.OrderDetailPayListener() {
            @Override
            public void orderPay(OrderListInfo.DataBean.CoursesOrderVo orderBean) {
                showPayDialog(orderBean);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy, so PaySucEvent reloads only reach a live
        // screen.
        EventBus.getDefault().register(this);
        mPresenter.getCoursesOrderAll();
    }

    @Override
    public void getCoursesOrderAll(String bean) {
        JSONObject jsonReason = JSON.parseObject(bean);
        Integer code = jsonReason.getInteger("code");
        String error = jsonReason.getString("message");
        if (1000 == code) {
            OrderListInfo orderListInfo = GsonUtils.fromJson(bean, OrderListInfo.class);
            // An empty or missing list shows the empty layout and hides the RecyclerView.
            // Otherwise setNewData swaps the rows in.
            list = orderListInfo.getData().getCoursesOrderVo();
            if (SafeListUtil.isEmpty(list)) {
                order_list_empty_constraintlayout.setVisibility(View.VISIBLE);
                order_list_recyclerview.setVisibility(View.GONE);
            } else {
                orderListAdapter.setNewData(list);
                orderListAdapter.notifyDataSetChanged();
            }
        } else if (code == 10009) {
            //token过期 一键登录
            mquickLogin.clearScripCache(OrderListActivity.this);
            SpUtil.remove(OrderListActivity.this, "token");
            Intent intent = new Intent(this, OnekeyLoginActivity.class);
            // CLEAR_TASK only takes effect together with NEW_TASK; the pair drops every activity
            // in the task, so back cannot return to logged-in screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.showToast(error);
        }
    }

    /**
     * The dialog sits at the bottom and closes on outside touch. The close icon only cancels it,
     * while the pay button sends the payment request before closing.
     */
    private void showPayDialog(OrderListInfo.DataBean.CoursesOrderVo orderBean) {
        CommonDialog dialog = new CommonDialog(this, R.layout.dialog_pay_select);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnClick(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setOnClick(R.id.tv_pay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchWechatPay(orderBean);
                dialog.cancel();

            }
        });

        dialog.show();
    }

    private void launchWechatPay(OrderListInfo.DataBean.CoursesOrderVo orderBean) {
        // Every payment field comes from the server's order data. The app only forwards them in a
        // PayReq, and the payment result is not read here.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";//微信开放平台审核通过的应用APPID
        request.partnerId = orderBean.getPartnerId();//微信支付分配的商户号
        request.prepayId = orderBean.getPrepayId();//微信返回的支付交易会话ID
        request.nonceStr = orderBean.getNoncestr();//随机字符串
        request.timeStamp = orderBean.getTimeStamp();//时间戳
        request.packageValue = orderBean.getSignWXPay();//商家根据财付通文档填写的数据和签名
        request.sign = orderBean.getSign();//商家根据微信开放平台文档对数据做的签名
        api.sendReq(request);
    }

    /**
     * Delivered on the main thread, so the reload and the view updates it triggers run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySucEvent event) {
        mPresenter.getCoursesOrderAll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Timers are cancelled before unregistering, so no count-down keeps running after the
        // screen is gone.
        orderListAdapter.cancelAllTimers();
        EventBus.getDefault().unregister(this);
    }

}
