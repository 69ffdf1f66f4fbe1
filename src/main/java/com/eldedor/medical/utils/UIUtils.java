/*
 * Static UI helpers built on the application context from BaseApplication: resource lookups, view
 * inflation, dp and px conversion, null-tolerant text, a login gate and an image-crop request.
 * Emptiness checks and number parsing go to CommonUtil, and toasts go through ToastUtil so these
 * helpers can be called from any thread.
 */
package com.eldedor.medical.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.eldedor.medical.R;
import com.eldedor.medical.me.login.LoginActivity;
import com.google.gson.Gson;

import java.util.List;

/**
 * 界面相关的静态工具：全局Context、资源、尺寸换算、登录判断等。
 */
public class UIUtils {

    /**
     * One Gson instance shared by callers that parse JSON.
     */
    public static Gson gson = new Gson();

    /**
     * Application-wide context, so lookups and inflation here hold no Activity; views inflated
     * with it get the application theme, not an activity's.
     */
    public static Context getContext() {
        return com.branovex.BaseApplication.getAppContext();
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    /**
     * Inflated with no parent, so the root's XML layout parameters are not applied until the
     * caller sets or adds them.
     */
    public static View inflate(int layoutId) {
        return View.inflate(getContext(), layoutId, null);
    }

    public static boolean judgeStrIsNull(String str) {
        return CommonUtil.getInstance().judgeStrIsNull(str);
    }

    public static boolean judgeListIsNull(List list) {
        return CommonUtil.getInstance().judgeListIsNull(list);
    }

    /**
     * 空字符串显示为""
     */
    public static String setText(String text) {
        return judgeStrIsNull(text) ? "" : text;
    }

    public static int dip2px(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest instead of truncating: 3 dip at density
        // 2.625 is 7.875, plus 0.5 gives 8.375, so 8 rather than 7.
        return (int) (dip * density + 0.5f);
    }

    public static int px2dip(int px) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Same rounding the other way: 8 px at density 2.625 is about 3.05, plus 0.5 gives 3.55,
        // so 3.
        return (int) (px / density + 0.5f);
    }

    public static int getTypedValue(int unit, int value, Context context) {
        // Converts a value in the given TypedValue unit, such as COMPLEX_UNIT_DIP or
        // COMPLEX_UNIT_SP, to pixels with that context's metrics, then truncates instead of
        // rounding.
        return (int) TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }

    /**
     * 已登录返回true；未登录提示并打开登录页
     */
    public static boolean isLogin(Context context) {
        if (CommonUtil.getInstance().isLogin()) {
            return true;
        }
        ToastUtil.showTextToast(getString(R.string.app_tip_no_login));
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK; an Activity context keeps the login screen in the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Returns false after opening the login screen, so the caller can stop the action it was
        // guarding.
        return false;
    }

    /**
     * 有积分时提示获得的积分，否则提示msg
     */
    public static void showScoreToast(int score, String title, String msg) {
        // Only a positive score gives the score toast: score 5 with title "签到" shows "签到成功，获得5积分";
        // zero or less falls to msg, and an empty msg shows nothing.
        if (score > 0) {
            ToastUtil.showScoreToast(title + "成功，获得" + score + "积分");
        } else if (!judgeStrIsNull(msg)) {
            ToastUtil.showTextToast(msg);
        }
    }

    /**
     * 价格为0显示免费，否则显示智慧币
     */
    public static void setCoinText(TextView textView, String price) {
        String coin = CommonUtil.getInstance().getCoin(price);
        // Free is shown only when CommonUtil.getCoin returns exactly the string "0"; any other
        // result gets the 智慧币 suffix.
        textView.setText("0".equals(coin) ? "免费" : coin + "智慧币");
    }

    /**
     * 去掉html中的图片标签
     */
    public static String removeImgStr(String html) {
        // The pattern drops each "<img" tag up to its first ">", whatever its attributes: "a<img
        // src=x>b" becomes "ab"; null gives "".
        return html == null ? "" : html.replaceAll("<img[^>]*>", "");
    }

    /**
     * 点赞数加一
     */
    public static String addpraize(String count) {
        // The count is parsed with CommonUtil.getInt, 1 is added, and the sum is turned back into
        // a string.
        return "" + (CommonUtil.getInstance().getInt(count) + 1);
    }

    /**
     * 会诊认证状态提示：0未认证，1审核中，其他未通过
     */
    public static void tipApprove(String status, Activity activity, int flag) {
        // Any status other than "0" or "1", including null, gets the not-passed message.
        if ("0".equals(status)) {
            ToastUtil.showTextToast("请先完成会诊认证！");
        } else if ("1".equals(status)) {
            ToastUtil.showTextToast("正在审核中请耐心等待！");
        } else {
            ToastUtil.showTextToast("认证未通过，请重新提交认证！");
        }
    }

    /**
     * 裁剪图片，结果以"data"返回到requestCode 2
     */
    public static void startPhotoZoom(Uri uri, Activity activity) {
        // Asks the system crop activity for a square 1:1 crop scaled to 300 by 300, and
        // return-data true puts the cropped bitmap in the result Intent's "data" extra instead of
        // a file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        // The result reaches the activity's onActivityResult under
        // ActivityForResultUtil.REQUESTCODE_UPLOADAVATAR_CROP.
        activity.startActivityForResult(intent, ActivityForResultUtil.REQUESTCODE_UPLOADAVATAR_CROP);
    }
}
