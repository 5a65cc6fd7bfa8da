/*
 * Wraps Glide so a single call loads a URL or a drawable resource id into an ImageView, with a
 * placeholder shown until it arrives. Each call builds its own RequestOptions, and the circle
 * variants add a circular crop on top of the placeholder.
 */
package com.melvivo.studycat.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Description:glide 工具类.
 */
public class ImagesLoader {

    public static void setImage(Context cx, String url, ImageView imageView, int placeholderImgId) {
        RequestOptions options = new RequestOptions().placeholder(placeholderImgId);
        Glide.with(cx).load(url).apply(options).into(imageView);
    }

    public static void setImage(Context cx, int imgId, ImageView imageView, int placeholderImgId) {
        RequestOptions options = new RequestOptions().placeholder(placeholderImgId);
        Glide.with(cx).load(imgId).apply(options).into(imageView);
    }

    //圆形
    public static void setCircleImage(Context cx, int imgId, ImageView imageView, int placeholderImgId) {
        // circleCrop trims the loaded image to a circle before display.
        RequestOptions options = new RequestOptions().placeholder(placeholderImgId)
                .circleCrop();
        Glide.with(cx).load(imgId).apply(options).into(imageView);
    }
        //圆形
    public static void setCircleImage(Context cx, String url, ImageView imageView, int placeholderImgId) {
        RequestOptions options = new RequestOptions().placeholder(placeholderImgId)
                .circleCrop();
        Glide.with(cx).load(url).apply(options).into(imageView);
    }

}
