/*
 * Counts down on a TextView: each tick disables clicks and shows the whole seconds left. On finish
 * it restores the prompt text and clicks. Call start() to begin.
 */
package com.melvivo.studycat.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时工具类
 */
public class CountDownTimerUtils extends CountDownTimer {

    /**
     * May be null, and both callbacks then do nothing.
     */
    private TextView mTextView;

    /**
     * 构造函数
     * @param textView 需要改变文字的控件
     * @param millisInFuture 总的时间
     * @param countDownInterval 间隔时间
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        if (mTextView == null) {//当前控件为空时，直接return
            return;
        }
        mTextView.setClickable(false);//设置不可点击
        // Integer division truncates, so 59500 ms left shows "59s" and anything under 1000 ms
        // shows "0s".
        mTextView.setText(millisUntilFinished / 1000 + "s");//设置倒计时时间
    }

    @Override
    public void onFinish() {
        if (mTextView == null) {
            return;
        }
        mTextView.setText("获取验证码");//重新获取验证码
        // Clicks are re-enabled only here, so a cancelled timer leaves the view unclickable.
        mTextView.setClickable(true);//还原点击事件


    }

}
