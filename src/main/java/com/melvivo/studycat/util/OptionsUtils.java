/*
 * Returns Glide RequestOptions presets: a center crop, a circle crop, and a crop combined with
 * GlideRoundTransform.
 */
package com.melvivo.studycat.util;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

public class OptionsUtils {
    public static RequestOptions defaultOptions(){
        return new RequestOptions().centerCrop();
    }

    public static RequestOptions circleCrop(){
        return new RequestOptions().fitCenter().centerCrop().circleCrop();
    }

    /**
     * The int is passed straight into GlideRoundTransform together with the context.
     */
    public static RequestOptions transform(Context context, int error){
        return new RequestOptions().fitCenter().centerCrop().transform(new GlideRoundTransform(context, error));
    }
}
