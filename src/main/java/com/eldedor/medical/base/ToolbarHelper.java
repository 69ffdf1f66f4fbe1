/*
 * Builds a vertical LinearLayout container that holds a toolbar layout above a caller-given
 * layout, and exposes the toolbar, app bar and title view for later changes. The constructor must
 * create the container first, because both later inflations attach into it. The toolbar layout is
 * inflated before the user layout, so it appears on top. Visibility can be switched afterwards
 * with isShowToolBar or INVISIBLEToolBar.
 */
package com.eldedor.medical.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.eldedor.medical.R;

/**
 * 主界面默认以toolBar 作为界面标题栏 加载
 */
public class ToolbarHelper
{
    private Context mContext;
    private LayoutInflater mInflater;
    private LinearLayout mContentView;
    private View mUserView;
    private Toolbar toolbar;
    private AppBarLayout appBarLayout;// 设置是否展示toolbar
    private TextView textView_title;// 设置toolbar标题名称

    /**
     * Always true when initToolbar runs, since the field initializer runs before the constructor
     * body; only isShowToolBar changes it later.
     */
    private boolean isShowToolBar = true;


    public ToolbarHelper(Context context ,int userLayoutId){
        mContext=context;
        mInflater=LayoutInflater.from(context);
        initContentView();//初始化容器布局控件
        initToolbar();//初始化toolbar 的界面标签栏
        initUserView(userLayoutId);//初始化用户自定义的界面，子布局
    }

    // 初始化用户自定义的界面，子布局
    private void initUserView(int userLayoutId) {
        // With a non-null root, inflate attaches the layout to mContentView and returns that root.
        // mUserView is therefore the container itself, and these params replace the ones set in
        // initContentView.
        mUserView=mInflater.inflate(userLayoutId,mContentView);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mUserView.setLayoutParams(params);
    }

    ///初始化toolbar 的界面标签栏
    private void initToolbar() {
        // view is the container, so the lookups below search everything inflated into it so far.
        View view=mInflater.inflate(R.layout.base_activity,mContentView);
        toolbar= (Toolbar) view.findViewById(R.id.base_toolbar);
        appBarLayout= (AppBarLayout) view.findViewById(R.id.base_appBarLayout);
        textView_title = view.findViewById(R.id.base_textView_titleText);
        // 是否展示支持ToolBar
        if (isShowToolBar)
            appBarLayout.setVisibility(View.VISIBLE);
        else appBarLayout.setVisibility(View.GONE);
    }

    //初始化容器布局控件
    private void initContentView() {
        mContentView=new LinearLayout(mContext);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mContentView.setOrientation(LinearLayout.VERTICAL);

        mContentView.setLayoutParams(params);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public LinearLayout getContentView() {
        return mContentView;
    }

    public View getmUserView() {
        return mUserView;
    }

    public void isShowToolBar(boolean isShowToolBar) {
        this.isShowToolBar = isShowToolBar;

        if(isShowToolBar){
            appBarLayout.setVisibility(View.VISIBLE);
        }else {
            appBarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE keeps the app bar's space in the layout, while GONE in isShowToolBar removes that
     * space.
     */
    public void INVISIBLEToolBar() {
        appBarLayout.setVisibility(View.INVISIBLE);
    }

    // 设置toolbar标题名称
    public void setTitleText(String s){
        try {
            // Null or empty text leaves the current title unchanged.
            if (!TextUtils.isEmpty(s)) textView_title.setText(s);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //设置标签字体颜色
    public void setTitleTextColor(int color){
        try {
            textView_title.setTextColor(color);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

}
