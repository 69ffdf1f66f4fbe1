/*
 * Builds and updates the meeting page: header image and description, a list of related meeting
 * entries, and a bottom bar with praise, collection and share. The constructor reads the meeting
 * id from the intent extra "mid" and creates the presenter; initView must run once before anything
 * else, since it binds every view the other methods use and starts the first load. getMeetingInfo
 * is the one place that refills the list and resets share data and button states from a response,
 * while addpraise and addcollection send requests whose results return through praise and
 * collection.
 */
package com.eldedor.medical.discover.meeting.meetinglist.view;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.adapter.MeetingListAdapter;
import com.eldedor.medical.base.BaseActivityView;
import com.eldedor.medical.customview.AmedListView;
import com.eldedor.medical.discover.meeting.MeetingDetailsActivity;
import com.eldedor.medical.discover.meeting.meetinglist.presenter.MeetingListPresenter;
import com.eldedor.medical.entitys.discover.MeetingInfoClazz;
import com.eldedor.medical.entitys.discover.MeetingInfoEntity;
import com.eldedor.medical.share.ShareActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

//***********************************************************************************
//category		学术会议列表页面的View
//***********************************************************************************
public class MeetingListView extends BaseActivityView implements IMeetingListView {
    private ImageView imageView_logo;//logo
    private TextView textView_describe;//会议描述
    private AmedListView listView_showAllMeeting;//学术会议列表
    /**
     * Backing list of the adapter; it is only cleared and refilled in place, never reassigned, so
     * the adapter keeps seeing the same list.
     */
    private List<MeetingInfoEntity> mlist = new ArrayList<>();
    private MeetingListAdapter meetingListAdapter;//学术会议列表adapter
    private LinearLayout linear_praize, linear_collection, linear_share, linear_bottom, linear_news;//点赞，收藏，分享，底部layout，会议列表layout
    private ImageView imageView_praize, imageView_collection;//点赞标志,收藏标志
    private TextView textView_praize, textView_collection;//点赞数量,收藏标志
    private String shreUrl;//分享链接
    private String share_title, share_content;//分享标题,分享的内容
    private MeetingListPresenter presenter;//presenter
    /**
     * Current collected state, taken from isfavorite on each load and updated by collection();
     * addcollection reads it to choose between cancel and add.
     */
    private boolean is_collections = false;//是否收藏标志
    /**
     * Records which request addcollection last sent (true means cancel) so collection() knows what
     * a success means.
     */
    public boolean is_collection_status = false;
    /**
     * praize_count is the server's count string; praise() shows UIUtils.addpraize(praize_count)
     * without writing it back, so the stored value stays the server one until the next load.
     */
    private String id, praize_count;//会议id,点赞数量

    public MeetingListView(View.OnClickListener listener, Activity activity) {
        super(listener, activity);
        // getStringExtra gives null when "mid" is absent; id is passed as-is to every request.
        this.id = activity.getIntent().getStringExtra("mid");
        presenter = new MeetingListPresenter(MeetingListView.this, activity);//创建Presenter进行网络请求
    }

    @Override
    public void initView() {
        imageView_logo = (ImageView) finViewByID(R.id.activity_meetingList_ImageView_logo);
        imageView_praize = (ImageView) finViewByID(R.id.activity_meeting_imageView_praize);
        imageView_collection = (ImageView) finViewByID(R.id.activity_meeting_imageView_collection);
        textView_describe = (TextView) finViewByID(R.id.activity_meetingList_textView_describe);
        textView_praize = (TextView) finViewByID(R.id.activity_meeting_textView_praize);
        textView_collection = (TextView) finViewByID(R.id.activity_meeting_textView_collection);//收藏
        listView_showAllMeeting = (AmedListView) finViewByID(R.id.activity_meetingList_listView_showAllMeeting);
        linear_praize = (LinearLayout) finViewByID(R.id.activity_meeting_linear_praize);
        linear_collection = (LinearLayout) finViewByID(R.id.activity_meeting_linear_collection);
        linear_share = (LinearLayout) finViewByID(R.id.activity_meeting_linear_share);
        linear_bottom = (LinearLayout) finViewByID(R.id.activity_meeting_list_linear_bottom);
        linear_news = (LinearLayout) finViewByID(R.id.activity_meeting_list_linear_news);

        meetingListAdapter = new MeetingListAdapter(mActivity, mlist, R.layout.item_layout_meetinglist);//创建List的Adapter
        listView_showAllMeeting.setAdapter(meetingListAdapter);
        listView_showAllMeeting.setFocusable(false);
        setOnClick(linear_praize, linear_collection, linear_share);
        initListener();
        // The first load shows a loading indicator; the reload after login from the activity
        // passes false.
        loadMeetingInfo(true);
    }

