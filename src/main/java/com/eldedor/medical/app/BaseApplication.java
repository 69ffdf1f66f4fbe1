/*
 * Application class that runs one-time setup in onCreate: routing, activity lifecycle tracking, a
 * StrictMode VM policy, xUtils, Universal-Image-Loader, cloud push with vendor channels, and
 * analytics with share platforms. It holds process-wide statics: the application context, a
 * main-thread Handler and the main thread's identity, plus two activity lists used to finish
 * groups of screens or exit the app. It also binds VideoService on demand. Callers waiting for the
 * service are queued until the connection arrives, which requires onActivityCreate to run before
 * getVideoService so that the queue exists.
 */
package com.eldedor.medical.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.HuaWeiRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.branovex.manager.ActivityLifecycle;
import com.branovex.router.RouterUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.eldedor.medical.services.VideoService;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;
import org.xutils.x;

public class BaseApplication extends com.branovex.BaseApplication {

    /**
     * Activities added through addActivity. Exit finishes every non-null entry, and
     * removeFinshTempActivity finishes entries that also appear in tempList.
     */
    public static LinkedList<Activity> mList = new LinkedList<> ();//Exit the application
    /**
     * A second group, filled by addTempActivity. removeFinshTempActivity always empties it.
     */
    public static LinkedList<Activity> tempList = new LinkedList<> ();

    public static String mUploadPhotoPath;//上传图片路径
    public static List<Map<String, Object>> list_follow = new ArrayList<Map<String, Object>> ();
    public static Map<String, String> server_map_follow = new HashMap<String, String> ();
    public static boolean is_Register = false;
    public static boolean is_push = false;

    public static boolean isOpenpage = false;
    public static String subject_id = "";
    public static boolean isApplication = false;

    /**
     * These four statics are set in onCreate, so their getters return null or 0 if called earlier.
     */
    private static Context context;
    private static Thread mainThread;
    private static int mainThreadId;
    private static Handler mHhandler;

    // 等待服务连接的回调
    private List<ServiceListener> mListenerList;
    /**
     * Set true on connection and false on disconnection or unbinding. unBindService reads it to
     * avoid unbinding when not bound.
     */
    private  boolean isBind=false;
    /**
     * onServiceConnected is called once the service is connected, and it receives the live
     * instance.
     */
    public interface ServiceListener {
        /**
         * 服务连接成功回调
         *
         */
        void onServiceConnected(VideoService videoService);
    }

    /**
     * Stays null until the connection callback delivers the service, and is set back to null by
     * clear().
     */
    private VideoService videoService=null;
    @Override
    public void onCreate() {
        super.onCreate();
        // Routing and lifecycle tracking come right after the parent setup, before the other
        // libraries start.
        RouterUtil.init(this,true);
        registerActivityLifecycleCallbacks(ActivityLifecycle.Companion.getInstance());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        x.Ext.init(this);
        LogUtil.customTagPrefix = "wxf";
        // 旧版页面（activity/fragment 包）用 Universal-Image-Loader 显示图片
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        // Created on the main thread during onCreate, so it posts work to the main looper.
        mHhandler = new Handler();// 主线程Handler
        context = this;// 用于  做系统的初始化时候存储全局的context
        // The main thread's id and Thread object are recorded here so that other code can check
        // which thread it is running on.
        mainThreadId = android.os.Process.myTid();
        mainThread = Thread.currentThread();   // 获取主线程

        // Push is initialised before instance is assigned.
        initCloudChannel(this); // 阿里百川
        instance = this;


        /*友盟初始化*/
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY","umeng", UMConfigure.DEVICE_TYPE_PHONE,"");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID","YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID","YOUR_QQ_APP_KEY");

