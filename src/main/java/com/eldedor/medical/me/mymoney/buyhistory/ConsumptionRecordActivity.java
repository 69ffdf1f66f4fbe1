/*
 * Shows the user's consumption records as a list of groups, each group being a title above a
 * nested list of records. onCreate styles the title bar, builds the outer list around the shared
 * fatherList, and asks MeTask for the records when the network is up. MeTask reports back through
 * ConsumptionRecordSuccess, which turns each keyed group into a title plus child items and
 * refreshes the list. ConsumptionRecordAdapter draws one row per group and hands that group's
 * records to a new ChildAdapter for its inner list.
 */
package com.eldedor.medical.me.mymoney.buyhistory;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.customview.AmedListView;
import com.eldedor.medical.entitys.ConsumptionRecordClazz;
import com.eldedor.medical.entitys.me.ConsumptionRecordAdapterClazz;
import com.eldedor.medical.interfaces.me.ConsumptionRecordInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.NetUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsumptionRecordActivity extends BaseActivity implements ConsumptionRecordInterface {

    private ListView listView_record;
    /**
     * Each entry is one group map with a "title" String and a "data"
     * List<ConsumptionRecordAdapterClazz>. The outer adapter holds this same list, so rows appear
     * by filling it and notifying.
     */
    private List<Map<String, Object>> fatherList = new ArrayList<>();
    private ConsumptionRecordAdapter consumptionRecordAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setTitleText(R.string.consumptionrecord_title_text);
        // initView must run before initConsumption, because the success callback fills fatherList
        // and notifies the adapter created there.
        initView();
        initListener();
        initConsumption();
    }

    private void initConsumption() {

        // When offline, only a toast is shown and no request is made, so the list stays empty.
        if (NetUtil.isNetworkAvailable()) {
            // This activity is the callback, so the result arrives in ConsumptionRecordSuccess.
            MeTask.getInstance().consumptionRecord(DataUitl.userId, mContext, this);
        } else {
            ToastUtil.showTextToast(UIUtils.getString(R.string.app_tip_no_net));
        }

    }

    @Override
    public void initView() {
        listView_record = (ListView) findViewById(R.id.activity_consumptionrecord_listView_record);
        consumptionRecordAdapter = new ConsumptionRecordAdapter(fatherList);
        listView_record.setAdapter(consumptionRecordAdapter);
    }

    private void initListener() {
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_consumptionrecord);
    }

    @Override
    public void ConsumptionRecordSuccess(ConsumptionRecordClazz clazz) {

        try {
            // one group per key, each holding its list of records
            for (Map.Entry<String, List<HashMap<String, String>>> entry : clazz.ret.entrySet()) {
                // Groups follow the iteration order of clazz.ret and are appended to whatever
                // fatherList already holds. For example, a key "A" with two records yields one row
                // titled "A" whose inner list shows both.
                Map<String, Object> mForDataMap = new HashMap<>();
                List<ConsumptionRecordAdapterClazz> mForEachList = new ArrayList<>();
                for (int i = 0; i < entry.getValue().size(); i++) {
                    ConsumptionRecordAdapterClazz consumptionRecordAdapterClazz = new ConsumptionRecordAdapterClazz();
                    // Only the "reason" and "money" fields of each record are kept.
                    consumptionRecordAdapterClazz.text = entry.getValue().get(i).get("reason");
                    consumptionRecordAdapterClazz.money = entry.getValue().get(i).get("money");
                    mForEachList.add(consumptionRecordAdapterClazz);
                }
                mForDataMap.put("data", mForEachList);
                // Concatenating with "" makes the key a String, so a null key becomes the title
                // "null".
                mForDataMap.put("title", "" + entry.getKey());
                fatherList.add(mForDataMap);
                LogHelper.i("key= " + entry.getKey() + " and value= " + entry.getValue());
            }
            consumptionRecordAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void LoadingFailture(String result) {
    }

    public class ConsumptionRecordAdapter extends BaseAdapter {

        private List<Map<String, Object>> adapterList;

        public ConsumptionRecordAdapter(List<Map<String, Object>> adapterList) {
            this.adapterList = adapterList;
        }

        @Override
        public int getCount() {
            return adapterList.size();
        }

        @Override
        public Object getItem(int position) {
            return adapterList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated on every call and convertView is ignored, so each row and
            // its ChildAdapter are rebuilt whenever it is drawn.
            convertView = View.inflate(mContext, R.layout.item_consumptionrecord, null);
            TextView item_consumptionrecord_textView_month = (TextView) convertView.findViewById(R.id.item_consumptionrecord_textView_month);
            AmedListView item_consumptionrecord_listView_record = (AmedListView) convertView.findViewById(R.id.item_consumptionrecord_listView_record);

            item_consumptionrecord_textView_month.setText((CharSequence) adapterList.get(position).get("title"));
            // The unchecked cast relies on ConsumptionRecordSuccess having stored a
            // List<ConsumptionRecordAdapterClazz> under "data".
            item_consumptionrecord_listView_record.setAdapter(new ChildAdapter((List<ConsumptionRecordAdapterClazz>) adapterList.get(position).get("data")));
            return convertView;
        }

    }

    public class ChildAdapter extends BaseAdapter {

        private List<ConsumptionRecordAdapterClazz> adapterList;

        public ChildAdapter(List<ConsumptionRecordAdapterClazz> mmList) {
            this.adapterList = mmList;
        }

        @Override
        public int getCount() {
            return adapterList.size();
        }

        @Override
        public Object getItem(int position) {
            return adapterList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            convertView = View.inflate(mContext, R.layout.item_consumptionrecord_text, null);
            TextView item_consumptionrecord_textView_record = (TextView) convertView.findViewById(R.id.item_consumptionrecord_textView_record);
            TextView item_consumptionrecord_textView_money = (TextView) convertView.findViewById(R.id.item_consumptionrecord_textView_money);

            // The raw money string is formatted by getCoin and followed by the coin unit, while
            // the reason text goes in the other field.
            item_consumptionrecord_textView_money.setText(CommonUtil.getInstance().getCoin(adapterList.get(position).money) + "智慧币");
            item_consumptionrecord_textView_record.setText(adapterList.get(position).text);
            return convertView;
        }

    }
}
