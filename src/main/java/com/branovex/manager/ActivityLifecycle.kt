/*
 * Lifecycle callback singleton that feeds ActivityStashManager. Each created activity becomes its
 * current activity and is pushed onto its stack. Each destroyed activity is removed from the stack
 * and finished there. The other callbacks do nothing.
 */
package com.branovex.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.branovex.utils.LogUtil

class ActivityLifecycle private constructor() : Application.ActivityLifecycleCallbacks {

    private object SingletonHolder {
        val holder = ActivityLifecycle()
    }

    override fun onActivityPaused(activity: Activity?) {
    }


    override fun onActivityResumed(activity: Activity?) {
    }


    override fun onActivityStarted(activity: Activity?) {
    }

    override fun onActivityDestroyed(activity: Activity?) {
        LogUtil.i_("onActivityDestroyed-->${activity?.componentName}")
        // Removal happens here, so an activity closed by any route leaves the stack once the
        // system destroys it.
        ActivityStashManager.finishCurrentActivity(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle) {
    }


    override fun onActivityStopped(activity: Activity?) {
    }


    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        LogUtil.i_("onActivityCreated-->${activity?.componentName}")
        if (activity != null) {
            ActivityStashManager.currentActivity = activity
        }
    }

    companion object {
        val instance = SingletonHolder.holder
    }
}
