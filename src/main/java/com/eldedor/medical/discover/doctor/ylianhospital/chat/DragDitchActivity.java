/*
 * Lists drug channels fetched from the server and opens a channel's drug list when one is tapped.
 * initView builds the adapter over ylDragDitchList, and initListeners then registers the click
 * handler and posts the request. The adapter must exist before initListeners runs. The response
 * callback appends into that same list, so the adapter sees the new rows once it is notified. A
 * tap stores the channel's title and id in DataUitl's static fields and also passes them as extras
 * to YLDragSearchListActivity.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.chat;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.discover.doctor.ylianhospital.adater.YLDragDitchAdatpter;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.BaseYLJson;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLDragDitchEntity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

/**
 * 渠道列表
 */
public class DragDitchActivity extends BaseActivity {

    @ViewInject(R.id.ry_drag_ditchList)
    RecyclerView rv_dragDitchList;

    private YLDragDitchAdatpter ylDragDitchAdatpter;
    /**
     * The adapter holds this same list instance. Rows are changed by altering this list and then
     * calling notifyDataSetChanged, not by swapping in a new list.
     */
    private List<YLDragDitchEntity> ylDragDitchList = new ArrayList<YLDragDitchEntity>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_drag_ditch);
        setBaseTitleInfo2("渠道列表");
    }

    @Override
    public void initView() {
        super.initView();
        BaseApplication.addTempActivity(this);
        ylDragDitchAdatpter = new YLDragDitchAdatpter(this,ylDragDitchList, R.layout.item_drag_ditch);
        rv_dragDitchList.setLayoutManager(new LinearLayoutManager(this));
        rv_dragDitchList.setAdapter(ylDragDitchAdatpter);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        /**
         * 搜药品
         */
        ylDragDitchAdatpter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // These static fields keep the chosen channel available to other screens, beyond
                // the intent extras.
                DataUitl.dragDitchTitle = ylDragDitchList.get(position).title;
                DataUitl.dragDitchId = ylDragDitchList.get(position).id+"";

                //返回渠道药品列表
                Intent intent_dragList = new Intent(mContext, YLDragSearchListActivity.class);
                intent_dragList.putExtra("channelId",ylDragDitchList.get(position).id+"");
                intent_dragList.putExtra("dragDitch",ylDragDitchList.get(position).title+"");
                // The drug search screen is started for a result with request code 3.
                startActivityForResult(intent_dragList,3);
            }
        });


        /**
         * 请求渠道列表
         */
        Map<String,Object> map = new HashMap<String, Object>();
        Map<String,String> params = new HashMap<String, String>();
        params.put("m","inquiry");
        params.put("a","medication/channel");
        // The JSON "params" entry is only added when a userId is present. Without one, the post
        // carries only "m" and "a".
        if(!CommonUtil.getInstance().judgeStrIsNull(DataUitl.userId)){
            //1.填充UserId
            map.put("userId",DataUitl.userId);
            //2.填充start，limit
            map.put("start","0");
            // Integer.MAX_VALUE gives "2147483647", which together with start "0" asks for every
            // channel in a single page.
            map.put("limit",Integer.MAX_VALUE+"");
            // userId, start and limit are serialised by Gson into one JSON string sent as the
            // "params" form field.
            params.put("params", UIUtils.gson.toJson(map));
        }

        OkHttpHelper.getInstance().post("https://open.service-host.example/api/generalInface", params, new SpotsCallBack<YLDragDitchClazz>(UIUtils.getContext()) {

            @Override
            public void onSuccess(Response response, YLDragDitchClazz ylDragDitchClazz) {
                // When data.list is null or empty, the list is left as it was. Otherwise the
                // results are appended, not swapped in, so a second call would add its channels
                // after the first.
                if(!CommonUtil.getInstance().judgeListIsNull(ylDragDitchClazz.data.list)){
                    ylDragDitchList.addAll(ylDragDitchClazz.data.list);
                    ylDragDitchAdatpter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Gson maps the response body into this shape, with channels read from data.list. BaseYLJson
     * supplies any shared response fields.
     */
    private class YLDragDitchClazz extends BaseYLJson {
        public DragDitchData data;

        public class DragDitchData {
            public List<YLDragDitchEntity> list;
        }
    }
}
