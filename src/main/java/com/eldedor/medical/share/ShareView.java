/*
 * Sends a UMeng web-link share to WeChat, WeChat Moments or QQ on behalf of an Activity. A
 * constructor stores the link and either a generic title and content or one title and content per
 * platform, with an optional logo. Callers then set the public type, typeParameter, scoreShareType
 * and detailid fields before calling a share method. Each share method first reports the share for
 * counting, lets its platform's title and content override the generic ones when set, and sends a
 * UMWeb whose thumbnail is the logo or the launcher icon. One listener handles every outcome: it
 * closes the Activity and shows a toast or sends a score request.
 */
package com.eldedor.medical.share;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

/**
 * Description：分享视图
 * <p>
 */
public class ShareView {

    /**
     * Used to build ShareAction and UMImage, and closed through onBackPressed by the listener
     * after a share ends.
     */
    public Activity mActivity;

    /**
     * shareview_title and shareview_content are overwritten by whichever share method runs, so a
     * later share can reuse another platform's text. For example, with wx_title "A" and an empty
     * qq_title, calling ShareWX and then ShareQQ on the same object sends "A" to QQ.
     */
    public String shareview_targetUrl, shareview_title, shareview_content, shareview_shareLogo,
            shareview_wx_title, shareview_qq_title, shareview_wx_circle_title, shareview_wx_content, shareview_qq_content, shareview_wx_circle_content;

    public String type = ""; //分享类型  ，为了统计
    public String typeParameter = ""; //分享类型id ，为了统计
    public String scoreShareType = ""; //点击分享类型      course / live / information
    public String detailid = "";

    /**
     * A targetUrl judged empty is replaced by a fixed default link. The per-platform fields stay
     * null, so every share method sends title and content as given.
     */
    public ShareView(Activity mActivity, String targetUrl, String title, String content) {
        this.mActivity = mActivity;
        if (UIUtils.judgeStrIsNull(targetUrl)) {
            shareview_targetUrl = "http://www.medshare.example/";
        } else {
            shareview_targetUrl = targetUrl;
        }
        shareview_title = title;
        shareview_content = content;
    }

    /**
     * Same as the constructor above, plus a logo that each share method uses as the thumbnail in
     * place of the launcher icon.
     */
    public ShareView(Activity mActivity, String targetUrl, String title, String content, String shareLogo) {
        this.mActivity = mActivity;
        if (UIUtils.judgeStrIsNull(targetUrl)) {
            shareview_targetUrl = "http://www.medshare.example/";
        } else {
            shareview_targetUrl = targetUrl;
        }
        shareview_title = title;
        shareview_content = content;
        shareview_shareLogo = shareLogo;
    }

    /**
     * shareview_title and shareview_content stay null here; they get a value only when a share
     * method copies in that platform's non-empty title or content.
     */
    public ShareView(Activity mActivity, String targetUrl, String wx_title, String qq_title, String wx_circle_title,
                     String wx_content, String qq_content, String wx_circle_content) {
        this.mActivity = mActivity;
        if (UIUtils.judgeStrIsNull(targetUrl)) {
            shareview_targetUrl = "http://www.medshare.example/";
        } else {
            shareview_targetUrl = targetUrl;
        }

        shareview_wx_title = wx_title;
        shareview_qq_title = qq_title;
        shareview_wx_circle_title = wx_circle_title;
        shareview_wx_content = wx_content;
        shareview_qq_content = qq_content;
        shareview_wx_circle_content = wx_circle_content;
    }

    /**
     * Same as the per-platform constructor above, plus a logo used as the thumbnail.
     */
    public ShareView(Activity mActivity, String targetUrl, String wx_title, String qq_title, String wx_circle_title,
                     String wx_content, String qq_content, String wx_circle_content, String shareLogo) {
        this.mActivity = mActivity;
        if (UIUtils.judgeStrIsNull(targetUrl)) {
            shareview_targetUrl = "http://www.medshare.example/";
        } else {
            shareview_targetUrl = targetUrl;
        }

        shareview_wx_title = wx_title;
        shareview_qq_title = qq_title;
        shareview_wx_circle_title = wx_circle_title;
        shareview_wx_content = wx_content;
        shareview_qq_content = qq_content;
        shareview_wx_circle_content = wx_circle_content;
        shareview_shareLogo = shareLogo;
    }

