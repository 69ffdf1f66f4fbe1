/*
 * Lets the user pick one consultation doctor from a paged server list and hands that doctor back
 * to the calling screen. loaData asks DiscoverTask for one page, and the doctorList callback turns
 * each returned record into a ChoiceDoctorEntity and appends it to doctorEntityList, which the
 * adapter shows. The pull-to-refresh, load-more, search and submit handlers all share currengPage,
 * totalPage, isSearch and selectedPosition. Each path that starts a new query first clears the
 * list, resets the page to 1 and drops the selection, so rows from different queries are not
 * mixed. Submitting puts the chosen doctor's picture, price, id and name into the result intent
 * and finishes.
 */
package com.eldedor.medical.discover.consultation.specialties;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.DiscoverTask;
import com.eldedor.medical.adapter.ChoiceDoctorAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.entitys.consultation.ChoiceDoctorClazz;
import com.eldedor.medical.entitys.consultation.ChoiceDoctorEntity;
import com.eldedor.medical.interfaces.consultation.ConsultationDoctorListInterface;
import com.eldedor.medical.interfaces.me.RecyclerViewOnOtherViewClickLisener;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 本类是选择会诊医生页面
 */

public class ChoiceDoctorActivity extends BaseActivity implements ConsultationDoctorListInterface{
    /**会诊医生title页面返回布局*/
    @ViewInject(R.id.app_title_left_linear_back)
    private LinearLayout linear_back;

    /**会诊医生title页面搜索按钮布局*/
    @ViewInject(R.id.app_title_linear_right)
    private LinearLayout linear_right;

    /**会诊医生title页面搜索view*/
    @ViewInject(R.id.app_title_relative_choice_back1)
    private RelativeLayout relative_back1;

    /**会诊医生title页面搜索出来view*/
    @ViewInject(R.id.app_search_title_relative_choic_doctor_back)
    private RelativeLayout relative_back2;

    /**会诊医生title页面搜索取消按钮*/
    @ViewInject(R.id.app_search_title_textView_choic_doctor_cancel)
    private AppCompatTextView appCompatTextView_cancel;

    /** 会诊医生页面搜索框输入框*/
    @ViewInject(R.id.app_search_title_editText_choic_doctor_text)
    private AppCompatEditText appCompatEditText_doctorText;

    /** 会诊医生页面刷新布局*/
    @ViewInject(R.id.activity_choice_refreshLayout)
    private MaterialRefreshLayout refreshLayout;

    /**会诊医生页面recyclerView*/
    @ViewInject(R.id.activity_choice_doctor_recyclerView)
    private RecyclerView recyclerView_doctor;

    /**会诊医生页面提交布局*/
    @ViewInject(R.id.activity_choice_doctor_appCompatButton_submmit)
    private AppCompatButton appCompatButton_submmit;

    /**会诊医生页面recyclerview适配器*/
    private ChoiceDoctorAdapter choiceDoctorAdapter;

    /**会诊医生页面recyclerview数据集合*/
    private List<ChoiceDoctorEntity> doctorEntityList=new ArrayList<>();

    /**会诊医生页面recyclerview线性布局*/
    private LinearLayoutManager linearLayoutManager;

    /**会诊医生页面选中医生位置*/
    private int selectedPosition=-1;

    /**是否为搜索模式*/
    private boolean isSearch=false;

    /**当前页*/
    private int currengPage=1;

