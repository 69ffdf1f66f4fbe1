/*
 * Lists an author's lessons and opens the lesson detail screen when one is tapped. initView reads
 * authorId from the arguments, binds a TeacherDetailsAdapter to mList and requests the lessons.
 * TeacherDetailsSuccess replaces the contents of mList with the response and sets each item's
 * author to DataUitl.authorName. The click listener reads the same list by position.
 */
package com.eldedor.medical.home.teacherdetails.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.LessonTask;
import com.eldedor.medical.adapter.TeacherDetailsAdapter;
import com.eldedor.medical.base.BaseFragment;
import com.eldedor.medical.entitys.home.TeacherDetailsClazz;
import com.eldedor.medical.entitys.home.TeacherDetailsEntity;
import com.eldedor.medical.interfaces.home.TeacherDetailsInterface;
import com.eldedor.medical.interfaces.me.RecyclerViewOnItemClick;
import com.eldedor.medical.lesson.lessondetails.LessonDetailsActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

//课程  开始调用接口
public class LessonFragment extends BaseFragment implements TeacherDetailsInterface {

    private RecyclerView recyclerView;
    private TeacherDetailsAdapter teacherDetailsAdapter;
    /**
     * Shared with the adapter, and refilled in place on every successful response.
     */
    private List<TeacherDetailsEntity> mList = new ArrayList<>();
    private String authorId = "";

    public LessonFragment() {
    }

    public LessonFragment(int layoutResID) {
        super(layoutResID);
    }


    @Override
    protected void initView() {
        super.initView();
        authorId = getArguments().getString("authorId");
        LogHelper.i("LessonFragment  authorId:" +authorId);
        recyclerView = (RecyclerView) findViewByID(R.id.fragment_teacher_details_lesson_recyclerView);
        teacherDetailsAdapter = new TeacherDetailsAdapter(mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(teacherDetailsAdapter);
        getData();
    }


    @Override
    protected void initListener() {
        super.initListener();

        teacherDetailsAdapter.setOnItemClickListener(new RecyclerViewOnItemClick() {
            @Override
            public void OnItemClickListener(View view, int position) {
                try {
                    Intent intent = new Intent(getActivity(), LessonDetailsActivity.class);
                    // id and pic are joined with "" so they travel as strings; type is always "1".
                    // A position outside the list throws inside the try, so nothing opens.
                    intent.putExtra("videoId", mList.get(position).id + "");
                    intent.putExtra("type", "1");
                    intent.putExtra("picUrL", mList.get(position).pic + "");
                    startsActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void getData() {
        LessonTask.getInstance().AuthorLesson(getActivity(), authorId, LessonFragment.this, false);
    }

    @Override
    public void TeacherDetailsSuccess(TeacherDetailsClazz teacherDetailsClazz) {
        try {
            // Clearing first stops a repeated response from adding the same rows twice; the notify
            // drops the old rows from the adapter.
            CommonUtil.getInstance().isClearList(mList);
            teacherDetailsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list was emptied first, so index i of the response is also index i of mList; three
        // lessons fill positions 0 to 2.
        for (int i = 0; i < teacherDetailsClazz.ret.size(); i++) {
            mList.add(teacherDetailsClazz.ret.get(i));
            // Every row gets the same global author name, whatever the response held for it.
            mList.get(i).author = DataUitl.authorName;
        }
        teacherDetailsAdapter.notifyDataSetChanged();
    }
}
