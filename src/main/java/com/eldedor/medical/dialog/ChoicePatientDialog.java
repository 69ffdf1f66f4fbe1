/*
 * Copies the given patient strings into an array when ShowDialog runs and lists them under a fixed
 * title. The tapped string goes to the callback set with setBackInfoInterface, if there is one.
 */
package com.eldedor.medical.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.List;

/**
 * 选择就诊人：列出就诊人，选中的一项交给 BackInfoInterface。
 */
public class ChoicePatientDialog {

    public interface BackInfoInterface {
        void backInfo(String info);
    }

    private Activity activity;
    private List<String> list;
    private BackInfoInterface backInfoInterface;

    public ChoicePatientDialog(Activity activity, List<String> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setBackInfoInterface(BackInfoInterface backInfoInterface) {
        this.backInfoInterface = backInfoInterface;
    }

    public void ShowDialog() {
        // Converted at show time, so changes made to the list afterwards don't reach the open
        // dialog; an empty list shows the title with no items.
        final String[] items = list.toArray(new String[0]);
        new AlertDialog.Builder(activity).setTitle("选择就诊人").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (backInfoInterface != null) {
                    backInfoInterface.backInfo(items[which]);
                }
            }
        }).show();
    }
}
