/*
 * Lists the courses of one college, whose id arrives as the "id" intent extra, and lets the user
 * search and re-sort them. Every reload goes through loadData, which closes the keyboard, empties
 * the shared courseEntityList and calls instituteCourseList with the current id, keyword and sort.
 * YLCollegeCourseListSuccess fills the list from the response and resets keyword. The search
 * action sets keyword before reloading. The right title button opens a two-item popup that sets
 * sort to "created" or "vnum", empties the search box and reloads. Tapping a course opens
 * LessonDetailsActivity for that course.
 */
package com.eldedor.medical.home.ylcollege;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.HomePageTask;
import com.eldedor.medical.adapter.CourseAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.entitys.home.CourseEntity;
import com.eldedor.medical.entitys.home.YLCollegeCourseListClazz;
import com.eldedor.medical.interfaces.home.YLCollegeCourseListInterface;
import com.eldedor.medical.lesson.lessondetails.LessonDetailsActivity;
import com.eldedor.medical.popupwindow.PopMenuOprate;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
*描述:学院课程列表
*/
public class YLCollegeAllCoureseActivity extends BaseActivity implements YLCollegeCourseListInterface {
    @ViewInject(R.id.activity_ylcollege_allCourese_recycerView)
    private RecyclerView recyclerView_course;
    @ViewInject(R.id.app_title_image_right)
    private ImageView image_right;
    @ViewInject(R.id.app_title_linear_right)
    private LinearLayout linear_right;
    @ViewInject(R.id.activity_ylcollege_allCourese_editText_search)
    private EditText editText_search;
    private List<CourseEntity> courseEntityList=new ArrayList<>();
    private CourseAdapter courseAdapter;
    /**
     * sort is given its default in initView; keyword is still null on the first request and is set
     * only by the search action or reset after each response.
     */
    private String id,sort,keyword;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_ylcollege_all_courese);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("课程列表");
        setRightTitleImg(R.mipmap.yl_college_filtrate);
        // id is read here so that it is already set when initView sends the first request.
        id=getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        super.initView();
        courseAdapter=new CourseAdapter(mContext,courseEntityList,R.layout.item_lesson);
        recyclerView_course.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_course.setAdapter(courseAdapter);
        // sort must be set before loadData because the request sends it; the first load is
        // therefore ordered by "created".
        sort="created";
        loadData();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Registers the right title area so its clicks reach onClick below, where the sort popup
        // is opened.
        setOnClick(linear_right);
        courseAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The try block keeps the screen running if position no longer matches an item,
                // for example after loadData has emptied the list.
                try {
                    Intent intent=new Intent(mContext, LessonDetailsActivity.class);
                    intent.putExtra("videoId",courseEntityList.get(position).id);
                    // Every course from this list is opened with the fixed type "2".
                    intent.putExtra("type","2");
                    startsActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        editText_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; any other editor action does
                // nothing here.
                if((actionId == EditorInfo.IME_ACTION_SEARCH)){
                    keyword=editText_search.getText().toString();
                    // If CommonUtil reports the typed text as empty, a toast asks for input and no
                    // request is sent.
                    if(!CommonUtil.getInstance().judgeStrIsNull(keyword)){
                        loadData();
                    }else {
                        ToastUtil.showTextToast(R.string.app_tip_pleaseInputSearchContent);
                    }
                }
                // Returning false leaves the event unconsumed, so the system's default editor
                // handling still runs.
                return false;
            }
        });
    }

    @Override
    public void YLCollegeCourseListSuccess(YLCollegeCourseListClazz ylCollegeCourseListClazz) {
        // Clearing keyword after every response means a later sort change queries without the old
        // keyword; for example, after searching "a" and then choosing 浏览量, the next request sends
        // sort "vnum" with keyword "".
        keyword="";
        // On an empty result the list stays empty, because loadData already cleared it, and only
        // the "没有数据" toast is shown.
        if(!CommonUtil.getInstance().judgeListIsNull(ylCollegeCourseListClazz.ret)){
            for(int i=0;i<ylCollegeCourseListClazz.ret.size();i++){
                courseEntityList.add(ylCollegeCourseListClazz.ret.get(i));
            }
            courseAdapter.notifyDataSetChanged();
        }else {
            ToastUtil.showTextToast("没有数据");
        }
    }
    /**
     * Single entry point for every query, used for the first load, a search and each sort choice.
     */
    private void loadData(){
        KeyBoardUtils.closeKeybord(this);
        try {
            // Clearing the list and notifying before the asynchronous request stops old results
            // from staying on screen while the new ones load.
            courseEntityList.clear();
            courseAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
        // The activity is passed as the callback, so the result arrives in
        // YLCollegeCourseListSuccess.
        HomePageTask.getInstance().instituteCourseList(id,keyword,sort, this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.app_title_linear_right:
                /**
                 * 排序
                 */
                PopMenuOprate   popMenuOprate = new PopMenuOprate(this,"时间","浏览量",ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                // The popup is shown under the right title area; its first item sorts by time and
                // its second by view count.
                popMenuOprate.showAsDropDown(linear_right);
                popMenuOprate.setOnClickListener1(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 按时间排序
                        sort="created";
                        // Clearing the search box only changes the text shown; the keyword field
                        // itself was already reset by the last response.
                        editText_search.setText("");
                        popMenuOprate.dismiss();
                        loadData();
                    }
                });
                popMenuOprate.setOnClickListener2(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 按浏览量排序
                        sort="vnum";
                        // Same steps as the time option, except that sort becomes "vnum", the
                        // value this request uses for view count.
                        editText_search.setText("");
                        popMenuOprate.dismiss();
                        loadData();
                    }
                });
                break;
                default:
        }
    }
}
