// Stand-in for the daimajia slider's BaseSliderView, not the maker's code: one slide, an image
// url with its placeholder and a bundle; a subclass builds the slide's view in getView().
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public abstract class BaseSliderView {
    public enum ScaleType { CenterCrop, Fit }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    private final Context context;
    private String url;
    private int empty;
    private ScaleType scaleType = ScaleType.Fit;
    private OnSliderClickListener listener;
    private Bundle bundle;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public BaseSliderView image(String url) {
        this.url = url;
        return this;
    }

    /** the picture shown while loading or when the url fails */
    public BaseSliderView empty(int resId) {
        empty = resId;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType type) {
        scaleType = type;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        this.listener = listener;
        return this;
    }

    public BaseSliderView bundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }

    /** The slide's view, built by the subclass (it calls bindEventAndShow). */
    public abstract View getView();

    /** Makes v report clicks to the listener and loads the image into target. */
    protected void bindEventAndShow(View v, ImageView target) {
        v.setOnClickListener(view -> {
            if (listener != null) listener.onSliderClick(this);
        });
        target.setScaleType(scaleType == ScaleType.Fit ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_CROP);
        if (empty != 0) target.setImageResource(empty);
        if (url != null) Glide.with(context).load(url).placeholder(empty).error(empty).into(target);
    }
}
