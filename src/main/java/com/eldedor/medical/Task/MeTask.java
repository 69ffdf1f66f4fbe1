/*
 * Wraps the account, social, order and payment requests of the "me" area, one method per server
 * operation. Each method builds a string-keyed parameter map from its arguments and then
 * constructs an anonymous MyHttpUtil, or MyHttpUtilStr for raw text, whose callbacks pass the
 * parsed response to a listener that the caller supplies. Every call reassigns the inherited
 * myHttpUtils or myHttpUtilStr field, so that field holds only the helper of the latest request.
 * Optional arguments are added to the map only when they have content, so the server gets no key
 * at all rather than an empty value. Registration takes two calls: validateUserInfo stores the new
 * account locally and opens Register2Activity, and register2 then fills in the hospital, KeShi and
 * ZhiCheng data for that uid.
 */
package com.eldedor.medical.Task;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.eldedor.medical.base.BaseTask;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.entitys.CommonClazz;
import com.eldedor.medical.entitys.CommonEntity;
import com.eldedor.medical.entitys.ConsumptionRecordClazz;
import com.eldedor.medical.entitys.GetHeadImgClazz;
import com.eldedor.medical.entitys.HospitalClazz;
import com.eldedor.medical.entitys.SubjectClazz;
import com.eldedor.medical.entitys.UpdateVersionClazz;
import com.eldedor.medical.entitys.UserStatusClazz;
import com.eldedor.medical.entitys.ValidateCodeClazz;
import com.eldedor.medical.entitys.common.OperateClazz;
import com.eldedor.medical.entitys.db.DBUserInfoClazz;
import com.eldedor.medical.entitys.me.AlipayConfigClazz;
import com.eldedor.medical.entitys.me.AlipayOrderClazz;
import com.eldedor.medical.entitys.me.AlreadyBuyLessonClazz;
import com.eldedor.medical.entitys.me.AttentionListClazz;
import com.eldedor.medical.entitys.me.CheckValidateCodeClazz;
import com.eldedor.medical.entitys.me.CollectionClazz;
import com.eldedor.medical.entitys.me.CollectionLessonClazz;
import com.eldedor.medical.entitys.me.CollectionMeetingClazz;
import com.eldedor.medical.entitys.me.FeedBackListClazz;
import com.eldedor.medical.entitys.me.ForgetPwdClazz;
import com.eldedor.medical.entitys.me.LoginClazz;
import com.eldedor.medical.entitys.me.MyFansListClazz;
import com.eldedor.medical.entitys.me.MyFollowClazz;
import com.eldedor.medical.entitys.me.MyOrderListCalzz;
import com.eldedor.medical.entitys.me.OrderDetailsClazz;
import com.eldedor.medical.entitys.me.PushNewsClazz;
import com.eldedor.medical.entitys.me.ReplyListClazz;
import com.eldedor.medical.entitys.me.StudyCardClazz;
import com.eldedor.medical.entitys.me.TopicListClazz;
import com.eldedor.medical.entitys.me.UpdateUserInfoClazz;
import com.eldedor.medical.entitys.me.UserInfoClazz;
import com.eldedor.medical.entitys.me.WXOrderClazz;
import com.eldedor.medical.entitys.me.ZhiChengClazz;
import com.eldedor.medical.interfaces.SearchHospitalInterfaces;
import com.eldedor.medical.interfaces.UpdateVersionInterface;
import com.eldedor.medical.interfaces.ZhiChengInterface;
import com.eldedor.medical.interfaces.common.CommonEntityInterface;
import com.eldedor.medical.interfaces.common.CommonInterfaces;
import com.eldedor.medical.interfaces.home.GetUserImgInterface;
import com.eldedor.medical.interfaces.me.AlipayConfigInterface;
import com.eldedor.medical.interfaces.me.AlipayOrderInterface;
import com.eldedor.medical.interfaces.me.AlreadyBuyLessonInterface;
import com.eldedor.medical.interfaces.me.AttentionListInterface;
import com.eldedor.medical.interfaces.me.CheckValidateCodeInterface;
import com.eldedor.medical.interfaces.me.CollectionInterface;
import com.eldedor.medical.interfaces.me.CollectionLessonInterface;
import com.eldedor.medical.interfaces.me.CollectionMeetingInterface;
import com.eldedor.medical.interfaces.me.ConsumptionRecordInterface;
import com.eldedor.medical.interfaces.me.FeedBackListInterface;
import com.eldedor.medical.interfaces.me.LingYuInterface;
import com.eldedor.medical.interfaces.me.LoginInterface;
import com.eldedor.medical.interfaces.me.MyFansListInterface;
import com.eldedor.medical.interfaces.me.MyFollowInterfaces;
import com.eldedor.medical.interfaces.me.MyOrderListInterface;
import com.eldedor.medical.interfaces.me.OrderDetailsInterface;
import com.eldedor.medical.interfaces.me.PushNewsInterface;
import com.eldedor.medical.interfaces.me.ReplyListInterface;
import com.eldedor.medical.interfaces.me.StudyCardInterface;
import com.eldedor.medical.interfaces.me.TopiclistInterface;
import com.eldedor.medical.interfaces.me.UpdateUserInfoInterface;
import com.eldedor.medical.interfaces.me.UserInfoInterfaces;
import com.eldedor.medical.interfaces.me.UserStatusInterface;
import com.eldedor.medical.interfaces.me.ValidateCodeInface;
import com.eldedor.medical.interfaces.me.ValidateUserInfo;
import com.eldedor.medical.me.register.Register2Activity;
import com.eldedor.medical.preference.Preferences;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.x;

/**
 * Callers share one instance through getInstance. The class keeps no request state of its own; it
 * relies on the helper fields and the gson instance it inherits from BaseTask.
 */
public class MeTask extends BaseTask{

    /**
     * Set on the first getInstance call and then kept in this static field, so every later caller
     * gets the same object.
     */
    private static MeTask mInstance;
    /**
     * The constructor is private, so getInstance is the only way to get a MeTask.
     */
    private MeTask(){
    }
    public static MeTask getInstance(){
        // Only the assignment depends on this null check. The return below runs on every call,
        // whatever its indentation suggests.
        if (mInstance==null)
            mInstance=new MeTask();
            return mInstance;
    }

