/*
 * Shows a circle post with its HTML body, author header, like state and comment list, and lets the
 * user like, comment on and share it. `initView` reads the post id and the `moveComment` flag from
 * the intent, and wires the comment adapter and a WebView that has a JavaScript bridge. Each
 * `onResume` clears the comment list and posts a detail request. A successful reply fills the
 * share fields, the header and like icon, the sanitized HTML and the comments. Sending a comment
 * reloads everything through `onResume`. When the page finishes loading, injected script routes
 * taps on any image to the bridge, which opens the photo viewer.
 */
package com.eldedor.medical.home.doctorcircle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.adapter.home.CircleCaseDetailsAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.entitys.CommonClazz;
import com.eldedor.medical.entitys.common.OperateClazz;
import com.eldedor.medical.entitys.home.circle.CircleCaseDetailsClazz;
import com.eldedor.medical.entitys.home.circle.CircleCaseDetailsEntity;
import com.eldedor.medical.home.doctorcircle.presenter.CirclePresenter;
import com.eldedor.medical.interfaces.common.IOperateInterface;
import com.eldedor.medical.share.ShareActivity;
import com.eldedor.medical.utils.BrowsePhoto.PhotoViewActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Safelist;
import org.jsoup.select.Elements;
import org.xutils.view.annotation.ViewInject;

public class CircleCaseDetailsActivity extends BaseActivity {
    @ViewInject(R.id.activity_circle_casedetails_textViewNums)
    TextView textViewNums;
    @ViewInject(R.id.activity_circle_casedetails_textViewNums2)
    TextView textViewNums2;
    @ViewInject(R.id.activity_circle_casedetails_recycleView)
    RecyclerView recycleView;
    @ViewInject(R.id.activity_circle_casedetails_ImageViewLike)
    ImageView imageViewLike;
    @ViewInject(R.id.activity_circle_casedetails_imageViewPic)
    ImageView imageViewPic;
    @ViewInject(R.id.activity_circle_casedetails_textViewName)
    TextView textViewName;
    @ViewInject(R.id.activity_circle_casedetails_textViewDate)
    TextView textViewDate;
    @ViewInject(R.id.activity_circle_casedetails_editText_comment)
    EditText editText_comment;
    @ViewInject(R.id.activity_circle_casedetails_frameLayout_comment)
    FrameLayout frameLayout_comment;
    @ViewInject(R.id.activity_circle_casedetails_nestedScrollView)
    NestedScrollView nestedScrollView;

