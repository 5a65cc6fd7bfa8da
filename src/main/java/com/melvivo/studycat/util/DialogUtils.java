/*
 * Builds, but does not show, OK/Cancel AlertDialogs, either with a plain message or with a custom
 * layout inflated above the message. Callers receive the dialog, attach any further handling and
 * call show().
 */
package com.melvivo.studycat.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.melvivo.studycat.R;

public class DialogUtils {
    /**
     * Button labels come from the app's ok and cancel string resources, and each listener is
     * attached to its button as given.
     */
    public static AlertDialog createDialog(Context context, String message, DialogInterface.OnClickListener postiveClickListener,
                                           DialogInterface.OnClickListener negativeClickListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.ok, postiveClickListener)
                .setNegativeButton(R.string.cancel, negativeClickListener)
                .create();

        return alertDialog;
    }

    /**
     * The layout is inflated with no parent, so layout parameters on its root element are not
     * applied. The message is set as well, so both appear.
     */
    public static AlertDialog customDialog(Context context, int layoutId, String message,
                                           DialogInterface.OnClickListener postiveClickListener,
                                           DialogInterface.OnClickListener negativeClickListener) {
        // layoutId must name an existing layout, otherwise inflation throws.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setView(view)
                .setMessage(message)
                .setPositiveButton(R.string.ok, postiveClickListener)
                .setNegativeButton(R.string.cancel, negativeClickListener)
                .create();

        return alertDialog;
    }

}
