/*
 * Sends the app's home-page, discover and group-consultation requests to two back-end services,
 * and hands each parsed reply to a listener the caller supplies. Request methods build a form map
 * of parameters. They then create an anonymous MyHttpUtil (topics, meetings, news, certificates)
 * or WeiYiHttpUtil (consultation calls) subclass, typed to the response class. Its success
 * callback forwards the parsed object, and the new helper is stored in the shared field
 * myHttpUtils or weiYiHttpUtil, so each call replaces the last one's reference. Several methods
 * read static values in DataUitl, such as the user id and the consultation access token. The token
 * methods write fresh tokens to DBManager and reload them before reporting success. Many
 * consultation replies are routed on response.code: "0" reaches the listener, and "200006" sends
 * the user through CommonUtil.loadWYLogin instead.
 */
package com.eldedor.medical.Task;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.eldedor.medical.base.BaseTask;
import com.eldedor.medical.base.BaseWYJson;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.entitys.CommonEntity;
import com.eldedor.medical.entitys.MeetingListEntity;
import com.eldedor.medical.entitys.consultation.AccessTokenClazz;
import com.eldedor.medical.entitys.consultation.AddgconsultClazz;
import com.eldedor.medical.entitys.consultation.ChoiceDoctorClazz;
import com.eldedor.medical.entitys.consultation.ChoicePatientClazz;
import com.eldedor.medical.entitys.consultation.CommunicatedtopEntity;
import com.eldedor.medical.entitys.consultation.HuifuinfoClazz;
import com.eldedor.medical.entitys.consultation.MyConsultationClazz;
import com.eldedor.medical.entitys.consultation.QRcodeClazz;
import com.eldedor.medical.entitys.consultation.UploadFileClazz;
import com.eldedor.medical.entitys.discover.AllTopicClazz;
import com.eldedor.medical.entitys.discover.CertificateCommitClazz;
import com.eldedor.medical.entitys.discover.CommentClazz;
import com.eldedor.medical.entitys.discover.HuizhenInfoClazz;
import com.eldedor.medical.entitys.discover.MeetingInfoClazz;
import com.eldedor.medical.entitys.home.DiseaseinfoClazz;
import com.eldedor.medical.entitys.me.CertificateClazz;
import com.eldedor.medical.entitys.me.NewsDetailsClazz;
import com.eldedor.medical.interfaces.common.CommonEntityInterface;
import com.eldedor.medical.interfaces.common.CommonInterfaces;
import com.eldedor.medical.interfaces.common.bytesInterfaces;
import com.eldedor.medical.interfaces.consultation.AddgconsultInterface;
import com.eldedor.medical.interfaces.consultation.ConsulHuifuInterface;
import com.eldedor.medical.interfaces.consultation.ConsultationDoctorListInterface;
import com.eldedor.medical.interfaces.consultation.ConsultationInfoInterface;
import com.eldedor.medical.interfaces.consultation.ConsultationPatientListInterface;
import com.eldedor.medical.interfaces.consultation.MyConsultationInterface;
import com.eldedor.medical.interfaces.consultation.QRcodeInterface;
import com.eldedor.medical.interfaces.consultation.refreshTokenInterface;
import com.eldedor.medical.interfaces.discover.DiseaseinfoInterface;
import com.eldedor.medical.interfaces.discover.GetAllTopicListInterface;
import com.eldedor.medical.interfaces.discover.MeetingInfoInterface;
import com.eldedor.medical.interfaces.discover.MeetingListInterface;
import com.eldedor.medical.interfaces.discover.NewsDetailsInterface;
import com.eldedor.medical.interfaces.discover.SubmitOpinionInterface;
import com.eldedor.medical.interfaces.discover.delCertificateInterface;
import com.eldedor.medical.interfaces.discover.doctor.CertificateInterface;
import com.eldedor.medical.interfaces.discover.doctor.CommentListInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * all tasks class
 * 首页和发现界面功能
 */
public class DiscoverTask extends BaseTask {

    /**
     * Single shared instance returned by getInstance; it stays null until the first call creates
     * it.
     */
    private static DiscoverTask mInstance = null;

    /**
     * @return DiscoverTask对象
     */
    public static DiscoverTask getInstance() {
        // Created lazily on first use. Every later call gets the same object, whose helper fields
        // each request method overwrites.
        if (null == mInstance) {
            mInstance = new DiscoverTask();
        }
        return mInstance;
    }

    /**
     * Private so that getInstance is the only way to obtain a DiscoverTask.
     */
    private DiscoverTask() {
    }

