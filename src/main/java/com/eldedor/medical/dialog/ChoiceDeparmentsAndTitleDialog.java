/*
 * Reads the rows for flag from the local database each time ShowDialog runs and shows their "name"
 * values in a titled list. The tapped row's name and id go to the callback set with setDAInfo.
 * When the table has no rows, only a toast appears and no dialog is built.
 */
package com.eldedor.medical.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 从本地表中选择职称或科室（flag 同 DBManager.getAllDepartmentsOrTitle：1 为启动时存下的职称，2 为科室），
 * 选中项的名称和 id 交给 BackDAInfoInterface。
 */
public class ChoiceDeparmentsAndTitleDialog {

    public interface BackDAInfoInterface {
        void backDAInfo(String name, String id);
    }

    /**
     * Also picks the caption: 1 gives the title caption, and any other value gives the department
     * one.
     */
    private int flag;
    private BackDAInfoInterface backDAInfoInterface;

    public ChoiceDeparmentsAndTitleDialog(int flag) {
        this.flag = flag;
    }

    public void setDAInfo(BackDAInfoInterface backDAInfoInterface) {
        this.backDAInfoInterface = backDAInfoInterface;
    }

    public void ShowDialog(Context context) {
        // Final so the click handler can map the tapped index back to this same row to read its
        // id.
        final List<HashMap<String, String>> list = DBManager.getInstance().getAllDepartmentsOrTitle(flag);
        if (CommonUtil.getInstance().judgeListIsNull(list)) {
            ToastUtil.showTextToast("暂无数据");
            return;
        }
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).get("name");
        }
        new AlertDialog.Builder(context).setTitle(flag == 1 ? "选择职称" : "选择科室").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With no callback set, a tap only closes the list.
                if (backDAInfoInterface != null) {
                    backDAInfoInterface.backDAInfo(list.get(which).get("name"), list.get(which).get("id"));
                }
            }
        }).show();
    }
}