    @ViewInject(R.id.activity_circle_casedetails_webViewInfo)
    WebView webViewInfo;
    private CircleCaseDetailsAdapter circleCaseDetailsAdapter;
    private String invitationID = "";
    private String circleID = "";
    /**
     * Category id taken from the detail reply, and sent back with like requests.
     */
    private String c_id = "";
    private boolean isMoveComment =false;
    private List<CircleCaseDetailsEntity> circleCaseDetailsEntities = new ArrayList<>();
    private String shareUrl = "";  //分享地址
    private String shareTitle = ""; //分享标题
    private String shareContent = "";  //分享内容
    /**
     * Like state from the server: 1 shows the liked icon, any other value shows the unliked one;
     * it stays -1 until details load.
     */
    private int status = -1;
    CirclePresenter circlePresenter;
    /**
     * Holds the requested like state across the async callback, so the reply knows which state was
     * asked for.
     */
    int tempStatus = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_circle_casedetails);
        setRightTitleImg(R.mipmap.amed_meeting_share);
        setBaseTitleInfo("详情页");
    }

    @Override
    public void initView() {
        super.initView();
        invitationID = getIntent().getStringExtra("invitationID");
        isMoveComment=getIntent().getBooleanExtra("moveComment",false);
        circleCaseDetailsAdapter = new CircleCaseDetailsAdapter(this, circleCaseDetailsEntities, R.layout.item_circle_case_details);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(circleCaseDetailsAdapter);

        circlePresenter = new CirclePresenter(this);
        webViewInfo.getSettings().getJavaScriptEnabled();
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screens denser than `DENSITY_HIGH` (240 dpi) get a larger default WebView font of 20.
        if (dm.densityDpi > DisplayMetrics.DENSITY_HIGH) {
            webViewInfo.getSettings().setDefaultFontSize(20);
        }
        // The name `imagelistener` must match the `window.imagelistener` object used by the script
        // injected in `addImageClickListener`.
        webViewInfo.addJavascriptInterface(new MJavascriptInterface(this), "imagelistener");
        webViewInfo.setWebViewClient(new MyWebViewClient());
    }

    @Override
    public void initListeners() {
        super.initListeners();

        setOnClick(imageViewLike, frameLayout_comment);
        editText_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Text is trimmed first, so input made only of spaces counts as empty and triggers
                // the toast whatever key was pressed.
                String comment = editText_comment.getText().toString().trim();
                if (!CommonUtil.getInstance().judgeStrIsNull(comment)) {
                    if (UIUtils.isLogin(mContext)){
                        // Other actions with text do nothing.
                        if (actionId == EditorInfo.IME_ACTION_SEND) {
                            comment(comment);
                        }
                    }
                } else {
                    ToastUtil.showTextToast("请输入评论内容");
                }
                // Returning false lets the editor keep its default handling of the action.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_circle_casedetails_ImageViewLike:
                if (UIUtils.isLogin(mContext)){
                    // Asks for the opposite state. Example: status 1 sends 2 (unlike), while
                    // status 2 or the unloaded -1 sends 1 (like).
                    if (status == 1) {
                        tempStatus = 2;
                    } else {
                        tempStatus = 1;
                    }
                    circlePresenter.setGood(circleID, DataUitl.userId, tempStatus + "", c_id, new IOperateInterface() {
                        @Override
                        public void operateResult(OperateClazz result) {
                            // The local state and icon change only when the server reports
                            // success, so a failed request leaves the icon as it was.
                            if (result.ret.status) {
                                if (tempStatus == 1) {
                                    status = 1;
                                } else {
                                    status = 2;
                                }
                                showLike();
                            }
                        }
                    });
                }

                break;
            case R.id.activity_circle_casedetails_frameLayout_comment:
                moveComment(true);
                break;
            case R.id.app_title_linear_right:
                Intent intent=new Intent(mContext,ShareActivity.class);
                intent.putExtra("targetUrl",shareUrl);
                intent.putExtra("title",shareTitle);
                intent.putExtra("content",shareContent);
                startActivity(intent);
                break;
        }
    }

    /**
     * Scrolls the outer scroll view down by the comment list's on-screen y position, bringing the
     * list toward the top. Example: with the list at y=900, it scrolls by 900 px. At y of 0 or
     * less nothing moves, and any exception is only logged.
     */
    private void moveComment(boolean isMove) {
        if (isMove) {
            try {
                int[] location = new int[2];
                recycleView.getLocationOnScreen(location);
                LogHelper.i("x::");
                int x = location[0];
                int y = location[1];
                LogHelper.i("x::" + x);
                LogHelper.i("y::" + y);
                if (y > 0) {
                    nestedScrollView.smoothScrollBy(0, y);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cleans the HTML with Jsoup's relaxed safelist, plus `align` allowed on `h4`, then gives
     * every image width 100% and height auto so it fits the WebView width. It returns the full
     * parsed document as a string.
     */
    public String getStr(String htmlStr) {
        Safelist safelist = Safelist.relaxed().addAttributes("h4", "align");
        Document doc = Jsoup.parse(Jsoup.clean(htmlStr, safelist));
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element
                    .attr("width", "100%")
                    .attr("height", "auto");
        }
        return doc.toString();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is cleared before each request, so repeated resumes and the reload after a
        // comment do not duplicate comments.
        CommonUtil.getInstance().isClearList(circleCaseDetailsEntities);
        circleCaseDetailsAdapter.notifyDataSetChanged();
        Map<String, String> params = new HashMap<>();
        // `uid` is sent only when a user id is present, so guests can still load the post.
        if(!CommonUtil.getInstance().judgeStrIsNull(DataUitl.userId)) {
            params.put("uid", DataUitl.userId);
        }
        params.put("id", invitationID);
        OkHttpHelper.getInstance().post("https://apis.medstudy.example/v1/circle/post-detail", params, new SpotsCallBack<CircleCaseDetailsClazz>(getApplicationContext()) {
            @Override
            public void onSuccess(Response response, CircleCaseDetailsClazz clazz) {
                // Only code 1 updates the screen; any other code leaves the current content in
                // place.
                if (clazz.code == 1) {
                    // Each share field has its own try block, so one missing value does not stop
                    // the others from being set. The share URL is the server's base string
                    // followed by the post id.
                    try {
                        shareUrl = clazz.ret.shareUrl+clazz.ret.post.id;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        shareTitle = clazz.ret.post.title;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        shareContent = UIUtils.removeImgStr(clazz.ret.post.content);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (clazz.ret.post != null) {
                        circleID = clazz.ret.post.id;
                        c_id = clazz.ret.post.c_id;
                        // Reading the like state here also decides what the like button will
                        // request on its next tap.
                        status = clazz.ret.post.status;
                        //是否显示点赞
                        showLike();
                        setText(clazz.ret.post.name, textViewName);
                        setText(CommonUtil.getInstance().getDateByUnicode(clazz.ret.post.createdTime, "yyyy-MM-dd HH:mm"), textViewDate);
                        CommonUtil.getInstance().displayImage(clazz.ret.post.pic, imageViewPic,12);

                        if (!CommonUtil.getInstance().judgeStrIsNull(clazz.ret.post.content)) {
                            String tempTitle = "";
                            if (!CommonUtil.getInstance().judgeStrIsNull(clazz.ret.post.title)) {
                                tempTitle = clazz.ret.post.title;
                            }
                            // The title is put in front of the body as a left-aligned heading, and
                            // both go through `getStr` before loading with no base URL.
                            webViewInfo.loadDataWithBaseURL(null, getStr("<h4 align='left'>" + tempTitle + "</h2>" + clazz.ret.post.content), "text/html", "utf-8", null);
                        }
                    }
                    //帖子评论
                    if (!CommonUtil.getInstance().judgeListIsNull(clazz.ret.discuss)) {
                        try {
                            // The header shows the count in brackets; the second label shows only
                            // the number and becomes visible only when comments exist.
                            textViewNums.setText("全部讨论  (" + clazz.ret.discuss.size() + ")");
                            textViewNums2.setVisibility(View.VISIBLE);
                            textViewNums2.setText(clazz.ret.discuss.size() + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        for (int i = 0; i < clazz.ret.discuss.size(); i++) {
                            circleCaseDetailsEntities.add(clazz.ret.discuss.get(i));
                        }
                        circleCaseDetailsAdapter.notifyDataSetChanged();

                        //点击“评论”使webview移动到指定位置
                        moveComment(isMoveComment);
                    } else {
                        textViewNums.setText("全部讨论  (" + 0 + ")");
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtil.showTextToast("没有此帖子或已被删除！");
                // Any request error shows a not-found toast and closes the screen.
                finish();
            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    private void comment(final String content) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", DataUitl.userId);
        params.put("id", invitationID);
        // Sends the post id taken from the detail reply, which stays empty if details have not
        // loaded.
        params.put("c_id", circleID);
        params.put("content", content);
        OkHttpHelper.getInstance().post("https://apis.medstudy.example/v1/circle/post-comments", params, new SpotsCallBack<CommonClazz>(getApplicationContext()) {
            @Override
            public void onSuccess(Response response, CommonClazz clazz) {
                if (clazz.code == 1) {
                    UIUtils.showScoreToast(clazz.score, "评价帖子", "评价成功！");
                    KeyBoardUtils.closeKeybord(CircleCaseDetailsActivity.this);
                    editText_comment.setText("");
                    // Calls `onResume` directly to clear and reload the details and comments, so
                    // the new comment appears.
                    onResume();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtil.showTextToast("评论失败，请重试");
            }
        });
    }

    private void showLike() {
        //是否显示点赞
        if (status == 1) {
            imageViewLike.setImageResource(R.mipmap.item_circle2_big_like2);
        } else {
            imageViewLike.setImageResource(R.mipmap.item_circle2_big_like1);
        }
    }

    /**
     * 通过JS获取body标签中的所有img标签，进行遍历
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // JavaScript is switched on at page start and again at page end, so the injected
            // `javascript:` URL can run.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);// 页面加载完成添加图片点击事件
            addImageClickListener(view);
            //点击“评论”使webview移动到指定位置
            moveComment(isMoveComment);
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }
        private void addImageClickListener(WebView webView ) {
            // The script walks every `img` element on the page and sets its click handler to pass
            // the image's `src` to the bridge's `openImage`.
            webView.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{    objs[i].onclick=function()      " +
                    "{          window.imagelistener.openImage(this.src);      }  }" +
                    "})()");
        }
    }
    /**
     * Bridge object exposed to page script; its `openImage` method receives a tapped image URL and
     * starts `PhotoViewActivity` with that URL as `picUrl`, using the activity passed to the
     * constructor.
     */
    public class MJavascriptInterface {
        private Context context;
        public MJavascriptInterface(Context context) {
            this.context = context;
        }
        @JavascriptInterface
        public void openImage(String img) {
            LogHelper.i("iiiiiiiii:::"+img);
            Intent intent = new Intent();
            intent.putExtra("picUrl", img);
            intent.setClass(context, PhotoViewActivity.class);
            context.startActivity(intent);
        }
    }
}
