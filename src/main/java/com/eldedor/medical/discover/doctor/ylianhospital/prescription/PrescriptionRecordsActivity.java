/*
 * Lists the current user's prescription records in a pull-to-refresh, load-more list and opens the
 * details of a tapped record. initView requests the first page, and initListeners sends the
 * refresh and load-more requests. Every response lands in YLPrescriptionListSuccess. That method
 * updates the shared paging fields start and limit and appends the records to recordsEntityList,
 * which the adapter displays.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.prescription;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.discover.doctor.ylianhospital.adater.YLPerscriptionRecordsAdapter;
import com.eldedor.medical.discover.doctor.ylianhospital.chat.RecipeDetailsActivity;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLPerscriptionRecordsClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLPerscriptionRecordsEntity;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.YLPrescriptionListInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * @description 处方纪录
 */
public class PrescriptionRecordsActivity extends BaseActivity implements YLPrescriptionListInterface {

    @ViewInject(R.id.activity_prescriptionRecords_recyclerView)
    XRecyclerView xrecyclerView;

    private List<YLPerscriptionRecordsEntity> recordsEntityList = new ArrayList<>();
    private YLPerscriptionRecordsAdapter perscriptionRecordsAdapter;
    /**
     * Both values are sent with every request. start takes the server's value whenever a response
     * reports more, and limit grows by 15 each such time.
     */
    private int start = 0; //分页开始索引
    private int limit = 15; // 每页显示多少

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_prescription_records);
        setBaseTitleInfo2("处方记录");
    }

    @Override
    public void initView() {
        super.initView();
        perscriptionRecordsAdapter =
                new YLPerscriptionRecordsAdapter(this, recordsEntityList, R.layout.item_yl_perscription_records);
        xrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xrecyclerView.setLoadingMoreEnabled(true);
        xrecyclerView.setAdapter(perscriptionRecordsAdapter);
        xrecyclerView.setFootViewText("正在加载...", "已全部加载完毕");
        LoadHttpTask.getInstance().ylprescriptionList(DataUitl.userId, start, limit, this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        perscriptionRecordsAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Positions above 0 are shifted down by one before indexing the list, while
                // position 0 stays 0. For example, position 3 opens recordsEntityList item 2.
                int p = position;
                if (position > 0) {
                    p = position - 1;
                }
                Intent intent = new Intent(mContext, RecipeDetailsActivity.class);
                intent.putExtra("transNo", recordsEntityList.get(p).transNo);
                intent.putExtra("origin", 2);  //只是个标识
                startsActivity(intent);
            }
        });
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restores the first-page values, empties the list and turns load-more
                // back on, since an earlier last page may have switched it off.
                start = 0;
                limit = 15;
                recordsEntityList.clear();
                perscriptionRecordsAdapter.notifyDataSetChanged();
                xrecyclerView.setLoadingMoreEnabled(true);
                LoadHttpTask.getInstance().ylprescriptionList(DataUitl.userId, start, limit, PrescriptionRecordsActivity.this);
            }

            @Override
            public void onLoadMore() {
                LoadHttpTask.getInstance().ylprescriptionList(DataUitl.userId, start, limit, PrescriptionRecordsActivity.this);
            }
        });
    }

    @Override
    public void YLPrescriptionListSuccess(YLPerscriptionRecordsClazz clazz) {
        try {
            // Both indicators are ended on each response because this one callback serves the
            // first load, refresh and load-more.
            xrecyclerView.loadMoreComplete();
            xrecyclerView.refreshComplete();
            // When more is above 0, the next request uses the server's start and a limit 15
            // larger. After the first page, a response with start 15 makes the next call ask for
            // start 15 and limit 30. Otherwise load-more stays off until a refresh.
            if (clazz.data.more > 0) {
                start = clazz.data.start;
                limit = limit + 15;
            } else {
                xrecyclerView.setLoadingMoreEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Records are appended only for a non-empty list, and this step runs outside the try
        // above.
        if (!CommonUtil.getInstance().judgeListIsNull(clazz.data.list)) {
            recordsEntityList.addAll(clazz.data.list);
            perscriptionRecordsAdapter.notifyDataSetChanged();
        }
    }
}
