/*
 * Drives a lesson screen: a row of subject tabs, a row of field tabs under the chosen subject, a
 * search box, and a paged, pull-to-refresh lesson list. initView loads the subjects and the first
 * page through LessonPresenter, whose callbacks getSubject, getField and getLesson build the tab
 * rows and append pages. typeId is the category whose lessons are listed and parentId the chosen
 * subject; picking a subject sets both and reloads its fields, while picking a field changes only
 * typeId. currentPage is the next page to request: it is reset to 1 on a refresh or a new choice
 * and raised only when a page arrives.
 */
package com.eldedor.medical.lesson.lesson.view;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.eldedor.medical.R;
import com.eldedor.medical.adapter.LessonAdapter;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseFragmentView;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.customview.NoItemAnimator;
import com.eldedor.medical.entitys.SubjectClazz;
import com.eldedor.medical.entitys.lesson.LessonClazz;
import com.eldedor.medical.entitys.lesson.LessonEntity;
import com.eldedor.medical.entitys.lesson.SubjectEntity;
import com.eldedor.medical.home.search.HomeSearchResultActivity;
import com.eldedor.medical.lesson.lesson.presenter.LessonPresenter;
import com.eldedor.medical.lesson.lessondetails.LessonDetailsActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.NetUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class LessonView extends BaseFragmentView implements ILessonView {
    private LinearLayout liear_area;
    private TextView textView_areaLine;


    private XRecyclerView xrecyclerView_lesson;
    private HorizontalScrollView horizontal_subject, horizontal_field;
    private LinearLayout linear_subject, linear_field;

    private EditText editText_searchText;
    private TextView textView_cancel;
    private LessonAdapter lessonAdapter;

    /**
     * list_subject and list_subject_view run in parallel: entry i of each is the subject tab whose
     * view id is i, starting with the inserted all entry.
     */
    private List<SubjectEntity> list_subject = new ArrayList<SubjectEntity>();
    private List<View> list_subject_view = new ArrayList<View>();
    /**
     * The same pairing for the field row; both lists are cleared each time a field response is
     * drawn.
     */
    private List<SubjectEntity> list_field = new ArrayList<SubjectEntity>();
    private List<View> list_field_view = new ArrayList<View>();
    /**
     * Backs lessonAdapter directly, so it is cleared and appended in place and the adapter is
     * notified after each change.
     */
    private List<LessonEntity> list_lesson = new ArrayList<LessonEntity>();
    /**
     * Next page to request, starting at 1; onLoadMore compares it with totalPage to decide whether
     * to fetch.
     */
    private int currentPage = 1;
    /**
     * "0" is the id ProduceSubject gives its all tab, so this starts on every subject.
     */
    private String typeId = "0";
    /**
     * The chosen subject; ProduceField gives its all tab this id, so that tab lists the whole
     * subject.
     */
    private String parentId = "0";
    private int totalPage = 1;
    private String lessonId;
    private RelativeLayout relative_back;
    private LessonPresenter lessonPresenter;

    /**
     * The presenter is built here with this view as its callback target, so every later load
     * reports back to the methods below.
     */
    public LessonView(View.OnClickListener listener, Activity activity, View rootView) {
        super(listener, activity, rootView);
        lessonId = activity.getIntent().getStringExtra("lessonId");
        lessonPresenter = new LessonPresenter(activity, this);

    }

    /**
     * Finds the views and binds the adapter to list_lesson, then starts the subject load and the
     * first lesson page; the listeners are attached last.
     */
    public void initView() {
        liear_area = (LinearLayout) findBaseViewById(R.id.fragment_lesson_linear_area);
        textView_areaLine = (TextView) findBaseViewById(R.id.fragment_lesson_linear_area_line);
        xrecyclerView_lesson = (XRecyclerView) findBaseViewById(R.id.fragment_lesson_recyclerView_lesson);
        horizontal_subject = (HorizontalScrollView) findBaseViewById(R.id.fragment_lesson_horizontal_subject);
        horizontal_field = (HorizontalScrollView) findBaseViewById(R.id.fragment_lesson_horizontal_field);
        linear_subject = (LinearLayout) findBaseViewById(R.id.fragment_lesson_linear_subject);
        linear_field = (LinearLayout) findBaseViewById(R.id.fragment_lesson_linear_field);
        relative_back = (RelativeLayout) findBaseViewById(R.id.app_search_title_relative_back);
        lessonAdapter = new LessonAdapter(mActivity, list_lesson, R.layout.item_lesson);
        editText_searchText = (EditText) findBaseViewById(R.id.activity_homeSearch_editText_search);
        textView_cancel = (TextView) findBaseViewById(R.id.activity_homeSearch_textView_cancel);
        xrecyclerView_lesson.setLayoutManager(new LinearLayoutManager(mActivity));
        xrecyclerView_lesson.setAdapter(lessonAdapter);
        xrecyclerView_lesson.setItemAnimator(new NoItemAnimator());
        relative_back.setBackgroundColor(UIUtils.getColor(R.color.color_foot_on));
        // Subjects are requested with pid "1" and an empty num, without a loading dialog.
        loadSubject("1", "", false);
        // A subject id stored in BaseApplication preselects that subject, so page 1 is filtered by
        // it and parentId is ready for its field row.
        if (!UIUtils.judgeStrIsNull(BaseApplication.subject_id)) {
            typeId = BaseApplication.subject_id;
            parentId = BaseApplication.subject_id;
        }
        // Page 1 goes out with a loading dialog; getLesson then raises currentPage to 2.
        loadLesson(currentPage + "", typeId, true);
        initListener();
    }

    public void initListener() {
        setOnClick(textView_cancel);
        // A search action with non-blank text opens the search results screen with that text and
        // clears the box; blank text only shows a prompt toast.
        editText_searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchText = editText_searchText.getText().toString().trim();
                    if (!UIUtils.judgeStrIsNull(searchText)) {
                        KeyBoardUtils.closeKeybord(editText_searchText);
                        Intent intent = new Intent(UIUtils.getContext(), HomeSearchResultActivity.class);
                        intent.putExtra("hotSearchText", searchText);
                        mActivity.startActivity(intent);
                        editText_searchText.setText("");
                    } else {
                        ToastUtil.showTextToast("请你输入搜索内容");
                    }
                }
                return false;
            }
        });
        xrecyclerView_lesson.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over only when online: the page resets to 1, load-more is enabled
                // again, and the list is emptied before page 1 is asked for, so new items are not
                // added after old ones. Offline, the spinner stops at once.
                if (NetUtil.isNetworkAvailable()) {
                    currentPage = 1;
                    xrecyclerView_lesson.setLoadingMoreEnabled(true);
                    CommonUtil.getInstance().isClearList(list_lesson);
                    lessonAdapter.notifyDataSetChanged();
                    loadLesson(currentPage + "", typeId, true);

                } else {
                    xrecyclerView_lesson.refreshComplete();
                    ToastUtil.showTextToast(UIUtils.getString(R.string.app_tip_no_net));
                }
            }

            @Override
            public void onLoadMore() {
                // Example: after page 3 of 3 arrives, currentPage is 4 and totalPage 3, so the
                // next pull turns load-more off instead of requesting page 4.
                if (currentPage <= totalPage) {
                    loadLesson(currentPage + "", typeId, false);
                } else {
                    xrecyclerView_lesson.setLoadingMoreEnabled(false);


                }
            }
        });
        lessonAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {

            @Override
            public void onClick(View view, int position) {
                try {
                    Intent intent = new Intent(mActivity, LessonDetailsActivity.class);
                    // Subtracting one maps the tapped row to its list_lesson entry, since the
                    // list's header row holds position 0; any exception is printed and the tap
                    // ignored.
                    intent.putExtra("videoId", list_lesson.get(position - 1).id);
                    intent.putExtra("type", "1");
                    intent.putExtra("picUrL", list_lesson.get(position - 1).pic);
                    mActivity.startActivity(intent);
                } catch (Exception exe) {
                    exe.printStackTrace();
                }

            }
        });
    }

    private void loadSubject(String pid, String num, boolean flag) {
        lessonPresenter.getSubject(pid, num, flag);

    }

    private void loadField(String pid, boolean flag) {
        lessonPresenter.getField(pid, flag);


    }

    private void loadLesson(String currentPage, String typeId, boolean flag) {
        lessonPresenter.getLesson(currentPage, typeId, flag);

    }

    @Override
    public void getSubject(SubjectClazz subjectClazz) {
        ProduceSubject(subjectClazz);

    }

    @Override
    public void getSubjectFaliture(String msg) {
        LogHelper.i("getSubjectFaliture" + msg);
        linear_field.removeAllViews();
    }

    @Override
    public void getField(SubjectClazz subjectClazz) {
        ProduceField(subjectClazz);


    }

    @Override
    public void getLesson(LessonClazz lessonClazz) {
        // Both completions are called whichever load started this page; an exception from either
        // is printed and the page is still added.
        try {
            xrecyclerView_lesson.refreshComplete();
            xrecyclerView_lesson.loadMoreComplete();
        } catch (Exception exe) {
            exe.printStackTrace();
        }
        currentPage++;
        totalPage = lessonClazz.ret.maxPage;
        list_lesson.addAll(lessonClazz.ret.pageList);
        xrecyclerView_lesson.getAdapter().notifyDataSetChanged();

    }

    @Override
    public void cancelSearch() {
        editText_searchText.setText("");
        KeyBoardUtils.closeKeybord(editText_searchText);
    }

    /**
     * Builds the subject tab row, first inserting an all entry with id "0" at index 0 of the
     * response list itself. Each tab's view id is its index, which the click handler matches
     * against list_subject_view to find the chosen entry in list_subject. Example: with subjects A
     * and B the row is all(0), A(1), B(2); tapping B highlights it, greys the others, sets typeId
     * and parentId to B's id, reloads page 1 and loads B's fields.
     */
    private void ProduceSubject(SubjectClazz subjectClazz) {
        SubjectEntity subjectEntity = new SubjectEntity();
        subjectEntity.id = "0";
        subjectEntity.name = "全部";
        subjectClazz.ret.add(0, subjectEntity);
        for (int i = 0; i < subjectClazz.ret.size(); i++) {
            final View view = UIUtils.inflate(R.layout.item_lesson_subject);
            final TextView textView = (TextView) view.findViewById(R.id.item_lesson_subject_textView_text);
            textView.setText(subjectClazz.ret.get(i).name);
            view.setId(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    xrecyclerView_lesson.setLoadingMoreEnabled(true);
                    for (int i = 0; i < list_subject_view.size(); i++) {
                        TextView textView = (TextView) list_subject_view.get(i).findViewById(R.id.item_lesson_subject_textView_text);
                        if (view.getId() == list_subject_view.get(i).getId()) {
                            // The all tab (id 0) hides the area row and its line; any other
                            // subject shows them.
                            if (view.getId() == 0) {
                                liear_area.setVisibility(View.GONE);
                                textView_areaLine.setVisibility(View.GONE);

                            } else {
                                liear_area.setVisibility(View.VISIBLE);
                                textView_areaLine.setVisibility(View.VISIBLE);
                            }
                            textView.setTextColor(UIUtils.getColor(R.color.color_foot_on));
                            currentPage = 1;
                            typeId = list_subject.get(i).id;
                            parentId = typeId;
                            CommonUtil.getInstance().isClearList(list_lesson);
                            lessonAdapter.notifyDataSetChanged();
                            loadLesson(currentPage + "", typeId, true);
                            // The field row scrolls back to its start; for all it is only cleared,
                            // as there is no subject to load fields for.
                            horizontal_field.smoothScrollTo(0, 0);
                            if (!list_subject.get(i).id.equals("0")) {
                                loadField(list_subject.get(i).id, false);
                            } else {
                                linear_field.removeAllViews();
                            }


                        } else {
                            textView.setTextColor(UIUtils.getColor(R.color.color_sixth_thire));
                        }
                    }
                }
            });
            // Starting highlight: with no stored subject the all tab is coloured; otherwise the
            // tab whose id matches is coloured and its fields are loaded.
            if (UIUtils.judgeStrIsNull(BaseApplication.subject_id)) {
                if (i == 0) {
                    textView.setTextColor(UIUtils.getColor(R.color.color_foot_on));
                }
            } else {
                if (subjectClazz.ret.get(i).id.equals(BaseApplication.subject_id)) {
                    textView.setTextColor(UIUtils.getColor(R.color.color_foot_on));
                    loadField(BaseApplication.subject_id,false);


                }
            }
            list_subject.add(subjectClazz.ret.get(i));
            linear_subject.addView(view, i);
            list_subject_view.add(view);
        }
    }

    /**
     * Rebuilds the field row for the subject in parentId, clearing the old tabs and both lists
     * first because each change of subject redraws it. The inserted all tab carries parentId as
     * its id, so tapping it lists every lesson in the subject. Tapping any tab changes only
     * typeId, keeps parentId and reloads page 1; the first tab starts highlighted.
     */
    private void ProduceField(SubjectClazz subjectClazz) {
        linear_field.removeAllViews();
        CommonUtil.getInstance().isClearList(list_field);
        CommonUtil.getInstance().isClearList(list_field_view);
        SubjectEntity subjectEntity = new SubjectEntity();
        subjectEntity.id = parentId;
        subjectEntity.name = "全部";
        subjectClazz.ret.add(0, subjectEntity);
        for (int i = 0; i < subjectClazz.ret.size(); i++) {
            final View view = UIUtils.inflate(R.layout.item_lesson_subject);
            final TextView textView = (TextView) view.findViewById(R.id.item_lesson_subject_textView_text);
            textView.setText(subjectClazz.ret.get(i).name);
            view.setId(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    xrecyclerView_lesson.setLoadingMoreEnabled(true);
                    for (int i = 0; i < list_field_view.size(); i++) {
                        TextView textView = (TextView) list_field_view.get(i).findViewById(R.id.item_lesson_subject_textView_text);
                        if (view.getId() == list_field_view.get(i).getId()) {
                            textView.setTextColor(UIUtils.getColor(R.color.color_foot_on));
                            typeId = list_field.get(i).id;
                            currentPage = 1;
                            CommonUtil.getInstance().isClearList(list_lesson);
                            lessonAdapter.notifyDataSetChanged();
                            loadLesson(currentPage + "", typeId, true);

                        } else {
                            textView.setTextColor(UIUtils.getColor(R.color.color_sixth_thire));

                        }
                    }
                }
            });
            if (i == 0) {
                textView.setTextColor(UIUtils.getColor(R.color.color_foot_on));
            }
            list_field.add(subjectClazz.ret.get(i));
            linear_field.addView(view, i);
            list_field_view.add(view);
        }
    }
}
