/*
 * Full-screen confirmation dialog with a back button that dismisses it and a confirm button that
 * hands control to a caller-supplied listener. Both buttons go through NoDoubleClickListener, and
 * a touch outside the content also closes the dialog.
 */
package com.melvivo.studycat.ui.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseDialog;
import com.melvivo.studycat.util.NoDoubleClickListener;

public class CancellationPop extends BaseDialog {

    /**
     * Set by the caller after construction; while it is null, confirm only dismisses the dialog.
     */
    private CancellationConfirmListener cancellationConfirmListener;

    public void setCancellationConfirmListener(CancellationConfirmListener cancellationConfirmListener) {
        this.cancellationConfirmListener = cancellationConfirmListener;
    }

    public interface CancellationConfirmListener {
        void confirm();
    }

    public CancellationPop(Context context) {
        super(context);
        setContentView(R.layout.pop_cancellation);
        setCanceledOnTouchOutside(true);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((TextView) findViewById(R.id.pop_cancellation_back)).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        ((TextView) findViewById(R.id.pop_cancellation_confirm)).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // When a listener is set, the dialog is not dismissed here, so the listener
                // decides whether to close it.
                if (cancellationConfirmListener != null) {
                    cancellationConfirmListener.confirm();
                } else {
                    dismiss();
                }
            }
        });
    }
}
