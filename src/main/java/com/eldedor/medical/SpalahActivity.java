/*
 * Runs the launch screen: on creation it asks for the start-screen content, and three seconds
 * after each resume it either opens MainActivity at once when offline, or fetches the ZhiCheng
 * list and checks the app version. The version check's callbacks pick the next step. Failure opens
 * MainActivity. Success either does first-launch setup and asks for permissions, whose result
 * opens LeadActivity, or passes the version data and the stored start-screen title, cover and link
 * to UpdateManager. Pausing cancels the pending delayed step, and resuming posts it again with a
 * fresh three-second wait.
 */
package com.eldedor.medical;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.customview.citychoose.CityClazz;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.entitys.UpdateVersionClazz;
import com.eldedor.medical.entitys.home.StartClazz;
import com.eldedor.medical.entitys.me.ZhiChengClazz;
import com.eldedor.medical.interfaces.UpdateVersionInterface;
import com.eldedor.medical.interfaces.ZhiChengInterface;
import com.eldedor.medical.interfaces.home.IStartface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.NetUtil;
import com.eldedor.medical.utils.UpdateManager;

import java.util.HashMap;
import java.util.Map;

import org.xutils.x;

/**
 * Splash screen. Three seconds after resume it either goes straight to MainActivity when offline,
 * or requests titles and the version check and continues from the version check's callbacks.
 */
public class SpalahActivity extends BaseActivity implements UpdateVersionInterface, ZhiChengInterface, IStartface {

    private boolean isFirst = true;
    private Gson gson = new Gson();
    /**
     * Page index from the currentPosition extra, default 0; it is forwarded to MainActivity and
     * UpdateManager so the next screen opens on that page.
     */
    private int mCurrentPagePosition = 0;
    private final Handler mHandler = new Handler();
    /**
     * Kept so onPause can remove the delayed step; replaced on every resume.
     */
    private Runnable mSplashRunnable;
    /**
     * title, picPath and link are set by startSuccess and passed to UpdateManager; they are still
     * null if the version check succeeds before the start response arrives.
     */
    public String title;
    public String picPath;
    public String link;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_spalah);
        mCurrentPagePosition = getIntent().getIntExtra("currentPosition", 0);
        // Uses the LoadHttpTask from the Task.net package with this activity as the IStartface
        // callback, so its result lands in startSuccess.
        LoadHttpTask.getInstance().getStart(0, this);
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the shared new-information flag on every resume, through the other
        // LoadHttpTask in the Task package.
        com.eldedor.medical.Task.LoadHttpTask.getInstance().meetingInfoStatus();
        mHandler.postDelayed(mSplashRunnable = new Runnable() {
            @Override
            public void run() {
                CommonUtil.getInstance().loadUserInfoByDB();
                BaseApplication.registerPushAliases();
                LogHelper.i("推送打开11");
                if (NetUtil.isNetworkAvailable()) {
                    // The titles only fill the database; their failure leaves navigation to the
                    // version check below.
                    MeTask.getInstance().getZhiChengList(SpalahActivity.this, new ZhiChengInterface() {
                        @Override
                        public void ZhiChengSuccess(ZhiChengClazz clazz) {
                            SpalahActivity.this.ZhiChengSuccess(clazz);
                        }

                        @Override
                        public void LoadingFailture(String errorMessage) {
                        }
                    });
                    // Replies come back to this activity: success in UpdateVersionSuccess, failure
                    // in LoadingFailture.
                    MeTask.getInstance().UpdateVersion("android", SpalahActivity.this, SpalahActivity.this);
                } else {
                    LogHelper.i("推送打开222");
                    Intent intent2 = new Intent(mContext, MainActivity.class);
                    intent2.putExtra("currentPosition", mCurrentPagePosition);
                    startsActivity(intent2);
                    // 关闭当前活动
                    finish();
                }

            }
        }, 3000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mSplashRunnable != null) {
            mHandler.removeCallbacks(mSplashRunnable);
        }
    }

    @Override
    public void UpdateVersionSuccess(UpdateVersionClazz clazz) {
        // getPreferences is private to this activity, so the isFirst flag lives in this activity's
        // own preferences file.
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        isFirst = preferences.getBoolean("isFirst", true);
        if (isFirst) {
            // The bundled city_area.json is parsed into CityClazz and stored through DBManager on
            // an xUtils task; a read, parse or storage error is only logged.
            x.task().run(new Runnable() {
                @Override
                public void run() {
                    try {
                        String cityData = CommonUtil.getInstance().readAssetsFile("city_area.json");
                        CityClazz cityClazz = gson.fromJson(cityData, CityClazz.class);
                        DBManager.getInstance().addCitys(cityClazz);
                    } catch (Exception e) {
                        LogHelper.e("analysise city data is error" + e.getMessage());
                    }
                }
            });
            // The flag is committed right away, not after the import, so the next launch takes the
            // update branch even if the import failed.
            preferences.edit().putBoolean("isFirst", false).commit();
            Map<String, String> event_map = new HashMap<>();
            event_map.put("launch_date", CommonUtil.getInstance().getCurrentDate(""));
            CommonUtil.getInstance().event_umeng_analytics("amed_first_launch", event_map);
            // The lead screen is opened once the permission request returns
            ActivityCompat.requestPermissions(
                    SpalahActivity.this,
                    new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                    1);

        } else {
            LogHelper.i("forced:", clazz.ret.forced);
            LogHelper.i("url:", clazz.ret.url);
            LogHelper.i("version:", clazz.ret.version);
            LogHelper.i("version_no:", clazz.ret.version_no);
            new UpdateManager(SpalahActivity.this,mCurrentPagePosition).checkUpdate(clazz.ret.version_no,clazz.ret.version, clazz.ret.url,clazz.ret.forced,title,picPath,link);
        }
    }

    /**
     * requestCode and grantResults are not checked, so LeadActivity opens whether the permissions
     * were granted or refused.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        startsActivity(LeadActivity.class);
        finish();
    }

    /**
     * Reached when the version check fails; falls back to MainActivity at the saved page.
     */
    @Override
    public void LoadingFailture(String resultString) {
        Intent intent2 = new Intent(mContext, MainActivity.class);
        intent2.putExtra("currentPosition", mCurrentPagePosition);
        startsActivity(intent2);
        // 关闭当前活动
        finish();
    }

    @Override
    public void ZhiChengSuccess(ZhiChengClazz clazz) {
        DBManager.getInstance().addDepartments(clazz);
    }


    /**
     * Returning true consumes every key, back included, so the user cannot leave the splash screen
     * by key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return true;
    }

    @Override
    public void startSuccess(StartClazz clazz) {
        title = clazz.ret.title;
        picPath = clazz.ret.cover;
        link = clazz.ret.link;
    }
}
