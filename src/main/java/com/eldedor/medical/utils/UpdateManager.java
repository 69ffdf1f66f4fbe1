package com.eldedor.medical.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.eldedor.medical.AdvertisementActivity;
import com.eldedor.medical.BuildConfig;
import com.eldedor.medical.MainActivity;

/**
 * 启动页的版本检查：服务器版本号比本机新时提示更新（forced 为 "1" 时必须更新，不能跳过），
 * 否则继续启动。The launch goes on to the start ad (AdvertisementActivity) when the start screen has a
 * picture, else straight to MainActivity, with the tab position; the splash then closes.
 */
public class UpdateManager {

    private Activity mActivity;
    private int currentPosition;
    private String title, picPath, link;

    public UpdateManager(Activity activity, int currentPosition) {
        this.mActivity = activity;
        this.currentPosition = currentPosition;
    }

    /**
     * @param version_no the newest version code on the server
     * @param version    its version name, shown to the user
     * @param url        where the new version is downloaded
     */
    public void checkUpdate(String version_no, String version, final String url, String forced,
                            String title, String picPath, String link) {
        this.title = title;
        this.picPath = picPath;
        this.link = link;
        if (CommonUtil.getInstance().getInt(version_no) <= BuildConfig.VERSION_CODE || CommonUtil.getInstance().judgeStrIsNull(url)) {
            goOn();
            return;
        }
        final boolean isForced = "1".equals(forced);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle("发现新版本 " + UIUtils.setText(version))
                .setMessage(isForced ? "当前版本已停止使用，请更新到最新版本" : "是否更新到最新版本？")
                .setCancelable(false)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            LogHelper.e("没有应用能打开 " + url);
                        }
                        // A forced update leaves the old version closed.
                        if (isForced) {
                            mActivity.finish();
                        } else {
                            goOn();
                        }
                    }
                });
        if (!isForced) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    goOn();
                }
            });
        }
        builder.show();
    }

    private void goOn() {
        Intent intent;
        if (CommonUtil.getInstance().judgeStrIsNull(picPath)) {
            intent = new Intent(mActivity, MainActivity.class);
        } else {
            intent = new Intent(mActivity, AdvertisementActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("picPath", picPath);
            intent.putExtra("link", link);
        }
        intent.putExtra("currentPosition", currentPosition);
        mActivity.startActivity(intent);
        mActivity.finish();
    }
}
