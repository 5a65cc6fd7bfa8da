/*
 * Binds order rows: product name, order id, creation date, price and a status chosen by the
 * getIsRefund code. A pending order with time left gets a one-second CountDownTimer that writes
 * the remaining time back into the item and updates the label. Timers live in a caller-supplied
 * map keyed by order id and are also tagged on the status view, so a recycled row can cancel its
 * stale timer. The pay button forwards its order to the listener.
 */
package com.melvivo.studycat.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.OrderListInfo;
import com.melvivo.studycat.util.TimeUtils;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

public class OrderListAdapter extends BaseQuickAdapter<OrderListInfo.DataBean.CoursesOrderVo, BaseViewHolder> {
    /**
     * The same list reference handed to the base adapter.
     */
    List<OrderListInfo.DataBean.CoursesOrderVo> list;

    /**
     * Must be set before a paid row or a counting-down row is bound, because those paths read the
     * map without a null check.
     */
    private Map<String, CountDownTimer> countDownTimers;

    public Map<String, CountDownTimer> getCountDownTimers() {
        return countDownTimers;
    }

    public void setCountDownTimers(Map<String, CountDownTimer> countDownTimers) {
        this.countDownTimers = countDownTimers;
    }

    /**
     * While null, pay clicks do nothing.
     */
    private OrderDetailPayListener mPayListener;

    public void setPayListener(OrderDetailPayListener mPayListener) {
        this.mPayListener = mPayListener;
    }

    public interface OrderDetailPayListener {
        void orderPay(OrderListInfo.DataBean.CoursesOrderVo vo);
    }

    public OrderListAdapter(List<OrderListInfo.DataBean.CoursesOrderVo> data) {
        super(R.layout.adapter_order_list, data);
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListInfo.DataBean.CoursesOrderVo item) {
        helper.setText(R.id.adapter_order_list_title, item.getProName());
        helper.setText(R.id.adapter_order_list_orderid_tv, item.getOrderId());
        // On a parse failure the exception is only printed and the date text is left unset.
        try {
            // Parses the date-time string with the first pattern and reformats it as year, month
            // and day.
            helper.setText(R.id.adapter_order_list_time_tv, TimeUtils.getDateStringByFormatterAndDateString("yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日", item.getCreateTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The price string is parsed as a Double and shown with one decimal in the default locale,
        // so "12.345" gives 12.3 and "30" gives 30.0. Non-numeric text throws
        // NumberFormatException.
        helper.setText(R.id.adapter_order_list_price_tv, String.format("%.1f", Double.valueOf(item.getTotalProPrice())));
        final TextView stateTv = helper.getView(R.id.adapter_order_list_status);
        final TextView payTv = helper.getView(R.id.adapter_order_list_pay);
        // A recycled row may still run the timer from its previous order, so that timer is stopped
        // first.
        if (stateTv.getTag() instanceof CountDownTimer) ((CountDownTimer) stateTv.getTag()).cancel();

        // Visibility and colour are reset on every bind because recycled views keep the last row's
        // state.
        stateTv.setVisibility(View.VISIBLE);
        payTv.setVisibility(View.GONE);

        stateTv.setTextColor(mContext.getResources().getColor(R.color.color_676FFE));

        if (item.getIsRefund() == 2) {//已支付
            // A paid order stops any timer still running under its id.
            CountDownTimer time = countDownTimers.get(item.getOrderId());
            if (time != null) time.cancel();
            stateTv.setText("已支付");
        } else if (item.getIsRefund() == 1) {//已退款
            stateTv.setText("已退款");
        } else if (item.getIsRefund() == 3) {//待支付
            // With no time left there is no timer; the row shows the red label and the pay button
            // at once.
            if (item.getCountdownTime() <= 0) {
                stateTv.setTextColor(mContext.getResources().getColor(R.color.color_FF2626));
                payTv.setVisibility(View.VISIBLE);
                stateTv.setText("待支付");
                payTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPayListener != null) mPayListener.orderPay(item);
                    }
                });
            } else {
                // Splits the remaining milliseconds into minutes:seconds without zero padding, so
                // 125000 gives 125 s and shows "2:5".
                stateTv.setText("待支付 " + item.getCountdownTime() / 1000 / 60 + ":" + item.getCountdownTime() / 1000 % 60);
                // A new timer is started on every bind; the old timer for this id and the one
                // last attached to this view are cancelled first.
                CountDownTimer oldTimer = countDownTimers.get(item.getOrderId());
                if (oldTimer != null) oldTimer.cancel();
                // Ticks every 1000 ms. Each tick stores the remaining time in the item, so a later
                // rebind restarts from that value rather than from the original.
                CountDownTimer timer = new CountDownTimer(item.getCountdownTime(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        item.setCountdownTime( (int) millisUntilFinished);
                        stateTv.setText("待支付 " + item.getCountdownTime() / 1000 / 60 + ":" + item.getCountdownTime() / 1000 % 60 );
                    }

                    @Override
                    public void onFinish() {
                        //如果倒计时结束
                        stateTv.setText("待支付");
                    }
                }.start();
                // Registered both by order id and on the view, so either a rebind of this order or
                // a reuse of this view can cancel it.
                countDownTimers.put(item.getOrderId(),timer);
                stateTv.setTag(timer);
                stateTv.setTextColor(mContext.getResources().getColor(R.color.color_FF2626));
                payTv.setVisibility(View.VISIBLE);
                // The pay button gets a click listener for this order on both pending paths.
                payTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPayListener != null) mPayListener.orderPay(item);
                    }
                });
            }
        } else if (item.getIsRefund() == 4) {
            stateTv.setText("支付失败");//支付失败
        } else if (item.getIsRefund() == 5) {
            stateTv.setText("取消订单");//取消订单
        } else {
            stateTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Cancels the timer of each order in the current data but leaves the entries in the map.
     */
    public void cancelAllTimers() {
        for (int i = 0; i < getData().size() ; i++) {
            // only pending orders have a timer
            CountDownTimer timer = countDownTimers.get(getData().get(i).getOrderId());
            if (timer != null) timer.cancel();
        }
    }
}
