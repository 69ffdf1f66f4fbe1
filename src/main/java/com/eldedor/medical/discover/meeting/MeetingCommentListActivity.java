/*
 * Shows the comments on one meeting, loads more of them page by page as the user scrolls, and
 * posts new comments. initView reads the title, type, date and commentId from intent extras and
 * requests the first page. The scroll listener and the callbacks share the paging state:
 * currentpage, the totalPage reported by the server, and loadingList, which holds back a second
 * request while one is pending. A successful post empties the list and reloads it from page 1.
 */
package com.eldedor.medical.discover.meeting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.DiscoverTask;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.adapter.CommentAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.entitys.discover.CommentClazz;
import com.eldedor.medical.entitys.discover.CommentEntity;
import com.eldedor.medical.interfaces.CommentInterface;
import com.eldedor.medical.interfaces.discover.doctor.CommentListInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MeetingCommentListActivity extends BaseActivity implements CommentInterface, CommentListInterface {

    private LinearLayout linear_cancel;
    private LinearLayout linear_comment;
    private TextView textView_title;
    private TextView textView_type;
    private TextView textView_date;
    private RecyclerView recyclerView_commentList;
    private EditText editText_content;
    private TextView textView_send;
    private CommentAdapter commentAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * commentId keys both the list and the post requests, while the other three only fill the
     * header.
     */
    public String title;
    public String type;
    public String date;
    public String commentId;
    private List<CommentEntity> listComment = new ArrayList<>();
    /**
     * Pages start at 1. totalPage stays 0 until the first successful response, so scrolling
     * requests nothing before then.
     */
    private int currentpage = 1;
    private int totalPage;
    private boolean loadingList;

    @Override
    public void initView() {
        super.initView();
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        date = getIntent().getStringExtra("date");
        commentId = getIntent().getStringExtra("commentId");

        linear_cancel = (LinearLayout) findViewById(R.id.activity_meetingcommentList_linear_cancel);
        linear_comment = (LinearLayout) findViewById(R.id.activity_meetingcommentList_linear_comment);
        textView_title = (TextView) findViewById(R.id.activity_meetingcommentList_textView_title);
        textView_type = (TextView) findViewById(R.id.activity_meetingcommentList_textView_type);
        textView_date = (TextView) findViewById(R.id.activity_meetingcommentList_textView_date);
        textView_send = (TextView) findViewById(R.id.activity_meetingcommentList_textView_send);
        editText_content = (EditText) findViewById(R.id.activity_meetingcommentList_editText_commentContent);
        recyclerView_commentList = (RecyclerView) findViewById(R.id.activity_meetingcommentlist_recyclerView_list);
        commentAdapter = new CommentAdapter(listComment);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView_commentList.setLayoutManager(linearLayoutManager);
        recyclerView_commentList.setAdapter(commentAdapter);
        // The first page is requested here, before the scroll listener is added, so the first load
        // never comes from scrolling.
        addCommentList();
        setOnClick(linear_cancel, linear_comment, textView_send);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        recyclerView_commentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int pastVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                // Visible children plus the first fully visible position approximate the index
                // just past the last visible row. With 5 visible, the first fully visible at 10
                // and 15 items, 15 >= 15 counts as the end.
                int visiblecount = visibleItemCount + pastVisibleItem;
                if (visiblecount >= totalItemCount) {
                    // The next page is requested only when no list request is pending and the
                    // last loaded page is below maxPage.
                    // CommentListSuccess then overwrites currentpage with the server's curPage.
                    if (!loadingList && currentpage < totalPage) {
                        currentpage++;
                        addCommentList();
                    }
                }
            }
        });
        try {
            textView_title.setText(title);
            textView_type.setText(type);
            textView_date.setText(date);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_meetingcommentList_linear_cancel:
            case R.id.activity_meetingcommentList_linear_comment:
                this.finish();
                break;
            case R.id.activity_meetingcommentList_textView_send:
                String content = editText_content.getText().toString();
                // Empty text shows a hint and returns without sending, but text made only of
                // spaces is not empty and is sent.
                if(TextUtils.isEmpty(content)){
                    ToastUtil.showTextToast(UIUtils.getString(R.string.meeting_comment_tip));
                    return;
                }
                CommonUtil.getInstance().umeng_analytics_event(this, "amed_meeting_comment");
                addComment(content);
                break;
        }
    }

    @Override
    public void CommentSuccess(boolean isFlush) {
        // Only a flushed result clears the input and shows the success toast. In both cases the
        // list is emptied and reloaded from the first page.
        if(isFlush){
            editText_content.setText("");
            ToastUtil.showTextToast(UIUtils.getString(R.string.meeting_comment_tip_success));
        }
        try {
            // Clearing before the page-1 reload stops the fresh comments from being appended after
            // the old ones.
            CommonUtil.getInstance().isClearList(listComment);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // loadingList is not checked here, so this reload goes out even while a page request is
        // pending.
        currentpage = 1;
        addCommentList();
    }

    @Override
    public void CommentFailture(String from) {
        // A failed post leaves the list and paging state as they were and only shows the message
        // passed in.
        ToastUtil.showTextToast(from);
    }

    @Override
    public void CommentListFailture() {
        // The page that failed is requested again on the next scroll to the end.
        loadingList = false;
        // A failure on page 1 leaves currentpage at 0.
        currentpage--;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_meetingcommentlist);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
    }

    //评论
    public void addComment(String content) {
        // addCommentList sends the same "cms_yl_meeting" type string, so keep the two equal.
        // Nothing is posted without the meeting id, which the details screen may not have had.
        if (TextUtils.isEmpty(commentId)) {
            return;
        }
        // This activity is passed for both trailing arguments, and it is the class that implements
        // CommentInterface.
        LoadHttpTask.getInstance().comment(commentId, DataUitl.userId, content, "cms_yl_meeting", this, this);
    }

    //评论列表
    public void addCommentList() {
        // Set before sending so that the scroll listener cannot fire another request, and cleared
        // by both list callbacks.
        loadingList = true;
        // Each page holds 15 comments, and the page number is sent as a string.
        DiscoverTask.getInstance().commentList(commentId, "cms_yl_meeting", "" + currentpage, "15", true, this, this);
    }

    @Override
    public void CommentListSuccess(CommentClazz clazz) {
        loadingList = false;
        currentpage = clazz.ret.curPage;
        // maxPage becomes the bound that the scroll listener compares currentpage against.
        totalPage = clazz.ret.maxPage;
        // Comments are appended, so the list grows by one page per response until a post clears
        // it.
        for (int i = 0; i < clazz.ret.pageList.size(); i++) {
            listComment.add(clazz.ret.pageList.get(i));
        }
        commentAdapter.notifyDataSetChanged();
    }
}
