/*
 * Shows one image full screen in a PhotoView, with a fixed title bar and back icon; the image URL
 * arrives in the "pic" intent extra.
 */
package com.eldedor.medical.discover.doctor.consultation;

import android.content.Intent;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.utils.UIUtils;

import org.xutils.view.annotation.ViewInject;

public class BigImgShowActivity extends BaseActivity {
    @ViewInject(R.id.activity_big_img_show_photoView)
    PhotoView photoView;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_big_img_show);
        mPageName = "预览图";
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("预览图");
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        String urlPic = intent.getStringExtra("pic");
        // Glide loads the URL asynchronously into photoView. The launcher icon shows until the
        // image arrives, and the error icon replaces it if the load fails.
        Glide.with(BigImgShowActivity.this).
                load(urlPic).
                error(R.mipmap.icon_img_error_all).
                placeholder(R.mipmap.ic_launcher).
                into(photoView);
    }
}
