/*
 * Builds every page as a vertical LinearLayout with a NavigationBar on top and the subclass layout
 * below it. It then calls the subclass hooks in a fixed order: immersive mode, bar setup, views,
 * data.
 */
package com.branovex.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.branovex.widget.NavigationBar;

/**
 * 公共页面基类：顶部NavigationBar，下面是layoutId()的内容(mView)。
 * 顺序：configImmersiveMode、initActionBar、initView、initData。
 */
public abstract class BaseCompatCommonActivity extends AppCompatActivity {

    protected Context mContext;
    /** layoutId()加载出的内容 */
    protected View mView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Runs before any content is set, so an override works on the window before
        // setContentView.
        configImmersiveMode();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        NavigationBar navigationBar = new NavigationBar(this);
        root.addView(navigationBar);
        mView = getLayoutInflater().inflate(layoutId(), root, false);
        // Height 0 with weight 1 makes the content fill all the height the bar leaves.
        root.addView(mView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        initActionBar(navigationBar);
        initView();
        initData();
    }

    public abstract int layoutId();

    public abstract void initView();

    public abstract void initData();

    /**
     * 默认左按钮关闭页面，子类设置标题和按钮
     */
    protected void initActionBar(NavigationBar navigationBar) {
        navigationBar.setLeftButtonOnClickListener(v -> finish());
    }

    protected void configImmersiveMode() {
    }
}
