/*
 * Hides and shows the soft keyboard through InputMethodManager and copies text to the clipboard,
 * each method doing nothing when its context or input is missing.
 */
package com.branovex.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyBordUtil {

    public static void hideInputMethod(Activity activity) {
        // getCurrentFocus is null when no view has focus, and the overload below then returns
        // without hiding anything; a null activity throws here instead.
        hideInputMethod(activity, activity.getCurrentFocus());
    }

    public static void hideInputMethod(Context context, View focus) {
        if (context == null || focus == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the keyboard call is skipped rather than failing.
        if (imm != null) {
            //隐藏键盘
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void showInputMethod(Context context, View focus) {
        if (context == null || focus == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            //显示键盘
            imm.showSoftInput(focus, 0);
        }
    }


    /**
     * 复制内容到剪贴板
     *
     * @param context
     * @param content
     */
    public static void copyText(Context context, String content) {
        if (context == null || TextUtils.isEmpty(content)) return;
        ClipboardManager cbm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text also serves as the clip's label.
        ClipData clipData = ClipData.newPlainText(content, content);
        cbm.setPrimaryClip(clipData);
    }

}
