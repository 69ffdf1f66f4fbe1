/*
 * Shows the five fixed duration labels in a list dialog and passes the tapped label's text, not
 * its index, to the callback.
 */
package com.eldedor.medical.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 选择患病时长，选中的文字交给 GetInfoInterface。
 */
public class ChoiceSickTimeDialog {

    public interface GetInfoInterface {
        void getInfo(String info);
    }

    /**
     * The list and the click handler share this array, so index which always maps to the label the
     * user saw.
     */
    private static final String[] TIMES = {"一周内", "一个月内", "半年内", "一年内", "一年以上"};
    private GetInfoInterface getInfoInterface;

    public void setGetInfoInterface(GetInfoInterface getInfoInterface) {
        this.getInfoInterface = getInfoInterface;
    }

    public void ShowDialog(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("患病时长").setItems(TIMES, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (getInfoInterface != null) {
                    getInfoInterface.getInfo(TIMES[which]);
                }
            }
        }).show();
    }
}
