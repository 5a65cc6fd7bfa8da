package com.melvivo.studycat.generated.callback;

/**
 * Click listener that generated bindings attach to views with an onClick expression. It forwards
 * the click, together with the source id it was created with, to the binding's
 * _internalCallbackOnClick, which evaluates the expression for that id.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    /**
     * Identifies which onClick expression to run, so each view gets its own instance with its own
     * id.
     */
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // There is no null check here; the listener passed in must not be null.
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
