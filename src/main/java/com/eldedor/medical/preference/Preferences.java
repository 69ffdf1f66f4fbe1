/*
 * Stores the signed-in user's details and simple flags in a single private SharedPreferences file
 * named "amedDoctor", reached through the application context that UIUtils supplies. Every save
 * builds a fresh editor and calls commit(), so the write is synchronous and the next read sees it.
 * Every read falls back to "" or false when the key was never stored. The uid, account and token
 * helpers use the same file as the generic string methods, so getString(KEY_USER_TOKEN) and
 * getToken() return the same value.
 */
package com.eldedor.medical.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.eldedor.medical.utils.UIUtils;

/**
 * SharedPreferences工具类
 */
public class Preferences {
    public static final String KEY_USER_ACCOUNT = "account";
    public static final String KEY_USER_TOKEN = "token";
    public static final String KEY_USER_NAME = "name";
    public static final String KEY_USER_DEPARTMENT = "department";
    public static final String KEY_USER_HOSPITAL = "hospital";
    public static final String KEY_USER_TITLES = "titles";
    public static final String KEY_USER_HEADIMAGE = "headImage";
    public static final String KEY_USER_STATUS = "status";
    public static final String KEY_USER_UID = "uid";

    public static final String KEY_LAUNCH_FIRST = "launch";        //是否为第一次启动
    public static final String KEY_USER_INVITEDCODE = "invitedcode"; //邀请码

    public static void saveString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).commit();
    }

    public static String getString(String key) {
        return getSharedPreferences().getString(key, "");
    }

    public static void saveUid(String value) {
        getSharedPreferences().edit().putString(KEY_USER_UID, value).commit();
    }

    public static String getUid() {
        return getSharedPreferences().getString(KEY_USER_UID, "");
    }


    public static void saveAccount(String account) {
        getSharedPreferences().edit().putString(KEY_USER_ACCOUNT, account).commit();
    }

    public static String getAccount() {
        return getSharedPreferences().getString(KEY_USER_ACCOUNT, "");
    }

    public static void saveToken(String token) {
        getSharedPreferences().edit().putString(KEY_USER_TOKEN, token).commit();
    }

    public static String getToken() {
        return getSharedPreferences().getString(KEY_USER_TOKEN, "");
    }

    public static boolean getBoolean(String key) {
        // A key that was never saved reads as false, so a flag such as KEY_LAUNCH_FIRST stays
        // false until saveBoolean stores true.
        return getSharedPreferences().getBoolean(key, false);
    }

    public static void saveBoolean(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).commit();
    }

    /**
     * Looked up on every call instead of cached; the framework returns the same instance for the
     * same file name within a process, so repeated lookups stay cheap and share state.
     */
    static SharedPreferences getSharedPreferences() {
        return UIUtils.getContext().getSharedPreferences("amedDoctor", Context.MODE_PRIVATE);
    }
}
