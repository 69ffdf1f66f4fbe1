/*
 * Shows a single image, with no paging, from the string passed as the "picUrl" intent extra.
 */
package com.eldedor.medical.utils.BrowsePhoto;

import com.github.chrisbanes.photoview.PhotoView;
import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.UIUtils;

import org.xutils.view.annotation.ViewInject;

/**
 *查看大图，不能滑动切换
 */
public class PhotoViewActivity extends BaseActivity{
    @ViewInject(R.id.activity_photoView_view)
    private PhotoView photoView;
    private String picUrl="";

    @Override
    protected void setContentView() {
        // Only the layout and title bar are set here. Reading the extra waits until initView,
        // after super.initView has run.
        setContentView(R.layout.activity_photoview);
        setTitleBackground(UIUtils.getColor(R.color.black));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
    }

    @Override
    public void initView() {
        super.initView();
        picUrl=getIntent().getStringExtra("picUrl");
        // When judgeStrIsNull flags the string, nothing is loaded and the PhotoView keeps its
        // layout contents.
        if (!CommonUtil.getInstance().judgeStrIsNull(picUrl)){
            CommonUtil.getInstance().displayImage2(picUrl,photoView,7);
        }
    }
}
