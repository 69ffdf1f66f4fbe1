package com.branovex.router;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

/**
 * description：路由工具类
 */

public class RouterUtil {
    /**
     * Every overload stores its payload under this single key, so the target page reads DATA_KEY
     * whatever the payload type, and each navigation carries at most one value.
     */
    public static final String DATA_KEY = "DATA_KEY";

    /**
     * 打开指定页面
     *
     * @param path 页面对应的路由地址
     */
    public static void startActivity(String path) {
        // No context is passed here, so ARouter starts the page from the context it was
        // initialised with.
        ARouter.getInstance().build(path).navigation();
    }

    /**
     * 打开指定页面 在指定上下文进行
     *
     * @param path 页面对应的路由地址
     */
    public static void startActivity(Context mContext, String path) {
        ARouter.getInstance().build(path).navigation(mContext);
    }

    /**
     * 打开指定页面，带回调
     *
     * @param path 页面对应的路由地址
     */
    public static void startActivity(Activity mContext, String path, int requestCode) {
        // The result comes back to this activity's onActivityResult with requestCode, so an
        // Activity is required rather than any Context.
        ARouter.getInstance().build(path).navigation(mContext, requestCode);
    }

    /**
     * 传递Serializable对象
     *
     * @param path 页面对应的路由地址
     * @param obj  传递的序列化对象
     */
    public static void startActivity(String path, Serializable obj) {
        ARouter.getInstance().build(path)
                .withSerializable(DATA_KEY, obj)
                .navigation();

    }

    /**
     * 传递Serializable对象
     *
     * @param mContext  上下文
     * @param path 页面对应的路由地址
     * @param obj  传递的序列化对象
     */
    public static void startActivity(Context mContext, String path, Serializable obj) {
        ARouter.getInstance().build(path)
                .withSerializable(DATA_KEY, obj)
                .navigation(mContext);
    }

    /**
     * 传递Serializable对象
     *
     * @param mContext    上下文
     * @param path    页面对应的路由地址
     * @param obj     传递的序列化对象
     * @param requestCode 请求码
     */
    public static void startActivity(Activity mContext, String path, int requestCode, Serializable obj) {
        ARouter.getInstance().build(path)
                .withSerializable(DATA_KEY, obj)
                .navigation(mContext, requestCode);

    }

    /**
     * 传递long 对象
     *
     * @param path 页面对应的路由地址
     * @param id  传递的long值
     */
    public static void startActivity(Activity mContext, String path, int requestCode, long id) {
        // The id is stored as a long under DATA_KEY, so the target must read it as a long, not as
        // a Serializable.
        ARouter.getInstance().build(path).withLong(DATA_KEY,id).navigation(mContext, requestCode);
    }
    /**
     * 传递Parcelable对象
     *
     * @param path 页面对应的路由地址
     * @param obj  传递的Parcelable对象
     */
    public static void startActivity(String path, Parcelable obj) {
        ARouter.getInstance().build(path)
                .withParcelable(DATA_KEY, obj)
                .navigation();

    }

    /**
     * 传递Parcelable对象
     *
     * @param mContext  上下文
     * @param path 页面对应的路由地址
     * @param obj  传递的Parcelable对象
     */
    public static void startActivity(Context mContext, String path, Parcelable obj) {
        ARouter.getInstance().build(path)
                .withParcelable(DATA_KEY, obj)
                .navigation(mContext);
    }

    /**
     * 传递Parcelable对象
     * 带回调
     *
     * @param mContext 上下文
     * @param path 页面对应的路由地址
     * @param obj  传递的Parcelable对象
     * @param requestCode   请求码
     */
    public static void startActivity(Activity mContext, String path, int requestCode, Parcelable obj) {
        ARouter.getInstance().build(path)
                .withParcelable(DATA_KEY, obj)
                .navigation(mContext, requestCode);

    }


    /**
     * Finds the destination class of a route without starting it. completion fills the Postcard
     * from ARouter's route table, so init must already have run.
     */
    public static Class<?> getClass(String path) {
        Postcard build = ARouter.getInstance().build(path);
        LogisticsCenter.completion(build);
        return build.getDestination();
    }

    /**
     * False for a null activity or an empty path before any route lookup. Otherwise this compares
     * the activity's class name with the class registered at path.
     */
    public static boolean isTargetRouterActivity(Activity mContext, String path) {
        return mContext != null
                && !TextUtils.isEmpty(path)
                && mContext.getClass().getName().equals(getClass(path).getName());
    }

    /**
     * ARouter needs logging and debug mode switched on before init, so these calls must stay ahead
     * of ARouter.init.
     */
    public static void init(Application mContext, boolean typeLog) {
        if (typeLog) {
            ARouter.openLog();    // 打印日志
            ARouter.openDebug();  // 开启调试模式
        }
        ARouter.init(mContext);
    }
}