    //获取评论
    public void commentList(String topicID, String tableName, String page, String pageSize, boolean loading,
                            Context context, CommentListInterface commentInterface) {
        // All four values go into the map as given, with no emptiness check, unlike meetingList,
        // which leaves out blank filters.
        Map<String, String> map = new HashMap<>();
        map.put("id", topicID);
        map.put("tname", tableName);
        map.put("page", page);
        map.put("pageSize", pageSize);
        // Failures and lack of network are reported through CommentListFailture, without a message.
        myHttpUtils = new MyHttpUtil<CommentClazz>(map, CommentClazz.class, "https://apis.service.example/v1/comment/list", loading, context) {
            @Override
            public void myRequestSuccesss(CommentClazz data, String result) {
                // Only the parsed CommentClazz is passed on; the raw result string is not used.
                commentInterface.CommentListSuccess(data);
            }

            @Override
            public void myRequestFaliture(String errorMsg) {
                commentInterface.CommentListFailture();
            }

            @Override
            public void myRequestNoInternet(boolean notNet) {
                commentInterface.CommentListFailture();
            }
        };

    }

    /**
     * 会议详情
     *
     * @param mid
     * @param uid
     * @param context
     * @param showLoading
     * @param meetingInfoInterface
     */
    public void meetingInfo(String mid, String uid, Context context, boolean showLoading, MeetingInfoInterface meetingInfoInterface) {
        // mid is always sent. uid is optional: TextUtils.isEmpty treats both null and "" as
        // absent, so the key is then left out entirely.
        Map<String, String> map = new HashMap<>();
        map.put("mid", mid);
        if (!TextUtils.isEmpty(uid)) {
            map.put("uid", uid);
        }
        // Only the success path reaches meetingInfoInterface. The failure and no-network callbacks
        // are empty, so the listener hears nothing in those cases.
        myHttpUtils = new MyHttpUtil<MeetingInfoClazz>(map, MeetingInfoClazz.class, "https://apis.service.example/v1/meetings/meeting-info", showLoading, context) {
            @Override
            public void myRequestSuccesss(MeetingInfoClazz response, String result) {
                meetingInfoInterface.meetingInfoSuccess(response);
            }

            @Override
            public void myRequestFaliture(String errorMsg) {
            }

            @Override
            public void myRequestNoInternet(boolean notNet) {
            }

        };
    }

    /**
     * 新闻详情
     *
     * @param newsId
     */
    public void newsDetails(String newsId, Context context, NewsDetailsInterface detailsInterface) {

        Map<String, String> map = new HashMap<>();
        map.put("id", newsId);
        // Uses the MyHttpUtil constructor that takes no loading flag, unlike meetingInfo, which
        // passes the caller's showLoading.
        this.myHttpUtils = new MyHttpUtil<NewsDetailsClazz>(map, NewsDetailsClazz.class, "https://apis.service.example/v1/meetings/meeting-news-info", context) {
            @Override
            public void myRequestSuccesss(NewsDetailsClazz response, String result) {
                detailsInterface.newsDetailsSuccess(response);
            }

            @Override
            public void myRequestFaliture(String errorMsg) {
                // The error text is forwarded to the listener. A missing network, by contrast, is
                // not reported.
                detailsInterface.newsDetailsFailture(errorMsg);
            }

            @Override
            public void myRequestNoInternet(boolean notNet) {
            }
        };
    }

    //获取会议列表
    public void meetingList(String typeid, String page, String pageSize, String keyword, Context context, MeetingListInterface meetingListInterface) {
        // Each of the four filters is optional and is added only when UIUtils.judgeStrIsNull
        // rejects it. Passing none of them sends an empty map.
        Map<String, String> map = new HashMap<>();
        if (!UIUtils.judgeStrIsNull(typeid)) {
            map.put("typeid", typeid);
        }
        if (!UIUtils.judgeStrIsNull(page)) {
            map.put("page", page);
        }
        if (!UIUtils.judgeStrIsNull(pageSize)) {
            map.put("pageSize", pageSize);
        }
        if (!UIUtils.judgeStrIsNull(keyword)) {
            map.put("keyword", keyword);
        }

        myHttpUtils = new MyHttpUtil<MeetingListEntity>(map, MeetingListEntity.class, "https://apis.service.example/v1/meetings/meeting-list", context) {

            @Override
            public void myRequestSuccesss(MeetingListEntity response, String result) {
                meetingListInterface.meetingListSuccess(response);
            }

            @Override
            public void myRequestFaliture(String errorMsg) {
                meetingListInterface.meetingListFailture(errorMsg);
            }

            @Override
            public void myRequestNoInternet(boolean notNet) {
            }
        };
    }

    //获取所有话题
    public void getAllTopic(String uid, String pageSize, String page, Context context, GetAllTopicListInterface allTopicListInterface) {
        // uid may be left out, but page and pageSize are always put, even if null.
        Map<String, String> map = new HashMap<>();
        if (!UIUtils.judgeStrIsNull(uid)) {
            map.put("uid", uid);
        }
        map.put("page", page);
        map.put("pageSize", pageSize);
        this.myHttpUtils = new MyHttpUtil<AllTopicClazz>(map, AllTopicClazz.class, "https://apis.service.example/v1/topic/get-all-topic", context) {
            @Override
            public void myRequestSuccesss(AllTopicClazz response, String result) {
                allTopicListInterface.AllTopicListSuccess(response);
            }

            @Override
            public void myRequestFaliture(String errorMsg) {

            }

            @Override
            public void myRequestNoInternet(boolean notNet) {
            }
        };
    }

