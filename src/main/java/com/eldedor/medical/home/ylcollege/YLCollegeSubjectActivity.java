/*
 * Shows the course list for one subject of the college. It reads the title, logo picture and id
 * from the launching intent and builds a vertical list whose adapter holds courseEntityList. It
 * then asks HomePageTask for that id's courses, passing this activity as the callback, and
 * YLCollegeSubjectSuccess appends the returned courses to the same list before refreshing the
 * adapter. Tapping a row opens lesson details for that row's course id.
 */
package com.eldedor.medical.home.ylcollege;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.HomePageTask;
import com.eldedor.medical.adapter.CourseAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.entitys.home.CourseEntity;
import com.eldedor.medical.entitys.home.YLCollegeSubjectClazz;
import com.eldedor.medical.interfaces.home.YLCollegeSubjectInterface;
import com.eldedor.medical.lesson.lessondetails.LessonDetailsActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class YLCollegeSubjectActivity extends BaseActivity implements YLCollegeSubjectInterface {


    /**
     * Shows the picture passed in the "imagePic" extra.
     */
    @ViewInject(R.id.activity_ylcollege_subject_imageView_logo)
    private ImageView imageView_logo;
    // 课程列表
    @ViewInject(R.id.activity_ylcollege_subject_recyclerViewCourse)
    private RecyclerView recyclerViewCourse;

    /**
     * The adapter holds courseEntityList itself, so rows appear once items are added to that list
     * and notifyDataSetChanged runs; the list is mutated in place and never replaced.
     */
    private CourseAdapter courseAdapter;
    private List<CourseEntity> courseEntityList = new ArrayList<>();

    /**
     * Values come from intent extras and are null when an extra is absent; id is what the course
     * request is keyed on.
     */
    private String id, title, imagePic;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_ylcollege_subject);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        // Extras are read here so the title is set before initView runs.
        title = getIntent().getStringExtra("title");
        imagePic = getIntent().getStringExtra("imagePic");
        id = getIntent().getStringExtra("id");
        setTitleText(title);
    }

    @Override
    public void initView() {
        super.initView();
        recyclerViewCourse.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created before the request on the next lines, so the success callback
        // always has an adapter to notify.
        courseAdapter = new CourseAdapter(mContext, courseEntityList, R.layout.item_lesson);
        recyclerViewCourse.setAdapter(courseAdapter);

        // This activity is passed as the YLCollegeSubjectInterface, so the results arrive in
        // YLCollegeSubjectSuccess.
        HomePageTask.getInstance().instituteGetaater(id, this);
        CommonUtil.getInstance().displayImage(imagePic, imageView_logo, 3);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Uses the courseAdapter assigned in initView; the position is an index into
        // courseEntityList.
        courseAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Any exception from building or starting the intent, such as an out-of-range
                // position, is printed and the tap is ignored.
                try {
                    Intent intent = new Intent(mContext, LessonDetailsActivity.class);
                    intent.putExtra("videoId", courseEntityList.get(position).id);
                    // A fixed type value "2" is passed to the lesson screen together with the
                    // course id.
                    intent.putExtra("type", "2");
                    startsActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*************************************************
     ************************************************网络数据返回处理
     *************************************************/
    @Override
    public void YLCollegeSubjectSuccess(YLCollegeSubjectClazz ylCollegeSubjectClazz) {
        // A null or empty ret changes nothing. Otherwise each course is added after the items
        // already in the list, and the adapter is refreshed once after the loop.
        if (!CommonUtil.getInstance().judgeListIsNull(ylCollegeSubjectClazz.ret)) {
            for (int i = 0; i < ylCollegeSubjectClazz.ret.size(); i++)
                courseEntityList.add(ylCollegeSubjectClazz.ret.get(i));
            courseAdapter.notifyDataSetChanged();
        }
    }
}
