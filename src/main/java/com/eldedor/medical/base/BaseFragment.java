/*
 * Base fragment that inflates the layout id given to its constructor, applies optional density
 * adaptation to the host activity, and then calls initView and initListener. Title helpers search
 * the inflated mView for fixed ids and route clicks to this fragment, whose onClick finishes the
 * host activity when the left back container is tapped. mPageName is reset to the simple class
 * name on every onCreateView. onResume and onPause bracket it with MobclickAgent page start and
 * end; only page events are sent here.
 */
package com.eldedor.medical.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.R;
import com.branovex.utils.ScreenAdaptionUitls;
import com.eldedor.medical.utils.UIUtils;

public class BaseFragment extends Fragment implements View.OnClickListener {
    protected String mPageName = null;
    protected boolean isOpenumeng = true;
    protected View mView = null;
    /**
     * Layout resource inflated in onCreateView; stays 0 with the no-arg constructor.
     */
    private int layout_id;
    public boolean isOpenScreenAdaption = true;

    public BaseFragment(int layout_id) {
        this.layout_id = layout_id;
    }

    /**
     * layout_id stays 0, so a subclass using this constructor needs its own onCreateView;
     * otherwise inflating id 0 throws and mView stays null.
     */
    public BaseFragment() {

    }

    /**
     * 是否进行屏幕适配
     */
    protected void setOpenScreenAdaption(boolean ScreenAdaption) {
        if (isOpenScreenAdaption != ScreenAdaption)
            isOpenScreenAdaption = ScreenAdaption;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //如果选择当前布局文件不进行屏幕调整
        if (isOpenScreenAdaption) {
            // Needs an attached activity; runs before inflation, so the layout sees whatever the
            // adaptation changes.
            ScreenAdaptionUitls.setCustomDensity(getActivity(), getActivity().getApplication());
        }
        // Overwrites any earlier page name each time the view is created.
        mPageName = getClass().getSimpleName() + "";
        try {
            // An exception from inflation, initView or initListener is printed, and whatever mView
            // holds is returned. If inflation throws, mView is null and both hooks are skipped.
            mView = inflater.inflate(layout_id, container, false);
            initView();
            initListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mView;
    }

    /**
     * 代码临时变量
     */
    protected String setText(String text) {
        return UIUtils.setText(text);
    }

    protected void initView() {

    }

    /**
     * 通过id寻找对应的view
     */
    public View findViewByID(int id) {
        // Not guarded: calling this before onCreateView has set mView throws.
        return mView.findViewById(id);
    }

    protected void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends page start only; there is no MobclickAgent.onResume call here, unlike
        // BaseActivity.
        if (isOpenumeng) {
            MobclickAgent.onPageStart(mPageName); // 手动统计页面
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isOpenumeng) {
            MobclickAgent.onPageEnd(mPageName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 设置点击事件，传入对应的 View 进行设置
     */
    protected void setOnClick(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View v) {
        // The left back container finishes the host activity directly rather than performing a
        // back press, so no fragment back-stack entry is popped first.
        switch (v.getId()) {
            case R.id.app_title_left_linear_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * 通过Class跳转界面
     */
    protected void startsActivity(Class<?> cls) {
        // Not wrapped in try, so start failures reach the caller; the fragment must be attached.
        Intent it = new Intent(getActivity(), cls);
        startActivity(it);
    }

    /**
     * 通过Intent跳转界面
     */
    protected void startsActivity(Intent it) {
        try {
            startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置左边返回按钮
     * <p>
     * 开发原则，所有的点击事件的img要设置点击事件
     */
    protected void setLeftTitleImg(int id) {
        try {
            // All title helpers read mView, so they work only after onCreateView; before that the
            // NullPointerException is caught and printed.
            LinearLayout ll = (LinearLayout) mView.findViewById(R.id.app_title_left_linear_back);
            ImageView imgLeft = (ImageView) mView.findViewById(R.id.app_title_left_image_back);
            if (imgLeft != null) {
                imgLeft.setVisibility(View.VISIBLE);
                imgLeft.setBackgroundResource(id);
                ll.setClickable(true);
                setOnClick(ll);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置左边的名字
     */
    protected void setLeftTitleText(int pid) {
        // pid is a string resource id; a missing back image throws inside the try, and nothing
        // after that line runs.
        try {
            LinearLayout ll = (LinearLayout) mView.findViewById(R.id.app_title_left_linear_back);
            TextView tvText = (TextView) mView.findViewById(R.id.app_title_left_tv_text);
            mView.findViewById(R.id.app_title_left_image_back).setVisibility(View.GONE);

            if (tvText != null) {
                tvText.setVisibility(View.VISIBLE);
                tvText.setText(pid);
                setOnClick(ll);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置左边的名字
     */
    protected void setLeftTitleText(String pid) {
        try {
            LinearLayout ll = (LinearLayout) mView.findViewById(R.id.app_title_left_linear_back);
            TextView tvText = (TextView) mView.findViewById(R.id.app_title_left_tv_text);
            mView.findViewById(R.id.app_title_left_image_back).setVisibility(View.GONE);

            if (tvText != null) {
                tvText.setVisibility(View.VISIBLE);
                tvText.setText(pid);
                setOnClick(ll);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 右边的btn文字
     */
    protected void setRightTitleText(int pid) {
        try {
            LinearLayout ll = (LinearLayout) mView.findViewById(R.id.app_title_linear_right);
            TextView tvText = (TextView) mView.findViewById(R.id.app_title_right_tv_text);
            mView.findViewById(R.id.app_title_image_right).setVisibility(View.GONE);
            // Unlike BaseActivity, the right container gets the listener only when the text view
            // exists.
            if (tvText != null) {
                tvText.setVisibility(View.VISIBLE);
                tvText.setText(pid);
                setOnClick(ll);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 右边的btn文字
     */
    protected void setRightTitleText(String pid) {
        try {
            LinearLayout ll = (LinearLayout) mView.findViewById(R.id.app_title_linear_right);
            TextView tvText = (TextView) mView.findViewById(R.id.app_title_right_tv_text);
            mView.findViewById(R.id.app_title_image_right).setVisibility(View.GONE);
            if (tvText != null) {
                tvText.setVisibility(View.VISIBLE);
                tvText.setText(pid);
                setOnClick(ll);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 右边的btn图标
     */
    protected void setRightTitleImg(int id) {
        try {
            LinearLayout ll = (LinearLayout) mView.findViewById(R.id.app_title_linear_right);
            ImageView imgRight = (ImageView) mView.findViewById(R.id.app_title_image_right);
            // The listener is attached only when the right image view exists.
            if (imgRight != null) {
                imgRight.setVisibility(View.VISIBLE);
                imgRight.setBackgroundResource(id);
                setOnClick(ll);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置中间的文字名词
     */
    protected void setTitleText(int pid) {
        try {
            TextView tvText = (TextView) mView.findViewById(R.id.app_title_tv_text);
            if (tvText != null) {
                tvText.setVisibility(View.VISIBLE);
                tvText.setText(pid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置中间的文字名词
     */
    protected void setTitleText(String pid) {
        try {
            TextView tvText = (TextView) mView.findViewById(R.id.app_title_tv_text);
            if (tvText != null) {
                tvText.setVisibility(View.VISIBLE);
                tvText.setText(pid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setStatusBarColor(int bgcolor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Uses the host activity's window, so the fragment must be attached.
                Window window =  getActivity().getWindow();
                //需要設置這個才能設置狀態欄顏色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Compares resource ids, so only R.color.color_ffffff itself gets dark icons.
                if (bgcolor == R.color.color_ffffff) {
                    //白色的状态栏和黑色字
                    window.setStatusBarColor(UIUtils.getColor(bgcolor));
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                }else{
                    window.setStatusBarColor(UIUtils.getColor(bgcolor));
                    // SYSTEM_UI_FLAG_VISIBLE is zero, so this replaces every visibility flag and
                    // drops a light-status-bar flag that an earlier white bar set.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * activity设置头部的背景颜色
     */
    protected void setTitleBackground(int color) {
        try {
            // Looks up a different id and type than BaseActivity.setTitleBackground, so fragment
            // layouts need this RelativeLayout. color is a resolved color value.
            RelativeLayout llBg = (RelativeLayout) mView.findViewById(R.id.app_title_left_relatvie_back);
            if (llBg != null) {
                llBg.setBackgroundColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
