/*
 * Backs the user's "me" tab: it binds its views, refreshes login-dependent data on every resume,
 * sends taps to other screens and uploads a new avatar. Most taps check login first and otherwise
 * show a hint and open LoginActivity. Presenters fetch status, balance, counts and the message
 * flag, then call back through the IMeFragmentView methods, which fill the views and cache values
 * in the static DataUitl fields that later clicks read. An avatar comes from either the picker's
 * crop callback or the system camera or gallery plus a crop intent via onActivityResult. Both end
 * in saving a bitmap to upload_tempPath and uploading it with UploadUtil, whose listener calls are
 * posted to mHandler. On the done message, mHandler deletes the temp file, parses the JSON reply
 * and updates the local DB and the head image.
 */
package com.eldedor.medical.me.me;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.DiscoverTask;
import com.eldedor.medical.app.BaseApplication;
import com.eldedor.medical.base.BaseFragment;
import com.eldedor.medical.customview.selectPic.utils.AndroidImagePicker;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.dialog.ActionSheetDialog;
import com.eldedor.medical.discover.consultation.WeiYiLoginActivity;
import com.eldedor.medical.discover.consultation.my.MyConsultationActivity;
import com.eldedor.medical.entitys.CommonClazz;
import com.eldedor.medical.entitys.CommonEntity;
import com.eldedor.medical.entitys.UpdateHeadClazz;
import com.eldedor.medical.entitys.UserStatusClazz;
import com.eldedor.medical.entitys.common.OperateClazz;
import com.eldedor.medical.entitys.db.DBUserInfoClazz;
import com.eldedor.medical.entitys.me.CertificateClazz;
import com.eldedor.medical.home.MyInvitationActivity;
import com.eldedor.medical.home.doctorcircle.CircleCreateActivity;
import com.eldedor.medical.home.doctorcircle.CircleDetailsActivity;
import com.eldedor.medical.home.doctorcircle.presenter.CirclePresenter;
import com.eldedor.medical.interfaces.common.IOperateInterface;
import com.eldedor.medical.interfaces.discover.doctor.CertificateInterface;
import com.eldedor.medical.me.doctorprove.DoctorProveActivity;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.me.me.mepresenter.MePresenter;
import com.eldedor.medical.me.me.view.IMeFragmentView;
import com.eldedor.medical.me.message.MessageActivity;
import com.eldedor.medical.me.myattention.MyAttentionActivity;
import com.eldedor.medical.me.mycollection.MyCollected2Activity;
import com.eldedor.medical.me.myfans.MyFansActivity;
import com.eldedor.medical.me.myfollow.setmyfollow.ChoiceFollowActivity;
import com.eldedor.medical.me.myincome.IncomeActivity;
import com.eldedor.medical.me.mylesson.MyCurriculumActivity;
import com.eldedor.medical.me.mymoney.MoneyActivity;
import com.eldedor.medical.me.myorder.MyOrderActivity;
import com.eldedor.medical.me.set.SetActivity;
import com.eldedor.medical.me.shop.InviteFriendsActivity;
import com.eldedor.medical.me.shop.ShopActivity;
import com.eldedor.medical.me.studycard.StudyCardActivity;
import com.eldedor.medical.me.suggestion.SuggestionBackActivity;
import com.eldedor.medical.utils.ActivityForResultUtil;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.NetUtil;
import com.eldedor.medical.utils.PhotoUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;
import com.eldedor.medical.utils.UploadUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import io.reactivex.functions.Consumer;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MeFragment extends BaseFragment implements UploadUtil.OnUploadProcessListener, IMeFragmentView {

    /**
     * Posted by initUpload with the file size in arg1; handleMessage has no case for this code, so
     * the message is received and dropped.
     */
    private static final int UPLOAD_INIT_PROCESS = 4;
    /**
     * Posted by onUploadProcess with the uploaded size in arg1; like the init code, handleMessage
     * takes no action on it.
     */
    private static final int UPLOAD_IN_PROCESS = 5;
    protected static final int TO_UPLOAD_FILE = 6;
    //文件的本地路径
    String upload_tempPath;
    /**
     * The only message code handleMessage acts on; onUploadDone sends it with the HTTP response
     * code in arg1 and the response body in obj.
     */
    protected static final int UPLOAD_FILE_DONE = 2;  //上传文件响应
    /**
     * Created once in initView, shown just before each upload starts and dismissed in
     * onUploadDone, so it stays up until the upload listener reports completion.
     */
    ProgressDialog progressDialog;
    /**
     * Queries whether the current user owns a circle; used both by loadResume to refresh the cache
     * and by toCircle when the cache is still unset.
     */
    private CirclePresenter circlePresenter;
    /**
     * 快捷功能的布局
     */
    @ViewInject(R.id.fragment_me_linear_follow)
    private LinearLayout linear_follow;
    @ViewInject(R.id.fragment_me_linear_fans)
    private LinearLayout linear_fans;
    @ViewInject(R.id.linear_me_myLesson)
    private LinearLayout linear_myLesson;
    @ViewInject(R.id.linear_me_myCollections)
    private LinearLayout linear_myCollections;
    @ViewInject(R.id.linear_me_suggestionBack)
    private LinearLayout linear_suggestionBack;
    @ViewInject(R.id.linear_me_myOrder)
    private LinearLayout linear_myOrder;        //我的订单
    @ViewInject(R.id.linear_me_myHuizhen)
    private LinearLayout linear_Huizhen;        //微医会诊
    @ViewInject(R.id.linear_me_mySet)
    private LinearLayout linear_mySet;        //设置
    @ViewInject(R.id.linear_me_myMoney)
    private LinearLayout linear_me_myMoney;        //积分
    @ViewInject(R.id.linear_me_myShop)
    private LinearLayout linear_me_myShop;        //积分商城
    @ViewInject(R.id.linear_me_myHuizhenMoney)
    private LinearLayout linear_HuizhenMoney;    //微医会诊中的收入
    @ViewInject(R.id.linear_me_myStudyCard)
    private LinearLayout linear_myStudyCard;    //学习卡
    @ViewInject(R.id.linear_me_inviteFriends)
    private LinearLayout linear_inviteFriends;    //邀请好友
    @ViewInject(R.id.linear_me_myCircle)
    private LinearLayout linear_myCircle;        //我的圈子
    @ViewInject(R.id.linear_me_myInvitation)
    private LinearLayout linear_myInvitation;    //我的帖子
    @ViewInject(R.id.fragment_me_linear_myFollow)
    private LinearLayout linear_myFollow;
    /**
     * 个人信息布局
     */
    @ViewInject(R.id.fragment_me_imageView_headImage)
    private ImageView imageView_headImage;
    @ViewInject(R.id.fragment_me_textView_userName)
    private TextView textView_userName;
    @ViewInject(R.id.fragment_me_textView_userPosition)
    private TextView textView_userPosition;
    @ViewInject(R.id.fragment_me_textView_userHospital)
    private TextView textView_userHospital;
    /**
     * Tapping it opens DoctorProveActivity for a logged-in user; it is package-visible rather than
     * private like most injected views.
     */
    @ViewInject(R.id.fragment_me_linear_isAuthenticate)
    LinearLayout linear_isAuthenticate;
    @ViewInject(R.id.fragment_linear_head_back)
    private LinearLayout linear_head_back;
    /**
     * Text is set by the presenter from the user status, forced to "已认证" in toCircle for status
     * "2", and reset to "去认证" with an underline when logged out.
     */
    @ViewInject(R.id.fragment_me_textView_renzheng)
    private TextView textView_renZheng;        //认证
    @ViewInject(R.id.fragment_me_textView_followNum)
    private TextView textView_followNum;        //关注数
    @ViewInject(R.id.fragment_me_textView_fansNum)
    private TextView textView_fansNum;            //粉丝数
    @ViewInject(R.id.fragment_me_imageView_isAuthenticate)
    ImageView imageView_isAuthenticate; //认证图标
    /**
     * Doubles as the sign-in label when logged in and as a "请登录" prompt when logged out; a tap on
     * it follows the same branch as the points shop row.
     */
    @ViewInject(R.id.fragment_me_textView_isSign)
    private TextView textView_isSign;        //签到
    @ViewInject(R.id.fragment_me_textView_invitedCode)
    private TextView textView_invitedCode;        //邀请码
    @ViewInject(R.id.activity_me_textView_myMoney)
    private TextView textView_myMoney;            //积分余额
    /**
     * Shown only when getBalance receives a non-empty shopping coin value; hidden otherwise.
     */
    @ViewInject(R.id.textView_my_shop_score)
    TextView textView_my_shop_score;            //购物币


    /**
     * Receives the injected views in its setter calls and reports network results back through
     * this fragment's IMeFragmentView methods.
     */
    private MePresenter mePresenter;
    /**
     * Id of the user's circle, filled when a presenter reply says a circle exists; stays empty
     * until then and is sent as the "circleID" extra.
     */
    private String circleID = "";
    /**
     * Cache of the circle lookup: toCircle only queries the presenter while this is -1, and
     * loadResume overwrites it on every resume when logged in.
     */
    private int ifCircle = -1;        //1:有圈子  2:新建圈子  -1:初始值

    @Override
    protected void initView() {
        super.initView();
        mPageName = "我";
        // Fills every @ViewInject field by looking up its id inside mView, the inflated root this
        // fragment works on.
        x.view().inject(this, mView);
        mePresenter = new MePresenter(getActivity(), this);
        progressDialog = new ProgressDialog(getActivity());
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setTitleText("我");
        setStatusBarColor(R.color.color_00abec);
        circlePresenter = new CirclePresenter(getActivity());
        linear_head_back.setBackgroundColor(UIUtils.getColor(R.color.color_foot_on));
        // Routes taps on all these views to onClick, which switches on the view id.
        setOnClick(linear_me_myMoney, linear_myLesson, linear_myCollections, linear_suggestionBack,
                linear_mySet, imageView_headImage, linear_myStudyCard,
                linear_follow, linear_fans, linear_isAuthenticate, linear_myOrder, linear_me_myShop,
                linear_Huizhen, textView_isSign, linear_HuizhenMoney, linear_inviteFriends,
                linear_myCircle, linear_myInvitation, linear_myFollow);
    }

    /**
     * Shared by handleMessage to map each upload response into both CommonClazz and
     * UpdateHeadClazz.
     */
    private Gson gson = new Gson();
    /**
     * Handler
     */
    private Handler mHandler = new Handler() {
        // Runs on the looper of the thread that constructed the fragment, so the view and DB
        // updates for an upload happen there rather than on the thread that calls the UploadUtil
        // listener methods.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPLOAD_FILE_DONE:
                    // The temporary avatar file is deleted first, whatever the response, so a
                    // failed upload also leaves no local copy behind.
                    PhotoUtil.deletePicture(upload_tempPath);
                    // Built only for the log line below, combining response code, body and the
                    // request time UploadUtil reports.
                    String result = "" + "响应码：" + msg.arg1 + "\n响应信息：" + msg.obj + "\n耗时："
                            + UploadUtil.getRequestTime() + "秒";
                    LogHelper.i("UPLOAD_FILE_DONE::" + result);
                    String message = ((String) msg.obj);
                    // An empty or null body does nothing further: no toast appears, and the
                    // progress dialog was already dismissed in onUploadDone.
                    if (!TextUtils.isEmpty(message) && message != null) {
                        LogHelper.i("message:" + message);
                        try {
                            // The body is parsed once into a tree, then mapped twice: as
                            // CommonClazz to read code and msg, and, only on success, as
                            // UpdateHeadClazz to read ret.url.
                            JsonParser parser = new JsonParser();
                            JsonElement jsonElement = parser.parse(message);
                            CommonClazz commonClazz = gson.fromJson(jsonElement, CommonClazz.class);
                            // A code of 1 means the server accepted the image; any other code just
                            // shows a failure toast and leaves the DB and image unchanged.
                            if (commonClazz.code == 1) {
                                UpdateHeadClazz updateHeadClazz = gson.fromJson(jsonElement, UpdateHeadClazz.class);
                                // Only userId and pic are set on this record before it is passed
                                // to updateUserInfo, so the local cache gets the new head URL for
                                // this user.
                                DBUserInfoClazz dBUserInfoClazz = new DBUserInfoClazz();
                                dBUserInfoClazz.setUserId(DataUitl.userId);
                                dBUserInfoClazz.setPic(updateHeadClazz.ret.url);
                                DBManager.getInstance().updateUserInfo(dBUserInfoClazz, 1);
                                // Shows the new server URL right away, so the head image changes
                                // without waiting for the next resume to reload it from the DB.
                                CommonUtil.getInstance().displayImage(updateHeadClazz.ret.url, imageView_headImage, 2);
                                ToastUtil.showTextToast(commonClazz.msg);
                            } else {
                                ToastUtil.showTextToast("上传失败");
                            }
                        } catch (Exception e) {
                            // Any parse or mapping error, including a reply missing ret, ends here
                            // and shows the same failure toast as a non-1 code.
                            e.printStackTrace();
                            ToastUtil.showTextToast("上传失败");
                        }
                    }
                    break;
            }
        }
    };

    public MeFragment() {
        super();
    }

    /**
     * Passes the int straight through to BaseFragment's matching constructor.
     */
    public MeFragment(int i) {
        super(i);
    }

    /**
     * Opens the user's circle based on the cached certification status in
     * DataUitl.doctorProve_status: "0" sends the user to certify, "1" reports a pending review,
     * "3" reopens certification, and any other value does nothing. Only "2" goes on to the circle.
     * If ifCircle is still -1, the lookup is asynchronous and the screen opens in its callback.
     * Example: the reply has status true and id "57", so circleID becomes "57" and ifCircle
     * becomes 1. The next tap then opens the details screen directly without a query.
     */
    public void toCircle() {
        if (UIUtils.isLogin(getContext())) {
            if ("0".equals(DataUitl.doctorProve_status)) {
                ToastUtil.showTextToast("请先完成资质认证！");
                startsActivity(DoctorProveActivity.class);
            } else if ("1".equals(DataUitl.doctorProve_status)) {
                ToastUtil.showTextToast("正在审核中请耐心等待！");
            } else if ("2".equals(DataUitl.doctorProve_status)) {
                // The label is set here as well, so a certified user sees it even before the
                // presenter's status reply updates it.
                textView_renZheng.setText("已认证");
                if (ifCircle == -1) {
                    circlePresenter.ifCircle(DataUitl.userId, new IOperateInterface() {
                        @Override
                        public void operateResult(OperateClazz operateClazz) {
                            // A true status means a circle exists and ret.id identifies it; false
                            // caches 2 so later taps go straight to creation.
                            if (operateClazz.ret.status) {
                                circleID = operateClazz.ret.id;
                                ifCircle = 1;
                                Intent intent_detail = new Intent(getContext(), CircleDetailsActivity.class);
                                intent_detail.putExtra("circleID", "" + operateClazz.ret.id);
                                startsActivity(intent_detail);
                            } else {
                                //没有圈子就新建一个
                                ifCircle = 2;
                                startsActivity(CircleCreateActivity.class);
                            }
                        }
                    });
                } else {
                    // Uses the cached result, which loadResume refreshes on each resume, instead
                    // of querying again.
                    if (ifCircle == 1) {
                        //有圈子
                        Intent intent_detail = new Intent(getContext(), CircleDetailsActivity.class);
                        intent_detail.putExtra("circleID", "" + circleID);
                        startsActivity(intent_detail);
                    } else if (ifCircle == 2) {
                        startsActivity(CircleCreateActivity.class);
                    }
                }

            } else if ("3".equals(DataUitl.doctorProve_status)) {//资质认证失败
                startsActivity(DoctorProveActivity.class);
                ToastUtil.showTextToast("认证失败，请重新提交!");
            }
        }
    }

    /**
     * Each case switches on the tapped view id. Most cases check CommonUtil's login state and
     * otherwise show the no-login hint and open LoginActivity. Settings has no login check. The
     * certification, posts and follow-choice cases use UIUtils.isLogin and add no else branch of
     * their own.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // The title bar's right icon opens messages; its image is switched by
            // getHaveMessageStatus.
            case R.id.app_title_linear_right:  //消息
                if (CommonUtil.getInstance().isLogin()) {
                    startsActivity(MessageActivity.class);
                } else {
                    ToastUtil.showTextToast(getString(R.string.app_tip_no_login));
                    startsActivity(LoginActivity.class);
                }
                break;
            case R.id.fragment_me_imageView_headImage: //头像
                if (CommonUtil.getInstance().isLogin()) {
                    CommonUtil.getInstance().umeng_analytics_event(getContext(), "amed_set_headimg");
                    // The camera permission request emits a single Boolean; the action sheet only
                    // appears when it is granted.
                    RxPermissions rxPermissions = new RxPermissions(getActivity());
                    rxPermissions.request(Manifest.permission.CAMERA)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        // The sheet offers a single item, and that item starts the
                                        // library picker's pick-and-crop flow rather than
                                        // photo_camera or photo_ablum.
                                        new ActionSheetDialog(getActivity())
                                                .builder()
                                                .setCancelable(true)
                                                .setCanceledOnTouchOutside(true)
                                                .addSheetItem("选择照片", ActionSheetDialog.SheetItemColor.HUI,
                                                        which -> {
                                                            AndroidImagePicker.getInstance().pickAndCrop(getActivity(), true, 200, new AndroidImagePicker.OnImageCropCompleteListener() {
                                                                @Override
                                                                public void onImageCropComplete(Bitmap bmp, float ratio) {
                                                                    //保存图片到本地,拿到本地文件地址
                                                                    upload_tempPath = PhotoUtil.saveToLocal(bmp);
                                                                    // From here the steps match saveCropPhoto: save the
                                                                    // bitmap, register this fragment as listener, show
                                                                    // the dialog, then upload.
                                                                    LogHelper.i("图片的保存地址：：" + upload_tempPath);
                                                                    UploadUtil uploadUtil = UploadUtil.getInstance();
                                                                    // UploadUtil is a shared instance, so the listener
                                                                    // is set again before every upload to make sure
                                                                    // callbacks reach this fragment.
                                                                    uploadUtil.setOnUploadProcessListener(MeFragment.this);
                                                                    progressDialog.setMessage("正在上传文件...");
                                                                    progressDialog.show();
                                                                    Map<String, String> paramshead = new HashMap<>();
                                                                    paramshead.put("uid", DataUitl.userId);
                                                                    // Sends the saved file as multipart field "file"
                                                                    // with the current user id as the "uid" parameter;
                                                                    // the reply arrives through onUploadDone.
                                                                    uploadUtil.uploadFile(upload_tempPath, "file", "https://apis.appserver.example/v1/mine/edit-head", paramshead);
                                                                }
                                                            });
                                                        }
                                                )
                                                .show();
                                    } else {
                                        // When permission is denied, only the hint is shown; no
                                        // picker opens.
                                        CommonUtil.getInstance().hintAuthority(getContext(),"使用该功能需要您开启相机权限");
                                    }
                                }
                            });
                } else {
                    ToastUtil.showTextToast(getString(R.string.app_tip_no_login));
                    startsActivity(LoginActivity.class);
                }
                break;
            case R.id.linear_me_mySet: //设置
                // Called before opening settings, with no login check for this case.
                BaseApplication.removeFinshTempActivity();
                startsActivity(SetActivity.class);
                break;
            case R.id.linear_me_myMoney: //积分
                if (CommonUtil.getInstance().isLogin()) {
                    startsActivity(MoneyActivity.class);
                } else {
                    ToastUtil.showTextToast(getString(R.string.app_tip_no_login));
                    startsActivity(LoginActivity.class);
                }
                break;
            case R.id.linear_me_myLesson://微课堂
                if (CommonUtil.getInstance().isLogin()) {
                    startsActivity(MyCurriculumActivity.class);
                } else {
                    ToastUtil.showTextToast(getString(R.string.app_tip_no_login));
                    startsActivity(LoginActivity.class);
                }
                break;
            case R.id.linear_me_myCollections://我的收藏
                if (CommonUtil.getInstance().isLogin()) {
                    CommonUtil.getInstance().umeng_analytics_event(getContext(), "amed_see_collection");
                    startsActivity(MyCollected2Activity.class);//我的收藏
                } else {
                    ToastUtil.showTextToast(getString(R.string.app_tip_no_login));
                    startsActivity(LoginActivity.class);
                }
                break;
            case R.id.linear_me_suggestionBack://意见反馈
                if (CommonUtil.getInstance().isLogin()) {
                    startsActivity(SuggestionBackActivity.class);
                } else {
                    ToastUtil.showTextToast(getString(R.string.app_tip_no_login));
                    startsActivity(LoginActivity.class);
                }
                break;
            case R.id.fragment_me_linear_follow://关注
                if (CommonUtil.getInstance().isLogin()) {
                    Intent intent = new Intent(getActivity(), MyAttentionActivity.class);
                    intent.putExtra("userId", DataUitl.userId);
                    startsActivity(intent);
                } else {
                    ToastUtil.showTextToast(getString(R.string.app_tip_no_login));
                    startsActivity(LoginActivity.class);
                }
                break;
            case R.id.fragment_me_linear_fans://粉丝
                if (CommonUtil.getInstance().isLogin()) {
                    Intent intent = new Intent(getActivity(), MyFansActivity.class);
                    intent.putExtra("doctorId", DataUitl.userId);
                    startsActivity(intent);
                } else {
                    ToastUtil.showTextToast(getString(R.string.app_tip_no_login));
                    startsActivity(LoginActivity.class);
                }
                break;
            // Opens certification only when UIUtils.isLogin reports true; this case does nothing
            // else itself when it reports false.
            case R.id.fragment_me_linear_isAuthenticate:
                if (UIUtils.isLogin(getContext())) {
                    startsActivity(DoctorProveActivity.class);
                }
                break;
            case R.id.linear_me_myOrder:
                if (CommonUtil.getInstance().isLogin()) {
                    // Called just before opening the order list, and only on the logged-in path.
                    BaseApplication.clsearTemList();
                    startsActivity(MyOrderActivity.class);
                } else {
                    ToastUtil.showTextToast(getString(R.string.app_tip_no_login));
                    startsActivity(LoginActivity.class);
                }
                break;
            // The branch depends on DataUitl.weiyiRZStatus, which loadResume sets from the
            // certificate reply. If no reply has arrived yet the value stays null and the tap does
            // nothing. A value of "2" opens the consultation list when an access token is stored,
            // and otherwise its login screen. Any other value goes to UIUtils.tipApprove.
            case R.id.linear_me_myHuizhen://微医会诊
                if (CommonUtil.getInstance().isLogin()) {
                    LogHelper.i("" + DataUitl.weiyiRZStatus);
                    // Loads the stored consultation account data for this user into DataUitl
                    // before the status and token are read.
                    CommonUtil.getInstance().loadWYInfoByDB(DataUitl.userId);
                    if (DataUitl.weiyiRZStatus != null) {
                        if ("2".equals(DataUitl.weiyiRZStatus)) {
                            CommonUtil.getInstance().loadWYInfoByDB(DataUitl.userId);
                            if (!CommonUtil.getInstance().judgeStrIsNull(DataUitl.weiyiAccessToken)) {
                                startsActivity(MyConsultationActivity.class);
                            } else {
                                startsActivity(WeiYiLoginActivity.class);
                            }
                        } else {
                            UIUtils.tipApprove(DataUitl.weiyiRZStatus, getActivity(), 1);
                        }
                    }
                } else {
                    ToastUtil.showTextToast(getString(R.string.app_tip_no_login));
                    startsActivity(LoginActivity.class);
                }
                break;
            // Two ids share this branch, so tapping the sign-in text also opens the points shop
            // page.
            case R.id.linear_me_myShop: //积分商城
            case R.id.fragment_me_textView_isSign:
                if (CommonUtil.getInstance().isLogin()) {
                    Intent intent = new Intent(getActivity(), ShopActivity.class);
                    // The ShopActivity reads the page address and title from these two extras.
                    intent.putExtra("loadUrl", "http://api.appserver.example/h5/ylshop/shoplist-new.html");

                    intent.putExtra("loadTitle", "积分商城");
                    startsActivity(intent);
                } else {
                    ToastUtil.showTextToast(getString(R.string.app_tip_no_login));
                    startsActivity(LoginActivity.class);
                }
                break;
            case R.id.linear_me_myHuizhenMoney://微医会诊的总合收入
                if (CommonUtil.getInstance().isLogin()) {
                    startsActivity(IncomeActivity.class);
                } else {
                    ToastUtil.showTextToast(getString(R.string.app_tip_no_login));
                    startsActivity(LoginActivity.class);
                }
                break;
            case R.id.linear_me_myStudyCard://学习卡
                if (CommonUtil.getInstance().isLogin()) {
                    startsActivity(StudyCardActivity.class);
                } else {
                    ToastUtil.showTextToast(getString(R.string.app_tip_no_login));
                    startsActivity(LoginActivity.class);
                }
                break;
            case R.id.linear_me_inviteFriends: //邀请好友
                if (CommonUtil.getInstance().isLogin()) {
                    startsActivity(InviteFriendsActivity.class);
                } else {
                    ToastUtil.showTextToast(getString(R.string.app_tip_no_login));
                    startsActivity(LoginActivity.class);
                }
                break;
            // Circle handling has its own method because its login and certification checks differ
            // from the shared pattern.
            case R.id.linear_me_myCircle:
                toCircle();
                break;
            // Posts and follow choice use UIUtils.isLogin like certification, with no explicit
            // redirect here.
            case R.id.linear_me_myInvitation:
                if (UIUtils.isLogin(getContext())) {
                    startsActivity(MyInvitationActivity.class);
                }
                break;
            case R.id.fragment_me_linear_myFollow:
                if (UIUtils.isLogin(getContext())) {
                    //我的关注
                    startsActivity(ChoiceFollowActivity.class);
                }
                break;

        }
    }

    /**
     * 调用手机相册 打开相册意图
     */
    public void photo_ablum() {
        // 打开图库的intent
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // A pick intent on the external images collection; the chosen image's Uri comes back
        // through onActivityResult with the location request code.
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Delivered to this fragment's onActivityResult, which passes the result to
        // update_pic_ablum.
        startActivityForResult(intent, ActivityForResultUtil.REQUESTCODE_UPLOADAVATAR_LOCATION);
    }

    /**
     * 调用相机
     */
    public void photo_camera() {
        // Any failure while preparing or launching the camera is printed and swallowed, so the
        // user simply sees no camera.
        try {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  // 激活系统相机服务的intent
            // The target directory is created on demand; mkdirs' result is not checked.
            File fileDir = new File("/sdcard/AMED/Camera/");
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            // A random UUID file name with no extension; it is stored in the static
            // BaseApplication field so update_pic_camera can find the file after the camera
            // returns.
            BaseApplication.mUploadPhotoPath = "/sdcard/AMED/Camera/"
                    + UUID.randomUUID().toString();
            File file = new File(BaseApplication.mUploadPhotoPath);
            if (!file.exists()) {
                try {
                    // Creates the empty target file in advance; a creation error is ignored and
                    // the camera is launched anyway.
                    file.createNewFile();
                } catch (IOException e) {
                }
            }
            // With EXTRA_OUTPUT set, the camera writes the full image to this file instead of
            // returning a thumbnail in the result intent.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(file));
            // Its result returns with the camera request code, which onActivityResult sends on to
            // crop.
            startActivityForResult(cameraIntent, ActivityForResultUtil.REQUESTCODE_UPLOADAVATAR_CAMERA); // 启动服务
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches three request codes. Camera OK goes to crop, and a camera cancel toasts. Gallery
     * data goes to crop, but null data returns silently before resultCode is checked. Crop data
     * goes to saveCropPhoto whatever resultCode is. The two early returns also skip the super call
     * at the end.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ActivityForResultUtil.REQUESTCODE_UPLOADAVATAR_CAMERA) { // 拍照回调
            // RESULT_OK is a static Activity constant, read here through the activity instance.
            if (resultCode == getActivity().RESULT_OK) {    // 返回结果
                update_pic_camera();   // 更新图片信息
            } else {
                ToastUtil.showTextToast("取消上传");
            }
        } else if (requestCode == ActivityForResultUtil.REQUESTCODE_UPLOADAVATAR_LOCATION) {  // 相冊回调
            // A gallery cancel usually brings null data, so it returns here without the failure
            // toast below.
            if (data == null) {
                return;
            }
            if (resultCode == getActivity().RESULT_OK) {    // 返回结果
                update_pic_ablum(data);      // 更新图片
            } else {
                ToastUtil.showTextToast("照片获取失败");
            }
        } else if (requestCode == ActivityForResultUtil.REQUESTCODE_UPLOADAVATAR_CROP) {  // 裁剪回调
            // The crop result is read only from extras, so a null intent ends the flow with no
            // message.
            if (data == null) {
                return;
            }
            saveCropPhoto(data);
        }
        // Runs only when no early return fired above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Every return to this tab reloads user data, so changes made on other screens show up here.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 调用系统裁剪工具进行修剪图片
     */
    public void startPhotoZoom(Uri uri, Activity activity) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        // Equal aspect values keep the crop box square.
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 200);
        // The result is scaled to 200 by 200 pixels, small enough to return inline in the result
        // extras.
        intent.putExtra("outputY", 200);
        intent.putExtra("scale", true); // 去黑边
        intent.putExtra("noFaceDetection", true); // 去掉面部识别
        // Asks for the cropped bitmap in the result intent rather than written to a file.
        intent.putExtra("return-data", true);
        // The crop request code makes onActivityResult call saveCropPhoto.
        startActivityForResult(intent, ActivityForResultUtil.REQUESTCODE_UPLOADAVATAR_CROP);
    }

    /**
     * 保存裁剪好的图片
     */
    public void saveCropPhoto(Intent data) {
        // Missing extras mean no bitmap came back, so a toast is shown and nothing is uploaded.
        Bundle bundle = data.getExtras();
        if (bundle != null) {

            // Reads the inline bitmap that the "return-data" extra asked for.
            Bitmap bitmap = bundle.getParcelable("data");   // 拿到bitmap
            //保存图片到本地,拿到本地文件地址
            upload_tempPath = PhotoUtil.saveToLocal(bitmap);
            LogHelper.i("图片的保存地址：：" + upload_tempPath);
            //上传图片
            UploadUtil uploadUtil = UploadUtil.getInstance();
            // Re-registered on the shared uploader before each upload, as in the picker path.
            uploadUtil.setOnUploadProcessListener(MeFragment.this);
            progressDialog.setMessage("正在上传文件...");
            // Stays visible until onUploadDone dismisses it.
            progressDialog.show();
            Map<String, String> paramshead = new HashMap<>();
            paramshead.put("uid", DataUitl.userId);
            // Same endpoint, field name and "uid" parameter as the picker path, so the server
            // reply goes through the same handler branch.
            uploadUtil.uploadFile(upload_tempPath, "file", "https://apis.appserver.example/v1/mine/edit-head", paramshead);
        } else {
            ToastUtil.showTextToast("获取裁剪照片错误");
        }
    }

    /**
     * 更新图片信息
     */
    public void update_pic_camera() {
        // Crop is skipped unless external storage reports MEDIA_MOUNTED, because the photo was
        // written to a path on external storage.
        if (!Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            ToastUtil.showTextToast("SD卡不可用");
            return;
        }
        // Crops the file the camera wrote to, using the path photo_camera stored in the static
        // field.
        startPhotoZoom(Uri.fromFile(new File(BaseApplication.mUploadPhotoPath)), getActivity());
    }

    /**
     * 更新图片信息
     */
    public void update_pic_ablum(Intent data) {
        // The same mounted-storage check as the camera path, applied before cropping a gallery
        // image.
        if (!Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            ToastUtil.showTextToast("SD卡不可用");
            return;
        }
        // The gallery returns a Uri in the result intent, which is passed to the crop intent
        // unchanged.
        startPhotoZoom(data.getData(), getActivity());
    }

    @Override
    public void onUploadDone(int responseCode, String message) {
        progressDialog.dismiss();
        Message msg = Message.obtain();
        msg.what = UPLOAD_FILE_DONE;
        msg.arg1 = responseCode;
        msg.obj = message;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onUploadProcess(int uploadSize) {
        Message msg = Message.obtain();
        msg.what = UPLOAD_IN_PROCESS;
        msg.arg1 = uploadSize;
        mHandler.sendMessage(msg);
    }

    @Override
    public void initUpload(int fileSize) {
        Message msg = Message.obtain();
        msg.what = UPLOAD_INIT_PROCESS;
        msg.arg1 = fileSize;
        mHandler.sendMessage(msg);
    }

    @Override
    public void getHaveMessageStatus(boolean have) {
        if (have) {
            setRightTitleImg(R.mipmap.amed_me_news_have);
        } else {
            setRightTitleImg(R.mipmap.amed_me_headimg_nonews);
        }
    }

    @Override
    public void getAuthorMessage(CommonEntity commonEntity) {
        mePresenter.setFansAndGuanZhu(textView_fansNum, textView_followNum, textView_isSign, commonEntity);
    }

    @Override
    public void getBalance(String balanceG, String balanceScore) {
        //金币余额
        if (!UIUtils.judgeStrIsNull(balanceG)) {
            textView_myMoney.setVisibility(View.VISIBLE);
            textView_myMoney.setText(balanceG);
        } else {
            textView_myMoney.setVisibility(View.GONE);
        }

        //购物币
        if (!UIUtils.judgeStrIsNull(balanceScore)) {
            textView_my_shop_score.setVisibility(View.VISIBLE);
            textView_my_shop_score.setText(balanceScore);
        } else {
            textView_my_shop_score.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUserStatus(UserStatusClazz userStatusClazz) {
        DataUitl.doctorProve_status = userStatusClazz.ret.status + "";
        DataUitl.doctorProve_pic = userStatusClazz.ret.pic;
        mePresenter.setStatus(imageView_isAuthenticate, textView_renZheng, userStatusClazz.ret.status);
    }

    /**
     * 初始化
     */
    private void loadResume() {
        // Refreshes the circle cache in the background so a later toCircle tap can skip the query;
        // when logged out, the last cached value is left untouched.
        if (CommonUtil.getInstance().isLogin()) {
            circlePresenter.ifCircle(DataUitl.userId, new IOperateInterface() {
                @Override
                public void operateResult(OperateClazz operateClazz) {
                    if (operateClazz.ret.status) {
                        circleID = operateClazz.ret.id;
                        ifCircle = 1;
                    } else {
                        //没有圈子就新建一个
                        ifCircle = 2;
                    }
                }
            });
        }
        if (CommonUtil.getInstance().isLogin()) {
            // Refreshes the consultation certification status read by the consultation click. A
            // false reply status stores "3", which that click passes to tipApprove.
            DiscoverTask.getInstance().getCertificate(DataUitl.userId, new CertificateInterface() {
                @Override
                public void getCertificateSuccess(CertificateClazz certificateClazz) {
                    if (certificateClazz.ret.status) {
                        try {
                            // The try guards reading the nested data; if it throws, the previous
                            // status is kept.
                            DataUitl.weiyiRZStatus = certificateClazz.ret.data.Status;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        DataUitl.weiyiRZStatus = "3";
                    }
                }
            });
        }
        //初始化用户信息数据
        mePresenter.setUserInfoDB(imageView_headImage, textView_invitedCode, textView_userName, textView_userHospital, textView_userPosition, textView_myMoney, textView_my_shop_score);
        // Presenter network calls run only when logged in and online; otherwise the values just
        // loaded from the local DB stay in place.
        if (CommonUtil.getInstance().isLogin()) {
            textView_isSign.setText("签到");
            textView_invitedCode.setVisibility(View.VISIBLE);
            if (NetUtil.isNetworkAvailable()) {
                // Its reply lands in getUserStatus, which refreshes the status that toCircle
                // relies on.
                mePresenter.getUserStatus(DataUitl.userId);
                //获取余额
                mePresenter.getBalance(DataUitl.userId);
                //获取作者的关注数和粉丝数
                mePresenter.getAuthor(DataUitl.userId, DataUitl.userId);
                //获取首页的消息状态
                mePresenter.getHaveMessage();
            }
        } else {
            // Logged out, every user-specific view is reset to placeholder values so nothing from
            // a previous account remains visible.
            textView_isSign.setText("请登录");
            textView_invitedCode.setVisibility(View.GONE);
            textView_renZheng.setText("去认证");
            // Adds the underline flag while keeping the existing paint flags.
            textView_renZheng.getPaint().setFlags(textView_renZheng.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // Shows the uncertified badge image whenever no user is logged in.
            imageView_isAuthenticate.setBackgroundResource(R.mipmap.fragment_me_uncertificated);
            textView_followNum.setText("0");
            textView_fansNum.setText("0");
            textView_userName.setText("");
            textView_userPosition.setText("");
            textView_userHospital.setText("");
            // Shows the no-message icon, since no message check is made while logged out.
            setRightTitleImg(R.mipmap.amed_me_headimg_nonews);
        }

    }
}
