/*
 * Serves as the shared parent for this app's screens, running one fixed setup order in onCreate.
 * The order is optional density adaptation, the subclass's setContentview, xUtils view injection,
 * registration with BaseApplication, then the subclass's initViews and initListeners. onResume and
 * onPause report page start and end to MobclickAgent under mPageName. mPageName comes from the
 * title helpers or falls back to the class's simple name. The activity is its own click listener,
 * and views passed to setOnClick come back to onClick, where the title-bar back layout closes the
 * keyboard and goes back. The title and status-bar helpers look up the common title-bar ids and
 * print any exception instead of throwing.
 */
package com.eldedor.medical.base

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.umeng.analytics.MobclickAgent
import com.eldedor.medical.R
import com.eldedor.medical.app.BaseApplication
import com.eldedor.medical.utils.CommonUtil
import com.eldedor.medical.utils.KeyBoardUtils
import com.eldedor.medical.utils.LogHelper
import com.branovex.utils.ScreenAdaptionUitls
import com.eldedor.medical.utils.UIUtils

import org.xutils.x

abstract class BaseActivityKT : AppCompatActivity(), View.OnClickListener {

    /**
     * This is the analytics page name. The setBaseTitleInfo helpers set it from a non-empty title,
     * and otherwise onResume fills it in, so it is set before onPause reads it.
     */
    protected lateinit var mPageName: String
    protected lateinit var mContext: Context

    /**
     * This is checked on every onResume and onPause, so clearing it before those run skips both
     * the page tracking and the session calls.
     */
    var isOpenUmeng = true
    /**
     * This is read only during onCreate, before the layout is inflated, so a subclass has to
     * change it before super.onCreate runs for the change to count.
     */
    var isOpenScreen = true
    /**
     * This class never assigns it, and reading it before a subclass does throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mView: View

    /**
     * The three hooks are called from onCreate in this order: layout first, then views, then
     * listeners.
     */
    abstract fun setContentview()
    abstract fun initViews()
    abstract fun initListeners()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This clears the window's own background, so the inflated layout must supply any
        // background it needs.
        window.setBackgroundDrawable(null)

        //初始化屏幕适配
        setOpenScreenAdaption(isOpenScreen)
        // This runs before setContentview so that any density change it makes is already in place
        // when the layout inflates.
        if (isOpenScreen) {
            ScreenAdaptionUitls.setCustomDensity(this, application)
        }
        setContentview()

        mContext = this

        // The injection needs the views that setContentview inflated, which is why it comes after
        // that call.
        x.view().inject(this)
        // Registration here is matched by the removal in onDestroy.
        BaseApplication.addActivity(this)

        initViews()
        initListeners()

