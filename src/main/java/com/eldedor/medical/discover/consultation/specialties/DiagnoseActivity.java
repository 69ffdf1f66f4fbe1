/*
 * Searches diseases by name, one server page at a time, and returns the tapped disease to the
 * caller. Each text change resets to page 1 and requests that page through DiscoverTask.
 * getDiseasesuccess clears datas, refills it from the reply and redraws the adapter, which shows
 * that same list. Scrolling down at the bottom requests the next page when the last reply flagged
 * one, and scrolling up at the top requests the previous page. A row tap returns RESULT_OK with
 * the row's name and disease id, while the right title text closes the screen with no result.
 */
package com.eldedor.medical.discover.consultation.specialties;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.DiscoverTask;
import com.eldedor.medical.adapter.DiseaseInfoAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.entitys.home.DiseaseInfoEntity;
import com.eldedor.medical.entitys.home.DiseaseinfoClazz;
import com.eldedor.medical.interfaces.discover.DiseaseinfoInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class DiagnoseActivity extends BaseActivity implements DiseaseinfoInterface
{

    private DiseaseInfoAdapter diseaseInfoAdapter;
    @ViewInject(R.id.activity_diagnose_recyclerview_disease_list)
    private RecyclerView activity_diagnose_recyclerview_disease_list;
    private LinearLayoutManager linearLayoutManager;
    @ViewInject(R.id.activity_diagnose_editText_disease_name)
    private EditText activity_diagnose_editText_disease_name;
    @ViewInject(R.id.app_title_right_tv_text)
    private AppCompatTextView titleRightText;
    private String content;
    /**
     * The page number is 1-based and is sent as a string.
     */
    private int currentPage = 1;
    private int totalPage = 1;
    /**
     * Holds the last reply's hasNextPage flag and gates loading the next page when scrolling down.
     */
    private boolean isload = false;

    /**
     * This same list instance is given to the adapter, so it is cleared and refilled in place and
     * never replaced.
     */
    private List<DiseaseInfoEntity> datas = new ArrayList<>();

    @Override
    protected void setContentView()
    {
        setContentView(R.layout.activity_diagnose);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("初步诊断");
        setRightTitleText("取消");
    }

    @Override
    public void initView()
    {
        super.initView();
        diseaseInfoAdapter = new DiseaseInfoAdapter(DiagnoseActivity.this, datas, R.layout.item_disease_result);
        linearLayoutManager = new LinearLayoutManager(UIUtils.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activity_diagnose_recyclerview_disease_list.setLayoutManager(linearLayoutManager);
        activity_diagnose_recyclerview_disease_list.setAdapter(diseaseInfoAdapter);
    }


    @Override
    public void initListeners()
    {
        super.initListeners();
        setOnClick(titleRightText);
        // This relies on initView having already created diseaseInfoAdapter, which the item-click
        // setup below uses.
        activity_diagnose_editText_disease_name.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                // Reads the whole trimmed field, not the changed slice, so every keystroke sends a
                // fresh search for the full text.
                content = activity_diagnose_editText_disease_name.getText().toString().trim();
                LogHelper.i(content);
                // Starting again at page 1 stops a new search from keeping the page number of the
                // previous one.
                currentPage = 1;
                loadData(content, currentPage + "");
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
            }
        });
        diseaseInfoAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener()
        {
            @Override
            public void onClick(View v, int position)
            {
                Intent intent = new Intent();
                // position indexes datas, the list the adapter draws, so the returned name and id
                // match the tapped row.
                intent.putExtra("name", datas.get(position).name);
                intent.putExtra("diagnosisDiseaseId", datas.get(position).diseaseId);
                setResult(RESULT_OK, intent);
                finish();
            }
        });


        activity_diagnose_recyclerview_disease_list.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // The bottom test adds the first fully visible position to the laid-out child
                // count. For example, with 10 items, the first fully visible at 4 and 6 children,
                // 4 + 6 = 10 >= 10, and with dy > 0 that counts as the bottom.
                int visibleItemCount = linearLayoutManager.getChildCount();
                // 获取RecyclerView的全部条目数量
                int totalItemCount = linearLayoutManager.getItemCount();
                // 获取第一个完全可见条目的位置
                int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) && dy > 0)
                {
                    //最底部
                    if (isload)
                    {
                        currentPage = currentPage + 1;
                        loadData(content, currentPage + "");
                    }
                }

                // Pages replace the list rather than append to it, so scrolling up at the top
                // reloads the previous page. For example, on page 3 it loads page 2. On page 1 only
                // a toast is shown.
                if (!recyclerView.canScrollVertically(-1) && dy < 0)
                {
                    //最顶部
                    if (currentPage > 1)
                    {
                        currentPage = currentPage - 1;
                        loadData(content, currentPage + "");
                    }
                    else
                    {
                        ToastUtil.showTextToast("已到达顶部");
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View view)
    {
        super.onClick(view);
        switch (view.getId())
        {
            case R.id.app_title_right_tv_text:
                // Finishing without setResult gives the caller RESULT_CANCELED, which
                // ConsultationOpinionActivity ignores.
                finish();
                break;
        }
    }

    public void loadData(String disease, String currentPage)
    {
        // The activity is passed as both trailing arguments, and its getDiseasesuccess
        // implementation receives the reply.
        DiscoverTask.getInstance().getDiseaseInfo(disease, currentPage, this, DiagnoseActivity.this);
    }

    @Override
    public void getDiseasesuccess(DiseaseinfoClazz clazz)
    {
        LogHelper.i(String.valueOf(clazz.data));
        // Clearing first makes each reply replace the shown rows, which is why paging moves
        // between pages instead of growing the list.
        CommonUtil.getInstance().isClearList(datas);
        // A hasNextPage of 1 enables the next load at the bottom, and any other value stops it.
        isload = clazz.hasNextPage == 1 ? true : false;
        if (!CommonUtil.getInstance().judgeListIsNull(clazz.data))
        {
            for (int i = 0; i < clazz.data.size(); i++)
            {
                // Only name, diseaseId and introduction are copied into fresh entities for the
                // adapter.
                DiseaseInfoEntity diseaseInfoEntity = new DiseaseInfoEntity();
                diseaseInfoEntity.name = clazz.data.get(i).name;
                diseaseInfoEntity.diseaseId = clazz.data.get(i).diseaseId;
                diseaseInfoEntity.introduction = clazz.data.get(i).introduction;
                datas.add(diseaseInfoEntity);
            }
            diseaseInfoAdapter.notifyDataSetChanged();
        }

        // This also runs when the reply has no data, so the cleared list is redrawn as empty.
        diseaseInfoAdapter.notifyDataSetChanged();
    }
}