    /**
     * Counting runs before the platform text is chosen and before sending, so it records the tap,
     * not a completed share. The link gets "?" appended: "x/page" becomes "x/page?", and the log
     * line shows that same value.
     */
    public void ShareWX() { //分享微信
        shareStatistics();
        if (!UIUtils.judgeStrIsNull(shareview_wx_title)) {
            shareview_title = shareview_wx_title;
        }
        if (!UIUtils.judgeStrIsNull(shareview_wx_content)) {
            shareview_content = shareview_wx_content;
        }

        LogHelper.i("分享 title:" + shareview_title);
        LogHelper.i("分享 content:" + shareview_content);
        LogHelper.i("分享 shareview_targetUrl:" + shareview_targetUrl + "?");

        try {
            // A non-empty logo is passed to UMImage as a string; otherwise the thumbnail is the
            // R.mipmap.ic_launcher resource.
            if (!CommonUtil.getInstance().judgeStrIsNull(shareview_shareLogo)) {
                UMWeb web = new UMWeb(shareview_targetUrl + "?");
                web.setTitle(shareview_title);
                web.setThumb(new UMImage(mActivity, shareview_shareLogo));
                web.setDescription(shareview_content);
                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(umShareListener).share();
            } else {
                UMWeb web = new UMWeb(shareview_targetUrl + "?");
                web.setTitle(shareview_title);
                web.setThumb(new UMImage(mActivity, R.mipmap.ic_launcher));
                web.setDescription(shareview_content);
                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(umShareListener).share();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The log lines run before the QQ overrides, so they show the title and content held before
     * this call. Unlike the two WeChat methods, the link is sent without a "?" suffix.
     */
    public void ShareQQ() {
        shareStatistics();
        LogHelper.i("分享 title:" + shareview_title);
        LogHelper.i("分享 content:" + shareview_content);
        LogHelper.i("分享 shareview_targetUrl:" + shareview_targetUrl);
        LogHelper.i("分享 shareview_shareLogo:" + shareview_shareLogo);
        if (!UIUtils.judgeStrIsNull(shareview_qq_title)) {
            shareview_title = shareview_qq_title;
        }
        if (!UIUtils.judgeStrIsNull(shareview_qq_content)) {
            shareview_content = shareview_qq_content;
        }
        try {
            if (!CommonUtil.getInstance().judgeStrIsNull(shareview_shareLogo)) {
                UMWeb web = new UMWeb(shareview_targetUrl);
                web.setTitle(shareview_title);
                web.setThumb(new UMImage(mActivity, shareview_shareLogo));
                web.setDescription(shareview_content);
                new ShareAction(mActivity).withMedia(web)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(umShareListener).share();
            } else {
                UMWeb web = new UMWeb(shareview_targetUrl);
                web.setTitle(shareview_title);
                web.setThumb(new UMImage(mActivity, R.mipmap.ic_launcher));
                web.setDescription(shareview_content);
                new ShareAction(mActivity)
                        .setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(umShareListener)
                        .share();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享统计
     */
    private void shareStatistics() {
        // Both type and typeParameter must be set. "two" reports through meetings_info_share and
        // "three" through lesson_share; any other type, such as "one", sends nothing.
        if (!CommonUtil.getInstance().judgeStrIsNull(type) && !CommonUtil.getInstance().judgeStrIsNull(typeParameter)) {
            if (type.equals("two")) {
                LoadHttpTask.getInstance().meetings_info_share(typeParameter);
            } else if (type.equals("three")) {
                LoadHttpTask.getInstance().lesson_share(typeParameter);
            }
        }
    }

    /**
     * Follows the same steps as ShareWX, including the "?" suffix, but takes the Moments title and
     * content and targets WEIXIN_CIRCLE.
     */
    public void shareWXCircle() { //分享微信朋友圈

        shareStatistics();
        LogHelper.i("wxf", "分享的Url:" + shareview_targetUrl);
        if (!UIUtils.judgeStrIsNull(shareview_wx_circle_title)) {
            shareview_title = shareview_wx_circle_title;
        }
        if (!UIUtils.judgeStrIsNull(shareview_wx_circle_content)) {
            shareview_content = shareview_wx_circle_content;
        }
        LogHelper.i("分享 title:" + shareview_title);
        LogHelper.i("分享 content:" + shareview_content);
        LogHelper.i("分享 shareview_targetUrl:" + shareview_targetUrl + "?");
        try {
            if (!CommonUtil.getInstance().judgeStrIsNull(shareview_shareLogo)) {
                UMWeb web = new UMWeb(shareview_targetUrl + "?");
                web.setTitle(shareview_title);
                web.setThumb(new UMImage(mActivity, shareview_shareLogo));
                web.setDescription(shareview_content);
                new ShareAction(mActivity)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(umShareListener)
                        .share();
            } else {
                UMWeb web = new UMWeb(shareview_targetUrl + "?");
                web.setTitle(shareview_title);
                web.setThumb(new UMImage(mActivity, R.mipmap.ic_launcher));
                web.setDescription(shareview_content);
                new ShareAction(mActivity)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(umShareListener)
                        .share();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //友盟分享信息返回的数据
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The share screen is closed first, on success as on error or cancel, before the score
            // request or toast.
            mActivity.onBackPressed();
            // With scoreShareType set, a score request replaces the success toast. Values other than
            // course, live or information send an empty type with detailid.
            if (!CommonUtil.getInstance().judgeStrIsNull(scoreShareType)) {
                // The three known values map to themselves; scortType stays "" for any other
                // value.
                String scortType = "";
                if (scoreShareType.equals("course")) {
                    scortType = "course";
                } else if (scoreShareType.equals("live")) {
                    scortType = "live";
                } else if (scoreShareType.equals("information")) {
                    scortType = "information";
                }
                LoadHttpTask.getInstance().scoreShare(scortType, detailid);
            } else {
                ToastUtil.showTextToast("分享成功");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Error and cancel both close the screen and show a toast, with no score request and
            // no further counting.
            mActivity.onBackPressed();
            ToastUtil.showTextToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            mActivity.onBackPressed();
            ToastUtil.showTextToast("取消分享");
        }
    };
}
