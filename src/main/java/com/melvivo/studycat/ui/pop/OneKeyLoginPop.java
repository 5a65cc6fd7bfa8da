/*
 * Full-screen modal popup that asks the user to accept a carrier's one-key login terms, plus the
 * app's service terms and privacy policy, before continuing. The constructor builds a message
 * whose agreement titles are bold, coloured and clickable. Each title opens CompassActivity with a
 * title and a page address in a Bundle. Cancel only closes the popup; the confirm button closes it
 * and then calls the listener from setOnSelectListener, and showPopupWindow displays it centred.
 */
package com.melvivo.studycat.ui.pop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvivo.studycat.R;
import com.melvivo.studycat.ui.activity.CompassActivity;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class OneKeyLoginPop {
    PopupWindow mPopupWindow;
    Context context;
    View popupView;

    public OneKeyLoginPop(final Context context) {
        this.context = context;
        // 一个自定义的布局，作为显示的内容
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_onekey_login, null);
        // 创建PopupWindow对象
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setClippingEnabled(false);//设置无视屏幕区域，可以扩大PopupWindow显示的范围，比如将它扩大到全屏
        mPopupWindow.setTouchable(true);  //设置可触摸弹出框内容
        mPopupWindow.setOutsideTouchable(false); //设置非PopupWindow区域不可触摸
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
            }
        });

        //设置协议
        TextView tv_msg = popupView.findViewById(R.id.onekey_login_pop_msg);
        // The carrier agreement title is chosen from the name returned by
        // SystemUtil.getNetworkOperatorName. Each of the three recognised names gets its own
        // title, and any other name leaves text empty.
        String text = "";
        // Holds the three link texts in the order the loop's branches expect: carrier terms,
        // service terms, then privacy policy.
        List<String> textList = new ArrayList<>();
        String networkOperatorName = SystemUtil.getNetworkOperatorName();
        if (networkOperatorName.equals("中国移动")) {
            text = "《中国移动服务协议与隐私政策》";
        } else if (networkOperatorName.equals("中国联通")) {
            text = "《中国联通服务协议与隐私政策》";
        } else if (networkOperatorName.equals("中国电信")) {
            text = "《中国电信服务协议与隐私政策》";
        }
        String text1 = "请先阅读并同意学探猫" + text + ",《服务条款》和《隐私政策》";
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(text1);
        textList.add(text);
        textList.add("《服务条款》");
        textList.add("《隐私政策》");
        // LinkMovementMethod is needed for taps on the ClickableSpan ranges to reach their
        // onClick.
        tv_msg.setMovementMethod(LinkMovementMethod.getInstance());
        for (int i = 0; i < textList.size(); i++) {
            // Each link's range is found by searching the full message: start is the first match
            // and end adds the link's length. For example, a six-character title found at offset
            // 20 covers 20 to 26.
            int start = text1.indexOf(textList.get(i));
            int end = start + textList.get(i).length();
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_244df0)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The loop index picks the click handler, so textList order must match these branches.
            if (i == 0) {
                spannableString.setSpan(new OperatorTextClick(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (i == 1) {
                spannableString.setSpan(new AppUserAgreementTextClick(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (i == 2) {
                spannableString.setSpan(new AppPrivacyPolicyTextClick(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tv_msg.setText(spannableString);

        //点击取消
        popupView.findViewById(R.id.onekey_login_pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupWindow();
            }
        });

        // The sure button closes the popup and then calls the listener set through
        // setOnSelectListener, if one was set.
        popupView.findViewById(R.id.onekey_login_pop_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupWindow();
                if (listerer != null) {
                    listerer.onBtnClick();
                }
            }
        });
    }

    /**
     * Callback for the confirm button; it runs after the popup has been closed.
     */
    public interface OnbtnClickLitener {
        void onBtnClick();
    }

    OnbtnClickLitener listerer;

    public void setOnSelectListener(OnbtnClickLitener l) {
        listerer = l;
    }

    /**
     * 展示popupwindow
     */
    public void showPopupWindow() {
        // 设置PopupWindow显示在中央
        mPopupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

    }

    /**
     * Dismisses the window; both the cancel and confirm buttons call it.
     */
    public void closePopupWindow() {
        mPopupWindow.dismiss();
    }

    /**
     * Reads the operator name again at click time and opens the matching agreement page; with an
     * unrecognised name no page opens.
     */
    private class OperatorTextClick extends ClickableSpan {
        /**
         * updateDrawState is left empty so the ClickableSpan does not apply its default link
         * colour and underline, and the bold and colour spans set in the constructor show instead.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public void onClick(View widget) {
            String networkOperatorName = SystemUtil.getNetworkOperatorName();
            Bundle bundle = new Bundle();
            bundle.putString("title", "隐私协议");
            if (networkOperatorName.equals("中国移动")) {
                bundle.putString("url", "https://wap.cmpassport.com/resources/html/contract.html");
                ActivityUtils.startActivity(CompassActivity.class, bundle);
            } else if (networkOperatorName.equals("中国联通")) {
                bundle.putString("url", "https://ms.zzx9.cn/html/oauth/protocol2.html");
                ActivityUtils.startActivity(CompassActivity.class, bundle);
            } else if (networkOperatorName.equals("中国电信")) {
                bundle.putString("url", "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true");
                ActivityUtils.startActivity(CompassActivity.class, bundle);
            }
        }
    }

    /**
     * Opens the app's user agreement page in CompassActivity with a fixed address and title.
     */
    private class AppUserAgreementTextClick extends ClickableSpan {
        /**
         * Same empty drawing override as OperatorTextClick, keeping the colour set in the
         * constructor.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public void onClick(View widget) {
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://www.app-site.example/agreement/user_agreement.html");
            bundle.putString("title", "用户协议");
            ActivityUtils.startActivity(CompassActivity.class, bundle);
        }
    }

    /**
     * Opens the app's privacy policy page in CompassActivity the same way.
     */
    private class AppPrivacyPolicyTextClick extends ClickableSpan {
        /**
         * Empty override so the default link styling does not replace the bold and colour spans.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public void onClick(View widget) {
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://www.app-site.example/agreement/privacy_policy.html");
            bundle.putString("title", "隐私政策");
            ActivityUtils.startActivity(CompassActivity.class, bundle);
        }
    }

}
