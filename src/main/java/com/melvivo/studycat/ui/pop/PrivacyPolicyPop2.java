/*
 * Shows a second, shorter full-screen consent prompt with the same two linked titles, offering
 * either to agree or to leave the app. All setup happens in the constructor: it wires the buttons,
 * then turns the message into a spannable with bold, colored, clickable ranges for the titles. The
 * agree button calls agreeClick on the callback and dismisses the dialog. The exit button ends the
 * process. Title taps open CompassActivity with a Bundle holding "url" and "title", exactly as in
 * the first consent dialog.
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

public class PrivacyPolicyPop2 extends BaseDialog {

    TextView exitTV;

    TextView agreeTV;

    TextView msgTV;

    private BtnOnClickInterface btnOnClickInterface;

    public PrivacyPolicyPop2(Context context) {
        super(context);
        setContentView(R.layout.pop_privacy_policy_2);
        setCanceledOnTouchOutside(true);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        exitTV = findViewById(R.id.exit_tv);
        exitTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Terminates the whole process with status 0 instead of reporting back through the
                // callback.
                System.exit(0);
                PrivacyPolicyPop2.this.dismiss();
            }
        });
        agreeTV = findViewById(R.id.agree_tv);
        agreeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setBtnOnClickInterface must have been called before this tap, because there is
                // no null check.
                btnOnClickInterface.agreeClick();
                PrivacyPolicyPop2.this.dismiss();
            }
        });

        msgTV = findViewById(R.id.msg_tv);

        // Both bracketed titles must occur in this text, because the loop below locates them with
        // indexOf.
        String msg = "您可再次阅读《学探猫服务协议》和《学探猫隐私政策》，如您同意我们的政策内容后，您可继续使用学探猫。";

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(msg);
        List<String> chekData = new ArrayList<>();
        chekData.add("《学探猫服务协议》");
        chekData.add("《学探猫隐私政策》");

        // LinkMovementMethod is what routes taps on the text to the ClickableSpan objects.
        msgTV.setMovementMethod(LinkMovementMethod.getInstance());

        for (int i = 0; i < chekData.size(); i++) {
            // In this message the first title comes after six characters, so start = 6. Adding the
            // title's nine characters gives end = 15. The second title follows one joining
            // character, so its range is 16 to 25.
            int start = msg.indexOf(chekData.get(i));
            int end = start + chekData.get(i).length();
            //设置一部分字体加粗
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置一部分文字颜色
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_244df0)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (i == 0) {
                //设置一部分文字点击事件
                ClickableSpan clickableSpan = new AppUserAgreementTextClick();
                // The span covers the half-open range [start, end), so for the first title
                // characters 6 through 14 respond to taps.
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

    /**
     * This has the same shape as the first dialog's callback but is a separate nested type, so a
     * handler must implement PrivacyPolicyPop2.BtnOnClickInterface specifically.
     */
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

    public void setBtnOnClickInterface(BtnOnClickInterface btnOnClickInterface) {
        this.btnOnClickInterface = btnOnClickInterface;
    }

    private class AppUserAgreementTextClick extends ClickableSpan {

        /**
         * Leaving this empty suppresses the default underline and link color, so the bold and
         * color spans stay in effect.
         */
        @Override
        public void updateDrawState(TextPaint ds) {

        }

        @Override
        public void onClick(View view) {
            // Opens CompassActivity with the agreement page address under "url" and its caption
            // under "title".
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
