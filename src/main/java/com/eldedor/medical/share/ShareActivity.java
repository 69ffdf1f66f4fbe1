/*
 * Reads share parameters from the launching Intent, builds one ShareView from them, and sends taps
 * on the WeChat, Moments and QQ rows to that ShareView once UMShareAPI reports the platform as
 * supported. The "type" extra picks the ShareView constructor. "one" supplies separate titles and
 * contents per platform. "two", "three" or a missing type use a single title and content, and only
 * "two" and "three" also pass type and typeParameter on for share counting. Tapping cancel or the
 * outer layout closes the screen, and onActivityResult hands results back to the UMeng SDK.
 */
package com.eldedor.medical.share;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;

/**
 * Description：邀请好友
 * <p/>
 */
public class ShareActivity extends BaseActivity {

    /**
     * The "" defaults of type, scoreShareType, typeParameter and detailid are replaced in initView
     * by getStringExtra, which returns null for an absent extra, so these fields can be null
     * afterwards.
     */
    private String type = "";
    private String targetUrl;
    private String wx_title;
    private String qq_title;
    private String wx_circle_title;
    private String title;
    private String wx_content;
    private String qq_content;
    private String wx_circle_content;
    private String content;
    private String shareLogo;
    private String scoreShareType = "";
    private ShareView mShareView;
    private String typeParameter = "";
    private TextView textView_cancel;
    private LinearLayout linear_shareWeChat, linear_shareWXFriends, linear_QQFriends;
    private RelativeLayout relative_all;
    private String detailid = "";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_invitefriends);
        mPageName = "邀请好友";
    }

    @Override
    public void initView() {
        super.initView();
        type = getIntent().getStringExtra("type");
        detailid = getIntent().getStringExtra("detailid");
        typeParameter = getIntent().getStringExtra("typeParameter");
        targetUrl = getIntent().getStringExtra("targetUrl");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        wx_title = getIntent().getStringExtra("wx_title");
        qq_title = getIntent().getStringExtra("qq_title");
        wx_circle_title = getIntent().getStringExtra("wx_circle_title");
        wx_content = getIntent().getStringExtra("wx_content");
        qq_content = getIntent().getStringExtra("qq_content");
        wx_circle_content = getIntent().getStringExtra("wx_circle_content");
        scoreShareType = getIntent().getStringExtra("isShare");
        shareLogo = getIntent().getStringExtra("shareLogo");
        textView_cancel = (TextView) findViewById(R.id.activity_intitedFriends_textView_cancel);
        linear_shareWeChat = (LinearLayout) findViewById(R.id.activity_invitefriends_linear_shareWeChat);
        linear_shareWXFriends = (LinearLayout) findViewById(R.id.activity_invitefriends_linear_shareWeFriends);
        linear_QQFriends = (LinearLayout) findViewById(R.id.activity_invitefriends_linear_shareQQFriends);
        relative_all = (RelativeLayout) findViewById(R.id.activity_invitefriends_relative_all);

        LogHelper.i("targetUrl:" + targetUrl);

        // With no usable type, the generic title and content are used, as they are for "two" and
        // "three", but no counting data is passed to ShareView.
        if (!CommonUtil.getInstance().judgeStrIsNull(type)) {
            if ("one".equals(type)) {
                // A non-empty shareLogo selects the constructor that keeps it; without it
                // ShareView falls back to the launcher icon as thumbnail.
                if (!CommonUtil.getInstance().judgeStrIsNull(shareLogo)) {
                    mShareView = new ShareView(this, targetUrl, wx_title, qq_title, wx_circle_title, wx_content,
                            qq_content, wx_circle_content, shareLogo);
                } else {
                    mShareView = new ShareView(this, targetUrl, wx_title, qq_title, wx_circle_title, wx_content,
                            qq_content, wx_circle_content);
                }
            } else if (type.equals("two") || type.equals("three")) {
                if (!CommonUtil.getInstance().judgeStrIsNull(shareLogo)) {
                    mShareView = new ShareView(this, targetUrl, title, content, shareLogo);
                } else {
                    mShareView = new ShareView(this, targetUrl, title, content);
                }
                // ShareView reports a share to the server only for "two" or "three" and only with
                // a non-empty typeParameter, so these two values are copied only in this branch.
                mShareView.type = type;
                mShareView.typeParameter = typeParameter;
            }
        } else {
            if (!CommonUtil.getInstance().judgeStrIsNull(shareLogo)) {
                mShareView = new ShareView(this, targetUrl, title, content, shareLogo);
            } else {
                mShareView = new ShareView(this, targetUrl, title, content);
            }
        }
        // This is copied in every branch and decides, in ShareView's listener, whether a
        // successful share sends a score request or shows a toast.
        mShareView.scoreShareType = scoreShareType;
        // An empty detailid is not copied, so ShareView keeps its own "" default instead of taking
        // a null from the Intent.
        if (!CommonUtil.getInstance().judgeStrIsNull(detailid)) {
            mShareView.detailid = detailid;
        }
        // These are the five views whose ids onClick handles; any other id falls through the
        // switch without effect.
        setOnClick(textView_cancel, linear_shareWeChat, linear_shareWXFriends, linear_QQFriends,
                relative_all
        );
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            // This row checks for WEIXIN support but calls shareWXCircle, which posts to
            // WEIXIN_CIRCLE. The next row checks WEIXIN_CIRCLE and calls ShareWX, which posts to
            // WEIXIN.
            case R.id.activity_invitefriends_linear_shareWeChat://分享朋友圈
                // When the SDK reports the app as unsupported, only a toast appears and ShareView
                // is not called, so no share counting happens either.
                if (!UMShareAPI.get(this).isSupport(this, SHARE_MEDIA.WEIXIN)) {
                    ToastUtil.showTextToast("请安装微信后再使用该功能");
                } else {
                    mShareView.shareWXCircle();
                }
                break;
            case R.id.activity_invitefriends_linear_shareWeFriends://分享微信
                if (!UMShareAPI.get(this).isSupport(this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    ToastUtil.showTextToast("请安装微信后再使用该功能");
                } else {
                    mShareView.ShareWX();
                }
                break;
            case R.id.activity_invitefriends_linear_shareQQFriends://分享QQ
                if (!UMShareAPI.get(this).isSupport(this, SHARE_MEDIA.QQ)) {
                    ToastUtil.showTextToast("请安装QQ后再使用该功能");
                } else {
                    mShareView.ShareQQ();
                }
                break;
            // Cancel and the outer layout both close the screen; the ShareView listener also calls
            // onBackPressed after any share outcome.
            case R.id.activity_intitedFriends_textView_cancel:
            case R.id.activity_invitefriends_relative_all:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // UMShareAPI needs this result to deliver the outcome of a share to ShareView's
        // UMShareListener; without it those callbacks would not fire after the platform app
        // returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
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
    }

}
