/*
 * Tracks open activities in a stack and offers ways to close one activity, all of them, or the
 * whole process. ActivityLifecycle drives it: creation sets currentActivity, which also pushes
 * that activity onto the stack, and destruction removes it again.
 */
package com.branovex.manager

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

import java.util.Stack

object ActivityStashManager {
    private lateinit var mCurrentActivity: Activity

    /**
     * Returns the most recently created activity and is not reset when that activity is destroyed.
     * Reading it before the first set throws, because the backing field is lateinit.
     */
    var currentActivity: Activity
        get() = mCurrentActivity
        set(value) {
            mCurrentActivity = value
            addActivity(value)
        }

    private var activityStack = Stack<Activity>()
    /**
     * 将当前Activity放入栈中
     */
    fun addActivity( activity: Activity) {
        activityStack.add(activity)
    }


    /**
     * 结束当前Activity结束
     */
    fun finishCurrentActivity(activity: Activity?){
        if (activityStack.isEmpty() || activity == null) return
        finishActivity(activity)
    }

    /**
     * 结束当前Activity
     */
    fun finishCurrentActivity() {
        //判断当前集合中存在的Activity
        if (activityStack.isEmpty()) return
        val activity: Activity = activityStack.lastElement()
        // This goes through the activity's back handling instead of calling finish, so the stack
        // entry is only dropped later by the destroy callback.
        activity.onBackPressed()
    }

    /**
     * 结束指定的Activity
     */
    fun finishActivity(activity: Activity?) {
        if (activity != null) {
            activityStack.remove(activity)
            activity.finish()

        }
    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivity() {
        //判断当前集合中存在的Activity
        if (activityStack.isEmpty().not()) {
            for (activity in activityStack) {
                activity?.finish()
            }
        }
        activityStack.clear()
    }

    /**
     * 退出整个应用
     */
    fun exitApp(context: Context) {
        try {
            finishAllActivity()
            val activityMgr: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityMgr.killBackgroundProcesses(context.packageName)
            System.exit(0)
        } catch (e: Exception) {}
    }
}
