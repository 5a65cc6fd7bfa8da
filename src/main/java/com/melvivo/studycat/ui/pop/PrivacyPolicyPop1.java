/*
 * Builds a full-screen consent dialog that shows a policy summary, styles the two bracketed
 * document titles in it as bold, colored, clickable ranges, and reports the user's choice to a
 * callback. The constructor does all the setup: it inflates the layout, wires the two buttons,
 * then builds a spannable copy of the message and attaches one click handler per title. Tapping a
 * title opens CompassActivity with a Bundle holding "url" and "title". Tapping a button calls the
 * callback first and then dismisses the dialog. setBtnOnClickInterface must be called before
 * either button is tapped, because the handlers call the callback without a null check.
 */
package com.melvivo.studycat.ui.pop;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseDialog;
import com.melvivo.studycat.ui.activity.CompassActivity;
import com.melvivo.studycat.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class PrivacyPolicyPop1 extends BaseDialog {

    TextView disagreeTV;

    TextView agreeTV;

    TextView msgTV;

    private BtnOnClickInterface btnOnClickInterface;

    public PrivacyPolicyPop1(Context context) {
        super(context);
        setContentView(R.layout.pop_privacy_policy_1);
        setCanceledOnTouchOutside(true);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        disagreeTV = findViewById(R.id.disagree_tv);
        disagreeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so the dialog is still showing while the
                // handler executes.
                btnOnClickInterface.disagreeClick();
                PrivacyPolicyPop1.this.dismiss();
            }
        });
        agreeTV = findViewById(R.id.agree_tv);
        agreeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnOnClickInterface.agreeClick();
                PrivacyPolicyPop1.this.dismiss();
            }
        });

        msgTV = findViewById(R.id.msg_tv);

        // Both bracketed titles listed below must appear verbatim in this text, because the loop
        // finds their positions with indexOf.
        String msg = "亲爱的用户，欢迎您使用学探猫APP，同时也感谢您对学探猫的信任！\n" +
                "我们非常重视您的个人信息和保护，为了更好地保证您的个人权益，我们根据相关的法律制定了《学探猫服务协议》和《学探猫隐私政策》。请您充分阅读并了解在使用本软件过程中我们可能会收集、使用您的个人信息，并希望您着重关注：\n" +
                "1.为了给您提供服务，我们将根据您的授权收集一些必要的信息\n" +
                "2.基于您的授权，我们会使用相机和相册权限，用于设置头像和上传反馈图片，您可以拒绝或取消授权。\n" +
                "3.未经您的授权同意，我们不会将以上信息共享给第三方或您未授权的其他用户。\n" +
                "4.为了保证您的账号安全，我们将根据您的授权获取本机识别码来保护您的账号安全。";

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(msg);
        // Each entry is a substring of msg to highlight. Its list index picks the click handler in
        // the loop: 0 gets the user agreement page and 1 gets the privacy policy page.
        List<String> chekData = new ArrayList<>();
        chekData.add("《学探猫服务协议》");
        chekData.add("《学探猫隐私政策》");

        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpan, so the
        // titles would not respond to taps.
        msgTV.setMovementMethod(LinkMovementMethod.getInstance());

        for (int i = 0; i < chekData.size(); i++) {
            // indexOf returns only the first occurrence. If a title were missing, start would be
            // -1 and setSpan would throw, so the text and the list must stay in sync.
            int start = msg.indexOf(chekData.get(i));
            int end = start + chekData.get(i).length();
            //设置一部分字体加粗
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置一部分文字颜色
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_244df0)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (i == 0) {
                //设置一部分文字点击事件
                ClickableSpan clickableSpan = new AppUserAgreementTextClick();
                // EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is later inserted right
                // at either edge of the title.
                spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (i == 1) {
                //设置一部分文字点击事件
                ClickableSpan clickableSpan = new AppPrivacyPolicyTextClick();
                spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        msgTV.setText(spannableString);
    }

    @Override
    public void show() {
        super.show();
    }

    public interface BtnOnClickInterface {
        /**
         * 不同意
         */
        void disagreeClick();

        /**
         * 同意
         */
        void agreeClick();
    }

    /**
     * Stores the single callback that both buttons use. A later call replaces the earlier one, and
     * dismissing does not clear it.
     */
    public void setBtnOnClickInterface(BtnOnClickInterface btnOnClickInterface) {
        this.btnOnClickInterface = btnOnClickInterface;
    }

    private class AppUserAgreementTextClick extends ClickableSpan {

        /**
         * Overriding this without calling super drops the default link underline and link color,
         * so the bold and color spans set in the constructor decide how the title looks.
         */
        @Override
        public void updateDrawState(TextPaint ds) {

        }

        @Override
        public void onClick(View view) {
            // Passes the agreement page address under "url" and its caption under "title" to
            // CompassActivity.
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://www.campus-app.example/agreement/user_agreement.html");
            bundle.putString("title", "用户协议");
            ActivityUtils.startActivity(CompassActivity.class, bundle);
        }
    }


    private class AppPrivacyPolicyTextClick extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {

        }

        @Override
        public void onClick(View view) {
            // Same as the agreement handler, but with the privacy policy address and caption.
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://www.campus-app.example/agreement/privacy_policy.html");
            bundle.putString("title", "隐私政策");
            ActivityUtils.startActivity(CompassActivity.class, bundle);
        }
    }
}
