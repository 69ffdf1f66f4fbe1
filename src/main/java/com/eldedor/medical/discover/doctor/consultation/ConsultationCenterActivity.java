/*
 * Lists consultation experts in a vertical RecyclerView. initView creates an empty list and binds
 * it to ConsulationListAdapter, and initData, started from initListeners, posts the current user's
 * id to the group_lists endpoint. A 200 reply with a positive num refills that list and notifies
 * the adapter. Any other outcome shows an empty-state image instead of the list.
 */
package com.eldedor.medical.discover.doctor.consultation;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.adapter.ConsulationListAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.entitys.consultation.ConsulationCenterListClazz;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

/*
会诊中心
 */
public class ConsultationCenterActivity extends BaseActivity {
    private static final String TAG = ConsultationCenterActivity.class.getSimpleName();
    @ViewInject(R.id.activity_consultation_center_recyclerView)
    RecyclerView recyclerViewCenter;
    @ViewInject(R.id.activity_consulation_center_img_null)
    ImageView imageViewNull;
    /**
     * Refilled in place, so it must stay the same instance the adapter was built with;
     * notifyDataSetChanged is what makes the adapter redraw it.
     */
    private List<ConsulationCenterListClazz.DataBeanX.DataBean> lists;
    private ConsulationListAdapter adapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_consultation_center);
        mPageName = "会诊中心";
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("会诊中心");
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
    }

    @Override
    public void initView() {
        super.initView();
        // The list is created before the adapter that holds it and before initData's callback
        // clears it.
        lists = new ArrayList<>();
        recyclerViewCenter.setLayoutManager(new LinearLayoutManager(
                ConsultationCenterActivity.this));
        adapter = new ConsulationListAdapter(ConsultationCenterActivity.this,
                lists,R.layout.layout_item_consulation_list);
        recyclerViewCenter.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        initData();
    }

    private void initData() {
        Map<String,String> map = new HashMap<>();
        // Example: a logged-out user with a blank DataUitl.userId posts uid "0"; otherwise the
        // stored id is sent.
        if(!CommonUtil.getInstance().judgeStrIsNull(DataUitl.userId)){
            map.put("uid",DataUitl.userId);
        }else{
            map.put("uid","0");
        }
        OkHttpHelper.getInstance().post("https://patient.consult-api.example/index.php?g=api&m=Expert&a=group_lists", map, new SpotsCallBack<ConsulationCenterListClazz>(this) {
            @Override
            public void onSuccess(Response response, ConsulationCenterListClazz modelConsulationCenterList) {
                LogHelper.i(TAG,"获取专家列表suc::"+response.toString());
                if(modelConsulationCenterList.code == 200){
                    // Clearing before the refill keeps a repeated request from duplicating
                    // entries.
                    lists.clear();
                    recyclerViewCenter.setVisibility(View.VISIBLE);
                    imageViewNull.setVisibility(View.GONE);
                    // Visibility follows num, not the list's size. A num of 0 shows the empty
                    // image even if data.data has items, and a positive num copies every element
                    // of data.data.
                    if(modelConsulationCenterList.data.num > 0){
                        for (int i=0;i<modelConsulationCenterList.data.data.size();i++){
                            lists.add(modelConsulationCenterList.data.data.get(i));
                        }
                        adapter.notifyDataSetChanged();
                    }else{
                        recyclerViewCenter.setVisibility(View.GONE);
                        imageViewNull.setVisibility(View.VISIBLE);
                    }
                }else{
                    // A non-200 code is treated the same as an empty result.
                    recyclerViewCenter.setVisibility(View.GONE);
                    imageViewNull.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Network or parse errors also show the empty-state image; lists and the adapter
                // keep their previous contents.
                Log.i(TAG,"获取专家列表 error::"+response);
                recyclerViewCenter.setVisibility(View.GONE);
                imageViewNull.setVisibility(View.VISIBLE);
            }
        });
    }

}