    //用户状态
    public void userStatus(String uid,Context context, final UserStatusInterface userStatusInterface){
        // The uid is the only parameter this query sends.
        Map<String ,String> params=new HashMap<>();
        params.put("uid",uid);

        // Only a parsed response reaches the listener; request failure and no network end here
        // with no callback. The false argument fills the same slot that topiclist feeds from its
        // showLoading parameter.
        myHttpUtils=new MyHttpUtil<UserStatusClazz>(params,UserStatusClazz.class, "https://api.medapp.example/v1/mine/my-audit",false,context) {
            @Override
            public void myRequestSuccesss(UserStatusClazz userStatusClazz, String fromJson) {
                userStatusInterface.UserStatusSuccess(userStatusClazz);
            }

            @Override
            public void myRequestFaliture(String msg) {

            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }
    //版本更新接口
    public void UpdateVersion(String type,Context context,final UpdateVersionInterface updateVersionInterface){
        // The type argument is sent unchanged under the key type.
        Map<String,String> params=new HashMap<>();
        params.put("type",type);
        // Both failure paths call LoadingFailture with an empty string. The listener gets no
        // server message either way, so it cannot tell a failed request from a missing network.
        myHttpUtils=new MyHttpUtil<UpdateVersionClazz>(params,UpdateVersionClazz.class,"https://api.medapp.example/v1/others/new-version",false,context) {
            @Override
            public void myRequestSuccesss(UpdateVersionClazz updateVersionClazz, String fromJson) {
                updateVersionInterface.UpdateVersionSuccess(updateVersionClazz);
            }

            @Override
            public void myRequestFaliture(String msg) {
                updateVersionInterface.LoadingFailture("");
            }

            @Override
            public void myRequestNoInternet(boolean head) {
                updateVersionInterface.LoadingFailture("");
            }
        };
    }
    /**
     * 检测验证码是否正确
     */

    public void checkValidateCode(String phone,String code,Context context,final CheckValidateCodeInterface checkValidateCodeInterface){
        // The phone goes under mobile and the code under authCode. forgetPwd uses the same two
        // keys, so the check and the later password change describe the same number and code.
        Map<String,String> params=new HashMap<String,String>();
        params.put("mobile",phone);
        params.put("authCode",code);
        // A failed request passes its message to CheckValidateCodeFalirure. The no-network
        // callback stays empty.
        myHttpUtils=new MyHttpUtil<CheckValidateCodeClazz>(params,CheckValidateCodeClazz.class,"https://api.medapp.example/v1/user/forgot-check-code",false,context) {
            @Override
            public void myRequestSuccesss(CheckValidateCodeClazz checkValidateCodeClazz, String fromJson) {
                // The whole parsed entity is passed on, and the caller reads from it whether the
                // code matched.
                checkValidateCodeInterface.CheckValidateCodeSuccess(checkValidateCodeClazz);
            }

            @Override
            public void myRequestFaliture(String msg) {
                checkValidateCodeInterface.CheckValidateCodeFalirure(msg);
            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    /**
     * 删除收藏
     */
    public void deletecollectionLesson(String lessonID, String uid, String cate, Context context, final CollectionInterface collectionInterface){
        // The item id goes under the key id here, while addCollection sends it under _id. In both
        // methods tname carries the category.
        Map<String,String> params = new HashMap<>();
        params.put("id",lessonID);
        params.put("uid",uid);
        params.put("tname",cate);

        // Uses the five-argument constructor with false, as userStatus does.
        myHttpUtils = new MyHttpUtil<CollectionClazz>(params,CollectionClazz.class, "https://api.medapp.example/v1/mine/remove-favorite",false,context) {
            @Override
            public void myRequestSuccesss(CollectionClazz collectionClazz, String fromJson) {
                // Only ret.status is forwarded, so the listener gets the server's verdict as a
                // flag and nothing else from the response.
                collectionInterface.CollectionSuccess(collectionClazz.ret.status);
            }

            @Override
            public void myRequestFaliture(String msg) {

            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }
    //添加收藏
    public void addCollection(String uid, String object_id, String cate, Context context, final CollectionInterface collectionInterface){
        // Sends the same three values as deletecollectionLesson, but the object id goes under _id,
        // not id.
        Map<String,String> params = new HashMap<>();
        params.put("uid",uid);
        params.put("_id",object_id);
        params.put("tname",cate);
        myHttpUtils = new MyHttpUtil<CollectionClazz>(params,CollectionClazz.class, "https://api.medapp.example/v1/lesson/create",false,context) {
            @Override
            public void myRequestSuccesss(CollectionClazz collectionClazz, String fromJson) {
                // Same forwarding as deletecollectionLesson: ret.status goes to CollectionSuccess,
                // and a failed request calls nothing.
                collectionInterface.CollectionSuccess(collectionClazz.ret.status);
            }

            @Override
            public void myRequestFaliture(String msg) {

            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };

    }

    /**
     * 获取用户信息
     * @param uid
     * @param userInfoInterfaces
     */

    public void getUserInfo(String uid,Context context, final UserInfoInterfaces userInfoInterfaces){
        // Uses the four-argument constructor, unlike userStatus and UpdateVersion, which pass
        // false in an extra argument.
        Map<String,String> params=new HashMap<String,String>();
        params.put("uid",uid);
        myHttpUtils=new MyHttpUtil<UserInfoClazz>(params,UserInfoClazz.class,"https://api.medapp.example/v1/mine/userinfo",context) {
            @Override
            public void myRequestSuccesss(UserInfoClazz userInfoClazz, String fromJson) {
                // The whole UserInfoClazz is handed over; nothing is cached here.
                userInfoInterfaces.UserInfoSuccess(userInfoClazz);
            }

            @Override
            public void myRequestFaliture(String msg) {
                userInfoInterfaces.LoadingFailture(msg);
            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo(String uid, String name, String sex, String email, String hospitalCode,
                               String deptID, String postID, final String hospitalNameNoCode,
                               Context context, String good, String content, String username, final UpdateUserInfoInterface updateUserInfoInterface) {
        Map<String, String> params = new HashMap<>();
        // The uid is always sent. Every other field is added only when judgeStrIsNull reports
        // content, so a call that fills only email sends uid and email and nothing more.
        params.put("uid", uid);
        if(!CommonUtil.getInstance().judgeStrIsNull(name))
            params.put("name", name);//姓名
        if(!CommonUtil.getInstance().judgeStrIsNull(sex))
            params.put("sex", sex);//性别
        if(!CommonUtil.getInstance().judgeStrIsNull(email))
            params.put("email", email);//邮箱
        if(!CommonUtil.getInstance().judgeStrIsNull(hospitalCode))
            params.put("chooseHospital", hospitalCode);//上传医院code
        if(!CommonUtil.getInstance().judgeStrIsNull(deptID))
            params.put("department", deptID);//上传科室ID
        if(!CommonUtil.getInstance().judgeStrIsNull(postID))
            params.put("title", postID);//上传职务ID

        // register2 sends a hospital name only when no code is given, but this method sends both
        // hospitalCode and hospitalNameNoCode whenever both have content.
        if(!CommonUtil.getInstance().judgeStrIsNull(hospitalNameNoCode))
            params.put("hospitalName", hospitalNameNoCode);//上传hospitalNameNoCode
        if(!CommonUtil.getInstance().judgeStrIsNull(good))
            params.put("good", good);
        if(!CommonUtil.getInstance().judgeStrIsNull(content))
            params.put("content", content);
        if(!CommonUtil.getInstance().judgeStrIsNull(username))
            params.put("username", username);

        // The parsed response goes to UpdateUserInfoSuccess. A failure message goes to
        // LoadingFailture.
        myHttpUtils = new MyHttpUtil<UpdateUserInfoClazz>(params, UpdateUserInfoClazz.class, "https://api.medapp.example/v1/user/update",false,context) {
            @Override
            public void myRequestSuccesss(UpdateUserInfoClazz fromJosn, String fromJson) {
                updateUserInfoInterface.UpdateUserInfoSuccess(fromJosn);
            }

            @Override
            public void myRequestFaliture(String msg) {
                updateUserInfoInterface.LoadingFailture(msg);
            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };

    }

    /**
     * 获取职称下拉列表
     */
    public void getZhiChengList(Context context, final ZhiChengInterface zhiChengInterface){
        // There are no filters: the ZhiCheng list is requested with an empty map.
        HashMap<String, String> params = new HashMap<>();
        myHttpUtils = new MyHttpUtil<ZhiChengClazz>(params, ZhiChengClazz.class, "https://api.medapp.example/v1/hospital/titles",false,context) {
            @Override
            public void myRequestSuccesss(ZhiChengClazz fromJosn, String fromJson) {
                // The whole ZhiChengClazz is passed on for the caller to fill its list.
                zhiChengInterface.ZhiChengSuccess(fromJosn);
            }

            @Override
            public void myRequestFaliture(String msg) {
                zhiChengInterface.LoadingFailture(msg);
            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    /**
     * 获取头像接口
     */
    public void getUserHeadImg(String uid,Context context, final GetUserImgInterface getUserImgInterface){
        Map<String, String> params = new HashMap<>();
        // The head image is looked up by uid alone.
        params.put("uid", uid);
        myHttpUtils = new MyHttpUtil<GetHeadImgClazz>(params, GetHeadImgClazz.class, "https://api.medapp.example/v1/user/head-pic",context) {

            @Override
            public void myRequestSuccesss(GetHeadImgClazz fromJosn, String fromJson) {
                // The parsed GetHeadImgClazz is forwarded unchanged. A failure message goes to
                // LoadingFailture.
                getUserImgInterface.GetUserImgSuccess(fromJosn);
            }

            @Override
            public void myRequestFaliture(String msg) {
                getUserImgInterface.LoadingFailture(msg);
            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    /**
     * 获取短信验证码
     * @param phone 手机号
     * @param type
     * @param captchaCode  猜字校验结果
     * @param context
     * @param validateCodeInface
     */
    public void getSmsValidateCode(String phone, int type, String captchaCode, Context context, final ValidateCodeInface validateCodeInface){
        Map<String, String> params = new HashMap<>();
        // The phone number is sent under the key mobile, the same key checkValidateCode and
        // forgetPwd use.
        params.put("mobile", phone);
        // The int type becomes text by string concatenation, so 2 is sent as "2".
        params.put("type", type+"");
        params.put("captchaCode", captchaCode);

        myHttpUtils = new MyHttpUtil<ValidateCodeClazz>(params, ValidateCodeClazz.class, "https://api.medapp.example/v1/sms/send-code",context) {
            @Override
            public void myRequestSuccesss(ValidateCodeClazz fromJosn, String fromJson) {
                // A parsed response counts as success only when ret.send is exactly "success". For
                // example, "fail" sends the server's msg to ValidateCodeFaliture, just as a failed
                // request sends its own message there.
                if (fromJosn.ret.send.equals("success"))
                    validateCodeInface.ValidateCodeSuccess(true);
                else
                    validateCodeInface.ValidateCodeFaliture(fromJosn.msg);
            }

            @Override
            public void myRequestFaliture(String msg) {
                validateCodeInface.ValidateCodeFaliture(msg);
            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    /**
     * 验证用户信息
     */
    public void validateUserInfo(final String phone, final String authCode, final String username, final String password, final Context context){
        Map<String, String> params = new HashMap<>();
        // All four user inputs are sent together with the device id from CommonUtil.
        params.put("phone", phone);
        params.put("authCode", authCode);
        params.put("username", username);
        params.put("password", password);
        params.put("deviceId", CommonUtil.getInstance().getDeviceID());

        myHttpUtils = new MyHttpUtil<CommonEntity>(params, CommonEntity.class, "https://api.medapp.example/v1/user/register-step1",context) {
            @Override
            public void myRequestSuccesss(CommonEntity fromJosn, String fromJson) {
                // Code 1 is the only success. Any other code shows the server's msg as a toast,
                // and nothing is stored and no screen is opened.
                if (fromJosn.code==1){
                    // The uid and inviteCode are read from ret by key and turned into text with
                    // toString. These same two strings then go to the static DataUitl fields, the
                    // database row, the preferences and the next screen's extra.
                    final String uid=fromJosn.ret.get("uid").toString();
                    final String inviteCode=fromJosn.ret.get("inviteCode").toString();
                    // These static fields make the new ids available to other code at once,
                    // without waiting for the stored copies written below.
                    DataUitl.userId=uid;
                    DataUitl.user_inviteCode=inviteCode;
                    LogHelper.i("uid\uff1a\uff1a"+uid);
                    // The database insert and the preference writes are handed to xUtils' task
                    // controller. The Intent below is built and started right after, and nothing
                    // here waits for those writes.
                    x.task().run(new Runnable() {

                        @Override
                        public void run() {

                            // The row holds only what this step knows: id, phone, username and
                            // invite code. register2 later writes the hospital, KeShi and ZhiCheng
                            // fields for the same uid.
                            DBUserInfoClazz userInfoClazz = new DBUserInfoClazz();
                            userInfoClazz.setUserId(uid);
                            userInfoClazz.setMobile(phone);
                            userInfoClazz.setName(username);
                            userInfoClazz.setInviteCode(inviteCode);

                            DBManager.getInstance().addUserInfo(userInfoClazz);
                            // Each of these two saves has its own try, so an exception while
                            // reading or saving accid does not skip the token save or the uid and
                            // invite-code saves after it.
                            try{
                                // Appending an empty string turns the value into text whatever its
                                // type.
                                Preferences.saveAccount(fromJosn.ret.get("accid")+"");//服务器获取的accid
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                            try{
                                Preferences.saveToken(fromJosn.ret.get("token")+"");//服务器获取的token
                            }catch(Exception e){
                                e.printStackTrace();
                            }

                            // The uid and invite code are saved without a try. They come from the
                            // same strings that were already read successfully above.
                            Preferences.saveUid(uid);
                            Preferences.saveString("invitedcode",inviteCode);
                        }
                    });
                    // The new uid goes to Register2Activity as an extra under the key uid. The
                    // given Context is used to start it.
                    Intent intent = new Intent(context, Register2Activity.class);
                    intent.putExtra("uid",uid);
                    context.startActivity(intent);

                }else
                    ToastUtil.showTextToast(fromJosn.msg);
            }

            @Override
            public void myRequestFaliture(String msg) {
                // A failed request is shown only as a toast. This method has no listener to
                // notify.
                ToastUtil.showTextToast(msg);
            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    public void register2(final String uid, final String hospitalCode, final String HospitalNameNoCode, String postCode, final String postName,
                          String deptCode, final String deptName, String invittationCode, Context context,
                          final ValidateUserInfo validateUserInfo){
        Map<String, String> params = new HashMap<>();
        // The uid is always sent, so the server can link this second step to the account created
        // by validateUserInfo.
        params.put("uid", uid);
        // The hospital is sent as a code, or as hospitalName only when no code is given. For
        // example, code "H1" with name "X" sends chooseHospital=H1 and no hospitalName.
        if(!CommonUtil.getInstance().judgeStrIsNull(hospitalCode))
            params.put("chooseHospital", hospitalCode);//上传医院code
        else if(!CommonUtil.getInstance().judgeStrIsNull(HospitalNameNoCode))
            params.put("hospitalName", HospitalNameNoCode);//上传hospitalNameNoCode

        if(!CommonUtil.getInstance().judgeStrIsNull(postCode))
            params.put("title", postCode);//上传职务ID

        if(!CommonUtil.getInstance().judgeStrIsNull(deptCode))
            params.put("department", deptCode);//上传科室ID

        // The invitation code is optional and is sent under inviteCode.
        if(!CommonUtil.getInstance().judgeStrIsNull(invittationCode))
            params.put("inviteCode", invittationCode);

        myHttpUtils = new MyHttpUtil<CommonEntity>(params, CommonEntity.class, "https://api.medapp.example/v1/user/register-step2",context) {
            @Override
            public void myRequestSuccesss(CommonEntity fromJosn, String fromJson) {
                if (fromJosn.code==1){
                    // The listener hears of success before the local row update is queued, so it
                    // cannot count on the database already holding the new fields.
                    validateUserInfo.validateUserInfoSuccess(true);

                    x.task().run(new Runnable() {
                        @Override
                        public void run() {
                            // The local row gets both the hospital name and the code, whichever
                            // one was sent to the server. It also gets the KeShi and ZhiCheng
                            // names and ids from the caller's arguments.
                            DBUserInfoClazz userInfoClazz = new DBUserInfoClazz();
                            userInfoClazz.setUserId(uid);
                            userInfoClazz.setHospitalName(HospitalNameNoCode);
                            userInfoClazz.setHospitalNameID(hospitalCode);
                            userInfoClazz.setKeShiName(deptName);
                            userInfoClazz.setKeShiNameID(deptCode);
                            userInfoClazz.setZhiChengName(postName);
                            userInfoClazz.setZhiChengNameID(postCode);
                            DBManager.getInstance().updateUserInfo(userInfoClazz,3);
                        }
                    });

                }else {
                    // A parsed response with any code other than 1 sends the server's msg to the
                    // failure callback. A failed request below takes the same route.
                    validateUserInfo.validateUserInfoFailture(fromJosn.msg);
                }
            }

            @Override
            public void myRequestFaliture(String msg) {
                validateUserInfo.validateUserInfoFailture(msg);
            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    /**
     * 意见反馈
     */
    public void addFeedBack(String uid, String nickname, String content, Context context, final CollectionInterface collectionInterface){
        // CollectionInterface is reused here: ret.status reaches CollectionSuccess and a failed
        // request reaches LoadingFailture.
        Map<String, String> params = new HashMap<>();
        // The uid, nickname and content are always put, even when empty.
        params.put("uid", uid);
        params.put("nickname", nickname);
        params.put("content", content);

        // Parsed as OperateClazz, whose ret.status becomes the success flag.
        myHttpUtils = new MyHttpUtil<OperateClazz>(params, OperateClazz.class, "https://api.medapp.example/v1/mine/feedback-create",context) {
            @Override
            public void myRequestSuccesss(OperateClazz fromJosn, String fromJson) {
                collectionInterface.CollectionSuccess(fromJosn.ret.status);
            }

            @Override
            public void myRequestFaliture(String msg) {
                collectionInterface.LoadingFailture(msg);
            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    /**
     * 获取学习卡信息
     */
    public void studyCard(String uid, Context context, final StudyCardInterface studyCardInterface){
        Map<String, String> params = new HashMap<>();
        // The study card is looked up by uid alone.
        params.put("uid", uid);

        myHttpUtils = new MyHttpUtil<StudyCardClazz>(params, StudyCardClazz.class, "https://api.medapp.example/v1/mine/learn-card",context) {
            @Override
            public void myRequestSuccesss(StudyCardClazz fromJosn, String fromJson) {
                // The parsed StudyCardClazz is forwarded unchanged. A failure message goes to
                // StudyCardFailture.
                studyCardInterface.StudyCardSuccess(fromJosn);
            }

            @Override
            public void myRequestFaliture(String msg) {
                studyCardInterface.StudyCardFailture(msg);
            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    /**
     * 获取领域信息
     */
    public void getLingYu(String pid, String num, Context context, final LingYuInterface lingYuInterface){
        Map<String, String> params = new HashMap<>();
        // The pid is always sent. num is added only when judgeStrIsNull reports content.
        params.put("pid", pid);
        if(!CommonUtil.getInstance().judgeStrIsNull(num))
            params.put("num", num);

        myHttpUtils = new MyHttpUtil<SubjectClazz>(params, SubjectClazz.class, "https://api.medapp.example/v1/lesson/type-list",context){
            @Override
            public void myRequestSuccesss(SubjectClazz fromJosn, String fromJson) {
                // The parsed SubjectClazz goes to lingYuSuccess. A failure message goes to
                // lingYuFailture.
                lingYuInterface.lingYuSuccess(fromJosn);
            }

            @Override
            public void myRequestFaliture(String msg) {
                lingYuInterface.lingYuFailture(msg);
            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    /**
     * 获取已购买的课程
     */
    public void alreadyBuyLesson(String uid, String longValue, Context context, final AlreadyBuyLessonInterface alreadyBuyLessonInterface){
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        // longValue is sent under the key long, and only when it has content.
        if(!CommonUtil.getInstance().judgeStrIsNull(longValue))
            params.put("long", longValue);

        myHttpUtils = new MyHttpUtil<AlreadyBuyLessonClazz>(params, AlreadyBuyLessonClazz.class, "https://api.medapp.example/v1/mine/buy-lession",context){
            @Override
            public void myRequestSuccesss(AlreadyBuyLessonClazz fromJosn, String fromJson) {
                // The whole AlreadyBuyLessonClazz is forwarded. A failure message goes to
                // LoadingFailture.
                alreadyBuyLessonInterface.AlreadyBuyLessonSuccess(fromJosn);
            }

            @Override
            public void myRequestFaliture(String msg) {
                alreadyBuyLessonInterface.LoadingFailture(msg);
            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    /**
     * 获取收藏的课程
     */
    public void getcollectionLesson(String uid, Context context, final CollectionLessonInterface collectionLesson){
        Map<String, String> params = new HashMap<>();
        // The lesson favourites are looked up by uid alone; deletecollectionLesson and
        // addCollection change the same kind of items.
        params.put("uid", uid);

        myHttpUtils = new MyHttpUtil<CollectionLessonClazz>(params, CollectionLessonClazz.class, "https://api.medapp.example/v1/mine/favorite-lession", context){

            @Override
            public void myRequestSuccesss(CollectionLessonClazz fromJosn, String fromJson) {
                collectionLesson.CollectionLessonSuccess(fromJosn);
            }

            @Override
            public void myRequestFaliture(String msg) {
                collectionLesson.LoadingFailture(msg);
            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    /**
     * 获取我的关注
     * @param uid
     * @param context
     * @param myFollowInterfaces
     */
    public void getMyFollow(String uid, Context context, final MyFollowInterfaces myFollowInterfaces){
        Map<String, String> params = new HashMap<>();
        // The uid is the only parameter. The result is parsed as MyFollowClazz and passed on
        // whole.
        params.put("uid", uid);

        myHttpUtils = new MyHttpUtil<MyFollowClazz>(params, MyFollowClazz.class, "https://api.medapp.example/v1/mine/user-tags", context){
            @Override
            public void myRequestSuccesss(MyFollowClazz fromJosn, String fromJson) {
                myFollowInterfaces.myFollowSuccess(fromJosn);
            }

            @Override
            public void myRequestFaliture(String msg) {
                myFollowInterfaces.LoadingFailture(msg);
            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    /**
     * 设置关注领域
     */
    public void setFollow(String uid, String taglist, Context context, final ValidateCodeInface validateCodeInface){
        Map<String, String> params = new HashMap<>();
        // taglist is passed as one string, exactly as the caller built it, and is logged before
        // sending.
        params.put("uid", uid);
        params.put("taglist", taglist);
        LogHelper.i("设置的关注数据"+taglist);

        myHttpUtils = new MyHttpUtil<CommonClazz>(params, CommonClazz.class, "https://api.medapp.example/v1/user/select-attention", context) {
            @Override
            public void myRequestSuccesss(CommonClazz fromJosn, String fromJson) {
                // Code 1 calls ValidateCodeSuccess(true). Any other code sends the server's msg to
                // ValidateCodeFaliture, so the SMS-code listener type is reused for this result.
                if (fromJosn.code==1)
                    validateCodeInface.ValidateCodeSuccess(true);
                else
                    validateCodeInface.ValidateCodeFaliture(fromJosn.msg);
            }

            @Override
            public void myRequestFaliture(String msg) {

            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }
    /**
     * 获取会议收藏列表
     */
    public void getCollectionMeetingList(String uid, Context context, final CollectionMeetingInterface collectionMeetingInterface){
        Map<String, String> params = new HashMap<>();
        // The meeting favourites are looked up by uid alone.
        params.put("uid", uid);

        myHttpUtils = new MyHttpUtil<CollectionMeetingClazz>(params, CollectionMeetingClazz.class, "https://api.medapp.example/v1/mine/user-collection",context) {
            @Override
            public void myRequestSuccesss(CollectionMeetingClazz fromJosn, String fromJson) {
                // The parsed CollectionMeetingClazz goes to the listener. A failure message goes
                // to LoadingFailture.
                collectionMeetingInterface.CollectionMeetingSuccess(fromJosn);
            }

            @Override
            public void myRequestFaliture(String msg) {
                collectionMeetingInterface.LoadingFailture(msg);
            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };

    }

    /**
     * 获取意见反馈列表
     */
    public void getFeedBackList(String uid, Context context, final FeedBackListInterface feedBackListInterface){

        Map<String, String> params = new HashMap<>();
        // The feedback list is looked up by uid alone; addFeedBack creates its entries.
        params.put("uid", uid);

        myHttpUtils = new MyHttpUtil<FeedBackListClazz>(params, FeedBackListClazz.class, "https://api.medapp.example/v1/mine/feedback-list", context) {
            @Override
            public void myRequestSuccesss(FeedBackListClazz fromJosn, String fromJson) {
                feedBackListInterface.FeedBackListSuccess(fromJosn);
            }

            @Override
            public void myRequestFaliture(String msg) {
                feedBackListInterface.LoadingFailture(msg);
            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    /**
     * 修改密码
     */
    public void UpdatePwd(String uid, String oldpassword, String password, Context context, final CollectionInterface collectionInterface){
        Map<String, String> params = new HashMap<>();
        // The old and new passwords go in the same request. The server's status flag reaches
        // CollectionSuccess, and a failed request reaches LoadingFailture.
        params.put("uid", uid);
        params.put("oldpassword", oldpassword);
        params.put("password", password);

        myHttpUtils = new MyHttpUtil<OperateClazz>(params, OperateClazz.class, "https://api.medapp.example/v1/mine/edit-password", context) {
            @Override
            public void myRequestSuccesss(OperateClazz fromJosn, String fromJson) {
                collectionInterface.CollectionSuccess(fromJosn.ret.status);
            }

            @Override
            public void myRequestFaliture(String msg) {
                collectionInterface.LoadingFailture(msg);
            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    /**
     * 登录接口
     * @param password
     * @param phoneNum
     * @param context
     * @param mLoginInterface
     */
    public void Login(String password, String phoneNum, Context context, final LoginInterface mLoginInterface){
        Map<String,String> params=new HashMap<String,String>();
        // phoneNum is sent under the key username, unlike the mobile key used by the SMS and
        // password-reset calls.
        params.put("username",phoneNum);
        params.put("password",password);
        myHttpUtils=new MyHttpUtil<LoginClazz>(params,LoginClazz.class,"https://api.medapp.example/v1/user/login",context) {

            @Override
            public void myRequestSuccesss(LoginClazz fromJosn, String fromJson) {
                // The whole LoginClazz goes to the listener. Nothing is stored here, unlike
                // validateUserInfo, which saves the account itself.
                mLoginInterface.LoginSuccess(fromJosn);
            }

            @Override
            public void myRequestFaliture(String msg) {
                mLoginInterface.LoginFailture(msg);
            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    /**
     * Requests one page of messages. The uid is optional and checked with UIUtils.judgeStrIsNull,
     * while page is always sent exactly as given.
     */
    public void pushNews(String uid,String p,Context context,final PushNewsInterface pushNewsInterface){
        Map<String,String> params=new HashMap<String,String>();
        if(!UIUtils.judgeStrIsNull(uid)){
            params.put("uid",uid);
        }
        params.put("page",p);

        myHttpUtils=new MyHttpUtil<PushNewsClazz>(params,PushNewsClazz.class,"https://api.medapp.example/v1/topic/message-list",context) {
            @Override
            public void myRequestSuccesss(PushNewsClazz pushNewsClazz, String fromJson) {
                pushNewsInterface.PushNewsSuccess(pushNewsClazz);
            }

            @Override
            public void myRequestFaliture(String msg) {
                pushNewsInterface.LoadingFailture(msg);
            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    /**
     * Each of the six filters is added only when TextUtils.isEmpty is false, meaning not null and
     * not zero length. With all six empty, the list is requested with an empty map.
     */
    public void getHospital(String keyword, String area0, String area1, String area2, String area3, String sortchar,Context context, final SearchHospitalInterfaces searchHospitalInterfaces){
        Map<String,String> param=new HashMap<String,String>();
        if (!TextUtils.isEmpty(keyword))
            param.put("keyword",keyword);
        if (!TextUtils.isEmpty(area0))
            param.put("area0",area0);
        if (!TextUtils.isEmpty(area1))
            param.put("area1",area1);
        if (!TextUtils.isEmpty(area2))
            param.put("area2",area2);
        if (!TextUtils.isEmpty(area3))
            param.put("area3",area3);
        if (!TextUtils.isEmpty(sortchar))
            param.put("sortchar",sortchar);
        myHttpUtils=new MyHttpUtil<HospitalClazz>(param,HospitalClazz.class,"https://api.medapp.example/v1/hospital/hospital-list",context) {
            @Override
            public void myRequestSuccesss(HospitalClazz hospitalClazz, String fromJson) {
                // The parsed HospitalClazz goes to searchHospitalSuccess. A failure message goes
                // to searchHospitalFaliture.
                searchHospitalInterfaces.searchHospitalSuccess(hospitalClazz);
            }

            @Override
            public void myRequestFaliture(String msg) {
                searchHospitalInterfaces.searchHospitalFaliture(msg);
            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    public void consumptionRecord(String uid,Context context,final ConsumptionRecordInterface consumptionRecordInterface){
        Map<String,String> params=new HashMap<String, String>();
        // The uid is the only parameter. The parsed ConsumptionRecordClazz is forwarded whole, and
        // a failure message goes to LoadingFailture.
        params.put("uid",uid);
        myHttpUtils=new MyHttpUtil<ConsumptionRecordClazz>(params,ConsumptionRecordClazz.class,"https://api.medapp.example/v1/mine/wisdom-list",context) {
            @Override
            public void myRequestSuccesss(ConsumptionRecordClazz consumptionRecordClazz, String fromJson) {
                consumptionRecordInterface.ConsumptionRecordSuccess(consumptionRecordClazz);
            }

            @Override
            public void myRequestFaliture(String msg) {
                consumptionRecordInterface.LoadingFailture(msg);

            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }


    /**
     * Uses the same mobile and authCode keys as checkValidateCode, plus the new password under
     * password.
     */
    public void forgetPwd(String phoneNum, String passCode, String pwd, Context context,final ValidateUserInfo validateUserInfo){
        Map<String,String> params=new HashMap<String,String>();
        params.put("mobile",phoneNum);
        params.put("authCode",passCode);
        params.put("password",pwd);
        myHttpUtils=new MyHttpUtil<ForgetPwdClazz>(params,ForgetPwdClazz.class,"https://api.medapp.example/v1/user/forgot-change-pwd",context) {
            @Override
            public void myRequestSuccesss(ForgetPwdClazz forgetPwdClazz, String fromJson) {
                // The server's status flag is passed to validateUserInfoSuccess as it is, so a
                // parsed response with status false still arrives through the success callback.
                validateUserInfo.validateUserInfoSuccess(forgetPwdClazz.ret.status);
            }

            @Override
            public void myRequestFaliture(String msg) {
                validateUserInfo.validateUserInfoFailture(msg);
            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    /**
     * Builds one order request for either payment channel. isAlipayMethod only chooses how the
     * response is parsed, since both branches post the same map to the same endpoint.
     */
    public void aliPayOrder(String object_id, String uid , String payType, String payMethod, String needPayRMB, String cate, String outTradeNo, boolean isAlipayMethod,
                            Context context, final AlipayOrderInterface alipayOrderInterface, String orderno, String liveid){
        Map<String, String> params = new HashMap<>();
        // The uid, type and payType keys are always put. Note the crossing names: the payType
        // argument goes under type, and payMethod goes under payType.
        params.put("uid",uid);
        // object_id is sent under num, and only when it has content.
        if(!CommonUtil.getInstance().judgeStrIsNull(object_id))
            params.put("num", object_id);
        params.put("type", payType);
        params.put("payType", payMethod);
        // The needPayRMB text is sent under coin_price as given; no number is parsed or checked
        // here.
        if(!CommonUtil.getInstance().judgeStrIsNull(needPayRMB))
            params.put("coin_price", needPayRMB);//所需支付人民币
        if(!CommonUtil.getInstance().judgeStrIsNull(cate))
            params.put("orderType", cate);//订单商品类别

        // outTradeNo is sent under buyInfo. orderno and liveid are sent under their own names,
        // each only when it has content.
        if(!CommonUtil.getInstance().judgeStrIsNull(outTradeNo))
            params.put("buyInfo", outTradeNo);
        if(!CommonUtil.getInstance().judgeStrIsNull(orderno))
            params.put("orderno", orderno);
        if(!CommonUtil.getInstance().judgeStrIsNull(liveid))
            params.put("liveid", liveid);//直播单独增加一个传值liveid

        // The listener gets exactly one order object: here AlipayOrderClazz, null and true; in the
        // other branch null, WXOrderClazz and false. The boolean tells it which one to read.
        if (isAlipayMethod){    //支付宝支付
            myHttpUtils = new MyHttpUtil<AlipayOrderClazz>(params, AlipayOrderClazz.class, "https://api.medapp.example/v1/pay/create-order",context) {
                @Override
                public void myRequestSuccesss(AlipayOrderClazz fromJosn, String fromJson) {
                    alipayOrderInterface.AlipayOrderSuccess(fromJosn,null,true);
                }

                @Override
                public void myRequestFaliture(String msg) {
                    alipayOrderInterface.LoadingFailture(msg);
                }

                @Override
                public void myRequestNoInternet(boolean head) {

                }
            };
        }else{  //微信支付
            myHttpUtils = new MyHttpUtil<WXOrderClazz>(params, WXOrderClazz.class, "https://api.medapp.example/v1/pay/create-order",context) {

                @Override
                public void myRequestSuccesss(WXOrderClazz fromJosn, String fromJson) {
                    alipayOrderInterface.AlipayOrderSuccess(null,fromJosn,false);
                }

                @Override
                public void myRequestFaliture(String msg) {
                    alipayOrderInterface.LoadingFailture(msg);
                }

                @Override
                public void myRequestNoInternet(boolean head) {

                }
            };
        }
    }


    /**
     * 获取支付宝配置信息
     */
    public void alipayConfig(Context context,String cate,final AlipayConfigInterface alipayConfigInterface){
        // orderType is the only possible parameter, and it is sent only when cate has content.
        Map<String, String> params = new HashMap<>();
        if(!CommonUtil.getInstance().judgeStrIsNull(cate))
            params.put("orderType", cate);
        // Uses the string variant, so the raw body reaches this callback and is parsed here, not
        // by the helper.
        myHttpUtilStr = new MyHttpUtilStr(params, "https://api.medapp.example/v1/pay/alipay-config", context) {
            @Override
            public void myRequestSuccesss(String fromJson) {
                // Parsed with JsonParser and then mapped with the inherited gson. An exception in
                // either step is printed and the listener is not called, so a malformed body looks
                // the same as no reply.
                try{
                    JsonParser parser = new JsonParser();
                    JsonElement element = parser.parse(fromJson);
                    AlipayConfigClazz alipayConfigClazz = MeTask.this.gson.fromJson(element, AlipayConfigClazz.class);
                    alipayConfigInterface.AlipayConfigSuccess(alipayConfigClazz);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void myRequestFaliture(String msg) {
                alipayConfigInterface.LoadingFailture(msg);
            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }


    /**
     * 关注，取消关注
     *
     * @param userId
     * @param fansUserId
     * @param context
     */
    public void fansFollowers(String userId, String fansUserId, final CommonInterfaces commonInterfaces, Context context) {
        Map<String, String> params = new HashMap<>();
        // The acting user goes under uid, and the other user's id goes under userId.
        params.put("uid", userId);
        params.put("userId", fansUserId); //关注对象的uid

        myHttpUtils = new MyHttpUtil<CommonClazz>(params, CommonClazz.class, "https://api.medapp.example/v1/topic/followers", context) {
            @Override
            public void myRequestSuccesss(CommonClazz fromJosn, String fromJson) {
                // Code 1 maps to true. Every other code, and a failed request below, maps to
                // false, so the flag cannot tell a refusal from a failed request.
                if (fromJosn.code == 1)
                    commonInterfaces.commonSuccess(true);
                else
                    commonInterfaces.commonSuccess(false);
            }

            @Override
            public void myRequestFaliture(String msg) {
                commonInterfaces.commonSuccess(false);
            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    /**
     * 获取话题接口
     * @param userId
     * @param uid
     * @param order 排序
     * @param topiclistInterface
     * @param showLoading
     * @param context
     */
    public void topiclist(String userId, String uid, String order, final TopiclistInterface topiclistInterface, boolean showLoading, Context context){
        Map<String, String> params=new HashMap<String,String>();
        // userId is optional, while uid and order are always put. Here the boolean slot takes the
        // caller's showLoading instead of a fixed false.
        if(!UIUtils.judgeStrIsNull(userId)){
            params.put("userId", userId);
        }
        // uid and order are put even when null or empty. Only userId is checked first.
        params.put("uid", uid);
        params.put("order", order);

        myHttpUtils=new MyHttpUtil<TopicListClazz>(params,TopicListClazz.class,"https://api.medapp.example/v1/topic/topiclist",showLoading,context) {
            @Override
            public void myRequestSuccesss(TopicListClazz fromJosn, String fromJson) {
                // The parsed TopicListClazz goes to topicListSuccess. A failure message goes to
                // topicListFaliture.
                topiclistInterface.topicListSuccess(fromJosn);
            }

            @Override
            public void myRequestFaliture(String msg) {
                topiclistInterface.topicListFaliture(msg);
            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    /**
     * 获取评论接口
     */
    public void replylist(String uid, final ReplyListInterface replyListInterface, Context context){
        Map<String, String> params=new HashMap<String,String>();
        // The replies are looked up by uid alone. Only a parsed response reaches replyListSuccess.
        params.put("uid", uid);

        myHttpUtils=new MyHttpUtil<ReplyListClazz>(params,ReplyListClazz.class,"https://api.medapp.example/v1/topic/reply-list",context) {
            @Override
            public void myRequestSuccesss(ReplyListClazz fromJosn, String fromJson) {
                replyListInterface.replyListSuccess(fromJosn);
            }

            @Override
            public void myRequestFaliture(String msg) {

            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    /**
     * 删除评论(话题详情列表)
     */
    public void commentReplyDelete(String uid, String id, final CommonInterfaces commentInterface,Context context) {
        Map<String, String> params = new HashMap<>();
        // The comment is identified by id; the uid is sent alongside it.
        params.put("uid", uid);//评论者的uid
        params.put("id", id);

        myHttpUtils = new MyHttpUtil<CommonClazz>(params, CommonClazz.class, "https://api.medapp.example/v1/topic/comment-remove", context) {
            @Override
            public void myRequestSuccesss(CommonClazz fromJosn, String fromJson) {
                    // Code 1 reports true. Any other code, or a request failure, reports false.
                    commentInterface.commonSuccess(fromJosn.code == 1);
            }

            @Override
            public void myRequestFaliture(String msg) {
                commentInterface.commonSuccess(false);
            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    /**
     * 获取发布人信息
     */
    public void getAuthor(String topicUserId, String uid, final CommonEntityInterface commentInterface, Context context) {
        Map<String, String> params = new HashMap<>();
        // Both ids are optional. If both are empty, the request carries an empty map.
        if(!CommonUtil.getInstance().judgeStrIsNull(uid))
            params.put("uid", uid);
        if(!CommonUtil.getInstance().judgeStrIsNull(topicUserId))
            params.put("userId", topicUserId); //发布人的uid

        myHttpUtils = new MyHttpUtil<CommonEntity>(params, CommonEntity.class, "https://api.medapp.example/v1/topic/getauthor", false,context) {
            @Override
            public void myRequestSuccesss(CommonEntity fromJosn, String fromJson) {
                // The raw CommonEntity is handed over, so the caller reads the author fields from
                // its ret itself.
                commentInterface.CommonEntitySuccess(fromJosn);
            }

            @Override
            public void myRequestFaliture(String msg) {

            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    /**
     * 是否可以进行通信频道
     * @param uid
     * @param commoninterface
     * @param context
     */
    public void message_test(String uid, final CommonInterfaces commoninterface,Context context){
        Map<String, String> params = new HashMap<>();
        // The uid is sent only when it has content.
        if(!CommonUtil.getInstance().judgeStrIsNull(uid))
            params.put("uid", uid);

        myHttpUtils = new MyHttpUtil<CommonEntity>(params, CommonEntity.class, "https://api.medapp.example/v1/topic/message-test", false,context) {
            @Override
            public void myRequestSuccesss(CommonEntity fromJosn, String fromJson) {
                // ret.status is compared as text. Only "false" reports false; any other value,
                // such as "true" or "0", reports true.
                if(fromJosn.ret.get("status").toString().equals("false"))
                    commoninterface.commonSuccess(false);
                else
                    commoninterface.commonSuccess(true);
            }

            @Override
            public void myRequestFaliture(String msg) {

            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    public void myfansList(String uid, String userId,final MyFansListInterface myFansListInterface, Context context){
        Map<String, String> params = new HashMap<>();
        // Both ids are always put, even when null or empty.
        params.put("uid", uid);//当前用户id
        params.put("userId", userId);

        myHttpUtils = new MyHttpUtil<MyFansListClazz>(params, MyFansListClazz.class, "https://api.medapp.example/v1/topic/focuslist",context) {
            @Override
            public void myRequestSuccesss(MyFansListClazz fromJosn, String fromJson) {
                // Only a parsed response reaches fansListSuccess, and it carries the whole
                // MyFansListClazz.
                myFansListInterface.fansListSuccess(fromJosn);
            }

            @Override
            public void myRequestFaliture(String msg) {

            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    /**
     * 用户对应的关注人列表
     * @param uid
     */
    public void attentionList(String uid,Context context,final AttentionListInterface attentionListInterface){
        Map<String, String> params = new HashMap<>();
        // The uid is the only parameter. The whole AttentionListClazz goes to
        // AttentionListSuccess.
        params.put("uid", uid);//当前用户id
        myHttpUtils = new MyHttpUtil<AttentionListClazz>(params, AttentionListClazz.class, "https://api.medapp.example/v1/topic/attention-list",context) {
            @Override
            public void myRequestSuccesss(AttentionListClazz fromJosn, String fromJson) {
                attentionListInterface.AttentionListSuccess(fromJosn);
            }

            @Override
            public void myRequestFaliture(String msg) {

            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }


    /**
     * 获取我的订单列表
     * @param uid
     */
    public void myOrderList(String uid, String type, Context context, final MyOrderListInterface myOrderListInterface){
        Map<String, String> params = new HashMap<>();
        // The uid and type are always sent. type is passed through as text, unchecked.
        params.put("uid", uid);
        params.put("type", type);

        myHttpUtils = new MyHttpUtil<MyOrderListCalzz>(params, MyOrderListCalzz.class, "https://api.medapp.example/v1/offline/pay-list", context) {
            @Override
            public void myRequestSuccesss(MyOrderListCalzz fromJosn, String fromJson) {
                myOrderListInterface.MyOrderListSuccess(fromJosn);
            }

            @Override
            public void myRequestFaliture(String msg) {

            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    /**
     * 获取我的订单详情
     * @param id
     * @param context
     * @param orderDetailsInterface
     */
    public void myOrderDetails(String id,Context context,final OrderDetailsInterface orderDetailsInterface){
        Map<String, String> params = new HashMap<>();
        // The order is looked up by its id alone; no uid is sent.
        params.put("id", id);

        myHttpUtils = new MyHttpUtil<OrderDetailsClazz>(params, OrderDetailsClazz.class, "https://api.medapp.example/v1/offline/pay-details", context) {

            @Override
            public void myRequestSuccesss(OrderDetailsClazz fromJosn, String fromJson) {
                // The whole OrderDetailsClazz is forwarded to orderDetailsSuccess.
                orderDetailsInterface.orderDetailsSuccess(fromJosn);
            }

            @Override
            public void myRequestFaliture(String msg) {

            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }


    /**
     * 取消订单（删除订单）
     * @param context
     * @param orderID
     * @param commonInterfaces
     */
    public void payDelOrder(Context context, String orderID, final CommonInterfaces commonInterfaces){
        Map<String, String> params = new HashMap<>();
        // Only the order id is sent. The status flag reaches commonSuccess, and a failed request
        // reports false through the same method.
        params.put("id", orderID);
        myHttpUtils = new MyHttpUtil<OperateClazz>(params, OperateClazz.class, "https://api.medapp.example/v1/pay/del-order", context) {

            @Override
            public void myRequestSuccesss(OperateClazz fromJosn, String fromJson) {
                commonInterfaces.commonSuccess(fromJosn.ret.status);
            }

            @Override
            public void myRequestFaliture(String msg) {
                commonInterfaces.commonSuccess(false);
            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }

    /**
     * 签到
     * @param context
     * @param uid
     * @param commonEntityInterface
     */
    public void scoreSign(Context context,String uid,final CommonEntityInterface commonEntityInterface){
        Map<String, String> params = new HashMap<>();
        // The sign-in sends only the uid and uses the five-argument constructor with false.
        params.put("uid", uid);
        myHttpUtils = new MyHttpUtil<CommonEntity>(params, CommonEntity.class, "https://api.medapp.example/v1/score/sign", false, context) {

            @Override
            public void myRequestSuccesss(CommonEntity fromJosn, String fromJson) {
                // The raw CommonEntity is forwarded, leaving the caller to read the result of the
                // sign-in from it.
                commonEntityInterface.CommonEntitySuccess(fromJosn);
            }

            @Override
            public void myRequestFaliture(String msg) {
                // A failed request shows a fixed toast instead of calling the listener, so the
                // listener only ever sees parsed responses.
                ToastUtil.showTextToast("签到失败");

            }

            @Override
            public void myRequestNoInternet(boolean head) {

            }
        };
    }
}
