/*
 * Shows a full-screen dialog with the update description from the given DataBean and two buttons,
 * each guarded by NoDoubleClickListener against repeat taps within a second. The update button
 * opens a non-empty download URL with an ACTION_VIEW intent, shows a toast if no app can handle
 * it, and dismisses the dialog in every case. The close button only dismisses. A null DataBean
 * gives an empty description and an update button that just closes.
 */
package com.melvivo.studycat.ui.pop;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseDialog;
import com.melvivo.studycat.bean.UpdateVersionInfo;
import com.melvivo.studycat.util.NoDoubleClickListener;
import com.melvivo.studycat.util.ToastUtils;

/**
 * Full-screen update notice showing what the new edition brings (forceDesc). Update opens the
 * download address in a browser when the reply has one, otherwise it only closes the notice.
 */
public class UpdateVersionPop extends BaseDialog {

    private final UpdateVersionInfo.DataBean dataBean;

    public UpdateVersionPop(Context context, UpdateVersionInfo.DataBean dataBean) {
        super(context);
        this.dataBean = dataBean;
        setContentView(R.layout.pop_update_version);
        // Only the two buttons close the notice.
        setCanceledOnTouchOutside(false);
        // Stretches the dialog window to the full screen width and height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView descTv = findViewById(R.id.pop_update_version_desc);
        descTv.setText(dataBean == null ? "" : dataBean.getForceDesc());
        ((TextView) findViewById(R.id.pop_update_version_update)).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String url = dataBean == null ? null : dataBean.getDownloadUrl();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // The new-task flag lets the start work when the dialog's context is not an
                    // activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.showToast("未找到浏览器");
                    }
                }
                dismiss();
            }
        });
        ((TextView) findViewById(R.id.pop_update_version_close)).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
    }
}
