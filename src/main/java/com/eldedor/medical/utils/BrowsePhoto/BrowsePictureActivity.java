/*
 * Full-screen gallery that pages through a set of images with a ViewPager and keeps a
 * "current/total" counter in step with the visible page. Every page view is built up front in
 * setContentView, either from the string list in the "picList" intent extra (type 1) or from the
 * shared DataUitl.mListDrawable resource list (type 2). The adapter then only attaches and
 * detaches those ready-made PhotoViews as the pager asks for them.
 */
package com.eldedor.medical.utils.BrowsePhoto;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *查看大图，可滑动切换
 */

public class BrowsePictureActivity extends BaseActivity{
    private ViewPager viewPager;
    private int mCurrentPosition=0;
    /**
     * Holds every page's view, created once in setContentView. The adapter keeps this same list
     * object, so it also sees views added after it was constructed.
     */
    private List<PhotoView> mList=new ArrayList<>();
    private MyPageAdapter mPageAdapter;
    private TextView textView_nowPic;
    private ArrayList<String> picList;
    private String isNative="";
    /**
     * Chooses the image source: 1 reads picList and 2 reads DataUitl.mListDrawable. Any other
     * value builds no pages.
     */
    private int type=1;

    @Override
    protected void setContentView() {
        // The no-title feature must be requested before the content view is set, because Android
        // rejects feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(com.eldedor.medical.R.layout.activity_browsepicture);
        setStatusBarColor();
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleBackground(UIUtils.getColor(R.color.black));
        viewPager=(ViewPager)findViewById(R.id.activity_browse_picture_viewPager);
        textView_nowPic=(TextView)findViewById(R.id.activity_browse_picture_textView_nowPic);
        picList=getIntent().getStringArrayListExtra("picList");
        mCurrentPosition=getIntent().getIntExtra("position",0);
        type=getIntent().getIntExtra("type",1);
        isNative=getIntent().getStringExtra("isNative");
        mPageAdapter = new MyPageAdapter(mList);
        if (type==1){
            if (!CommonUtil.getInstance().judgeListIsNull(picList)){
                for(int i=0;i<picList.size();i++){
                    PhotoView item_photoView=new PhotoView(this);
                    item_photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // Comparing from the literal sends a missing isNative extra (null) to the else
                    // branch. The two branches differ only in the last argument passed to
                    // displayImage.
                    if ("1".equals(isNative)){
                        CommonUtil.getInstance().displayImage(picList.get(i),item_photoView,10);
                    }else{
                        CommonUtil.getInstance().displayImage(picList.get(i),item_photoView,7);
                    }
                    mList.add(item_photoView);
                }
            }
            // The counter is one-based: opening at position 2 of five images shows "3/ 5".
            textView_nowPic.setText((mCurrentPosition+1)+"/ "+picList.size());
        }else if (type==2){
            if (!CommonUtil.getInstance().judgeListIsNull(DataUitl.mListDrawable)){
                for(int i=0;i<DataUitl.mListDrawable.size();i++){
                    PhotoView item_photoView=new PhotoView(this);
                    item_photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    item_photoView.setImageResource(DataUitl.mListDrawable.get(i));
                    mList.add(item_photoView);
                }
            }
            textView_nowPic.setText((mCurrentPosition+1)+"/ "+ DataUitl.mListDrawable.size());
        }
        // The adapter is attached only after mList is filled, so getCount reports the full page
        // count.
        viewPager.setAdapter(mPageAdapter);
        // Page 0 is already showing after setAdapter, so only a later start position needs a jump.
        if (mCurrentPosition>0){
            viewPager.setCurrentItem(mCurrentPosition,true);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                if (type==1){
                    textView_nowPic.setText((arg0+1)+"/ "+picList.size());
                }else if (type==2){
                    textView_nowPic.setText((arg0+1)+"/ "+ DataUitl.mListDrawable.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Serves the prebuilt PhotoViews. instantiateItem adds the view for that position to the
     * container and returns it as the page key, so isViewFromObject can compare by identity.
     * destroyItem only detaches the view and leaves it in the list, so it can be added again when
     * the page returns.
     */
    private class MyPageAdapter extends PagerAdapter{

        private List<PhotoView> viewList = null;
        public MyPageAdapter(List<PhotoView> viewList){
            this.viewList = viewList;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView(viewList.get(position));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }
}