    /**
     * 发布或更新话题
     *
     * @param uid
     *            用户ID
     * @param id
     *            话题ID
     * @param type
     * @param title
     * @param content
     *            话题正文
     * @param picList
     */
    public void getPublishOrUpdateTopic(String uid, String id, String type, String title, String content,
                                        ArrayList<String> picList, Context context, CommonEntityInterface commonInterfaces) {
        // uid and id are added only when present, so the same request carries an id when one is
        // given. type, title and content are always sent, and status is fixed at "1".
        Map<String, String> map = new HashMap<>();
        if (!UIUtils.judgeStrIsNull(uid)) {
            map.put("uid", uid);
        }
        if (!UIUtils.judgeStrIsNull(id)) {
            map.put("id", id);
        }
        map.put("type", type);
        map.put("title", title);
        map.put("status", "1");
        map.put("content", content);
        // Pictures are added only for a non-empty list. Gson turns the list into a JSON array
        // string, so ["a.jpg","b.jpg"] is sent as the text ["a.jpg","b.jpg"] under key pic.
        if (!CommonUtil.getInstance().judgeListIsNull(picList)) {
            map.put("pic", gson.toJson(picList));
        }
        this.myHttpUtils = new MyHttpUtil<CommonEntity>(map, CommonEntity.class, "https://apis.service.example/v1/topic/publish",
                context) {

            @Override
            public void myRequestSuccesss(CommonEntity response, String result) {
                commonInterfaces.CommonEntitySuccess(response);

            }

            @Override
            public void myRequestFaliture(String errorMsg) {

            }

            @Override
            public void myRequestNoInternet(boolean notNet) {
            }
        };

    }

    //获取七牛的token
    public void getQiNiuToken(Context context, CommonEntityInterface commonInterfaces) {
        // The user id comes from the static DataUitl.userId, not from a parameter. It is left out
        // when judgeStrIsNull rejects it, for example before anyone has logged in.
        Map<String, String> map = new HashMap<>();
        if (!UIUtils.judgeStrIsNull(DataUitl.userId)) {
            map.put("uid", DataUitl.userId);
        }
        // Passes false as the loading flag, and the whole CommonEntity is handed to the listener
        // unchecked.
        this.myHttpUtils = new MyHttpUtil<CommonEntity>(map, CommonEntity.class, "https://apis.service.example/v1/topic/get-token", false,
                context) {

            @Override
            public void myRequestSuccesss(CommonEntity response, String result) {
                commonInterfaces.CommonEntitySuccess(response);

            }

            @Override
            public void myRequestFaliture(String errorMsg) {

            }

            @Override
            public void myRequestNoInternet(boolean notNet) {
            }
        };
    }

