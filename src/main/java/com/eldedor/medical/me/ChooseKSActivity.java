/*
 * Lets the user pick a department in two levels: a first-level list, plus a second list showing
 * the entries under the selected first-level item. On start it requests the first level, marks its
 * first entry selected and immediately requests that entry's second level. Tapping a first-level
 * entry moves the selection and reloads the second list. Tapping a second-level entry returns its
 * id and name in the result intent and closes the screen. Both requests answer through
 * OfficesSuccess, whose isLeve1 flag decides which list is filled.
 */
package com.eldedor.medical.me;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.adapter.OfficesAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.entitys.me.OfficesClazz;
import com.eldedor.medical.entitys.me.OfficesEntity;
import com.eldedor.medical.interfaces.me.GetOfficesInterfaces;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * Description:选择科室
 */
public class ChooseKSActivity extends BaseActivity implements GetOfficesInterfaces {
    @ViewInject(R.id.activity_chooseKS_RecyclerViewLeve1)
    RecyclerView recyclerViewLeve1;
    @ViewInject(R.id.activity_chooseKS_RecyclerViewLeve2)
    RecyclerView recyclerViewLeve2;

    private OfficesAdapter officesAdapterLevel1, officesAdapterLevel2;

    /**
     * level_1 "0" is the level value sent for the first-level request. selectedLevel1Id holds
     * the id of the first-level item whose second level is shown.
     */
    private String level_1 = "0", selectedLevel1Id = "";
    /**
     * Holds the index of the first-level entry currently marked selected; it starts at 0 because
     * the first response preselects entry 0.
     */
    public int leve1_1_old = 0;
    private List<OfficesEntity> listLevel1 = new ArrayList<OfficesEntity>();
    private List<OfficesEntity> listLevel2 = new ArrayList<OfficesEntity>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_chooseks);
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("选择科室");
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
    }

    @Override
    public void initView() {
        super.initView();

        officesAdapterLevel1 = new OfficesAdapter(ChooseKSActivity.this, listLevel1, R.layout.item_offices);
        officesAdapterLevel2 = new OfficesAdapter(ChooseKSActivity.this, listLevel2, R.layout.item_offices);
        recyclerViewLeve1.setLayoutManager(new LinearLayoutManager(ChooseKSActivity.this));
        recyclerViewLeve1.setAdapter(officesAdapterLevel1);
        recyclerViewLeve2.setLayoutManager(new LinearLayoutManager(ChooseKSActivity.this));
        recyclerViewLeve2.setAdapter(officesAdapterLevel2);

        // This is the only first-level request, and it passes true for isleve1.
        loadLevel(level_1, true, true);
    }

    @Override
    public void initListeners() {
        super.initListeners();

        officesAdapterLevel1.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                selectedLevel1Id = listLevel1.get(position).id;

                listLevel1.get(position).isSected = true;
                // The previously selected entry is cleared after the tapped one is marked, and
                // only those two entries change.
                listLevel1.get(leve1_1_old).isSected = false;
                officesAdapterLevel1.notifyDataSetChanged();

                // Remembering the tapped index lets the next tap clear this entry's flag.
                leve1_1_old = position;
                // Requests the second level for the tapped entry; OfficesSuccess clears the old
                // second-level list when the answer arrives.
                loadLevel(selectedLevel1Id, false, true);
            }
        });

        officesAdapterLevel2.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("id", listLevel2.get(position).id);
                intent.putExtra("name", listLevel2.get(position).name);
                // Result code 0 equals Activity.RESULT_CANCELED, so the caller must read the id
                // and name extras rather than test for RESULT_OK.
                setResult(0, intent);
                onBackPressed();
            }
        });
    }

    /**
     * 加载科室列表
     */

    public void loadLevel(String level, boolean isleve1, boolean initi_data) {
        // Calls here pass true for isleve1 only from initView and false from both second-level
        // loads; initi_data is forwarded as is.
        LoadHttpTask.getInstance().getOffices(ChooseKSActivity.this, isleve1, level, this, initi_data);
    }


    @Override
    public void OfficesSuccess(boolean isLeve1, OfficesClazz officesClazz) {
        if (isLeve1) {
            // If judgeListIsNull reports no entries, nothing is selected and no second-level load
            // starts; only the first list is refreshed.
            if (!CommonUtil.getInstance().judgeListIsNull(officesClazz.ret)) {
                // Entry 0 is preselected and its id drives the second-level load, so the second
                // list fills without a tap; the try block catches exceptions from that access and
                // the load call.
                try {
                    officesClazz.ret.get(0).isSected = true;
                    selectedLevel1Id = officesClazz.ret.get(0).id;
                    if (!CommonUtil.getInstance().judgeStrIsNull(selectedLevel1Id))
                        loadLevel(selectedLevel1Id, false, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Entries are appended to listLevel1 rather than replacing it, because this branch
                // runs only for the single request made from initView.
                for (int i = 0; i < officesClazz.ret.size(); i++) {
                    listLevel1.add(officesClazz.ret.get(i));
                }
            }
            officesAdapterLevel1.notifyDataSetChanged();
        } else {
            // Second-level results replace the previous list, and the view is refreshed right
            // after clearing, before the new entries are added.
            CommonUtil.getInstance().isClearList(listLevel2);
            officesAdapterLevel2.notifyDataSetChanged();

            if (!CommonUtil.getInstance().judgeListIsNull(officesClazz.ret)) {
                for (int i = 0; i < officesClazz.ret.size(); i++) {
                    // Each entry is flagged as second level, and entry 0's isSected is reset to
                    // false on every pass.
                    officesClazz.ret.get(i).isLeve1 = false;
                    officesClazz.ret.get(0).isSected = false;
                    listLevel2.add(officesClazz.ret.get(i));
                }
            }
            officesAdapterLevel2.notifyDataSetChanged();
        }
    }

}
