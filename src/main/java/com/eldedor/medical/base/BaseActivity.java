/*
 * Shared base for activities. onCreate applies optional density adaptation, calls the subclass's
 * setContentView, runs xUtils view injection and registers with BaseApplication. It then calls the
 * initView and initListeners hooks, in that order. Title-bar helpers look up fixed view ids in the
 * content layout, set icons, texts and colors, and register this activity as click listener, so
 * onClick can treat the left back container as a back press. mPageName, set from a non-empty title
 * or defaulted to the class name, is the page name MobclickAgent receives in onResume and onPause.
 * onDestroy undoes the BaseApplication registration.
 */
package com.eldedor.medical.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.R;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.LogHelper;
import com.branovex.utils.ScreenAdaptionUitls;
import com.eldedor.medical.utils.UIUtils;

import org.xutils.x;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this in onCreate only after setContentView returns, so it is still null inside
     * setContentView.
     */
    protected Context mContext;
    /**
     * Page name reported to MobclickAgent; null until a title setter stores a non-empty title or
     * onResume falls back to the simple class name.
     */
    protected String mPageName = null;
    /**
     * When false, onResume and onPause skip every MobclickAgent call; both read it, so changing it
     * while resumed leaves a start without an end or the reverse.
     */
    protected boolean isOpenumeng = true;

    /**
     * Read once in onCreate; a subclass must change it before calling super.onCreate for the
     * density adaptation to be skipped.
     */
    public boolean isOpenScreenAdaption = true;

    public View mView;
    /**
     * Starts at 1; saved in onSaveInstanceState and read back in onRestoreInstanceState under the
     * key "param".
     */
    private int param = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the window's background drawable, so only what the layout itself draws shows
        // behind the content.
        getWindow().setBackgroundDrawable(null);
        //如果选择当前布局文件不进行屏幕调整
        setOpenScreenAdaption(isOpenScreenAdaption);
        // Runs before setContentView, so whatever the adaptation call changes is already in place
        // when the layout is inflated.
        if (isOpenScreenAdaption) {
            ScreenAdaptionUitls.setCustomDensity(this, getApplication());
        }
        // The subclass sets its layout here; the injection and title lookups that follow need
        // these views to exist.
        setContentView();
        mContext = this;
        // xUtils injection fills the annotated fields of this activity from the content view set
        // just above.
        x.view().inject(this);
        // Registration is undone in onDestroy, including when the flag check below finishes the
        // activity at once.
        BaseApplication.addActivity(this);
        // initView runs before initListeners, and both run after injection, so listener setup can
        // rely on views prepared in initView.
        initView();
        initListeners();
        try {
            // An intent carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes this instance right away,
            // even though initView and initListeners have already run.
            if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否进行屏幕适配
     */
    protected void setOpenScreenAdaption(boolean ScreenAdaption) {
        // Assigns only when the value differs, which gives the same result as a plain assignment;
        // onCreate reads the field right after this call.
        if (isOpenScreenAdaption != ScreenAdaption)
            isOpenScreenAdaption = ScreenAdaption;
    }


    /**
     * Must call setContentView with this activity's layout; it runs before mContext is set and
     * before injection.
     */
    protected abstract void setContentView();

    /**
     * 代码临时变量
     */
    protected String setText(String text) {
        return UIUtils.setText(text);
    }

    /**
     * 设置字符串到制定的文本控件上面
     */
    protected void setText(String text, TextView txt) {
        // A null view is ignored. Text that judgeStrIsNull flags leaves the view's current text
        // unchanged and is only logged. Any exception is printed rather than thrown.
        if (txt != null) {
            try {
                if (!CommonUtil.getInstance().judgeStrIsNull(text))
                    txt.setText(UIUtils.setText(text));
                else {
                    LogHelper.e("setText text is empty");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置字符串到制定的文本控件上面
     */
    protected void setText(String text, EditText txt) {
        // Same rules as the TextView overload: a null view is skipped, flagged text is only
        // logged, and exceptions are printed.
        if (txt != null) {
            try {
                if (!CommonUtil.getInstance().judgeStrIsNull(text))
                    txt.setText(UIUtils.setText(text));
                else {
                    LogHelper.e("setText text is empty");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置字符串到制定的文本控件上面
     */
    protected void setHtmlText(String text, TextView txt) {
        // The text goes through UIUtils.setText first and is then parsed with Html.fromHtml, so
        // any markup renders as styled spans; flagged-empty text leaves the view as it was.
        if (txt != null) {
            try {
                if (!CommonUtil.getInstance().judgeStrIsNull(text))
                    txt.setText(Html.fromHtml(UIUtils.setText(text)));
                else {
                    LogHelper.e("setHtmlText text is empty");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 设置字符串到制定的文本控件上面
     */
    protected void setHtmlText(String text, EditText txt) {
        // Same steps as the TextView overload, writing the parsed HTML into an editable field.
        if (txt != null) {
            try {
                if (!CommonUtil.getInstance().judgeStrIsNull(text))
                    txt.setText(Html.fromHtml(UIUtils.setText(text)));
                else {
                    LogHelper.e("setHtmlText text is empty");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Hook called from onCreate after view injection and before initListeners; empty by default.
     */
    public void initView() {
    }

    /**
     * 所有页面的title的样式都很多页面基本上是一样，现在做了统一处理
     *
     * @param titleName 标题名称
     */
    protected void setBaseTitleInfo(String titleName) {
        // Applies the white back icon, the shared title color and the title text, and leaves the
        // status bar untouched. mPageName changes only for a non-empty title, so an empty title
        // keeps the earlier or class-name page name.
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setTitleText(titleName);
        if (!CommonUtil.getInstance().judgeStrIsNull(titleName))
            mPageName = titleName;
    }
    /**
     * 所有页面的title的样式都很多页面基本上是一样，现在做了统一处理
     *
     * @param titleName 标题名称
     */
    protected void setBaseTitleInfo(int bgcolor,String titleName) {
        // bgcolor is a color resource id, not a color value. It is resolved here for the title
        // background and passed unresolved to setStatusBarColor, which compares it with
        // R.color.color_ffffff.
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleBackground(UIUtils.getColor(bgcolor));
        setTitleText(titleName);
        if (!CommonUtil.getInstance().judgeStrIsNull(titleName))
            mPageName = titleName;
        setStatusBarColor(bgcolor);
    }
    /**
     * 所有页面的title的样式都很多页面基本上是一样，现在做了统一处理
     *
     * @param titleName 标题名称
     */
    protected void setBaseTitleInfo2(String titleName) {
        // Light variant: gray back icon, white title background, darker title text, and a white
        // status bar with dark icons through setStatusBarColor().
        setLeftTitleImg2(R.mipmap.icon_naviback_gray);
        setTitleBackground(UIUtils.getColor(R.color.color_ffffff));
        setTitleText2(titleName);
        if (!CommonUtil.getInstance().judgeStrIsNull(titleName))
            mPageName = titleName;
        setStatusBarColor();
    }

    protected void setStatusBarColor() {
        // Runs only on API 23 (M) or later, the level SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs; on
        // earlier versions the status bar is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Window window = getWindow();
                //需要設置這個才能設置狀態欄顏色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // A white bar plus SYSTEM_UI_FLAG_LIGHT_STATUS_BAR makes the status icons draw
                // dark; setSystemUiVisibility replaces any flags set before.
                window.setStatusBarColor(UIUtils.getColor(R.color.color_ffffff));
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void setStatusBarColor(int bgcolor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Window window = getWindow();
                //需要設置這個才能設置狀態欄顏色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Compares resource ids, so only R.color.color_ffffff itself gets dark icons;
                // another resource that resolves to white does not. For non-white colors the
                // system UI visibility flags are left as they were.
                if (bgcolor == R.color.color_ffffff) {
                    //白色的状态栏和黑色字
                    window.setStatusBarColor(UIUtils.getColor(bgcolor));
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                }else{
                    window.setStatusBarColor(UIUtils.getColor(bgcolor));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the left back container is handled here; a subclass that overrides onClick must
        // call super for the title back button to keep working.
        switch (view.getId()) {
            case R.id.app_title_left_linear_back:
                try {
                    KeyBoardUtils.closeKeybord(this);//点击关闭页面时候关闭键盘
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 设置左边返回按钮
     */
    protected void setLeftTitleImg(int id) {
        try {
            // The icon is applied as the view background, not as its image source. The listener is
            // attached only when the image view exists; a missing container makes setOnClick
            // throw, and the catch prints it.
            ImageView imgLeft = (ImageView) findViewById(R.id.app_title_left_image_back);
            LinearLayout ll = (LinearLayout) findViewById(R.id.app_title_left_linear_back);
            if (imgLeft != null) {
                imgLeft.setVisibility(View.VISIBLE);
                imgLeft.setBackgroundResource(id);
                setOnClick(ll);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置左边返回按钮
     */
    protected void setLeftTitleImg2(int id) {
        // Same steps as setLeftTitleImg; the two bodies match.
        try {
            ImageView imgLeft = (ImageView) findViewById(R.id.app_title_left_image_back);
            LinearLayout ll = (LinearLayout) findViewById(R.id.app_title_left_linear_back);
            if (imgLeft != null) {
                imgLeft.setVisibility(View.VISIBLE);
                imgLeft.setBackgroundResource(id);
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
        // pid is a string resource id, and the text replaces the back image. There is no try block
        // here: a layout without app_title_left_image_back throws a NullPointerException from the
        // line that hides it.
        TextView tvText = (TextView) findViewById(R.id.app_title_left_tv_text);
        LinearLayout ll = (LinearLayout) findViewById(R.id.app_title_left_linear_back);
        findViewById(R.id.app_title_left_image_back).setVisibility(View.GONE);

        if (tvText != null) {
            tvText.setVisibility(View.VISIBLE);
            tvText.setText(pid);
            setOnClick(ll);
        }
    }

    /**
     * 设置左边的名字
     */
    protected void setLeftTitleText2(String pid) {
        // Like the String overload of setLeftTitleText, but also sets the text color from
        // R.color.color_585858.
        TextView tvText = (TextView) findViewById(R.id.app_title_left_tv_text);
        LinearLayout ll = (LinearLayout) findViewById(R.id.app_title_left_linear_back);
        findViewById(R.id.app_title_left_image_back).setVisibility(View.GONE);

        if (tvText != null) {
            tvText.setTextColor(UIUtils.getColor(R.color.color_585858));
            tvText.setVisibility(View.VISIBLE);
            tvText.setText(pid);
            setOnClick(ll);
        }
    }

    /**
     * 设置左边的名字
     */
    protected void setLeftTitleText(String pid) {
        // The text replaces the back image; the listener is attached only when the text view
        // exists, and the back image must exist.
        TextView tvText = (TextView) findViewById(R.id.app_title_left_tv_text);
        LinearLayout ll = (LinearLayout) findViewById(R.id.app_title_left_linear_back);
        findViewById(R.id.app_title_left_image_back).setVisibility(View.GONE);

        if (tvText != null) {
            tvText.setVisibility(View.VISIBLE);
            tvText.setText(pid);
            setOnClick(ll);
        }
    }

    /**
     * 设置左边的名字
     */
    protected void setLeftTitleTextAndImg(String pid) {
        // Keeps the back image visible next to the text instead of hiding it; the same
        // missing-view rule applies.
        TextView tvText = (TextView) findViewById(R.id.app_title_left_tv_text);
        LinearLayout ll = (LinearLayout) findViewById(R.id.app_title_left_linear_back);
        findViewById(R.id.app_title_left_image_back).setVisibility(View.VISIBLE);
        if (tvText != null) {
            tvText.setVisibility(View.VISIBLE);
            tvText.setText(pid);
            setOnClick(ll);
        }
    }

    /**
     * 右边的btn文字
     */
    protected void setRightTitleText(int pid) {
        // pid is a string resource id. The container gets this listener whenever it exists, even
        // without the text view. The right image view must exist, because its lookup is used
        // without a check.
        TextView tvText = (TextView) findViewById(R.id.app_title_right_tv_text);
        LinearLayout ll = (LinearLayout) findViewById(R.id.app_title_linear_right);
        findViewById(R.id.app_title_image_right).setVisibility(View.GONE);
        if (ll != null)
            setOnClick(ll);
        if (tvText != null) {
            tvText.setVisibility(View.VISIBLE);
            tvText.setText(pid);
        }
    }

    /**
     * 右边的btn文字
     */
    protected void setRightTitleText(String pid) {
        // White-text variant of setRightTitleText, with the same lookups and listener rule.
        TextView tvText = (TextView) findViewById(R.id.app_title_right_tv_text);
        LinearLayout ll = (LinearLayout) findViewById(R.id.app_title_linear_right);
        findViewById(R.id.app_title_image_right).setVisibility(View.GONE);
        if (ll != null)
            setOnClick(ll);
        if (tvText != null) {
            tvText.setTextColor(UIUtils.getColor(R.color.color_ffffff));
            tvText.setVisibility(View.VISIBLE);
            tvText.setText(pid);
        }
    }
    /**
     * 右边的btn文字
     */
    protected void setRightTitleText2(String pid) {
        // Variant of setRightTitleText that uses the R.color.color_585858 text color.
        TextView tvText = (TextView) findViewById(R.id.app_title_right_tv_text);
        LinearLayout ll = (LinearLayout) findViewById(R.id.app_title_linear_right);
        findViewById(R.id.app_title_image_right).setVisibility(View.GONE);
        if (ll != null)
            setOnClick(ll);
        if (tvText != null) {
            tvText.setTextColor(UIUtils.getColor(R.color.color_585858));
            tvText.setVisibility(View.VISIBLE);
            tvText.setText(pid);
        }
    }
    /**
     * 右边保存按钮
     */
    protected void setRightTitleEnable(boolean isEnable) {
        // The container is used without a null check, so a layout that lacks it throws. A disabled
        // container no longer delivers clicks to onClick.
        LinearLayout ll = (LinearLayout) findViewById(R.id.app_title_linear_right);
        ll.setEnabled(isEnable);
    }
    /**
     * 右边的btn文字
     */
    protected void setRightTitleText3(String pid) {
        // Variant of setRightTitleText that uses the R.color.color_00abec text color.
        TextView tvText = (TextView) findViewById(R.id.app_title_right_tv_text);
        LinearLayout ll = (LinearLayout) findViewById(R.id.app_title_linear_right);
        findViewById(R.id.app_title_image_right).setVisibility(View.GONE);
        if (ll != null)
            setOnClick(ll);
        if (tvText != null) {
            tvText.setTextColor(UIUtils.getColor(R.color.color_00abec));
            tvText.setVisibility(View.VISIBLE);
            tvText.setText(pid);
        }
    }


    /**
     * 右边的btn图标
     */
    protected void setRightTitleImg(int id) {
        try {
            // Attaching the listener does not depend on the image view; the icon is applied as a
            // background only when the image exists.
            ImageView imgRight = (ImageView) findViewById(R.id.app_title_image_right);
            LinearLayout ll = (LinearLayout) findViewById(R.id.app_title_linear_right);
            if (ll != null)
                setOnClick(ll);
            if (imgRight != null) {
                imgRight.setVisibility(View.VISIBLE);
                imgRight.setBackgroundResource(id);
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
            // pid is a string resource id; a missing title view is skipped silently.
            TextView tvText = (TextView) findViewById(R.id.app_title_tv_text);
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
            TextView tvText = (TextView) findViewById(R.id.app_title_tv_text);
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
    protected void setTitleText2(String pid) {
        try {
            // Also sets the darker text color that setBaseTitleInfo2 relies on.
            TextView tvText = (TextView) findViewById(R.id.app_title_tv_text);
            if (tvText != null) {
                tvText.setTextColor(UIUtils.getColor(R.color.color_585858));
                tvText.setVisibility(View.VISIBLE);
                tvText.setText(pid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * activity设置头部的背景颜色
     */
    protected void setTitleBackground(int color) {
        try {
            // color is an already resolved color value; the setBaseTitleInfo overloads pass
            // UIUtils.getColor results.
            LinearLayout llBg = (LinearLayout) findViewById(R.id.app_title_linear_back);
            if (llBg != null) {
                llBg.setBackgroundColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void hideTitle() {
        try {
            // GONE hides the whole title container so it takes no space; a missing container
            // throws inside the try and is only printed.
            LinearLayout ll = (LinearLayout) findViewById(R.id.app_title_linear_back);
            ll.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showTitle() {
        try {
            LinearLayout ll = (LinearLayout) findViewById(R.id.app_title_linear_back);
            ll.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void startsActivity(Class<?> cls) {
        // Not wrapped in try, unlike the Intent overload, so a start failure reaches the caller.
        Intent mIntent = new Intent(this, cls);
        startActivity(mIntent);
    }

    protected void startsActivity(Intent it) {
        try {
            // Exceptions from startActivity, such as no matching activity, are printed and
            // swallowed.
            startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setOnClick(View... vies) {
        // Every view passed must be non-null; a null element throws NullPointerException partway
        // through the loop.
        for (View view : vies) {
            view.setOnClickListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate.
        BaseApplication.removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If no title has stored a page name, the simple class name is used, and onPause then
        // reuses that same name.
        if (CommonUtil.getInstance().judgeStrIsNull(mPageName))
            mPageName = (getClass().getSimpleName() + "");
        if (isOpenumeng) {
            // Page start and session resume are sent together. onPause must see the same
            // mPageName, so changing it while the activity is resumed splits the start and end
            // names.
            MobclickAgent.onPageStart(mPageName); // 手动统计页面
            MobclickAgent.onResume(mContext);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (isOpenumeng) {
            MobclickAgent.onPageEnd(mPageName);
            MobclickAgent.onPause(mContext);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key closes the keyboard; the event still continues to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            KeyBoardUtils.closeKeybord(this);//点击关闭页面时候关闭键盘
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written before the super call, so param is inside the bundle the framework keeps.
        outState.putInt("param", param);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The framework calls this only with a non-null bundle; getInt returns 0 if the key is
        // absent.
        param = savedInstanceState.getInt("param");
        super.onRestoreInstanceState(savedInstanceState);
    }


    /**
     * Hook run from onCreate right after initView; empty by default.
     */
    public void initListeners() {
    }

}