    public void removeTopic(Context context, String id, CommonInterfaces commonInterfaces) {
        // The topic is named only by its id; no user id is sent with it.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        this.myHttpUtils = new MyHttpUtil<CommonEntity>(map, CommonEntity.class, "https://apis.service.example/v1/topic/topic-remove", false,
                context) {
            @Override
            public void myRequestSuccesss(CommonEntity response, String result) {
                // Compares the text form of ret's "status" entry. A Boolean true and the string
                // "true" both give commonSuccess(true), and any other value gives false.
                if (response.ret.get("status").toString().equals("true")) {
                    commonInterfaces.commonSuccess(true);
                } else {
                    commonInterfaces.commonSuccess(false);
                }
            }

            @Override
            public void myRequestFaliture(String errorMsg) {

            }

            @Override
            public void myRequestNoInternet(boolean notNet) {
            }
        };
    }

    // -------------------------------------和会诊相关----------------------------------------------------------

    //查询可邀请专家列表
    public void huizhenDoctorList(String query, String expertId, String pageNo, String userId,
                                  ConsultationDoctorListInterface consultationDoctorList, Context context, boolean showLoading) {
        // A raw Map is used because receiveConsultation is put as the Integer 1 beside the String
        // values. A typed Map<String, String> would not accept it.
        Map map = new HashMap<>();
        if (!CommonUtil.getInstance().judgeStrIsNull(query)) {
            map.put("query", query);
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(expertId)) {
            map.put("expertId", expertId);
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(pageNo)) {
            map.put("pageNo", pageNo);
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(userId)) {
            // The userId argument is sent under the key doctorUserId.
            map.put("doctorUserId", userId);
        }
        map.put("receiveConsultation", 1);
        // The token is read from the static DataUitl.weiyiAccessToken, so it must already be
        // loaded before this call.
        map.put("accessToken", DataUitl.weiyiAccessToken);
        weiYiHttpUtil = new WeiYiHttpUtil<ChoiceDoctorClazz>(map, ChoiceDoctorClazz.class, "https://consult.service.example/index/huizhen/search", showLoading, context) {
            @Override
            public void myRequestSuccesss(ChoiceDoctorClazz response, String result) {
                consultationDoctorList.doctorList(response);
            }

            @Override
            public void myRequestFaliture(String errorMsg) {
            }

            @Override
            public void myRequestNoInternet(boolean notNet) {
            }
        };
    }

    /**
     * 添加病人
     *
     * @param did
     * @param name
     * @param sfzNumber
     * @param sex
     * @param age
     * @param sfzPhone
     * @param commonEntityInterface
     */
    public void addPatient(String did, String name, String sfzNumber, String sex, String age, String sfzPhone,
                           CommonEntityInterface commonEntityInterface) {
        // Every field is put unconditionally. The request uses UIUtils.getContext() because this
        // method takes no Context.
        Map<String, String> map = new HashMap<>();
        map.put("patient_name", name);
        map.put("bodyid", sfzNumber);
        map.put("sex", sex);
        map.put("age", age);
        map.put("phone", sfzPhone);
        map.put("d_id", did);
        map.put("type", "1");
        // The created value is whatever getUnicodeByDate returns, turned into a String by
        // concatenating it with "".
        map.put("created", CommonUtil.getInstance().getUnicodeByDate() + "");

        this.myHttpUtils = new MyHttpUtil<CommonEntity>(map, CommonEntity.class, "https://consult.service.example/index/Patient/create", false,
                UIUtils.getContext()) {

            @Override
            public void myRequestSuccesss(CommonEntity response, String result) {
                commonEntityInterface.CommonEntitySuccess(response);
            }

            @Override
            public void myRequestFaliture(String errorMsg) {
                // A failure is shown as a toast with the server's message instead of being passed
                // to commonEntityInterface.
                ToastUtil.showTextToast(errorMsg);
            }

            @Override
            public void myRequestNoInternet(boolean notNet) {
            }
        };
    }

    /**
     * 病人列表
     *
     * @param did
     */
    public void patientList(String did, ConsultationPatientListInterface consultationPatientList) {
        Map<String, String> map = new HashMap<>();
        // Only the doctor id d_id is sent. The loading flag is false and the application context
        // from UIUtils is used.
        map.put("d_id", did);
        this.myHttpUtils = new MyHttpUtil<ChoicePatientClazz>(map, ChoicePatientClazz.class, "https://consult.service.example/index/Patient/selectpatients",
                false, UIUtils.getContext()) {

            @Override
            public void myRequestSuccesss(ChoicePatientClazz response, String result) {
                consultationPatientList.patientListSuccess(response);
            }

            @Override
            public void myRequestFaliture(String errorMsg) {
            }

            @Override
            public void myRequestNoInternet(boolean notNet) {
            }
        };
    }

    /**
     * 发起会诊
     *
     * @param consultDateTime
     * @param image
     * @param content
     * @param name
     * @param age
     * @param sfzNumber
     * @param sex
     * @param sfzPhone
     * @param ids
     * @param addgconsultInterface
     * @param context
     */
    public void addgconsult(String consultDateTime, String image, String content, String name, String age, String sfzNumber, String sex, String sfzPhone,
                            List<Long> ids, AddgconsultInterface addgconsultInterface, Context context) {
        Map<String, String> map = new HashMap<String, String>();
        // Like huizhenDoctorList, this reads the global DataUitl.weiyiAccessToken rather than
        // taking the token as an argument.
        map.put("accessToken", DataUitl.weiyiAccessToken);
        // 邀请的用户id
        map.put("inviteeUserIds", gson.toJson(ids).toString());
        // 会诊人信息
        map.put("patientType", "GROUPCONSULT_PATIENT");
        map.put("patientName", name);
        map.put("patientAge", age);
        map.put("patientId", sfzNumber);
        map.put("patientSex", sex);
        map.put("patientPhone", sfzPhone);
        // 会诊申请主诉
        map.put("content", content);

        // The image string is only added when judgeStrIsNull rejects it. Any exception from that
        // check is printed and the request goes on without images.
        LogHelper.i("111::" + image);
        try {
            if (!CommonUtil.getInstance().judgeStrIsNull(image)) {
                LogHelper.i("222::" + image);
                map.put("images", image);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The start time always uses the current calendar year, and consultDateTime must supply
        // the month-to-minute part in the pattern MM月dd日HH时mm分. With the year and "00秒" around it,
        // the result matches "yyyy年MM月dd日HH时mm分ss秒". A consultDateTime value in any other shape
        // will not match that pattern.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The assembled text and its pattern go to getUnicodeByDateWY, and the value it returns is
        // sent as consultTime.
        String consultTime = CommonUtil.getInstance().getUnicodeByDateWY(year + "年" + consultDateTime + "00秒", "yyyy年MM月dd日HH时mm分ss秒");
        // 预期会诊开始时间
        map.put("consultTime", consultTime);

        // The request itself uses UIUtils.getContext(). The caller's context is used only if the
        // reply needs loadWYLogin.
        weiYiHttpUtil = new WeiYiHttpUtil<AddgconsultClazz>(map, AddgconsultClazz.class, "https://consult.service.example/index/huizhen/addgconsult", false,
                UIUtils.getContext()) {
            @Override
            public void myRequestSuccesss(AddgconsultClazz response, String result) {
                // Three outcomes: code "0" gives the listener the response, "200006" opens
                // loadWYLogin, and any other code shows response.message as a toast.
                if ("0".equals(response.code)) {
                    addgconsultInterface.AddgconsultSuccess(response);
                } else if ("200006".equals(response.code)) {
                    CommonUtil.getInstance().loadWYLogin(context);
                } else {
                    ToastUtil.showTextToast(response.message);
                }
            }

            @Override
            public void myRequestFaliture(String errorMsg) {
            }

            @Override
            public void myRequestNoInternet(boolean notNet) {
            }
        };
    }


    /**
     * 以二进制形式上传文件
     *
     * @param isPng
     * @param bytesInterfaces
     */
    public void uploadfilewithbyte(final ProgressDialog progressDialog, String filePaths, boolean isPng,
                                   int bytesLimit, final bytesInterfaces bytesInterfaces) {
        // The map is final because the inner callback below adds fileBytes to it later. The file
        // name is built from System.nanoTime(), with extension .png when isPng is true and .amr
        // otherwise.
        final Map<String, String> map = new HashMap<>();
        if (isPng) {
            map.put("orginFileName", "And_" + System.nanoTime() + ".png");
        } else {
            map.put("orginFileName", "And_" + System.nanoTime() + ".amr");

        }
        // bizCode is a fixed value that is sent with every upload.
        map.put("bizCode", "eldedor_gconsult_fileupload");

        // The dialog is shown only if it is not already showing. Any exception from show is caught
        // and printed, so the upload still proceeds.
        try {
            if (progressDialog != null) {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Works in two stages. getBytes reads filePaths with the bytesLimit and calls this inner
        // callback with the content as a String. Only then is the upload request built. The
        // caller's own bytesInterfaces is used later to return the server's file id, not the file
        // content.
        CommonUtil.getInstance().getBytes(progressDialog, bytesLimit, filePaths, new bytesInterfaces() {
            @Override
            public void getbyte(String file) {
                LogHelper.i("length:" + file.length());
                // The file content goes into the same map that already holds orginFileName and
                // bizCode, under key fileBytes.
                map.put("fileBytes", file);
                // This is the only request here that passes the extra value 300 * 1000 (300000) to
                // WeiYiHttpUtil.
                weiYiHttpUtil = new WeiYiHttpUtil<UploadFileClazz>(map, UploadFileClazz.class, "https://consult.service.example/index/huizhen/uploadfilewithbyte",
                        false, 300 * 1000, UIUtils.getContext()) {
                    @Override
                    public void myRequestSuccesss(UploadFileClazz response, String result) {
                        // Both the raw result and response.data are logged before the dialog is
                        // closed.
                        LogHelper.i("123:::" + result + ",,," + response.data.toString());
                        try {
                            // The dialog is dismissed before the listener is called. The check and
                            // try block repeat in all three outcomes, so the dialog closes however
                            // the upload ends.
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The caller's getbyte receives response.data.kanoFileId, the id the
                        // server assigned to the upload, not the file bytes.
                        bytesInterfaces.getbyte(response.data.kanoFileId);
                    }

                    @Override
                    public void myRequestFaliture(String errorMsg) {
                        // On failure the dialog is closed, but bytesInterfaces is never called, so
                        // the caller gets no result.
                        try {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void myRequestNoInternet(boolean notNet) {
                        // The same dismiss logic runs when there is no network; again, no result
                        // is passed back.
                        try {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
            }
        });

    }

    //获取accessToken
    public void getaccesstoken(Context context, String token, refreshTokenInterface refreshTokens) {
        Map<String, String> map = new HashMap<String, String>();
        // The only parameter sent is the token given by the caller.
        map.put("token", token);

        weiYiHttpUtil = new WeiYiHttpUtil<AccessTokenClazz>(map, AccessTokenClazz.class, "https://consult.service.example/index/huizhen/getaccesstoken",
                false, UIUtils.getContext()) {
            @Override
            public void myRequestSuccesss(AccessTokenClazz response, String result) {
                // The code is logged before the reply is routed.
                LogHelper.i("code:" + response.code);
                // On code "0" the new tokens are written to the database and reloaded before the
                // listener is told, so it runs with the new values.
                if ("0".equals(response.code)) {
                    DBManager.getInstance().updateWeiYiLoginInfo(DataUitl.userId, response.dataResult.accessToken,
                            response.dataResult.refreshToken);
                    CommonUtil.getInstance().loadWYInfoByDB(DataUitl.userId);
                    refreshTokens.refreshTokenSuccess(true);
                } else if ("200000".equals(response.code)) {
                    CommonUtil.getInstance().loadWYLogin(context);
                } else if ("200006".equals(response.code)) {
                    CommonUtil.getInstance().loadWYLogin(context);
                } else {
                    refreshTokens.refreshTokenSuccess(false);
                }
            }

            @Override
            public void myRequestFaliture(String errorMsg) {
                // A request failure also reports false, while a missing network reports nothing.
                refreshTokens.refreshTokenSuccess(false);
            }

            @Override
            public void myRequestNoInternet(boolean notNet) {

            }
        };
    }

    //刷新TOKEN
    public void refreshtoken(String refreshToken, refreshTokenInterface refreshTokens) {
        Map<String, String> map = new HashMap<String, String>();
        // Sends the refresh token under key refresh_token. There is no context parameter, so the
        // application context is used.
        map.put("refresh_token", refreshToken);

        weiYiHttpUtil = new WeiYiHttpUtil<AccessTokenClazz>(map, AccessTokenClazz.class, "https://consult.service.example/index/huizhen/refreshtoken", false,
                UIUtils.getContext()) {
            @Override
            public void myRequestSuccesss(AccessTokenClazz response, String result) {
                // Only code "0" counts as success: it stores the new tokens it carries, reloads the
                // login info and reports true. Every other code reports false.
                if (!"0".equals(response.code)) {
                    refreshTokens.refreshTokenSuccess(false);
                } else {
                    // Tokens are written only when dataResult is present. If it is null, the
                    // stored login info is still reloaded and true is still reported.
                    if (response.dataResult != null) {
                        DBManager.getInstance().updateWeiYiLoginInfo(DataUitl.userId, response.dataResult.accessToken,
                                response.dataResult.refreshToken);
                    }
                    CommonUtil.getInstance().loadWYInfoByDB(DataUitl.userId);
                    refreshTokens.refreshTokenSuccess(true);
                }
                // Logged after either branch, on every reply that reaches this callback.
                LogHelper.i("刷新token");
            }

            @Override
            public void myRequestFaliture(String errorMsg) {
            }

            @Override
            public void myRequestNoInternet(boolean notNet) {
            }
        };
    }

    public void qrcodepay(String meetingCode, QRcodeInterface qRcodeInterface) {
        Map<String, String> map = new HashMap<String, String>();
        // The meeting code is sent as groupKey, together with the device IP from
        // CommonUtil.getIpAddress.
        map.put("groupKey", meetingCode);
        map.put("clientIP", CommonUtil.getInstance().getIpAddress());

        weiYiHttpUtil = new WeiYiHttpUtil<QRcodeClazz>(map, QRcodeClazz.class, "https://consult.service.example/index/huizhen/qrcodepay", false,
                UIUtils.getContext()) {
            @Override
            public void myRequestSuccesss(QRcodeClazz response, String result) {
                qRcodeInterface.QRcodeSuccess(response);
            }

            @Override
            public void myRequestFaliture(String errorMsg) {

            }

            @Override
            public void myRequestNoInternet(boolean notNet) {
            }
        };
    }

    /**
     * 查询会诊详情列表
     *
     * @param accessToken
     * @param context
     * @param myConsultationInterface
     */
    public void querygconsultlist(String accessToken, String pageNo, String doctorType,
                                  MyConsultationInterface myConsultationInterface, Context context, boolean showLoading) {
        Map<String, String> map = new HashMap<String, String>();
        // Unlike addgconsult, the token here comes from the caller. sortType, userType and a page
        // size of 15 are fixed, so paging is controlled only by pageNo.
        map.put("accessToken", accessToken);
        map.put("sortType", "CREATE_DESC");
        map.put("pageNo", pageNo);
        map.put("doctorType", doctorType);
        map.put("pageSize", 15 + "");
        map.put("userType", "DOCTOR");

        weiYiHttpUtil = new WeiYiHttpUtil<MyConsultationClazz>(map, MyConsultationClazz.class,
                "https://consult.service.example/index/huizhen/querygconsultlist", showLoading, context) {
            @Override
            public void myRequestSuccesss(MyConsultationClazz response, String result) {
                // Codes other than "0" and "200006" are dropped, and the listener is not told.
                if ("0".equals(response.code)) {
                    myConsultationInterface.myConsultationSuccess(response);
                } else if ("200006".equals(response.code)) {
                    CommonUtil.getInstance().loadWYLogin(context);
                }

            }

            @Override
            public void myRequestFaliture(String errorMsg) {
            }

            @Override
            public void myRequestNoInternet(boolean notNet) {
            }
        };
    }

    /**
     * 发起会诊交流
     *
     * @param type
     * @param content
     * @param groupKey
     * @param userType
     * @param accessToken
     * @param replyListener
     * @param context
     */
    public void hzCommnunica(int type, String content, String groupKey, String userType, String accessToken,
                             final refreshTokenInterface replyListener, final Context context) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("groupKey", groupKey);
        map.put("userType", userType);
        // type chooses the field that carries content. For example, type 2 with "abc" sends
        // images=abc. Any type other than 1, 2 or 3 sends no message field, only groupKey,
        // userType and accessToken.
        if (type == 1) {
            map.put("content", content);
        } else if (type == 2) {
            map.put("images", content);
        } else if (type == 3) {
            map.put("voiceFile", content);
        }


        map.put("accessToken", accessToken);

        weiYiHttpUtil = new WeiYiHttpUtil<CommunicatedtopEntity>(map, CommunicatedtopEntity.class, "https://consult.service.example/index/huizhen/addgconsultreply",
                false, UIUtils.getContext()) {
            @Override
            public void myRequestSuccesss(CommunicatedtopEntity response, String result) {
                // On code "0" the listener receives response.success itself rather than a fixed
                // true. refreshTokenInterface serves here as a plain boolean callback.
                if ("0".equals(response.code)) {

                    replyListener.refreshTokenSuccess(response.success);
                } else if ("200006".equals(response.code)) {
                    CommonUtil.getInstance().loadWYLogin(context);
                }
            }

            @Override
            public void myRequestFaliture(String errorMsg) {
            }

            @Override
            public void myRequestNoInternet(boolean notNet) {
            }
        };
    }

    public void getHuizhenInfo(String groupKey, String accessToken, final ConsultationInfoInterface
            consultationInfoInterface, final Context context) {
        Map<String, String> map = new HashMap<String, String>();
        // userType is fixed to "DOCTOR". The caller supplies the consultation key and the token.
        map.put("groupKey", groupKey);
        map.put("userType", "DOCTOR");
        map.put("accessToken", accessToken);

        weiYiHttpUtil = new WeiYiHttpUtil<HuizhenInfoClazz>(map, HuizhenInfoClazz.class,
                "https://consult.service.example/index/huizhen/getgconsultdetailbase", false, UIUtils.getContext()) {
            @Override
            public void myRequestSuccesss(HuizhenInfoClazz response, String result) {

                // Same routing as querygconsultlist: "0" reaches the listener, "200006" opens
                // loadWYLogin, and other codes are ignored.
                if ("0".equals(response.code)) {
                    consultationInfoInterface.getInfoSuccess(response);
                } else if ("200006".equals(response.code)) {
                    CommonUtil.getInstance().loadWYLogin(context);
                }
            }

            @Override
            public void myRequestFaliture(String errorMsg) {
            }

            @Override
            public void myRequestNoInternet(boolean notNet) {
            }
        };
    }

    /**
     * 查询会诊信息流
     *
     * @param groupKey
     * @param accessToken
     * @param pageSize
     * @param consulHuifuInterface
     */
    public void getHuifuHistorylist(String groupKey, String accessToken, int pageSize, final ConsulHuifuInterface
            consulHuifuInterface) {
        // A raw Map again, so that the int pageSize can be put directly while cursorType is sent
        // as the string "0".
        Map map = new HashMap<>();
        map.put("groupKey", groupKey);
        map.put("userType", "DOCTOR");
        map.put("accessToken", accessToken);
        map.put("pageSize", pageSize);
        map.put("cursorType", 0 + "");

        // This one passes true as the loading flag together with the application context.
        weiYiHttpUtil = new WeiYiHttpUtil<HuifuinfoClazz>(map, HuifuinfoClazz.class, "https://consult.service.example/index/huizhen/querygconsultreplylist",
                true, UIUtils.getContext()) {
            @Override
            public void myRequestSuccesss(HuifuinfoClazz response, String result) {
                consulHuifuInterface.getHuifuListSuccess(response);
            }

            @Override
            public void myRequestFaliture(String errorMsg) {
            }

            @Override
            public void myRequestNoInternet(boolean notNet) {
            }
        };
    }

    //查询疾病
    public void getDiseaseInfo(String keyword, String pageNo, final DiseaseinfoInterface diseaseinfoInterface, final
    Context context) {

        Map<String, String> map = new HashMap<String, String>();
        // The keyword is sent as query, and the page size is fixed at 20. The caller's context is
        // passed with a true loading flag.
        map.put("query", keyword);
        map.put("pageNo", pageNo);
        map.put("pageSize", 20 + "");
        weiYiHttpUtil = new WeiYiHttpUtil<DiseaseinfoClazz>(map, DiseaseinfoClazz.class, "https://consult.service.example/index/huizhen/diseasesearch", true
                , context) {


            @Override
            public void myRequestSuccesss(DiseaseinfoClazz response, String result) {
                diseaseinfoInterface.getDiseasesuccess(response);
            }

            @Override
            public void myRequestFaliture(String errorMsg) {
            }

            @Override
            public void myRequestNoInternet(boolean notNet) {
            }
        };

    }

    //提交诊断
    public void addgconsultdiagnosis(String groupKey, String accessToken, String diseaseId, String diseaseName,
                                     String content, SubmitOpinionInterface submitOpinionInterface) {
        Map<String, String> map = new HashMap<String, String>();
        // All five values are put even when empty.
        map.put("groupKey", groupKey);
        map.put("accessToken", accessToken);
        map.put("diagnosisDiseaseId", diseaseId);
        map.put("diagnosisDisease", diseaseName);
        map.put("diagnosisContent", content);

        weiYiHttpUtil = new WeiYiHttpUtil<BaseWYJson>(map, BaseWYJson.class, "https://consult.service.example/index/huizhen/addgconsultdiagnosis", false,
                UIUtils.getContext()) {

            // The reply is forwarded whatever its code, so the listener must inspect response.code
            // itself.
            @Override
            public void myRequestSuccesss(BaseWYJson response, String result) {
                submitOpinionInterface.submitSuccess(response);
            }

            @Override
            public void myRequestFaliture(String errorMsg) {

            }

            @Override
            public void myRequestNoInternet(boolean notNet) {
            }
        };
    }

    /**
     * 取消会诊
     *
     * @param groupKey
     * @param accessToken
     * @param refreshtokenInterface
     * @param context
     */
    public void cancelgconsult(String groupKey, String accessToken, final refreshTokenInterface refreshtokenInterface,
                               final Context context) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("groupKey", groupKey);
        map.put("accessToken", accessToken);
        // cancelerType is fixed to "DOCTOR".
        map.put("cancelerType", "DOCTOR");

        weiYiHttpUtil = new WeiYiHttpUtil<BaseWYJson>(map, BaseWYJson.class, "https://consult.service.example/index/huizhen/cancelgconsult", false,
                UIUtils.getContext()) {

            @Override
            public void myRequestSuccesss(BaseWYJson response, String result) {
                // "0" reports true and "200006" opens loadWYLogin. Any other code reports false.
                if ("0".equals(response.code)) {
                    refreshtokenInterface.refreshTokenSuccess(true);
                } else if ("200006".equals(response.code)) {
                    CommonUtil.getInstance().loadWYLogin(context);
                } else {
                    refreshtokenInterface.refreshTokenSuccess(false);
                }


            }

            @Override
            public void myRequestFaliture(String errorMsg) {
            }

            @Override
            public void myRequestNoInternet(boolean notNet) {
            }
        };
    }

    //医生认证页详情
    public void getCertificate(String uid, CertificateInterface certificateInterface) {
        Map<String, String> map = new HashMap<String, String>();
        // Only uid is sent. The loading flag is false and the application context from UIUtils is
        // used.
        map.put("uid", uid);

        myHttpUtils = new MyHttpUtil<CertificateClazz>(map, CertificateClazz.class, "https://apis.service.example/v1/huizhen/get-certification", false, UIUtils.getContext()) {
            @Override
            public void myRequestSuccesss(CertificateClazz response, String result) {
                certificateInterface.getCertificateSuccess(response);
            }

            @Override
            public void myRequestFaliture(String errorMsg) {
                // On failure the listener is not called; instead the global DataUitl.weiyiRZStatus
                // is set to "3". Success leaves that field unchanged.
                DataUitl.weiyiRZStatus = "3";
            }

            @Override
            public void myRequestNoInternet(boolean notNet) {
            }
        };
    }

    //提交认证资料
    public void commitCetificate(String uids, String IDPositives, String IDNegatives, String qualificationOnes, String qualificationTwos, String titles, String registerOnes, String registerTwos, String heads, final refreshTokenInterface tokeninterface, final Context context) {
        // The nine arguments map one-to-one onto the server's field names. Each is put as given,
        // including nulls.
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", uids);
        map.put("IDpositive", IDPositives);
        map.put("IDnegative", IDNegatives);
        map.put("Qualificationone", qualificationOnes);
        map.put("Qualificationtwo", qualificationTwos);
        map.put("Title", titles);
        map.put("Registerone", registerOnes);
        map.put("Registertwo", registerTwos);
        map.put("Head", heads);

        myHttpUtils = new MyHttpUtil<CertificateCommitClazz>(map, CertificateCommitClazz.class, "https://apis.service.example/v1/huizhen/post-certification", true, context) {
            @Override
            public void myRequestSuccesss(CertificateCommitClazz response, String result) {
                // The listener gets ret.status from the reply as its boolean result.
                tokeninterface.refreshTokenSuccess(response.ret.status);
            }

            @Override
            public void myRequestFaliture(String errorMsg) {
            }

            @Override
            public void myRequestNoInternet(boolean notNet) {
            }
        };
    }

    /**
     * 删除 证件
     *
     * @param fileName
     * @param context
     * @param delCertificateInterface
     * @param type           回传给删除回调
     */
    public void delCertificate(String fileName, final Context context, final delCertificateInterface delCertificateInterface, final int type) {
        Map<String, String> map = new HashMap<String, String>();
        // The certificate is named by the fileName argument, sent under key url.
        map.put("url", fileName);

        myHttpUtils = new MyHttpUtil<CertificateCommitClazz>(map, CertificateCommitClazz.class, "https://apis.service.example/v1/huizhen/del-certification", true, context) {
            @Override
            public void myRequestSuccesss(CertificateCommitClazz response, String result) {
                // type is not sent to the server; it is handed back unchanged with the status so
                // the caller can tell which certificate the reply is for.
                delCertificateInterface.delSuccess(response.ret.status, type);

            }

            @Override
            public void myRequestFaliture(String errorMsg) {
            }

            @Override
            public void myRequestNoInternet(boolean notNet) {
            }
        };
    }

}
