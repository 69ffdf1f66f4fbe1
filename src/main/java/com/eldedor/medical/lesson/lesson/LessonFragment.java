/*
 * Course tab built on BaseFragment. initView creates a LessonView over the fragment's root view,
 * initializes it and keeps it behind ILessonView. onClick lets the base class handle the click
 * first, then routes the search-cancel button to that view.
 */
package com.eldedor.medical.lesson.lesson;

import android.view.View;

import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseFragment;
import com.eldedor.medical.lesson.lesson.view.ILessonView;
import com.eldedor.medical.lesson.lesson.view.LessonView;

/**
 * 课程 tab：科目、领域筛选和课程列表都在 LessonView 中，这里只负责创建它和转发点击。
 */
public class LessonFragment extends BaseFragment {

    private ILessonView mLessonView;

    public LessonFragment() {
    }

    public LessonFragment(int layoutResID) {
        super(layoutResID);
    }

    @Override
    protected void initView() {
        super.initView();
        mPageName = "课程";
        // The view has to exist before LessonView is built, which is why the base initView is
        // called first.
        LessonView lessonView = new LessonView(this, getActivity(), mView);
        lessonView.initView();
        // mLessonView is set only here, so onClick depends on initView having run before any click
        // arrives.
        mLessonView = lessonView;
        setStatusBarColor(R.color.color_foot_on);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.activity_homeSearch_textView_cancel) {
            mLessonView.cancelSearch();
        }
    }
}
