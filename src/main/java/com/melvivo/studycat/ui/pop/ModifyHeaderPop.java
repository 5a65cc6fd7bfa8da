/*
 * Full-screen dialog offering camera, album and cancel choices, each guarded by
 * NoDoubleClickListener. The camera and album buttons notify the optional listener and then
 * dismiss the dialog in every case, while cancel and an outside touch only dismiss it.
 */
package com.melvivo.studycat.ui.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseDialog;
import com.melvivo.studycat.util.NoDoubleClickListener;

public class ModifyHeaderPop extends BaseDialog {

    /**
     * Optional: when it is null, the camera and album buttons still close the dialog but report
     * nothing.
     */
    private ModifyHeaderBtnListener modifyHeaderBtnListener;

    public void setModifyHeaderBtnListener(ModifyHeaderBtnListener modifyHeaderBtnListener) {
        this.modifyHeaderBtnListener = modifyHeaderBtnListener;
    }

    public interface ModifyHeaderBtnListener {
        void camera();

        void album();
    }

    public ModifyHeaderPop(Context context) {
        super(context);
        setContentView(R.layout.pop_modify_header);
        setCanceledOnTouchOutside(true);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((TextView) findViewById(R.id.pop_modify_header_cancel)).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        ((TextView) findViewById(R.id.pop_modify_header_camera)).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                if (modifyHeaderBtnListener != null) {
                    modifyHeaderBtnListener.camera();
                }
                dismiss();
            }
        });
        ((TextView) findViewById(R.id.pop_modify_header_album)).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (modifyHeaderBtnListener != null) {
                    modifyHeaderBtnListener.album();
                }
                dismiss();
            }
        });
    }
}