    /** 总页数*/
    private int totalPage=1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_choice_doctor);
    }

    @Override
    public void initView() {
        super.initView();
        isSearch=false;
        // Requests page 1 with no search text and no department; the true flag is passed through
        // to huizhenDoctorList as isShow.
        loaData("","",true);
        // The adapter is given doctorEntityList itself, so later appends to and clears of that
        // list appear once notifyDataSetChanged is called.
        choiceDoctorAdapter=new ChoiceDoctorAdapter(UIUtils.getContext(),doctorEntityList,R.layout.item_choice_doctor);
        linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_doctor.setLayoutManager(linearLayoutManager);
        recyclerView_doctor.setAdapter(choiceDoctorAdapter);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        //点击事件
        setOnClick(linear_right,appCompatTextView_cancel,appCompatButton_submmit,linear_back);
        //下拉刷新
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener(){
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh returns to the unfiltered list: page 1, search mode off and the
                // selection cleared. Load-more is switched back on because an earlier load-more
                // past the last page turns it off.
                currengPage=1;
                refreshLayout.setLoadMore(true);
                isSearch=false;
                selectedPosition=-1;
                // Clearing before the new request lets doctorList append page 1 to an empty list
                // rather than after the old rows.
                CommonUtil.getInstance().isClearList(doctorEntityList);
                choiceDoctorAdapter.notifyDataSetChanged();
                loaData("","",true);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                //上啦加载
                currengPage++;
                // currengPage is raised before the test. With totalPage 3 and page 3 already
                // shown, it becomes 4, fails the test, and load-more is switched off. The counter
                // stays at 4 until a refresh or a new search sets it back to 1.
                if (currengPage<=totalPage){
                    LogHelper.i("currengPage:::::::"+currengPage);
                    // In search mode the current search box text is sent again so the next page
                    // belongs to the same query; otherwise an empty string asks for the unfiltered
                    // list.
                    loaData(isSearch?appCompatEditText_doctorText.getText().toString().trim():"","",false);
                }else{
                    refreshLayout.setLoadMore(false);
                }
            }
        });

        //列表点击事件
        choiceDoctorAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Records the tapped row for the submit button and marks only that row's entity as
                // selected, so the adapter shows a single choice.
                selectedPosition=position;
                for (int i=0;i<doctorEntityList.size();i++){
                    if (i==position){
                        doctorEntityList.get(i).isSeclected=true;
                    }else{
                        doctorEntityList.get(i).isSeclected=false;
                    }
                }
                choiceDoctorAdapter.notifyDataSetChanged();
            }
        });

        //跳转专家详情
        choiceDoctorAdapter.setImageViewListener(new RecyclerViewOnOtherViewClickLisener() {
            @Override
            public void OnOtherViewClickListener(View view, int position) {
                Intent intent = new Intent(ChoiceDoctorActivity.this, DoctorDetailsActivity.class);
                // The whole entity is put in as an extra under "doctorbean", so ChoiceDoctorEntity
                // has to be Serializable or Parcelable for this putExtra call to compile.
                intent.putExtra("doctorbean", doctorEntityList.get(position));
                startActivity(intent);
            }
        });


        //软键盘确认搜索
        appCompatEditText_doctorText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {
                if (actionId==EditorInfo.IME_ACTION_SEARCH) {
                    isSearch=true;
                    KeyBoardUtils.closeKeybord(ChoiceDoctorActivity.this);
                    String text=appCompatEditText_doctorText.getText().toString().trim();
                    // A non-empty query starts a fresh search from page 1 on a cleared list; an
                    // empty one only shows a toast and leaves the list as it is.
                    if (CommonUtil.getInstance().judgeStrIsNull(text)==false){
                        currengPage=1;
                        selectedPosition=-1;
                        CommonUtil.getInstance().isClearList(doctorEntityList);
                        choiceDoctorAdapter.notifyDataSetChanged();
                        loaData(text,"",false);
                    }else{
                        ToastUtil.showTextToast("请输入搜索内容");
                    }
                }
                // Returning false leaves the editor action unconsumed for every action id,
                // including the search action handled above.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.activity_choice_doctor_appCompatButton_submmit:
                //提交按钮
                if (selectedPosition>-1){
                    Intent intent=new Intent();
                    intent.putExtra("doctorPic",doctorEntityList.get(selectedPosition).headPic);
                    intent.putExtra("doctorMoney",doctorEntityList.get(selectedPosition).price);
                    intent.putExtra("doctorId",doctorEntityList.get(selectedPosition).doctorId);
                    intent.putExtra("doctorName",doctorEntityList.get(selectedPosition).name);
                    // Sends the chosen doctor back with SpecialtiesActivity.REQUEST_DOCTOR as the
                    // result code. The price is the string that doctorList built from the fee
                    // divided by 100.
                    setResult(SpecialtiesActivity.REQUEST_DOCTOR,intent);
                    finish();
                }else{
                    ToastUtil.showTextToast("你还没有选择");
                }
                break;
            case R.id.app_search_title_textView_choic_doctor_cancel:
                //取消按钮
                relative_back1.setVisibility(View.VISIBLE);
                relative_back2.setVisibility(View.GONE);
                KeyBoardUtils.closeKeybord(ChoiceDoctorActivity.this);
                // isSearch is set to true just before the test, so cancelling always runs the
                // block below: it reloads the unfiltered first page and turns load-more back on.
                isSearch=true;
                if (isSearch){
                    isSearch=false;
                    currengPage=1;
                    selectedPosition=-1;
                    CommonUtil.getInstance().isClearList(doctorEntityList);
                    choiceDoctorAdapter.notifyDataSetChanged();
                    loaData("","",true);
                    refreshLayout.setLoadMore(true);
                }
                break;
            case R.id.app_title_left_linear_back:
                //返回
                finish();
                break;
            case R.id.app_title_linear_right:
                //搜索
                relative_back1.setVisibility(View.GONE);
                relative_back2.setVisibility(View.VISIBLE);
                KeyBoardUtils.closeKeybord(ChoiceDoctorActivity.this);
                selectedPosition=-1;
                CommonUtil.getInstance().isClearList(doctorEntityList);
                choiceDoctorAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void doctorList(ChoiceDoctorClazz choiceDoctorClazz) {
        try {
            // totalCount from the response becomes the limit that onRefreshLoadMore compares
            // currengPage against; if reading it throws, the previous limit is kept.
            this.totalPage= choiceDoctorClazz.totalCount;
        }catch (Exception e){
            e.printStackTrace();
        }
        //取消下拉刷新
        try {
            // Both the pull-down and the load-more indicators are stopped on every response,
            // whichever one started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishRefreshLoadMore();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Rows are appended, not replaced, so any caller starting a new query must clear the list
        // beforehand. A null or empty data list adds nothing and leaves the shown rows unchanged.
        if (CommonUtil.getInstance().judgeListIsNull(choiceDoctorClazz.data)==false){
            for (int i=0;i<choiceDoctorClazz.data.size();i++){
                ChoiceDoctorEntity entity=new ChoiceDoctorEntity();
                entity.name=choiceDoctorClazz.data.get(i).expertName;
                entity.isSeclected=false;
                try {
                    // Only the first hospital name and the first department name feed the
                    // single-value fields. If either list is null or empty, the exception is
                    // caught and that field stays unset. The full lists are still kept in
                    // hospitals and hospDepts.
                    entity.hospital=choiceDoctorClazz.data.get(i).hospitalName.get(0);
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    entity.keshi=choiceDoctorClazz.data.get(i).hospDeptName.get(0);
                }catch (Exception e){
                    e.printStackTrace();
                }
                entity.zhiwei=choiceDoctorClazz.data.get(i).expertTechnicalTtitle;
                entity.headPic=choiceDoctorClazz.data.get(i).expertPhotoUrl;
                entity.doctorId=choiceDoctorClazz.data.get(i).doctorUserId;
                entity.introduction=choiceDoctorClazz.data.get(i).introduction;
                entity.feature=choiceDoctorClazz.data.get(i).feature;
                entity.hospDepts=choiceDoctorClazz.data.get(i).hospDeptName;
                entity.hospitals=choiceDoctorClazz.data.get(i).hospitalName;
                try {
                    // The fee is parsed as a double and divided by 100.0, so a fee parsed as
                    // 2500.0 gives the string "25.0". If parsing throws, the price falls back to
                    // "0".
                    entity.price=(""+CommonUtil.getInstance().getDouble(""+choiceDoctorClazz.data.get(i).consultationFee)/100.0);
                }catch (Exception e){
                    e.printStackTrace();
                    entity.price="0";
                }

                doctorEntityList.add(entity);
            }
            choiceDoctorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 请求数据
     */
    private void loaData(String seachText,String keshi,boolean isShow){
        // The page number is sent as a string taken from currengPage, so each caller sets
        // currengPage before calling.
        DiscoverTask.getInstance().huizhenDoctorList(seachText,keshi,""+currengPage,
                "",ChoiceDoctorActivity.this,ChoiceDoctorActivity.this,isShow);
    }

}
