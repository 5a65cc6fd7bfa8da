/*
 * Full-screen dialog shown while a report is generated: it plays an animated image, counts from 0
 * to 100, and can switch to a failure state with retry and close controls. Callers get it through
 * getInstance, register a BtnOnClickInterface and call show, then later call either dismiss or
 * showFailStatus. Retry restarts the count and asks the caller to try again. Close reports to the
 * caller before the delayed dismiss. The static single field is released only in onGone.
 */
package com.melvivo.studycat.ui.pop;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseApp;
import com.melvivo.studycat.base.BaseDialog;
import com.melvivo.studycat.widght.CountingTextView;

public class ReportLoadingPop extends BaseDialog {
    private static ReportLoadingPop single = null;
    CountingTextView countingTextView;
    ImageView retryIV;
    TextView retryTV;
    ImageView closeIV;
    private  BtnOnClickInterface btnOnClickInterface;

    private final Context host;

    /**
     * One shared instance per screen; a new one is built for another screen or after the delayed dismiss has cleared it.
     */
    public static ReportLoadingPop getInstance(Context context) {
        if (single == null || single.host != context) {
            single = new ReportLoadingPop(context);
        }
        return single;
    }
    public void setBtnOnClickInterface(BtnOnClickInterface anInterface) {
        this.btnOnClickInterface = anInterface;
    }
    public ReportLoadingPop(Context context) {
        super(context);
        host = context;
        setContentView(R.layout.pop_report_loading);
        setCanceledOnTouchOutside(true);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ImageView pop_report_loading_iv= findViewById(R.id.pop_report_loading_iv);
        // Glide gets the application instance, not the dialog's context, for this image load.
        Glide.with(BaseApp.getInstance()).load(R.drawable.gif_report).into(pop_report_loading_iv);
        countingTextView=findViewById(R.id.pop_report_loading_counting);
        retryIV=findViewById(R.id.pop_report_loading_retry_iv);
        retryTV=findViewById(R.id.pop_report_loading_retry_tv);
        closeIV=findViewById(R.id.pop_report_loading_close);
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first, then the delayed dismiss begins.
                btnOnClickInterface.closeClick();
                dismiss();
            }
        });
        retryTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry hides the failure controls and restarts the count before asking the caller
                // to retry.
                showAnima();
                btnOnClickInterface.retryClick();
            }
        });
    }

    @Override
    public void show() {
        // Each show resets the failure controls and starts the count from 0.
        super.show();
        showAnima();
    }

    /**
     * Closing is put off by 3 seconds; single stays set until then, so getInstance keeps returning
     * this instance to the same screen.
     */
    @Override
    public void dismiss() {
        dismissAfter(3000);
    }

    @Override
    protected void onGone() {
        // Clears single only if it still points here, so a newer instance made for another screen
        // survives this one closing.
        if (single == this) {
            single = null;
        }
    }

    /**
     * Called when generation fails; showAnima hides these three views again.
     */
    public void showFailStatus(){
        retryIV.setVisibility(View.VISIBLE);
        retryTV.setVisibility(View.VISIBLE);
        closeIV.setVisibility(View.VISIBLE);
    }

    void showAnima() {
        retryIV.setVisibility(View.GONE);
        retryTV.setVisibility(View.GONE);
        closeIV.setVisibility(View.GONE);
        countingTextView.setText("0");
        // Runs the displayed number from 0 up to 100.
        countingTextView.startNumberDanceAnimation(0, 100);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    public interface BtnOnClickInterface {
        void retryClick();
        void closeClick();
    }
}