        // Turns on analytics logging after the SDK and share platforms have been configured.
        UMConfigure.setLogEnabled(true);
    }



    //阿里百川推送
    /**
     * 初始化云推送通道
     *
     * @param applicationContext
     */
    private void initCloudChannel(Context applicationContext) {
        // Any exception during push or vendor registration is printed and swallowed, so app
        // startup goes on without push.
        try {
            PushServiceFactory.init(applicationContext);
            // Registration is asynchronous. Success and failure are only logged, and no state
            // changes either way.
            PushServiceFactory.getCloudPushService().register(applicationContext, new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    LogHelper.i("init cloudchannel success");
                }
                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    LogHelper.i("init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
                }
            });
            //华为离线推送
            HuaWeiRegister.register(this);
            //小米离线推送
            MiPushRegister.register(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用当前手机号绑定推送账号并添加别名
     */
    public static void registerPushAliases() {
        // Both device ids are fetched only to be logged.
        String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        LogHelper.i("getDeviceId:" + deviceId);
        String uTDeviceId = PushServiceFactory.getCloudPushService().getUTDeviceId();
        LogHelper.i("getUTDeviceId:" + uTDeviceId);
        // The account binding and the alias both use the user's mobile number, and both are
        // skipped when that number is empty.
        if (!CommonUtil.getInstance().judgeStrIsNull(DataUitl.user_mobile))
        {
            PushServiceFactory.getCloudPushService().bindAccount(DataUitl.user_mobile, new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                    LogHelper.i("bindAccount results：" + s);
                }
                @Override
                public void onFailed(String s, String s1) {
                    LogHelper.i("bindAccount results onFailed：" + s+":s1:"+s1);
                }
            });
            /**
             * string 别名  commoncallback: 接收返回结果的回调对象
             */
            PushServiceFactory.getCloudPushService().addAlias(DataUitl.user_mobile, new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                    LogHelper.i("Add an alias results：" + s);
                }

                @Override
                public void onFailed(String s, String s1) {
                    LogHelper.i("Add an alias results onFailed：" + s+":s1:"+s1);
                }
            });
        }else {
            LogHelper.e("Registered mobile phone number is empty, alias failure");
        }
    }

    /**
     * Unbinds the push account, then lists the aliases and removes each one. If listing fails, it
     * falls back to removing the current mobile number as an alias. The unbind call and the
     * listing callback are asynchronous, so the removals may run in either order relative to the
     * unbind result.
     */
    public static void unRegisterPushAliases() {
        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                LogHelper.i("unbindAccount alias：" + s);
            }

            @Override
            public void onFailed(String s, String s1) {
                LogHelper.i("unbindAccount failure：" + s+":s1:"+s1);
            }
        });
        // 打印所有别名
        PushServiceFactory.getCloudPushService().listAliases(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                LogHelper.i("Print all the alias：" + s);
                // A null or empty alias list means there is nothing to remove.
                if (CommonUtil.getInstance().judgeStrIsNull(s)){
                    return;
                }
                // 别名列表以逗号（,）分隔
                if (s.contains(",")){
                    String[] aliases = s.split(",");
                    if (aliases!=null){
                        for (int i = 0; i < aliases.length; i++) {
                            // 删除多个别名
                            PushServiceFactory.getCloudPushService().removeAlias(aliases[i], new CommonCallback() {
                                @Override
                                public void onSuccess(String s) {
                                    LogHelper.i("Remove multiple alias：" + s);
                                }
                                @Override
                                public void onFailed(String s, String s1) {
                                    LogHelper.i("Remove multiple alias failure：" + s+":s1:"+s1);
                                }
                            });
                        }
                    }
                }else {
                    // 删除单个别名
                    PushServiceFactory.getCloudPushService().removeAlias(s, new CommonCallback() {
                        @Override
                        public void onSuccess(String s) {
                            LogHelper.i("Remove a single alias：" + s);
                        }
                        @Override
                        public void onFailed(String s, String s1) {
                            LogHelper.i("To remove a single alias failure：" + s+":s1:"+s1);
                        }
                    });
                }
            }

            @Override
            public void onFailed(String s, String s1) {
                LogHelper.i("Failed to get several aliases：" + s+":s1:"+s1);
                // When the listing fails, only the alias from the current mobile number is
                // removed, so any other aliases stay.
                PushServiceFactory.getCloudPushService().removeAlias(DataUitl.user_mobile, new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                        LogHelper.i("Remove a single alias success：" + s);
                    }
                    @Override
                    public void onFailed(String s, String s1) {
                        LogHelper.i("To remove a single alias failure：" + s+":s1:"+s1);
                    }
                });
            }
        });
    }
    /**
        * 内存低的时候执行 --》释放Glide的内存缓存
        */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            // Clearing Glide's memory cache frees bitmap memory. An exception here is printed and
            // not rethrown.
            Glide.get(UIUtils.getContext()).clearMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
        * 程序在内存清理的时候执行
        * 参数是一个int型的常量值表示当前内存的状态
        */
    @Override
     public void onTrimMemory(int level) {
       super.onTrimMemory(level);
     }

    /**
         * 终止app所有的程序
         * 这个函数只在模拟环境中被调用
         * 真实设备上不会执行
         */
    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static Context getContext() {return context;}

    public static Handler getHandler() {return mHhandler;}

    public static int getMainThreadId() {return mainThreadId;}

    public static Thread getMainThread() {return mainThread;}

    public static void addTempActivity(Activity activity) {tempList.add(activity);}

    /**
     * Delegates to CommonUtil.isClearList for tempList. Any exception is printed and not rethrown.
     */
    public static void clsearTemList(){
        try {
            CommonUtil.getInstance().isClearList(tempList);
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }
    public static void addActivity(Activity activity) {mList.add(activity);}

    /**
     * Finishes each entry identical (==) to the given activity. Activities compared by equals
     * alone do not match.
     */
    public static void removeActivity(Activity activity){
        try {
            Iterator<Activity> it = mList.iterator();
            while (it.hasNext()) {
                Activity act = it.next();
                if (act == activity) {
                    act.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }

    /**
     * Same identity match as removeActivity, but it searches tempList.
     */
    public static void removeTempActivity(Activity activity){
        Iterator<Activity> it=null;
        try {
            it = tempList.iterator();
            while (it.hasNext()) {
                Activity act = it.next();
                if (act == activity) {
                    act.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }

    /**
     * Finishes the activities that appear in both lists, then clears tempList in finally even if
     * iteration throws. With mList [A, B, C] and tempList [B, D], only B is finished, and D is
     * dropped without being finished. mList itself is not changed.
     */
    public static void removeFinshTempActivity(){
        Iterator<Activity> activityIterator = null;
        Iterator<Activity> tempIterator = null;
        try {
            activityIterator=mList.iterator();
            while(activityIterator.hasNext())
            {
                Activity activity=activityIterator.next();
                LogHelper.i("activity "+activity);
                tempIterator = tempList.iterator();
                while (tempIterator.hasNext())
                {
                    Activity activity1=tempIterator.next();
                    LogHelper.i("activity1 "+activity1);
                    if (activity==activity1)
                    {
                        activity.finish();
                        LogHelper.i(" activity.finish(); ");
                    }
                }
            }
        }catch (Exception e){e.printStackTrace ();}
        finally {
            tempList.clear();
        }
    }


    /**
     * Tells analytics the process is ending, finishes every non-null activity in mList, and then
     * kills the process. The kill sits in finally, so it happens even if the loop throws.
     */
    public static void Exit() {
        // 通知友盟进程即将结束
        try {
            MobclickAgent.onKillProcess(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Iterator<Activity> returnIter = null;
        try {
            returnIter = mList.iterator();
            while (returnIter.hasNext()) {
                Activity activity = returnIter.next();
                if (activity != null) {
                    activity.finish();
                }
            }
        } catch (Exception e) {} finally {
            android.os.Process.killProcess(android.os.Process.myPid());// 获取PID
        }
    }
    /**
     * Assigned in onCreate.
     */
    private static BaseApplication instance = null;

    /**
     * Creates a fresh listener queue and starts binding. Listeners queued before this call are
     * discarded. getVideoService and the connection callback both use the queue, so this must run
     * first.
     */
    public void onActivityCreate() {
        mListenerList = new ArrayList();
        bindService();
    }
    /**
     * The cast to VideoService.LocalBinder works only when the binder comes from a local,
     * same-process service.
     */
    private  ServiceConnection mServiceConnection= new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            isBind=true;
            videoService =  ((VideoService.LocalBinder) service).getService();
            // Each queued listener is called once with the live service, and then the queue is
            // cleared so the next connection will not call it again.
            Iterator<ServiceListener> iterator=mListenerList.iterator();
            while (iterator.hasNext()){
                ServiceListener serviceListener=iterator.next();
                serviceListener.onServiceConnected(videoService);
            }
            mListenerList.clear();
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogHelper.i("onServiceDisconnected");
            // Only the flag changes here, so a later unBindService call skips unbindService.
            isBind=false;
        }
    };

    private void bindService() {
        // BIND_AUTO_CREATE creates the service if it is not already running.
        bindService(new Intent(this, VideoService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
    }
    /**
     * When the service is not connected yet, the listener is queued and another bind is requested
     * for each call. When the service is connected, the listener is called at once, on the
     * caller's thread.
     */
    public void getVideoService(ServiceListener serviceListener) {
        if (videoService == null) {
            mListenerList.add(serviceListener);
            bindService();
        } else {
            serviceListener.onServiceConnected(videoService);
        }
    }
    private void unBindService() {
        if (isBind) {
            // unbindService throws IllegalArgumentException for a connection that is not bound, so
            // the flag check comes first.
            unbindService(mServiceConnection);
            isBind=false;
        }
    }
    /**
     * Unbinds and drops the reference, so the next getVideoService call binds again.
     */
    public void clear() {
        unBindService();
        videoService=null;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can be loaded during startup.
        MultiDex.install(this);
    }


}