        try {
            val intent = intent
            // Kotlin's infix and binds tighter than !=, so this tests the masked flag. An activity
            // launched with FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes after its views and listeners
            // are already set up.
            if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
                finish()
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 判断屏幕适配开启关闭
     * @param isOpen
     */
    fun setOpenScreenAdaption(isOpen: Boolean) {
        // This only stores the flag. Density adaptation is applied once in onCreate, so calling
        // this later neither applies nor undoes it.
        if (isOpenScreen != isOpen) {
            isOpenScreen = isOpen
        }
    }

    override fun onResume() {
        super.onResume()

        // If no title set a non-empty name, the class name is used; for example, a subclass named
        // LoginActivity reports "LoginActivity".
        if (!this::mPageName.isInitialized || CommonUtil.getInstance().judgeStrIsNull(mPageName)) {
            mPageName = "" + javaClass.simpleName
        }
        LogHelper.i("mPageName:" + mPageName)
        // The onPageStart here pairs with onPageEnd in onPause under the same mPageName.
        if (isOpenUmeng) {
            MobclickAgent.onPageStart(mPageName)
            MobclickAgent.onResume(mContext)
        }

    }

    override fun onPause() {
        super.onPause()

        if (isOpenUmeng) {
            MobclickAgent.onPageEnd(mPageName)
            MobclickAgent.onPause(mContext)
        }

    }

    /**
     * This starts clazz with an explicit intent that carries no extras; use the Intent overload
     * when extras or flags are needed.
     */
    fun startsActivitys(clazz: Class<*>) {
        startActivity(Intent(this, clazz))
    }

    fun startsActivitys(mIntent: Intent) {
        startActivity(mIntent)
    }

    /**
     * Only the title-bar back layout is handled here. Views a subclass registers through
     * setOnClick, including the right title layout, need that subclass's own onClick to respond.
     */
    override fun onClick(v: View) {

        when (v.id) {
            R.id.app_title_left_linear_back -> {
                try {
                    KeyBoardUtils.closeKeybord(this)
                    onBackPressed()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            else -> {
            }
        }

    }

    fun setOnClick(vararg v: View) {
        for (view in v) {
            view.setOnClickListener(this)
        }
    }



    /**
     * This does nothing below API 23. For white (color_ffffff), it also turns on dark status-bar
     * icons so they stay visible, and assigning systemUiVisibility replaces any flags set before.
     */
    fun setStatusBarColor(colorID: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //修改状态栏颜色
            try {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                if (colorID == com.eldedor.medical.R.color.color_ffffff) {
                    window.statusBarColor = UIUtils.getColor(colorID)
                    val decorViews = window.decorView
                    decorViews.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    window.statusBarColor = UIUtils.getColor(colorID)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * This is the fixed white form of setStatusBarColor(colorID): a white status bar with dark
     * icons on API 23 and above.
     */
    protected fun setStatusBarColor() {
        //修改状态栏颜色
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = UIUtils.getColor(com.eldedor.medical.R.color.color_ffffff)
                val decorView = window.decorView
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onDestroy() {
        super.onDestroy()

        BaseApplication.removeActivity(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The keyboard is hidden before the default back-key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            KeyBoardUtils.closeKeybord(this)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * 判断控件的书写格式，默认都是TextView控件
     * @param text
     * @param view
     */
    protected fun setText(text: String, view: View) {
        // If judgeStrIsNull rejects the text, the view is left as it was and an error is logged;
        // views that are not TextViews are ignored.
        if (!CommonUtil.getInstance().judgeStrIsNull(text)) {
            if (view is TextView) {
                view.text = text
            } else if (view is EditText) {
                view.setText(text)
            }
        } else {
            LogHelper.e("content is empty")
        }

    }

    /**
     * 设置title左边的图片
     * @param resId
     */
    protected fun setLeftTitleImg(resId: Int) {
        // The icon is set as the view's background. If the back layout is missing, the non-null
        // cast throws, and the catch leaves the title bar unchanged.
        try {
            val mLeftBack = findViewById(R.id.app_title_left_image_back) as ImageView?
            val mTitleLeftLayout = findViewById(R.id.app_title_left_linear_back) as LinearLayout
            if (mLeftBack != null) {
                mLeftBack.visibility = View.VISIBLE
                mLeftBack.setBackgroundResource(resId)
                // The back layout is wired to onClick only when the image exists, and onClick then
                // handles it as the back action.
                setOnClick(mTitleLeftLayout)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 设置左边文字
     * @param textId
     */
    protected fun setLeftTitleText(textId: String) {
        // The back icon is hidden before the text view is checked, so when the text view is
        // missing, neither the icon nor the text is shown.
        try {
            val mLeftTitle = findViewById(R.id.app_title_left_tv_text) as TextView?
            val mTitleLeftLayout = findViewById(R.id.app_title_left_linear_back) as LinearLayout

            val mLeftBack = findViewById(R.id.app_title_left_image_back) as ImageView
            mLeftBack.visibility = View.GONE
            if (mLeftTitle != null) {
                mLeftTitle.visibility = View.VISIBLE
                mLeftTitle.text = textId
                setOnClick(mTitleLeftLayout)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 设置右边文字
     * @param textId
     */
    protected fun setRightTitleText(textId: String) {
        // The right image is hidden and the right layout is routed to onClick, but this class's
        // onClick does not act on that id.
        try {
            val mRightTitle = findViewById(R.id.app_title_right_tv_text) as TextView?
            val mTitleRightLayout = findViewById(R.id.app_title_linear_right) as LinearLayout?
            val mRightBack = findViewById(R.id.app_title_image_right) as ImageView
            mRightBack.visibility = View.GONE

            if (mTitleRightLayout != null) {
                setOnClick(mTitleRightLayout)
            }
            if (mRightTitle != null) {
                mRightTitle.visibility = View.VISIBLE
                mRightTitle.text = textId
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 设置控件中间文字
     * @param textStr
     */
    protected fun setTitleText(textStr: String) {
        // This shows the centre title with whatever text colour the layout defines.
        try {
            val mHeaderTitle = findViewById(R.id.app_title_tv_text) as TextView?
            if (mHeaderTitle != null) {
                mHeaderTitle.visibility = View.VISIBLE
                mHeaderTitle.text = textStr
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 初始化:设置标题中心文字
     * @param textStr
     */
    protected fun setTitleText2(textStr: String) {
        // This is like setTitleText but forces the gray 585858 colour, to go with a white title
        // bar.
        try {
            val mHeaderTitle = findViewById(R.id.app_title_tv_text) as TextView?
            if (mHeaderTitle != null) {
                mHeaderTitle.setTextColor(UIUtils.getColor(R.color.color_585858))
                mHeaderTitle.visibility = View.VISIBLE
                mHeaderTitle.text = textStr
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 设置头部标题背景颜色
     * @param colorId
     */
    protected fun setTitleBAG(colorId: Int) {
        // Note that this colours the layout whose id is shared with the back button area,
        // app_title_linear_back.
        try {
            val mTitleLayout = findViewById(R.id.app_title_linear_back) as LinearLayout?
            if (mTitleLayout != null) {
                mTitleLayout.setBackgroundColor(UIUtils.getColor(colorId))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * 暂时应用于：通用的添加标题  1.返回按钮  2.设置标题背景颜色：默认 3.设置标题：默认 白色文字
     *
     * @param titleInfo 标题信息
     */
    protected fun setBaseTitleInfo(titleInfo: String) {
        // Calling this from initViews makes the title the page name before the first onResume
        // reports it.
        setLeftTitleImg(R.mipmap.icon_naviback_white)
        setTitleBAG(R.color.color_foot_on)
        setTitleText(titleInfo)

        if (!CommonUtil.getInstance().judgeStrIsNull(titleInfo)) {
            mPageName = titleInfo
        }
    }

    /**
     * 应用于：统一基本的模块  1.返回按钮  2.设置标题背景颜色  3.设置标题  白色文字
     *
     * @param titleInfo 标题信息
     */
    protected fun setBaseTitleInfo(titleBackGroundcolorID: Int, titleInfo: String) {
        // Here the status bar takes the same colour as the title background, and white also gets
        // dark status-bar icons.
        setLeftTitleImg(R.mipmap.icon_naviback_white)
        setTitleBAG(titleBackGroundcolorID)
        setTitleText(titleInfo)
        if (!CommonUtil.getInstance().judgeStrIsNull(titleInfo)) {
            mPageName = titleInfo
        }
        setStatusBarColor(titleBackGroundcolorID)
    }

    /**
     * 应用于：通用的添加标题  1.返回按钮 2.设置标题背景颜色 4.设置标题 灰色文字
     *
     * @param titleInfo 标题信息
     */
    protected fun setBaseTitleInfo2(titleInfo: String) {
        // This is the light variant: a gray back icon and gray title text on a white title bar,
        // with a white status bar and dark icons.
        setLeftTitleImg(R.mipmap.icon_naviback_gray)
        setTitleBAG(R.color.color_ffffff)
        setTitleText2(titleInfo)

        if (!CommonUtil.getInstance().judgeStrIsNull(titleInfo)) {
            mPageName = titleInfo
        }
        setStatusBarColor()
    }
}
