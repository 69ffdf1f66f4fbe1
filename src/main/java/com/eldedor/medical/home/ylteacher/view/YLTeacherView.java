/*
 * Builds the teacher list screen: a horizontal strip of discipline tabs above a pull-to-refresh
 * list of teachers loaded page by page. initView finds the views and creates the adapter, then
 * calls initListener to wire them. initData asks the presenter for disciplines and the first page,
 * and the presenter calls back into getDiscipline and getTeacherlist. Tab clicks, refresh and
 * load-more all share id, currengPage, totalPage and list_teacher: they reset or advance the page,
 * clear the list when starting over, and call loadTeacherList. initView must run before initData,
 * because the response handlers use the views and adapter it creates.
 */
package com.eldedor.medical.home.ylteacher.view;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.eldedor.medical.R;
import com.eldedor.medical.adapter.YLTeacherListAdapter;
import com.eldedor.medical.base.BaseActivityView;
import com.eldedor.medical.entitys.home.DisciplineClazz;
import com.eldedor.medical.entitys.home.DisciplineEntity;
import com.eldedor.medical.entitys.home.TeacherlistClazz;
import com.eldedor.medical.entitys.home.TeacherlistEntity;
import com.eldedor.medical.home.teacherdetails.TeacherDetailsActivity;
import com.eldedor.medical.home.ylteacher.presenter.YLTeacherPresenter;
import com.eldedor.medical.interfaces.me.RecyclerViewOnItemClick;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.SystemUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class YLTeacherView extends BaseActivityView implements IYLTeacherView{

    private RecyclerView recyclerView_teacherList;
    private YLTeacherListAdapter ylTeacherListAdapter;
    /**
     * Backs the adapter; each add or clear is followed by notifyDataSetChanged so the RecyclerView
     * redraws.
     */
    private List<TeacherlistEntity> list_teacher=new ArrayList<>();

    private HorizontalScrollView horizontalScrollView;
    /**
     * Discipline ids in tab order, so index i matches tab i; tab clicks read it to set id.
     */
    private List<String> list_discipline=new ArrayList<>();
    /**
     * Discipline entries shown as tabs, starting with the "all" entry that getDiscipline adds.
     */
    private List<DisciplineEntity> list_disciline_data=new ArrayList<>();
    private LinearLayout linear_discipline;
    private MaterialRefreshLayout refreshLayout;
    //请求参数
    private int currengPage=1;
    public String id="0";//0：全部，其他正常id
    private YLTeacherPresenter ylTeacherPresenter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Page count from the last teacher response. It stays 0 until the first response, so a
     * load-more before then raises currengPage to 2, fails the check 2 <= 0, and turns load-more
     * off.
     */
    private int totalPage;
    public YLTeacherView(View.OnClickListener onClickListener, Activity activity) {
        super(onClickListener, activity);
        ylTeacherPresenter=new YLTeacherPresenter(activity,this);
    }

    @Override
    public void initView() {
        CommonUtil.getInstance().isClearList(list_teacher);
        CommonUtil.getInstance().isClearList(list_discipline);
        recyclerView_teacherList= (RecyclerView) finViewByID(R.id.activity_ylteacher_recyclerView_teacherLis);
        horizontalScrollView= (HorizontalScrollView) finViewByID(R.id.activity_ylteacher_horizon_scrolview);
        linear_discipline= (LinearLayout) finViewByID(R.id.activity_ylteacher_linear_discipline);
        refreshLayout= (MaterialRefreshLayout) finViewByID(R.id.activity_ylteacher_refreshLayout);
        ylTeacherListAdapter=new YLTeacherListAdapter(list_teacher);
        linearLayoutManager=new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        refreshLayout.setLoadMore(true);
        // Must come after the adapter, layout manager and refresh layout above exist, since
        // initListener uses all three.
        initListener();
    }

    @Override
    public void initListener() {
        recyclerView_teacherList.setLayoutManager(linearLayoutManager);
        recyclerView_teacherList.setItemAnimator(new DefaultItemAnimator());
        recyclerView_teacherList.setAdapter(ylTeacherListAdapter);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down starts over: load-more is re-enabled, the page goes back to 1, and the
                // list is emptied before the first page is requested again.
                refreshLayout.setLoadMore(true);
                currengPage=1;
                CommonUtil.getInstance().isClearList(list_teacher);
                ylTeacherListAdapter.notifyDataSetChanged();
                loadTeacherList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Advance first, then compare: with pageAll 3 after page 3, the page becomes 4,
                // and since 4 > 3 no request is made and load-more is switched off.
                currengPage++;
                if(currengPage<=totalPage){
                    LogHelper.i("currengPage:::::::"+currengPage);
                    loadTeacherList();
                }else
                {
                    refreshLayout.setLoadMore(false);
                }
            }
        });
        ylTeacherListAdapter.setOnItemClickListener(new RecyclerViewOnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Copies the tapped teacher's fields into DataUitl's static fields and also passes
                // the uid as the "authorId" extra before opening TeacherDetailsActivity.
                DataUitl.authorDescribe= list_teacher.get(position).content;
                DataUitl.authorHospital= list_teacher.get(position).hospitalName;
                DataUitl.authorId= list_teacher.get(position).uid;
                DataUitl.authorImg= list_teacher.get(position).pic;
                DataUitl.authorName= list_teacher.get(position).name;
                DataUitl.authorTitle= list_teacher.get(position).title;
                DataUitl.authorposition= list_teacher.get(position).departmentName;
                Intent intent=new Intent(UIUtils.getContext(), TeacherDetailsActivity.class);
                intent.putExtra("authorId", list_teacher.get(position).uid);
                startsActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // Both requests start together; the teacher request uses the initial id "0" and page 1.
        ylTeacherPresenter.getDisciplineData();
        loadTeacherList();
    }
    @Override
    public void getTeacherlist(TeacherlistClazz teacherlistClazz) {

        // Takes the page and page count from the response, so the next load-more advances from the
        // page the server reports.
        currengPage=teacherlistClazz.ret.page;
        totalPage=teacherlistClazz.ret.pageAll;
        // Ends both spinners, whichever gesture started the load; any exception thrown here is
        // only printed.
        try{
            refreshLayout.finishRefresh();
            refreshLayout.finishRefreshLoadMore();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Appends rather than replaces; callers that start over clear list_teacher before
        // requesting.
        for (int i = 0; i < teacherlistClazz.ret.data.size(); i++) {
            list_teacher.add(teacherlistClazz.ret.data.get(i));
        }
        ylTeacherListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDiscipline(DisciplineClazz disciplineClazz) {
        // Prepends an "all" tab whose id "0" matches the default value of id.
        DisciplineEntity entityAll=new DisciplineEntity();
        entityAll.id="0";
        entityAll.name="全部";
        list_disciline_data.add(entityAll);
        for (int i = 0; i < disciplineClazz.ret.size(); i++) {
            list_disciline_data.add(disciplineClazz.ret.get(i));

        }
        // Builds one TextView tab per entry; the margins of 5 are in pixels and the text size is
        // 16 sp.
        for (int j = 0; j < list_disciline_data.size(); j++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin=5;
            params.rightMargin=5;
            TextView head = new TextView(mActivity);
            head.setText(list_disciline_data.get(j).name);
            head.setPadding(UIUtils.px2dip(17),UIUtils.px2dip(12),UIUtils.px2dip(17),UIUtils.px2dip(12));
            head.setTextColor(UIUtils.getColor(R.color.color_sixth_thire));
            head.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            // The view id equals the tab's index, which is also its child index in
            // linear_discipline and its index in list_discipline; the click handler relies on
            // this.
            head.setId(j);
            list_discipline.add(list_disciline_data.get(j).id);
            head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Walks every tab: the clicked one is highlighted, scrolled toward the centre
                    // and triggers a reload, and all others turn black.
                    for (int i = 0; i < linear_discipline.getChildCount(); i++){
                        TextView tabView= (TextView) linear_discipline.getChildAt(i);
                        if(view.getId()== linear_discipline.getChildAt(i).getId()){
                            tabView.setTextColor(mActivity.getResources().getColor(R.color.color_foot_on));
                            View v = linear_discipline.getChildAt(i);//找到当前点击的textView对象
                            int viewWidth=v.getMeasuredWidth();//得到当前textView宽度
                            int left=v.getLeft();//当前textView左偏移量
                            // Example: left 300, width 100 and a screen width of 1080 give 300 +
                            // 50 - 540 = -190.
                            int location=left+viewWidth/2-
                                    SystemUtil.getInstance().getScreenWight(mActivity)/2;//居中量计算【左偏移量，加上textView的一半宽度，减去屏幕尺寸的一半】

                            horizontalScrollView.smoothScrollTo(location,0);//将当前点击的条目居中显示
                            // Selecting a tab resets the same state as a pull-down refresh, then
                            // loads page 1 for the new discipline id.
                            id=list_discipline.get(i);
                            currengPage=1;
                            refreshLayout.setLoadMore(true);
                            boolean result=
                                    CommonUtil.getInstance().isClearList(list_teacher);
                            ylTeacherListAdapter.notifyDataSetChanged();
                            LogHelper.i("清除结果："+result);
                            loadTeacherList();
                        }else{
                            tabView.setTextColor(mActivity.getResources().getColor(R.color.color_jet_black));//设置未点击的文本颜色
                        }
                    }
                }
            });
            // The first tab starts highlighted, matching the default id "0".
            if(j==0){
                head.setTextColor(UIUtils.getColor(R.color.color_foot_on));
            }
            // Inserts at index j, keeping child order equal to entry order.
            linear_discipline.addView(head,j,params);
        }
    }

    @Override
    public void loadTeacherList() {
        // Sends the current discipline id and page number, with the page converted to a string.
        LogHelper.i("getTeacherListData:id:"+id+"currentPage:"+currengPage);
        ylTeacherPresenter.getTeacherListData(id,currengPage+""
                 );
    }
}