    //初始化监听
    @Override
    public void initListener() {
        //学术会议列表的点击事件
        listView_showAllMeeting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommonUtil.getInstance().umeng_analytics_event(mActivity, "amed_meeting_details");
                try {
                    Intent intent = new Intent(UIUtils.getContext(), MeetingDetailsActivity.class);
                    // position indexes mlist directly, and + "" turns the entry's id into a
                    // string; any exception is printed and no page opens.
                    intent.putExtra("detailsId", mlist.get(position).id + "");//传递学术会议的id
                    startsActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //分享的点击事件
    @Override
    public void share() {
        Intent intent = new Intent(UIUtils.getContext(), ShareActivity.class);//传递一个activity到下一个activtiy
        // + "" turns a field not yet set into the text "null", so sharing before the first load
        // sends that text rather than failing.
        intent.putExtra("title", share_title + "");//通过Intent传递到分享页面
        intent.putExtra("targetUrl", shreUrl + "");//通过Intent传递到分享页面
        intent.putExtra("content", share_content + "");//通过Intent传递到分享页面
        startsActivity(intent);//通过Intent跳转页面
        mActivity.overridePendingTransition(R.anim.push_bottom_out, R.anim.push_bottom_in);//页面跳转动画
    }

    /**
     * 获取相关数据
     */
    @Override
    public void getMeetingInfo(MeetingInfoClazz clazz) {
        // The bottom bar becomes visible only once data has arrived; old entries are cleared and
        // the adapter notified before the new fields are read.
        linear_bottom.setVisibility(View.VISIBLE);
        CommonUtil.getInstance().judgeListIsNull(mlist);
        mlist.clear();//重新加载时清空旧数据
        meetingListAdapter.notifyDataSetChanged();//调用Adapter进行更新数据
        share_content = clazz.ret.description;
        share_title = clazz.ret.title;
        try {
            // Html.fromHtml renders the description's markup; if it throws, the exception is
            // printed and the previous text stays.
            textView_describe.setText(Html.fromHtml(clazz.ret.description));//设置描述
        } catch (Exception e) {
            e.printStackTrace();
        }
        is_collections = clazz.ret.isfavorite;
        shreUrl = clazz.ret.share_url;
        // INVISIBLE hides the news section but keeps its space in the layout.
        if (CommonUtil.getInstance().judgeListIsNull(clazz.ret.news)) {
            linear_news.setVisibility(View.INVISIBLE);
        } else {
            linear_news.setVisibility(View.VISIBLE);
        }
        if (clazz.ret.isfavorite) {
            imageView_collection.setImageResource(R.mipmap.collection_012x);
            textView_collection.setText("已收藏");
            textView_collection.setTextColor(UIUtils.getColor(R.color.color_foot_on));
        } else {
            imageView_collection.setImageResource(R.mipmap.collection2x);
            textView_collection.setText("收藏");
            textView_collection.setTextColor(UIUtils.getColor(R.color.color_foot_off));
        }
        praize_count = clazz.ret.support;//设置点赞的次数
        // supportStatus 1 means already praised; any other value shows the plain state. For
        // example support "12" with status 1 shows 已点赞(12), with status 0 点赞(12).
        if (1 == clazz.ret.supportStatus) {
            imageView_praize.setImageResource(R.mipmap.click_a_like);
            textView_praize.setText("已点赞(" + praize_count + ")");
            textView_praize.setTextColor(UIUtils.getColor(R.color.color_foot_on));
        } else {
            imageView_praize.setImageResource(R.mipmap.click_a_like_01);
            textView_praize.setText("点赞(" + praize_count + ")");
            textView_praize.setTextColor(UIUtils.getColor(R.color.color_foot_off));
        }

        CommonUtil.getInstance().displayImage(clazz.ret.pic, imageView_logo, 1);//显示图片
        // A null news list leaves mlist empty; otherwise entries are appended in server order,
        // followed by a single adapter refresh.
        if (clazz.ret.news != null) {
            for (int i = 0; i < clazz.ret.news.size(); i++) {//设置学术会议列表内容
                mlist.add(clazz.ret.news.get(i));
            }
        }
        meetingListAdapter.notifyDataSetChanged();//调用Adapter进行更新数据
    }

    //点赞
    @Override
    public void addpraise() {
        // Praise is sent without a loading indicator.
        presenter.praise(id, DataUitl.userId, false);//点赞操作
    }

    @Override
    public void praise(boolean is_data) {
        // A false result changes nothing, and no branch here shows un-praising, so the button only
        // ever moves to the praised state.
        if (is_data) {
            imageView_praize.setImageResource(R.mipmap.click_a_like);
            textView_praize.setText("已点赞(" + UIUtils.addpraize(praize_count) + ")");
            textView_praize.setTextColor(UIUtils.getColor(R.color.color_foot_on));
        }
    }

    //加载学术会议页面的数据
    @Override
    public void loadMeetingInfo(boolean showLoading) {
        presenter.getMeetingInfo(DataUitl.userId, id, showLoading);//获取所有学术会议数据
    }

    @Override
    public void collection(boolean is_data) {
        // When the last request was a cancel, success switches the button to 收藏 and sets
        // is_collections false; otherwise success shows 已收藏 and sets it true. A false is_data
        // leaves both untouched.
        if (is_collection_status) {
            if (is_data) {
                imageView_collection.setImageResource(R.mipmap.collection2x);
                textView_collection.setText("收藏");
                textView_collection.setTextColor(UIUtils.getColor(R.color.color_foot_off));
                is_collections = false;
            }
        } else {
            if (is_data) {
                imageView_collection.setImageResource(R.mipmap.collection_012x);
                textView_collection.setText("已收藏");
                textView_collection.setTextColor(UIUtils.getColor(R.color.color_foot_on));
                is_collections = true;
            }
        }

    }

    @Override
    public void addcollection() {
        if (is_collections) {//取消收藏
            // The flag is set before the request so the later callback reads the mode that matches
            // it.
            is_collection_status = true;
            presenter.cancelCollection(id, DataUitl.userId);
        } else {//添加收藏
            is_collection_status = false;
            presenter.addCollection(DataUitl.userId, id);
        }
    }
}
