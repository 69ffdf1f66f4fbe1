/*
 * Drives the meeting screen for a host activity: a horizontal strip of category tabs on top and
 * that category's meetings below. initView looks up the views and has to run before
 * initMeetingTitle. That call's response, lingYuSuccess, builds one TextView tab per category,
 * stores the category ids in meetingListIds and loads the first category. Tapping a tab highlights
 * it, scrolls it toward the centre and loads its meetings. Each meeting response replaces mlist,
 * which the adapter shows, and tapping a row opens the meeting list screen with that row's mid.
 */
package com.eldedor.medical.discover.meeting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.DiscoverTask;
import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.adapter.MeetingAdapter;
import com.eldedor.medical.base.BaseActivityView;
import com.eldedor.medical.discover.meeting.meetinglist.MeetingListActivity;
import com.eldedor.medical.entitys.MeetingListEntity;
import com.eldedor.medical.entitys.SubjectClazz;
import com.eldedor.medical.entitys.me.MeetingClazz;
import com.eldedor.medical.interfaces.discover.MeetingListInterface;
import com.eldedor.medical.interfaces.me.LingYuInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.SystemUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MeetingActivityView extends BaseActivityView implements LingYuInterface, MeetingListInterface {

    private ListView listView_showMeeting;
    private MeetingAdapter meetingAdapter;

    /**
     * Backs the adapter and holds only the meetings of the last response, because both meeting
     * callbacks empty it first.
     */
    private List<MeetingClazz> mlist = new ArrayList<>();

    private HorizontalScrollView horizontalScrollView; //标题滚动布局
    private LinearLayout linear_meeting_title; //标题容器

    /**
     * Entry j is the category id of child j of linear_meeting_title, and that child also has view
     * id j.
     */
    private List<String> meetingListIds = new ArrayList<>(); //标题对应的ID
    private int Screen_width;

    public MeetingActivityView(View.OnClickListener mListener, Activity mActivity) {
        super(mListener, mActivity);
        Screen_width = SystemUtil.getInstance().getScreenWight(mActivity);
    }

    public void initView() {
        linear_meeting_title = (LinearLayout) mActivity.findViewById(R.id.activity_meeting_linear_meeting_title);
        listView_showMeeting = (ListView) mActivity.findViewById(R.id.activity_meeting_listView_showMeeting);
        meetingAdapter = new MeetingAdapter(mActivity, mlist, R.layout.item_layout_meeting);
        listView_showMeeting.setAdapter(meetingAdapter);

        horizontalScrollView = (HorizontalScrollView) mActivity.findViewById(R.id.activity_meeting_scrollView_meeting_title);
        initListener();
    }

    public void initMeetingTitle() {
        // The category request always sends "68" and an empty string, and this object is passed as
        // the callback receiver.
        MeTask.getInstance().getLingYu("68", "", mActivity, this);
    }

    public void initListener() {
        listView_showMeeting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    CommonUtil.getInstance().umeng_analytics_event(mActivity, "amed_meeting_list");
                    Intent intent = new Intent(UIUtils.getContext(), MeetingListActivity.class);
                    // The row's mid is sent as a string extra. Any exception while opening the
                    // screen is printed and the tap does nothing.
                    intent.putExtra("mid", "" + mlist.get(position).mid);
                    startsActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void lingYuSuccess(SubjectClazz clazz) {
        for (int i = 0; i < clazz.ret.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 5;
            params.rightMargin = 5;
            TextView textView = new TextView(mActivity);
            textView.setText(clazz.ret.get(i).name);
            textView.setPadding(24, 10, 24, 10);
            // The tab's view id is its index i. The click handler matches it against each child's
            // id to find the tapped tab and its meetingListIds entry.
            textView.setId(i);
            meetingListIds.add(clazz.ret.get(i).id);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tab is visited: the tapped one is highlighted, scrolled and loaded,
                    // and all others get the default colour.
                    for (int j = 0; j < linear_meeting_title.getChildCount(); j++) {
                        TextView textInListView = (TextView) linear_meeting_title.getChildAt(j);
                        if (v.getId() == linear_meeting_title.getChildAt(j).getId()) {
                            textInListView.setTextColor(mActivity.getResources().getColor(R.color.color_foot_on));
                            View childAt = linear_meeting_title.getChildAt(j);
                            int childWidth = childAt.getMeasuredWidth();
                            // This offset puts the tab's centre at the screen's centre. For
                            // example, a tab at left 600 and width 120 on a 1080-wide screen gives
                            // 600 + 60 - 540 = 120, while tabs near the start give negative
                            // values.
                            int redundantWidth = childAt.getLeft() + childWidth / 2 - Screen_width / 2; //使选中标题居中的滚动距离
                            horizontalScrollView.smoothScrollTo(redundantWidth, 0);//移动到指定XY坐标
                            initMeetingList(meetingListIds.get(j));
                        } else {
                            textInListView.setTextColor(mActivity.getResources().getColor(R.color.color_jet_black));
                        }
                    }
                }
            });
            // Only the first tab starts highlighted, matching the list loaded for index 0 below.
            if (i == 0) {
                textView.setTextColor(UIUtils.getColor(R.color.color_foot_on));
            }
            // Adding at index i keeps child order equal to the index used for view ids and
            // meetingListIds, as long as the container starts empty.
            linear_meeting_title.addView(textView, i, params);
        }
        // With no categories, get(0) throws, the exception is printed and no meeting list is
        // requested.
        try {
            initMeetingList(meetingListIds.get(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initMeetingList(String id) {
        DiscoverTask.getInstance().meetingList(id, "", "", "", mActivity, this);
    }

    @Override
    public void lingYuFailture(String from) {
    }

    @Override
    public void meetingListSuccess(MeetingListEntity entity) {
        // The old meetings are cleared and the adapter notified before the new ones are copied in
        // field by field.
        CommonUtil.getInstance().isClearList(mlist);
        meetingAdapter.notifyDataSetChanged();
        for (int i = 0; i < entity.ret.pageList.size(); i++) {
            MeetingClazz meetingClazz = new MeetingClazz();
            meetingClazz.ctime = entity.ret.pageList.get(i).ctime;
            meetingClazz.likenum = entity.ret.pageList.get(i).likenum;
            meetingClazz.mid = entity.ret.pageList.get(i).mid;
            meetingClazz.pic = entity.ret.pageList.get(i).pic;
            meetingClazz.type = entity.ret.pageList.get(i).type;
            meetingClazz.title = entity.ret.pageList.get(i).title;
            meetingClazz.typename = entity.ret.pageList.get(i).typename;
            mlist.add(meetingClazz);
        }
        meetingAdapter.notifyDataSetChanged();
    }

    @Override
    public void meetingListFailture(String from) {
        // A failed load empties the list instead of keeping the previous category's meetings, then
        // shows the message passed in.
        CommonUtil.getInstance().isClearList(mlist);
        meetingAdapter.notifyDataSetChanged();
        ToastUtil.showTextToast(from);
    }
}
