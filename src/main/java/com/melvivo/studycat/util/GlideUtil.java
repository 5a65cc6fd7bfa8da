package com.melvivo.studycat.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Image loading through Glide. Radii are given in dp. A null context falls back to the
 * ImageView's own; nothing is loaded for an activity that is already destroyed.
 */
public class GlideUtil {

    /**
     * Loads url into iv with its corners rounded by radius dp; placeholderRes shows while it
     * loads and errorRes when the url is empty or fails.
     */
    public static void loadUrlRoundImg(int radius, int placeholderRes, int errorRes, String url, ImageView iv, Context ctx) {
        Context context = usableContext(iv, ctx);
        if (context == null) {
            return;
        }
        RequestOptions options = new RequestOptions().placeholder(placeholderRes).error(errorRes);
        // Converts dp to px, e.g. 6 dp at density 3 gives 18. A radius that rounds to 0 or below
        // loads the image without rounding.
        int px = Math.round(radius * context.getResources().getDisplayMetrics().density);
        if (px > 0) {
            options = options.transform(new RoundedCorners(px));
        }
        // Glide.with(context) ties the load to that context's lifecycle.
        Glide.with(context).load(url).apply(options).into(iv);
    }

    /**
     * Loads url into iv as a circle.
     */
    public static void loadUrlCircleImage(int placeholderRes, int errorRes, String url, ImageView iv, Context ctx) {
        Context context = usableContext(iv, ctx);
        if (context == null) {
            return;
        }
        // circleCrop center-crops to a square, then cuts a circle.
        RequestOptions options = new RequestOptions().placeholder(placeholderRes).error(errorRes).circleCrop();
        Glide.with(context).load(url).apply(options).into(iv);
    }

    /**
     * Loads url into iv as it is, scaled by the ImageView's scale type.
     */
    public static void loadUrlImage(int placeholderRes, int errorRes, String url, ImageView iv, Context ctx) {
        Context context = usableContext(iv, ctx);
        if (context == null) {
            return;
        }
        RequestOptions options = new RequestOptions().placeholder(placeholderRes).error(errorRes);
        Glide.with(context).load(url).apply(options).into(iv);
    }

    private static Context usableContext(ImageView iv, Context ctx) {
        // With no ImageView, nothing is loaded and no error is shown.
        if (iv == null) {
            return null;
        }
        Context context = ctx != null ? ctx : iv.getContext();
        // Glide refuses a load for a destroyed activity by throwing, so such a load is skipped
        // here.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return null;
        }
        return context;
    }
}
