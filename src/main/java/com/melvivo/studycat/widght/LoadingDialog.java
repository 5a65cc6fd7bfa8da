package com.melvivo.studycat.widght;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.melvivo.studycat.R;

/**
 * 加载中 dialog: shows dialog_loading with the given text (the text view is hidden when the text
 * is empty). A tap outside does not close it; back does.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String content) {
        super(context);
        // Must come before setContentView; a window feature cannot be requested once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        Window window = getWindow();
        if (window != null) {
            // A transparent window so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
        setContent(content);
    }

    public void setContent(String content) {
        TextView tvContent = findViewById(R.id.tvContent);
        // If dialog_loading has no tvContent, this call does nothing.
        if (tvContent == null) {
            return;
        }
        // Both null and "" hide the text view.
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        }
    }
}
