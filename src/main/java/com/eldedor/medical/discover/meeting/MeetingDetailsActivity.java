/*
 * Shows one meeting's details. onCreate reads an id from the intent, and initData sends it to
 * DiscoverTask. The success callback fills in the title, type and comment-count text. It renders
 * the HTML body in a WebView after making its images fit the width, and it decides whether video
 * can play and how. The same response supplies the id and the texts that go to the comment list
 * screen and that are used to post new comments through LoadHttpTask; that request reports back
 * through CommentSuccess or CommentFailture. A videoID opens VideoPlaySYActivity, while a plain
 * video URL plays in the embedded NEVideoView, which onDestroy releases.
 */
package com.eldedor.medical.discover.meeting;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.universalvideoview.UniversalVideoView;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.DiscoverTask;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.customview.nimplayvideo.NEMediaController;
import com.eldedor.medical.customview.nimplayvideo.NEVideoView;
import com.eldedor.medical.entitys.me.NewsDetailsClazz;
import com.eldedor.medical.interfaces.CommentInterface;
import com.eldedor.medical.interfaces.discover.NewsDetailsInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;
import com.eldedor.medical.videoplay.VideoPlaySYActivity;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MeetingDetailsActivity extends BaseActivity implements NewsDetailsInterface, CommentInterface, UniversalVideoView.VideoViewCallback{
    /**
     * Details id read from the "detailsId" extra in onCreate and sent to DiscoverTask.newsDetails;
     * MeetingSearchResultActivity supplies it as a string.
     */
    public String id;
    private View mBuffer;
    private EditText editText_comment;
    private ImageView imageView_video, imageView_playIcon;
    private NEVideoView mVideoView;
    private NEMediaController mMediaController;
    private TextView textView_title, textView_type, textView_date, textView_comment, textView_addComment, textView_playBack;
    private LinearLayout linear_comment;
    private RelativeLayout relative_video;


    // 视频播放的地址
    private String Video_url;
    /**
     * True when the response carried a videoID, which wins over the plain video field. onClick
     * uses it to choose between launching VideoPlaySYActivity and playing Video_url in the
     * embedded view.
     */
    private boolean is_sy = false;

    /**
     * 网页内容
     */
    private WebView webView;


    /**
     * Copied from the details response in newsDetailsSuccess and forwarded as extras to
     * MeetingCommentListActivity; they stay null if the comment row is tapped before the response
     * arrives.
     */
    public String title;
    public String type;
    public String date;

    public String commentId;

    /**
     * Passed to the video view in initView; nothing in this activity changes it afterwards.
     */
    private boolean mEnableBackgroundPlay = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageName = "会议详情";


        // Read before initView and initData because initData sends this id in the details request.
        id = getIntent().getStringExtra("detailsId");
        LogHelper.i("当前会议的Id：：" + id);

        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleBackground(getResources().getColor(R.color.color_foot_on));

        initView();
        initData();
    }

    @Override
    public void initView() {
        textView_title = (TextView) findViewById(R.id.activity_meetingdetails_textView_title);
        textView_type = (TextView) findViewById(R.id.activity_meetingdetails_textView_type);
        textView_date = (TextView) findViewById(R.id.activity_meetingdetails_textView_date);
        linear_comment = (LinearLayout) findViewById(R.id.activity_meetingdetails_linear_comment);
        textView_comment = (TextView) findViewById(R.id.activity_meetingdetails_textView_comment);
        textView_addComment = (TextView) findViewById(R.id.activity_meetingdetails_textView_send);
        editText_comment = (EditText) findViewById(R.id.activity_meetingdetails_diteText_comment);
        imageView_video = (ImageView) findViewById(R.id.activity_meetingdetails_imageView_video);
        relative_video = (RelativeLayout) findViewById(R.id.activity_meetingdetails_relative_video);
        imageView_playIcon = (ImageView) findViewById(R.id.activity_meetingdetails_imageView_videoPlayIcon);
        textView_playBack = (TextView) findViewById(R.id.activity_meetingdetails_textView_videoPlayIconBack);
        webView = (WebView) findViewById(R.id.activity_meetingdetails_webview_content);
        mVideoView = (NEVideoView) findViewById(R.id.video_view);
        mBuffer = findViewById(R.id.buffering_prompt);
        // The controller is created and attached before any path is set on the video view;
        // onDestroy later dismisses its static window.
        mMediaController = new NEMediaController(this);
        mVideoView.setMediaController(mMediaController);
        mVideoView.setBufferingIndicator(mBuffer);
        mVideoView.setMediaType("hardware");
        mVideoView.setHardwareDecoder(true);
        mVideoView.setEnableBackgroundPlay(mEnableBackgroundPlay);
        mVideoView.requestFocus();
        mVideoView.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);

        // Taps on the comment-list row, the send button and the play icon all reach onClick below.
        setOnClick(linear_comment, textView_addComment, imageView_playIcon);

    }

    public void initData() {
        // The request is asynchronous, and its response comes back through newsDetailsSuccess or
        // newsDetailsFailture on this activity.
        DiscoverTask.getInstance().newsDetails(id, mContext, this);
    }

    @Override
    public void newsDetailsSuccess(final NewsDetailsClazz newsDetailsClazz) {
        // A null response leaves every view as laid out, with no message shown.
        if (newsDetailsClazz == null)
            return;

        CommonUtil.getInstance().displayImage(newsDetailsClazz.ret.pic, imageView_video, 3);

        // Source choice, e.g. videoID "v1" with video "m.mp4" gives Video_url "v1" and is_sy true.
        // An empty videoID with video "m.mp4" gives "m.mp4" and false. If both are empty,
        // Video_url keeps its earlier value, which is null on the first response.
        if (!CommonUtil.getInstance().judgeStrIsNull(newsDetailsClazz.ret.videoID)) {
            is_sy = true;
            Video_url = newsDetailsClazz.ret.videoID;
        } else if (!CommonUtil.getInstance().judgeStrIsNull(newsDetailsClazz.ret.video)) {
            Video_url = newsDetailsClazz.ret.video;
            is_sy = false;
        }

        try {
            // Any exception from here on, including one thrown while parsing the content in
            // toJsoup, is caught below. Views and fields set before it keep their values, and the
            // WebView stays empty.
            if (CommonUtil.getInstance().judgeStrIsNull(Video_url)) {
                relative_video.setVisibility(View.GONE);
            } else {
                relative_video.setVisibility(View.VISIBLE);
            }
            title = newsDetailsClazz.ret.title;
            type = newsDetailsClazz.ret.typename;
            // The text shown in the date view, and later sent as the "date" extra, is the
            // response's commentNum.
            date = newsDetailsClazz.ret.commentNum;
            commentId = newsDetailsClazz.ret.id;


            textView_title.setText(newsDetailsClazz.ret.title);
            textView_type.setText(newsDetailsClazz.ret.typename);
            textView_date.setText(newsDetailsClazz.ret.commentNum);


            webView.setScrollContainer(false);
            // The base URL and history URL are null, and the content is loaded as UTF-8 HTML after
            // toJsoup rewrites its images.
            webView.loadDataWithBaseURL(null, toJsoup(newsDetailsClazz.ret.content), "text/html", "utf-8", null);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 让内容中的图片适应屏幕宽度
    public String toJsoup(String data) {
        // Returns the whole parsed document, not a fragment. For input <img src="a.png"> the
        // result is an html/head/body page whose img carries width="100%" and height="auto", so
        // each image scales to the WebView width and keeps its aspect ratio.
        Document doc = Jsoup.parse(data);
        Elements es = doc.getElementsByTag("img");
        for (Element element : es) {
            element.attr("width", "100%").attr("height", "auto");
        }

        return doc.toString();
    }

    @Override
    public void newsDetailsFailture(String errorMsg) {
        // Only a toast appears; the views keep their layout defaults and the video area stays as
        // laid out.
        ToastUtil.showTextToast(errorMsg);
    }

    @Override
    public void onClick(View view) {
        // super.onClick runs before this switch, so any handling BaseActivity does for the click
        // happens first.
        super.onClick(view);
        switch (view.getId()) {
            //播放视频
            case R.id.activity_meetingdetails_imageView_videoPlayIcon:
                LogHelper.i("Video_url:" + Video_url);
                // The analytics event is recorded with the current URL on every tap, before either
                // playback path and even when Video_url is null.
                Map<String, String> strMap = new HashMap<String, String>();
                strMap.put("video_url", Video_url);
                CommonUtil.getInstance().event_umeng_analytics("amed_play_video", strMap);
                // An is_sy source is handed to VideoPlaySYActivity as the "VideoID" extra;
                // otherwise the URL is resolved through getPicUrl and played inline.
                if (is_sy) {
                    Intent goIntent = new Intent(UIUtils.getContext(), VideoPlaySYActivity.class);
                    goIntent.putExtra("VideoID", Video_url);
                    startsActivity(goIntent);
                } else {
                    LogHelper.i("universalVideoView url:::" + CommonUtil.getInstance().getPicUrl(Video_url));

                    mVideoView.setVideoPath(CommonUtil.getInstance().getPicUrl(Video_url));

                    // Hiding the cover image, play icon and playback label uncovers the video view
                    // underneath; nothing in this activity shows them again.
                    imageView_video.setVisibility(View.GONE);
                    imageView_playIcon.setVisibility(View.GONE);
                    textView_playBack.setVisibility(View.GONE);

                }
                break;
            //查看评论列表
            case R.id.activity_meetingdetails_linear_comment:
                // These extras come from the last details response; see the fields set in
                // newsDetailsSuccess.
                Intent goIntent = new Intent(UIUtils.getContext(), MeetingCommentListActivity.class);
                goIntent.putExtra("title", title);
                goIntent.putExtra("type", type);
                goIntent.putExtra("date", date);
                goIntent.putExtra("commentId", commentId);

                startsActivity(goIntent);
                break;
            //增加评论
            case R.id.activity_meetingdetails_textView_send:
                // Whitespace-only input counts as empty and only shows the tip toast. Text that is
                // not empty records an analytics event before addComment runs.
                if (!TextUtils.isEmpty(editText_comment.getText().toString().trim())) {
                    CommonUtil.getInstance().umeng_analytics_event(this, "amed_meeting_comment");
                    addComment();
                } else {
                    ToastUtil.showTextToast(UIUtils.getString(R.string.meeting_comment_tip));
                }
                break;
            default:
                break;
        }
    }

    //增加评论
    public void addComment() {
        String content = editText_comment.getText().toString().trim();
        // Comments are posted under type "cms_yl_meeting" with the id from the details response.
        // commentId stays null until that response arrives, and nothing is posted before then.
        if (TextUtils.isEmpty(commentId)) {
            return;
        }
        LoadHttpTask.getInstance().comment(commentId,DataUitl.userId, content,"cms_yl_meeting" ,this, this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_meetingdetails);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mWindow is a static field of NEMediaController, so this touches state shared by every
        // controller instance. The video view is released after it.
        NEMediaController.mWindow.dismiss();
        mVideoView.release();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The VideoViewCallback methods below have empty bodies, so playback events trigger nothing in
     * this activity.
     */
    @Override
    public void onStart(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onPause(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onScaleChange(boolean isFullscreen) {

    }

    ///////////////////////////////评论//////////////////////////////////

    @Override
    public void CommentSuccess(boolean CommentSuccess) {
        // The input is cleared only on success, so a failed post keeps the text for another try;
        // the keyboard closes in both comment callbacks.
        if (CommentSuccess) {
            editText_comment.setText("");
            ToastUtil.showTextToast(UIUtils.getString(R.string.meeting_comment_tip_success));
        }

        KeyBoardUtils.closeKeybord(editText_comment);
    }

    @Override
    public void CommentFailture(String errorMsg) {
        KeyBoardUtils.closeKeybord(editText_comment);

        ToastUtil.showTextToast(errorMsg);
    }

}
