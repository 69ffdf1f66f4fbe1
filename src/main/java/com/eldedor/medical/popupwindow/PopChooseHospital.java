/*
 * Search popup for hospitals. searchHospital sends the keyword through MeTask with this popup as
 * the callback. searchHospitalSuccess rebuilds hospitalList, refreshes the adapter and toggles the
 * empty text. An item click reads the same list by position, reports the name and id to the
 * registered listener, and closes the popup. A failure only shows a toast.
 */
package com.eldedor.medical.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.adapter.HospitalAdapter;
import com.eldedor.medical.entitys.HospitalAdapterClazz;
import com.eldedor.medical.entitys.HospitalClazz;
import com.eldedor.medical.interfaces.SearchHospitalInterfaces;
import com.eldedor.medical.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 医院搜索结果的下拉框：按关键字查医院，点选一家后把名称和 id 交给 returnHospitalInterface 并关闭。
 */
public class PopChooseHospital extends PopupWindow implements SearchHospitalInterfaces {

    public interface returnHospitalInterface {
        void returnHostpital(String hospitalName, String hospitalId);
    }

    private Context context;
    private View textView_empty;
    private HospitalAdapter hospitalAdapter;
    /**
     * This is the list handed to the adapter and the one item clicks index into, so it is cleared
     * and refilled in place rather than replaced.
     */
    private final List<HospitalAdapterClazz> hospitalList = new ArrayList<>();
    private returnHospitalInterface returnHospital;

    public PopChooseHospital(Context context, int width, int height) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_choose_hospital, null), width, height);
        this.context = context;
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        textView_empty = getContentView().findViewById(R.id.pop_choose_hospital_textView_empty);
        ListView listView = (ListView) getContentView().findViewById(R.id.pop_choose_hospital_listView);
        hospitalAdapter = new HospitalAdapter(context, hospitalList, R.layout.item_search_hospital);
        listView.setAdapter(hospitalAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (returnHospital != null) {
                    // position indexes hospitalList directly, so the list must match what the
                    // adapter shows. The popup closes even when no listener is set.
                    returnHospital.returnHostpital(hospitalList.get(position).name, hospitalList.get(position).id);
                }
                dismiss();
            }
        });
    }

    public void setHospital(returnHospitalInterface returnHospital) {
        this.returnHospital = returnHospital;
    }

    public void searchHospital(String keyword) {
        // Only the keyword is given; the five other filters are empty strings.
        MeTask.getInstance().getHospital(keyword, "", "", "", "", "", context, this);
    }

    @Override
    public void searchHospitalSuccess(HospitalClazz clazz) {
        // Clearing first means a response whose ret is null leaves an empty list and shows the
        // empty text.
        hospitalList.clear();
        if (clazz.ret != null) {
            for (HospitalClazz.Ret ret : clazz.ret) {
                HospitalAdapterClazz hospital = new HospitalAdapterClazz();
                hospital.name = ret.name;
                // Ids are stored as text, the form returnHostpital takes.
                hospital.id = String.valueOf(ret.id);
                hospitalList.add(hospital);
            }
        }
        hospitalAdapter.notifyDataSetChanged();
        // Set after the adapter refresh: zero hospitals makes the empty text VISIBLE, one or more
        // hides it.
        textView_empty.setVisibility(hospitalList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void searchHospitalFaliture(String error) {
        // On failure the earlier results stay on screen.
        ToastUtil.showTextToast(error);
    }
}
