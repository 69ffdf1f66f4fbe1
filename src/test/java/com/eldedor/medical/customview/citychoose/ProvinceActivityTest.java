/*
 * Seeds the city table with two top-level provinces and drills through the province picker one
 * level at a time. It checks that the list shrinks to each chosen entry's children, and that the
 * last choice finishes the activity with the picked names and ids written into the shared
 * DataUitl.area_map.
 */
package com.eldedor.medical.customview.citychoose;

import android.widget.ListView;

import com.eldedor.medical.R;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.utils.DataUitl;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** The address picker of a new patient; the CME card purchase is in CMEActivityTest. */
@RunWith(RobolectricTestRunner.class)
public class ProvinceActivityTest {

    @Test
    public void picksProvinceCityAndDistrictFromTheCityTable() {
        DBManager.getInstance().addCitys(new Gson().fromJson("{\"RECORDS\":["
                + "{\"id\":\"110000\",\"name\":\"北京市\",\"pid\":\"0\"},{\"id\":\"310000\",\"name\":\"上海市\",\"pid\":\"0\"},"
                + "{\"id\":\"310100\",\"name\":\"上海城区\",\"pid\":\"310000\"},{\"id\":\"310104\",\"name\":\"徐汇区\",\"pid\":\"310100\"},"
                + "{\"id\":\"310105\",\"name\":\"长宁区\",\"pid\":\"310100\"}]}", CityClazz.class));
        // area_map is static and outlives a test, so it is emptied first; otherwise earlier picks
        // could satisfy the asserts below.
        DataUitl.area_map.clear();
        ProvinceActivity activity = Robolectric.buildActivity(ProvinceActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.activity_province_listView);
        assertEquals(2, list.getCount());
        // Position 1 is 上海市; its only child 上海城区 becomes position 0, and that entry's two
        // districts then fill the list.
        list.performItemClick(null, 1, 0);
        list.performItemClick(null, 0, 0);
        assertEquals(2, list.getCount());
        list.performItemClick(null, 1, 0);
        assertTrue(activity.isFinishing());
        assertEquals("上海市", DataUitl.area_map.get("name1"));
        assertEquals("310100", DataUitl.area_map.get("id_2"));
        assertEquals("长宁区", DataUitl.area_map.get("name3"));
        assertEquals("310105", DataUitl.area_map.get("id_3"));
    }
}
