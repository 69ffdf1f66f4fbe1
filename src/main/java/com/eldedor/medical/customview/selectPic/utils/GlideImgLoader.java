package com.eldedor.medical.customview.selectPic.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;

/**
 * Shows a local picture (path or url) in an ImageView, cropped to fill it.
 */
public class GlideImgLoader {

    /**
     * @param size the decoded picture's side in pixels; 0 or less decodes at the view's size
     */
    public static void onPresentImage(ImageView imageView, String imageUri, int size) {
        RequestBuilder<Drawable> builder = Glide.with(imageView.getContext()).load(imageUri).centerCrop();
        if (size > 0) {
            builder = builder.override(size);
        }
        builder.into(imageView);
    }
}
