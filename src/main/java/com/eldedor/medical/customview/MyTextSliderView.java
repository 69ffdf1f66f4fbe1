/*
 * Supplies slider pages that consist of a single ImageView. BaseSliderView's bindEventAndShow
 * loads the page image into it and wires up its click handling.
 */
package com.eldedor.medical.customview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

/**
 * 轮播图的一页：只显示图片，铺满整页；点击交给 OnSliderClickListener。
 */
public class MyTextSliderView extends BaseSliderView {

    public MyTextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        ImageView imageView = new ImageView(getContext());
        bindEventAndShow(imageView, imageView);
        return imageView;
    }
}
