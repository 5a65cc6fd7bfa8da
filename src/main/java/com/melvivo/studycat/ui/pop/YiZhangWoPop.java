/*
 * Full-screen dialog that shows a caller-given message in tv_msg and closes when tv_ok is tapped,
 * with repeated taps routed through NoDoubleClickListener.
 */
package com.melvivo.studycat.ui.pop;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseDialog;
import com.melvivo.studycat.util.NoDoubleClickListener;

public class YiZhangWoPop extends BaseDialog {

    /**
     * text is set once into tv_msg. A new dialog is needed for a different message.
     */
    public YiZhangWoPop(Context context,String text) {
        super(context);
        setContentView(R.layout.pop_yizhangwo);
        setCanceledOnTouchOutside(true);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        findViewById(R.id.tv_ok).setOnClickListener(new NoDoubleClickListener(){
            @Override
            protected void onNoDoubleClick(View v) {
                YiZhangWoPop.this.dismiss();
            }
        });
        TextView textView = findViewById(R.id.tv_msg);
        textView.setText(text);
    }

}
