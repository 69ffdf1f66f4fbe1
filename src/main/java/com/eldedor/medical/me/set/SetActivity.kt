/*
 * Settings screen whose five clickable rows lead to invite-a-friend, about, logout, profile and
 * change-password flows. initListeners registers the rows through setOnClick, and onClick
 * dispatches on the clicked view's id. Logout runs in two phases: confirming the dialog deletes
 * local user data on an xUtils background task, and that task then posts message 1 to mHandler. On
 * the main thread, mHandler unregisters push aliases, blanks the stored credentials and profile
 * fields, dismisses the dialog and leaves the screen. deleteDialog is shared by the click path and
 * the handler, so the handler depends on the logout click having assigned it.
 */
package com.eldedor.medical.me.set

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import com.eldedor.medical.R
import com.eldedor.medical.app.BaseApplication
import com.eldedor.medical.base.BaseActivityKT
import com.eldedor.medical.dialog.DeleteDialog
import com.eldedor.medical.me.login.LoginActivity
import com.eldedor.medical.me.myinformation.MyInformationActivity
import com.eldedor.medical.me.set.about.AboutActivity
import com.eldedor.medical.me.set.updatepwd.UpdatePwdActivity
import com.eldedor.medical.preference.Preferences
import com.eldedor.medical.share.ShareActivity
import com.eldedor.medical.utils.CommonUtil
import com.eldedor.medical.utils.DataUitl
import com.eldedor.medical.utils.ToastUtil
import com.eldedor.medical.db.DBManager
import com.eldedor.medical.utils.LogHelper
import android.os.Message
import org.xutils.x

/**
 * SetActivity
 * 设置
 */

class SetActivity : BaseActivityKT() {

    /**
     * Assigned only in the logout branch of onClick. The handler dismisses it, so message 1 must
     * be sent only after that assignment, which is what the confirm listener does.
     */
    lateinit var deleteDialog: DeleteDialog

    // 退出登录后在主线程清除本地登录状态
    private val mHandler = object : Handler() {
        // A Handler built without a Looper binds to the creating thread's looper. This field is
        // initialised with the activity on the main thread, so this method runs there even when
        // the message comes from the background task.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only what == 1 is acted on; any other message falls through with no effect.
            if (msg.what == 1) {
                BaseApplication.unRegisterPushAliases()
                //清除登录信息
                CommonUtil.getInstance().clearLoginInfo()

                // Clears the in-memory copies in DataUitl as well as the persisted values below,
                // so neither store still holds the logged-out user's tokens.
                DataUitl.weiyiAccessToken = ""
                DataUitl.weiyiToken = ""
                DataUitl.weiyiUid = ""
                DataUitl.weiyiRefreshToken = ""

                Preferences.saveAccount("")
                Preferences.saveToken("")
                Preferences.saveUid("")

                // Profile fields are cleared key by key, so a new profile key saved elsewhere
                // stays behind after logout unless it is added here.
                Preferences.saveString("invitedcode", "")
                Preferences.saveString("name", "")
                Preferences.saveString("department", "")
                Preferences.saveString("hospital", "")
                Preferences.saveString("titles", "")
                Preferences.saveString("headImage", "")
                Preferences.saveString("status", "")

                // Runs only after the database work on the background task has finished, so the
                // dialog stays visible until local data is gone.
                deleteDialog.dismiss()
                ToastUtil.showTextToast("退出成功")
                onBackPressed()
            }
        }
    }

    override fun setContentview() {
        setContentView(R.layout.activity_set)
        mPageName = "设置"
        setBaseTitleInfo("设置")
    }

    override fun initListeners() {
        // Only views in this array reach onClick, so a new row needs an entry here and a branch
        // there.
        var views = arrayOf<View>(findViewById<RelativeLayout>(R.id.activity_set_relative_updatePwd),
                findViewById<RelativeLayout>(R.id.activity_set_relative_logout),
                findViewById<RelativeLayout>(R.id.activity_set_relative_about),
                findViewById<RelativeLayout>(R.id.activity_set_relative_myInformation),
                findViewById<RelativeLayout>(R.id.activity_set_relative_invitionFriend))
        setOnClick(*views)
    }

    override fun initViews() {

    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.activity_set_relative_invitionFriend -> {
                // ShareActivity receives the share link, title and body text under the extra keys
                // targetUrl, title and content.
                var mIntent = Intent(mContext, ShareActivity::class.java)
                mIntent.putExtra("targetUrl", "http://www.kangzhi.example/modules/app/android.html")
                mIntent.putExtra("title", "推荐您体验康知APP，精彩培训课程、最新会议信息全覆盖")
                mIntent.putExtra("content", "康知是为临床医生量身打造的在线学习和交流的国际医学培训平台，汇聚了国内外顶尖医疗机构和学术领军人物，共同分享前沿治疗理念，提高临床诊疗水平，寻求最佳临床解决方案。")
                startActivity(mIntent)
            }
            R.id.activity_set_relative_about -> startsActivitys(AboutActivity::class.java)
            R.id.activity_set_relative_logout -> {
                // Logged-out users get only a toast here, unlike the profile and password rows,
                // which also open the login screen.
                if (CommonUtil.getInstance().isLogin) {
                    try {
                        // A fresh dialog is built on each click and replaces the previous one in
                        // the field.
                        deleteDialog = DeleteDialog(mContext, "温馨提示", "您是否确定退出?")
                        deleteDialog.show()
                        // The OK listener does not dismiss the dialog itself; dismissal waits for
                        // the handler, after the deletions.
                        deleteDialog.setOKClick(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                // The deletions run off the main thread. deleteUserInfo's result
                                // is only logged, so logout continues even if it returns false.
                                x.task().run(Runnable {
                                    var result: Boolean = DBManager.getInstance().deleteUserInfo()
                                    DBManager.getInstance().deleteDepartmentsOrTitle(3)
                                    LogHelper.i("退出登录,删除本地用户数据 结果：：" + result)
                                    // Message.obtain takes a message from the shared pool, and
                                    // what = 1 matches the only case the handler acts on.
                                    val msg = Message.obtain()
                                    msg.what = 1
                                    mHandler.sendMessage(msg)
                                })
                            }
                        })
                    } catch (e: Exception) {
                        // Covers only building, showing and wiring the dialog; exceptions thrown
                        // later inside the background task are not caught here.
                        e.printStackTrace()
                    }
                } else {
                    ToastUtil.showTextToast(getString(R.string.app_tip_no_login))
                }
            }

            R.id.activity_set_relative_myInformation -> {
                // When logged out, shows a toast and then opens LoginActivity instead of the
                // profile.
                if (CommonUtil.getInstance().isLogin) {
                    //友盟统计
                    CommonUtil.getInstance().umeng_analytics_event(this, "amed_my_information")
                    startsActivitys(MyInformationActivity::class.java)
                } else {
                    ToastUtil.showTextToast(getString(R.string.app_tip_no_login))
                    startsActivitys(LoginActivity::class.java)
                }
            }

            R.id.activity_set_relative_updatePwd -> {
                // Same login gate as the profile row, so an unauthenticated user is sent to
                // LoginActivity.
                if (CommonUtil.getInstance().isLogin) {
                    BaseApplication.addTempActivity(this)
                    startsActivitys(UpdatePwdActivity::class.java)
                } else {
                    ToastUtil.showTextToast(getString(R.string.app_tip_no_login))
                    startsActivitys(LoginActivity::class.java)
                }
            }
        }
    }
}
