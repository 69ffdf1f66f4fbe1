/*
 * Shows one level of areas at a time. showLevel loads the children of a parent id into cities and
 * names and refreshes the adapter, and each item tap pushes the chosen area onto chosen. When
 * three levels are chosen, or the tapped area has no children, the chosen path is written to the
 * shared map and the activity finishes. Back pops the last choice and reloads the level above it.
 */
package com.eldedor.medical.customview.citychoose;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.entitys.home.CMEInfoClazz;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择：从本地城市表依次选省、市、区（县），选完写入 DataUitl.area_map（name1..3、id_1..3）后返回，
 * 调用页在 onResume 中读取。A place without sub-areas ends the choice early; back steps up a level.
 * isCME（购卡）时第一级为 CME 信息里的地区 DataUitl.area_list，下级仍来自城市表。
 */
public class ProvinceActivity extends BaseActivity {

    private ListView listView;
    /**
     * cities and names stay parallel, so one list position indexes both.
     */
    private final List<DBCity> cities = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * The areas chosen so far, one per level.
     */
    private final List<DBCity> chosen = new ArrayList<>();
    private boolean isCME;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_province);
        mPageName = "选择地区";
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("选择地区");
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
    }

    @Override
    public void initView() {
        super.initView();
        listView = (ListView) findViewById(R.id.activity_province_listView);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        // Read before the first showLevel, so the top level already uses the CME source.
        isCME = getIntent().getBooleanExtra("isCME", false);
        showLevel("0");
    }

    @Override
    public void initListeners() {
        super.initListeners();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DBCity city = cities.get(position);
                chosen.add(city);
                // showLevel runs only while fewer than three are chosen; when it returns true, the
                // list switches to the next level and the activity stays open. A province, then a
                // city without districts, yields name1, id_1, name2 and id_2 only.
                if (chosen.size() == 3 || !showLevel(city.c_id)) {
                    // Cleared first, so keys from an earlier, deeper choice do not linger.
                    DataUitl.area_map.clear();
                    for (int i = 0; i < chosen.size(); i++) {
                        DataUitl.area_map.put("name" + (i + 1), chosen.get(i).name);
                        DataUitl.area_map.put("id_" + (i + 1), chosen.get(i).c_id);
                    }
                    finish();
                }
            }
        });
    }

    /**
     * Lists the areas under pid; false when there are none.
     */
    private boolean showLevel(String pid) {
        List<DBCity> list = DBManager.getInstance().selectCityData(pid);
        // For CME the database result for the top level is replaced; the built entries carry no
        // pid.
        if (isCME && "0".equals(pid)) {
            list = new ArrayList<>();
            for (CMEInfoClazz.Area area : DataUitl.area_list) {
                DBCity city = new DBCity();
                city.c_id = area.id;
                city.name = area.name;
                list.add(city);
            }
        }
        if (CommonUtil.getInstance().judgeListIsNull(list)) {
            // With no children, the current list stays on screen unchanged.
            return false;
        }
        cities.clear();
        cities.addAll(list);
        names.clear();
        for (DBCity city : list) {
            names.add(city.name);
        }
        adapter.notifyDataSetChanged();
        // Scrolls back to the top for the new level.
        listView.setSelection(0);
        return true;
    }

    @Override
    public void onBackPressed() {
        if (chosen.isEmpty()) {
            super.onBackPressed();
        } else {
            // Drops the last choice, then shows the children of the new last choice, or the top
            // level. With a province and a city chosen, back shows that province's cities again.
            chosen.remove(chosen.size() - 1);
            showLevel(chosen.isEmpty() ? "0" : chosen.get(chosen.size() - 1).c_id);
        }
    }
}
