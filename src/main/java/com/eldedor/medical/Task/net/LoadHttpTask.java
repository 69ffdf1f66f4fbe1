/*
 * Wraps the app's server calls and a few NIM client operations behind one shared LoadHttpTask
 * instance. Most public methods follow the same path: build a form map from the arguments, post it
 * through OkHttpHelper with an anonymous SpotsCallBack typed to the expected reply class, then
 * pass the parsed object to a listener interface the caller supplied. In this file, replies from
 * the index.php-style endpoints count as successful when code is 200, and replies from the v1 and
 * yunzhanghu endpoints when code is 1; many methods skip the check and hand over whatever was
 * parsed. The generalInface calls wrap their real arguments as a JSON string in a params field,
 * next to m and a fields that select the action. State shared across calls is the gson field, the
 * static DataUitl.userId read by several methods, and the lesson cache in DBManager used by
 * getLessonList; most onError overrides are empty, so on failure the listener usually hears
 * nothing.
 */
package com.eldedor.medical.Task.net;

import android.content.Context;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.eldedor.medical.base.BaseJson;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.BaseYLJson;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.KeepRecordClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.PhysicianCertificationClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.UpdateSignImgClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLChatRoomClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLCheckUNReadNumClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLDoctorStatusClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLDragListClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLMedicationTypesClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLPerscriptionRecordsClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLSearchHospitalClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLTrasNoDetailsClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YlPatientyListClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.YLBaseJsonInterface;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.YLChatRoomHistoryInterface;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.YLCheckNumInterface;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.YLDocterInfoInterface;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.YLMedicationTypesInterface;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.YLPrescriptionListInterface;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.YLSearchHospitalInterface;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.YLTrasNoDetailsInterface;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.YLUpdateSignImgInterface;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.YlPatientyListInterface;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.ylDoctorStatusInterface;
import com.eldedor.medical.discover.doctor.ylianhospital.interfaces.ylDragListInterface;
import com.eldedor.medical.entitys.CommonEntity;
import com.eldedor.medical.entitys.ServerReadClazz;
import com.eldedor.medical.entitys.SubjectClazz;
import com.eldedor.medical.entitys.UpdateHeadClazz;
import com.eldedor.medical.entitys.ValidateCodeClazz;
import com.eldedor.medical.entitys.common.Common2Clazz;
import com.eldedor.medical.entitys.common.OperateClazz;
import com.eldedor.medical.entitys.discover.doctor.BannerClazz;
import com.eldedor.medical.entitys.discover.doctor.ConsultationRecordClazz;
import com.eldedor.medical.entitys.discover.doctor.DoctorClazz;
import com.eldedor.medical.entitys.discover.doctor.DoctorDetailsClazz;
import com.eldedor.medical.entitys.discover.doctor.GetorderInfoClazz;
import com.eldedor.medical.entitys.discover.doctor.HospitalDetailsClazz;
import com.eldedor.medical.entitys.discover.doctor.HospitalRecommedClazz;
import com.eldedor.medical.entitys.discover.doctor.InquiryReferClazz;
import com.eldedor.medical.entitys.discover.doctor.InterList2Clazz;
import com.eldedor.medical.entitys.discover.doctor.InterList3Clazz;
import com.eldedor.medical.entitys.discover.doctor.InterListClazz;
import com.eldedor.medical.entitys.discover.doctor.InterListEntity;
import com.eldedor.medical.entitys.discover.doctor.MyIncomeClazz;
import com.eldedor.medical.entitys.discover.doctor.OpinionClazz;
import com.eldedor.medical.entitys.discover.doctor.PatientDetailsClazz;
import com.eldedor.medical.entitys.discover.doctor.PatientEvaluaClazz;
import com.eldedor.medical.entitys.discover.doctor.PatientManageClazz;
import com.eldedor.medical.entitys.discover.doctor.PatientSetClazz;
import com.eldedor.medical.entitys.discover.doctor.QRInfoClazz;
import com.eldedor.medical.entitys.discover.doctor.SearchPatientListClazz;
import com.eldedor.medical.entitys.discover.doctor.SicknessCaseClazz;
import com.eldedor.medical.entitys.discover.doctor.TagOprateClazz;
import com.eldedor.medical.entitys.discover.doctor.UpdateOrderStatusClazz;
import com.eldedor.medical.entitys.home.CarouselPictureClazz;
import com.eldedor.medical.entitys.home.GroupDetailsClazz;
import com.eldedor.medical.entitys.home.InformationClazz;
import com.eldedor.medical.entitys.home.LiveTrailerClazz;
import com.eldedor.medical.entitys.home.LivebackClazz;
import com.eldedor.medical.entitys.home.NewAndRecommendLessonClazz;
import com.eldedor.medical.entitys.home.RedInfoEntity;
import com.eldedor.medical.entitys.home.SignUpDownClazz;
import com.eldedor.medical.entitys.home.SpecialClazz;
import com.eldedor.medical.entitys.home.SpecialListClazz;
import com.eldedor.medical.entitys.home.StartClazz;
import com.eldedor.medical.entitys.home.YLTeacherClazz;
import com.eldedor.medical.entitys.home.circle.CircleTagClazz;
import com.eldedor.medical.entitys.lesson.LessonAnswerClazz;
import com.eldedor.medical.entitys.lesson.LessonClazz;
import com.eldedor.medical.entitys.lesson.LessonRemarkClazz;
import com.eldedor.medical.entitys.lesson.LessonStatusClazz;
import com.eldedor.medical.entitys.me.AccountDetailClazz;
import com.eldedor.medical.entitys.me.AccountInfoClazz;
import com.eldedor.medical.entitys.me.BankCardListClazz;
import com.eldedor.medical.entitys.me.BankInfoByNumClazz;
import com.eldedor.medical.entitys.me.BankcardDisbindClazz;
import com.eldedor.medical.entitys.me.IDcardBindinfoClazz;
import com.eldedor.medical.entitys.me.MyFollowClazz;
import com.eldedor.medical.entitys.me.OfficesClazz;
import com.eldedor.medical.entitys.me.SetPaypasswdClazz;
import com.eldedor.medical.entitys.me.WithdrawInfoClazz;
import com.eldedor.medical.home.entity.PlaySuccessClazz;
import com.eldedor.medical.interfaces.CommentInterface;
import com.eldedor.medical.interfaces.IServerReadInterface;
import com.eldedor.medical.interfaces.InformationInterface;
import com.eldedor.medical.interfaces.common.CommonInterfaces;
import com.eldedor.medical.interfaces.common.ICommon2Interface;
import com.eldedor.medical.interfaces.common.IOperateInterface;
import com.eldedor.medical.interfaces.discover.doctor.CommonClazz;
import com.eldedor.medical.interfaces.discover.doctor.DoctorInterface;
import com.eldedor.medical.interfaces.discover.doctor.IBannerInterface;
import com.eldedor.medical.interfaces.discover.doctor.ICommonInterface;
import com.eldedor.medical.interfaces.discover.doctor.IConsultationRecordInterface;
import com.eldedor.medical.interfaces.discover.doctor.IDoctorDetailsInterface;
import com.eldedor.medical.interfaces.discover.doctor.IGetOderInfoInterface;
import com.eldedor.medical.interfaces.discover.doctor.IHospitalDetailsInterface;
import com.eldedor.medical.interfaces.discover.doctor.IHospitalRecommedInterface;
import com.eldedor.medical.interfaces.discover.doctor.IMyIncomeInterface;
import com.eldedor.medical.interfaces.discover.doctor.IOpinionInterface;
import com.eldedor.medical.interfaces.discover.doctor.IPatientDetailsInterface;
import com.eldedor.medical.interfaces.discover.doctor.IPatientEvaluaInterface;
import com.eldedor.medical.interfaces.discover.doctor.IPatientManageInterface;
import com.eldedor.medical.interfaces.discover.doctor.IPatientSetInterface;
import com.eldedor.medical.interfaces.discover.doctor.IQRInfoInterface;
import com.eldedor.medical.interfaces.discover.doctor.ISearchPatientListInterface;
import com.eldedor.medical.interfaces.discover.doctor.ISicknessCaseInterface;
import com.eldedor.medical.interfaces.discover.doctor.ITagOprateInterface;
import com.eldedor.medical.interfaces.discover.doctor.IUpdateOrderStatusInterface;
import com.eldedor.medical.interfaces.discover.doctor.InquiryReferInterface;
import com.eldedor.medical.interfaces.discover.doctor.InterListInterface;
import com.eldedor.medical.interfaces.discover.doctor.NIMLoginInterface;
import com.eldedor.medical.interfaces.home.CarouselInterface;
import com.eldedor.medical.interfaces.home.GetSubjectInterfaces;
import com.eldedor.medical.interfaces.home.ICircleTagInterface;
import com.eldedor.medical.interfaces.home.IGroupDetailsInterface;
import com.eldedor.medical.interfaces.home.INewAndRecommendLessonInterface;
import com.eldedor.medical.interfaces.home.ISpecialInterface;
import com.eldedor.medical.interfaces.home.ISpecialListInterface;
import com.eldedor.medical.interfaces.home.IStartface;
import com.eldedor.medical.interfaces.home.LiveEnrollIngerface;
import com.eldedor.medical.interfaces.home.LivePlayInterface;
import com.eldedor.medical.interfaces.home.LiveTrailerInterface;
import com.eldedor.medical.interfaces.home.LivebackInterface;
import com.eldedor.medical.interfaces.home.RedInfoEntityInterface;
import com.eldedor.medical.interfaces.home.YLTeacherInterface;
import com.eldedor.medical.interfaces.lesson.LessonAnswerInterface;
import com.eldedor.medical.interfaces.lesson.LessonRemarkInterface;
import com.eldedor.medical.interfaces.lesson.LessonStatusInterface;
import com.eldedor.medical.interfaces.lesson.lessonInterface;
import com.eldedor.medical.interfaces.me.AccountDetailsInterface;
import com.eldedor.medical.interfaces.me.AccountInfoInterface;
import com.eldedor.medical.interfaces.me.BankCardListInterface;
import com.eldedor.medical.interfaces.me.BankInfoByNumInterface;
import com.eldedor.medical.interfaces.me.BankcardDisbindInterface;
import com.eldedor.medical.interfaces.me.CoinWisdomInterface;
import com.eldedor.medical.interfaces.me.FileUploadInterface;
import com.eldedor.medical.interfaces.me.GetCaptchaInterface;
import com.eldedor.medical.interfaces.me.GetMyFollowInterface;
import com.eldedor.medical.interfaces.me.GetOfficesInterfaces;
import com.eldedor.medical.interfaces.me.IDcardBindinfoInterface;
import com.eldedor.medical.interfaces.me.SetPaypasswdInterface;
import com.eldedor.medical.interfaces.me.ValidateCodeInface;
import com.eldedor.medical.interfaces.me.WithdrawInfoInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ThreadUtils;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps no per-request state beyond the gson field, so one instance serves every caller. Each
 * method builds its own map and callback object, which lets requests overlap without sharing
 * anything mutable inside this class.
 */
public class LoadHttpTask {
    /**
     * Initialization-on-demand holder: the JVM runs this class's initializer only when instance is
     * first read, which happens only inside getInstance. Class initialization is thread-safe in
     * Java, so the singleton needs no locking and is not built until first use.
     */
    private static class singleHolder {
        private static final LoadHttpTask instance = new LoadHttpTask();
    }

    /**
     * Returns the same object on every call; the private constructor below makes this the only way
     * to get one.
     */
    public static LoadHttpTask getInstance() {
        return singleHolder.instance;
    }

    /**
     * Shared Gson that turns the inner parameter maps of the generalInface calls into the params
     * JSON string, and parses the raw String replies in comment and getLessonList; ylDoctorInfo
     * and bankcardDisbind use UIUtils.gson for the same job instead.
     */
    public Gson gson = new Gson();

    /**
     * Private so that instances come only from singleHolder.
     */
    private LoadHttpTask() {
    }

    public void doctor(final Context context, final DoctorInterface doctorInterface) {
        // Sends a single fixed version field. The parsed DoctorClazz reaches doctorSuccess only
        // when its code is 200; any other code shows the server message as a toast, and the
        // listener gets no call.
        Map<String, String> map = new HashMap<>();
        map.put("version", "2.6.0");
        OkHttpHelper.getInstance().post("https://patient.medical-service.example/index.php?g=doctor&m=User&a=get_pic", map, new SpotsCallBack<DoctorClazz>(context, false) {
            @Override
            public void onSuccess(Response response, DoctorClazz doctorClazz) {
                if (doctorClazz.code == 200) {
                    doctorInterface.doctorSuccess(doctorClazz);
                } else {
                    ToastUtil.showTextToast(doctorClazz.message);
                }

            }

            // HTTP errors end here with no toast and no listener call, so a screen waiting on
            // doctorSuccess gets no signal when the request fails.
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }

    /**
     * 广告
     */
    public void loadBanner(final IBannerInterface iBannerInterface) {
        // Posts an empty map and forwards the BannerClazz only on code 200. Unlike doctor, other
        // codes are dropped without a toast. The application-wide context from UIUtils is used, so
        // no caller context is needed.
        HashMap<String, String> map = new HashMap<>();
        OkHttpHelper.getInstance().post("https://patient.medical-service.example/index.php?g=doctor&m=Consultation&a=banner", map, new SpotsCallBack<BannerClazz>(UIUtils.getContext(), false) {
            @Override
            public void onSuccess(Response response, BannerClazz bannerClazz) {
                if (bannerClazz.code == 200) {
                    iBannerInterface.bannerSuccess(bannerClazz);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });


    }


    /**
     * 会诊邀请，转诊
     *
     * @param type 1：发出邀请； 3：收到邀请  4:发出转诊  5：收到转诊
     *             status  1:待处理；2:已同意；3:已拒绝；4:已取消；5:已支付；6:已完成；7:已评论
     */
    public void inquiryRefer(int type, int typeStatus, String doctorId, Context
            context, final InquiryReferInterface inquiryReferInterface) {
        // type and typeStatus are ints turned into text by concatenation, e.g. type 3 and
        // typeStatus 1 send type=3 and type_status=1. doctorId goes through the same
        // concatenation, so a null id is sent as the text null rather than left out of the form.
        Map<String, String> maps = new HashMap<>();
        maps.put("type", "" + type);
        maps.put("type_status", "" + typeStatus);
        maps.put("doctor_id", "" + doctorId);
        OkHttpHelper.getInstance().post("https://patient.medical-service.example/index.php?g=doctor&m=Consultation&a=con_list", maps, new SpotsCallBack<InquiryReferClazz>(context) {
            @Override
            public void onSuccess(Response response, InquiryReferClazz inquiryReferClazz) {
                // On a non-200 code the server message goes to inquiryReferFaliture instead of a
                // toast, so the caller decides how to show it; HTTP errors still reach neither
                // callback.
                if (inquiryReferClazz.code == 200) {
                    inquiryReferInterface.inquiryReferSuccess(inquiryReferClazz);
                } else {
                    inquiryReferInterface.inquiryReferFaliture(inquiryReferClazz.message);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }

    /**
     * 加载 发出和收到的会诊消息条数
     */
    public void loadInquiryNum(String doctorId, final ICommonInterface iCommonInterface) {
        // Only a 200 reply reaches commonSuccess; any other code and any HTTP error leave the
        // listener untouched, so the caller keeps whatever counts it showed before.
        Map<String, String> maps = new HashMap<>();
        maps.put("doctor_id", doctorId);
        OkHttpHelper.getInstance().post("https://patient.medical-service.example/index.php?g=doctor&m=Consultation&a=con_num", maps, new SpotsCallBack<CommonClazz>(UIUtils.getContext()) {
            @Override
            public void onSuccess(Response response, CommonClazz commonClazz) {
                if (commonClazz.code == 200) {
                    iCommonInterface.commonSuccess(commonClazz);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 删除会话数据
     */
    public void deleteRecentContact(RecentContact recent, final ValidateCodeInface validateCodeInface) {
        // 删除本地最近会话
        NIMClient.getService(MsgService.class).deleteRecentContact(recent);

        // 同时删除云端漫游会话
        NIMClient.getService(MsgService.class).deleteRoamingRecentContact(recent.getContactId(), recent.getSessionType()).setCallback(new RequestCallback<Void>() {

            // Called only after the roaming copy has been removed. The local deletion above has
            // already run by then, so when onFailed or onException fires, the contact is gone
            // locally while the listener is never told.
            @Override
            public void onSuccess(Void result) {
                validateCodeInface.ValidateCodeSuccess(true);
            }

            // A failed roaming delete reports nothing, and the NIM result code is dropped here.
            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });

    }

    /**
     * 加载病人管理列表
     */
    public void loadPatientList(String doctorId, final IPatientManageInterface
            patientManageInterface) {
        // The name filter is always sent as empty text, so this asks for the unfiltered list.
        // There is no code check: the PatientManageClazz is passed on as parsed, and the caller
        // must read its code itself.
        Map<String, String> maps = new HashMap<>();
        maps.put("name", "");
        maps.put("doctor_id", doctorId);
        OkHttpHelper.getInstance().post("https://patient.medical-service.example/index.php?g=doctor&m=Patient&a=patient_list", maps, new SpotsCallBack<PatientManageClazz>(UIUtils.getContext()) {
            @Override
            public void onSuccess(Response response, PatientManageClazz patientManageClazz) {
                patientManageInterface.PatientManageSuccess(patientManageClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 加载 意向列表和 受邀列表
     */
    public void loadInter_list(String doctorId, String tagId, int type, final InterListInterface listInterface, final Context context) {
        // url starts empty and is set inside each branch. Only types 1, 2, 3 and 4 issue a
        // request; any other type returns without touching the network or the listener.
        String url = "";
        Map<String, String> maps = new HashMap<>();
        LogHelper.i("type:" + type);
        // Added before branching, so doctor_id is sent for every type.
        maps.put("doctor_id", doctorId);
        // Types 2 and 4 share InterListClazz parsing and differ only in endpoint and fields: type
        // 2 sends an empty name and type=2 to patient_list_message, while type 4 sends tag_id to
        // group_patient and no type field.
        if (type == 2 || type == 4) {//意向列表,本月新增
            if (type == 2) {
                maps.put("name", "");
                maps.put("type", type + "");
                url = "https://patient.medical-service.example/index.php?g=doctor&m=Patient&a=patient_list_message";
            } else {
                maps.put("tag_id", tagId);
                url = "https://patient.medical-service.example/index.php?g=doctor&m=Patient&a=group_patient";
            }

            OkHttpHelper.getInstance().post(url, maps, new SpotsCallBack<InterListClazz>(context) {
                @Override
                public void onSuccess(Response response, InterListClazz interListClazz) {
                    if (interListClazz.code == 200) {
                        // When judgeListIsNull reports the data list as missing, no callback fires
                        // at all, so a screen already showing a list keeps it unchanged.
                        if (!CommonUtil.getInstance().judgeListIsNull(interListClazz.data)) {
                            listInterface.interListSuccess(interListClazz.data);
                        }
                    } else {
                        ToastUtil.showTextToast(interListClazz.message);
                    }

                }

                @Override
                public void onError(Response response, int code, Exception e) {
                }
            });
        } else if (type == 1) {//受邀列表
            // Type 1 posts to the same patient_list_message action as type 2, but with type=1, and
            // its reply has a different row shape, hence InterList3Clazz.
            maps.put("name", "");
            maps.put("type", type + "");
            OkHttpHelper.getInstance().post("https://patient.medical-service.example/index.php?g=doctor&m=Patient&a=patient_list_message", maps, new SpotsCallBack<InterList3Clazz>(context) {
                @Override
                public void onSuccess(Response response, InterList3Clazz interList3Clazz) {
                    if (interList3Clazz.code == 200) {
                        if (!CommonUtil.getInstance().judgeListIsNull(interList3Clazz.data)) {
                            // Each InterList3 row becomes an InterListEntity: phone is used as the
                            // display name, status is fixed to 2, and id, neteaseId and patient_id
                            // are copied. Three rows in give three entities out, in the same
                            // order.
                            List<InterListEntity> listEntities = new ArrayList<>();
                            for (int i = 0; i < interList3Clazz.data.size(); i++) {
                                InterListEntity entity = new InterListEntity();
                                entity.name = interList3Clazz.data.get(i).phone;
                                entity.id = interList3Clazz.data.get(i).id;
                                entity.status = "2";
                                entity.neteaseId = interList3Clazz.data.get(i).neteaseId;
                                entity.patient_id = interList3Clazz.data.get(i).patient_id;
                                listEntities.add(entity);
                            }
                            if(!CommonUtil.getInstance().judgeListIsNull(listEntities)){
                                listInterface.interListSuccess(listEntities);
                            }
                        }
                    }else{
                        // Non-200 codes show the server message as a toast and skip the listener,
                        // as in the other branches.
                        ToastUtil.showTextToast(interList3Clazz.message);
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                }
            });
        } else if (type == 3) {//关注列表,新增意向
            // Type 3 posts only doctor_id to inter_list, the same action getPatientList calls with
            // a keyword.
            url = "https://patient.medical-service.example/index.php?g=doctor&m=Patient&a=inter_list";
            OkHttpHelper.getInstance().post(url, maps, new SpotsCallBack<InterList2Clazz>(context) {
                @Override
                public void onSuccess(Response response, InterList2Clazz interList2Clazz) {
                    if (interList2Clazz.code == 200) {
                        // Merges two lists into one. The inter entries are added as they are, then
                        // each phone entry is converted with phone as the name and its own status.
                        // For example, 2 inter rows and 1 phone row give a 3-item list with the
                        // phone row last.
                        List<InterListEntity> listEntities = new ArrayList<>();
                        if (!CommonUtil.getInstance().judgeListIsNull(interList2Clazz.data.inter)) {
                            for (int i = 0; i < interList2Clazz.data.inter.size(); i++) {
                                listEntities.add(interList2Clazz.data.inter.get(i));
                            }
                        }
                        if (!CommonUtil.getInstance().judgeListIsNull(interList2Clazz.data.phone)) {
                            for (int i = 0; i < interList2Clazz.data.phone.size(); i++) {
                                InterListEntity entity = new InterListEntity();
                                entity.name = interList2Clazz.data.phone.get(i).phone;
                                entity.id = interList2Clazz.data.phone.get(i).id;
                                entity.status = interList2Clazz.data.phone.get(i).status;
                                listEntities.add(entity);
                            }
                        }
                        // Only a non-empty merged list is delivered, so a reply with both inter
                        // and phone empty produces no callback.
                        if (!CommonUtil.getInstance().judgeListIsNull(listEntities)) {
                            listInterface.interListSuccess(listEntities);
                        }
                    }else{
                        ToastUtil.showTextToast(interList2Clazz.message);
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                }
            });

        }

    }

    /**
     * 登录云信服务器
     */
    public void loginNIM(String accid, String token, final NIMLoginInterface
            nimLoginInterface) {
        // accid and token go straight into a LoginInfo and are not stored here, so a caller that
        // needs to log in again must keep them itself.
        LoginInfo infos = new LoginInfo(accid, token);
        // The variable has the raw RequestCallback type, while the anonymous class is typed to
        // LoginInfo, so onSuccess gets the LoginInfo result that is forwarded to loginSuccess.
        RequestCallback callback = new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                nimLoginInterface.loginSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                // The numeric failure code is passed through unchanged, so the caller can compare
                // it with ResponseCode constants such as the RES_EXCEPTION value used below.
                nimLoginInterface.loginFaliture(code);
            }

            @Override
            public void onException(Throwable exception) {
                // An exception during login is logged and reported through loginFaliture.
                LogHelper.i("onException:" + exception.getMessage());
                nimLoginInterface.loginFaliture(ResponseCode.RES_EXCEPTION);
            }
        };
        NIMClient.getService(AuthService.class).login(infos)
                .setCallback(callback);

    }

    /**
     * 观察者监听
     */
    public void loadObserveRecentContact(Observer<List<RecentContact>> messageObserver, boolean flag) {
        // The observer and flag go straight through as observeRecentContact's arguments; the same
        // observer object must be passed again to reverse a registration made through this call.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, flag);
    }

    /**
     * 查询本地获取最近会话列表数据
     */
    public void loadQueryRecentContacts(RequestCallback<List<RecentContact>> callback) {
        // Reads the recent-contact list through the NIM MsgService. The caller's callback is
        // attached directly, so all success and failure handling belongs to the caller.
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(callback);
    }

    /**
     * 根据病例id获取病历内容
     */
    public void loaSicknessCase(boolean flag, String caseId, Context context, final
    ISicknessCaseInterface iSicknessCaseInterface) {
        // flag picks the source: true reads case_details, false reads order_case_details. Both
        // take the same case_id and parse into SicknessCaseClazz.
        String url = "";
        if (flag) {
            url = "https://patient.medical-service.example/index.php?g=api&m=Expert&a=case_details";
        } else {
            url = "https://patient.medical-service.example/index.php?g=api&m=Expert&a=order_case_details";
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("case_id", caseId);
        OkHttpHelper.getInstance().post(url, maps, new SpotsCallBack<SicknessCaseClazz>(context) {
            @Override
            public void onSuccess(Response response, SicknessCaseClazz sicknessCaseClazz) {
                // A 200 reply goes to the listener; any other code shows the server message as a
                // toast, and the listener gets no call.
                if (sicknessCaseClazz.code == 200) {
                    iSicknessCaseInterface.SicknessCaseSuccess(sicknessCaseClazz);
                } else {
                    ToastUtil.showTextToast(sicknessCaseClazz.message);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 根据userId 和 chatterId 获取订单详情信息
     */
    public void loadGetOrderInfo(String userId, String chatterId, String patientId, final
    IGetOderInfoInterface iGetOderInfoInterface) {
        // userId and patientId are optional and sent only when non-empty, under the keys patient
        // and patient_id, while chatterId is always sent as doctor. For example, an empty userId,
        // chatterId 42 and patientId 7 send doctor=42 and patient_id=7.
        Map<String, String> maps = new HashMap<>();
        if (!CommonUtil.getInstance().judgeStrIsNull(userId)) {
            maps.put("patient", userId);
        }
        maps.put("doctor", chatterId);
        if (!CommonUtil.getInstance().judgeStrIsNull(patientId)) {
            maps.put("patient_id", patientId);
        }
        OkHttpHelper.getInstance().post("https://patient.medical-service.example/index.php?g=api&m=Order&a=order_get", maps, new SpotsCallBack<GetorderInfoClazz>(UIUtils.getContext()) {
            @Override
            public void onSuccess(Response response, GetorderInfoClazz getorderInfoClazz) {
                // No code check: the listener receives whatever GetorderInfoClazz was parsed, so
                // it must inspect the result itself.
                iGetOderInfoInterface.GetorderInfoSuccess(getorderInfoClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * @param uid 根据用户id获取二维码用户信息
     */
    public void loadQRUserInfo(String uid, Context context, final IQRInfoInterface
            iqrInfoInterface) {
        Map<String, String> maps = new HashMap<>();
        // The user id goes to a v1 endpoint, where success is code 1 and the failure text is in
        // msg rather than message; both outcomes reach the listener.
        maps.put("uid", uid);
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/mine/userinfo", maps, new SpotsCallBack<QRInfoClazz>(context) {
            @Override
            public void onSuccess(Response response, QRInfoClazz qrInfoClazz) {
                if (qrInfoClazz.code == 1) {
                    iqrInfoInterface.QRInfoSuccess(qrInfoClazz);
                } else {
                    iqrInfoInterface.QRInfoFaliture(qrInfoClazz.msg);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * @param openid 根据openid获取信息
     */
    public void loadQRInfo(Context context, String openid, final ICommonInterface
            iCommonInterface) {
        Map<String, String> maps = new HashMap<>();
        // The openid argument is sent under the key uid, not openid. A 200 reply goes to
        // commonSuccess and any other code goes to commonFaliture with the server message.
        maps.put("uid", openid);
        OkHttpHelper.getInstance().post("https://patient.medical-service.example/index.php?g=api&m=Home&a=gongzhonghao", maps, new SpotsCallBack<CommonClazz>(context) {
            @Override
            public void onSuccess(Response response, CommonClazz commonClazz) {
                if (commonClazz.code == 200) {
                    iCommonInterface.commonSuccess(commonClazz);
                } else {
                    iCommonInterface.commonFaliture(commonClazz.message);

                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 修改订单状态
     */
    public void loadUpdateOrderStatus(String orderId, String status, String content, Context
            context, final IUpdateOrderStatusInterface iUpdateOrderStatusInterface) {
        Map<String, String> maps = new HashMap<>();
        // order_id and status are always sent; content is optional and left out when
        // judgeStrIsNull reports it empty.
        maps.put("order_id", orderId);
        maps.put("status", status);
        if (!CommonUtil.getInstance().judgeStrIsNull(content)) {
            maps.put("content", content);
        }
        // Logs all three inputs before posting, including content even when it was left out of the
        // request.
        LogHelper.i("order_id:" + orderId);
        LogHelper.i("status:" + status);
        LogHelper.i("content:" + content);
        OkHttpHelper.getInstance().post("https://patient.medical-service.example/index.php?g=api&m=Order&a=update_order_status", maps, new SpotsCallBack<UpdateOrderStatusClazz>(context) {
            @Override
            public void onSuccess(Response response, UpdateOrderStatusClazz
                    updateOrderStatusClazz) {
                if (updateOrderStatusClazz.code == 200) {
                    iUpdateOrderStatusInterface.UpdateOrderStatusSuccess(updateOrderStatusClazz);
                } else {
                    ToastUtil.showTextToast(updateOrderStatusClazz.message);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }


    /**
     * 查询我的服务
     */
    public void loadMyService(String uid, final ICommonInterface iCommonInterface, Context
            context) {
        // Only a 200 reply reaches commonSuccess; other codes and errors give no callback and no
        // toast.
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        OkHttpHelper.getInstance().post("https://patient.medical-service.example/index.php?g=doctor&m=User&a=my_service", maps, new SpotsCallBack<CommonClazz>(context) {
            @Override
            public void onSuccess(Response response, CommonClazz commonClazz) {
                if (commonClazz.code == 200) {
                    iCommonInterface.commonSuccess(commonClazz);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 开通图文服务
     */
    public void loadOpenService(String uid, String type, String status, String money, final
    ICommonInterface iCommonInterface, Context context) {
        // All four values are sent exactly as given; money is passed as text, with no formatting
        // or validation here. Non-200 replies become a toast.
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("type", type);
        maps.put("status", status);
        maps.put("money", money);
        OkHttpHelper.getInstance().post("https://patient.medical-service.example/index.php?g=doctor&m=User&a=open_service", maps, new SpotsCallBack<CommonClazz>(context) {
            @Override
            public void onSuccess(Response response, CommonClazz commonClazz) {
                if (commonClazz.code == 200) {
                    iCommonInterface.commonSuccess(commonClazz);
                } else {
                    ToastUtil.showTextToast(commonClazz.message);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 加载所有评论列表
     */
    public void loadEvaluateList(String uid, Context context, final IPatientEvaluaInterface
            patientEvaluaInterface) {
        // Both outcomes of a parsed reply reach the listener: 200 goes to patientEvaluaSuccess,
        // and any other code goes to patientEvaluaFaliture with the server message.
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        OkHttpHelper.getInstance().post("https://patient.medical-service.example/index.php?g=api&m=Expert&a=evaluate_list", maps, new SpotsCallBack<PatientEvaluaClazz>(context) {
            @Override
            public void onSuccess(Response response, PatientEvaluaClazz patientEvaluaClazz) {
                if (patientEvaluaClazz.code == 200) {
                    patientEvaluaInterface.patientEvaluaSuccess(patientEvaluaClazz);
                } else {
                    patientEvaluaInterface.patientEvaluaFaliture(patientEvaluaClazz.message);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 加载我的收益
     */
    public void loadMyIncome(String uid, Context context, final IMyIncomeInterface
            iMyIncomeInterface) {
        // Same pattern as loadEvaluateList: 200 goes to myIncomeSuccess, and other codes go to
        // myIncomeFaliture with the message.
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        OkHttpHelper.getInstance().post("https://patient.medical-service.example/index.php?g=doctor&m=User&a=my_income", maps, new SpotsCallBack<MyIncomeClazz>(context) {
            @Override
            public void onSuccess(Response response, MyIncomeClazz myIncomeClazz) {
                if (myIncomeClazz.code == 200) {
                    iMyIncomeInterface.myIncomeSuccess(myIncomeClazz);
                } else {
                    iMyIncomeInterface.myIncomeFaliture(myIncomeClazz.message);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }


    /**
     * 受邀列表接受或者拒绝
     */
    public void loadInterDispose(String id, String status, final ICommonInterface
            iCommonInterface, Context context) {
        // id and status go to inter_dispose. Only 200 reaches commonSuccess; other codes are
        // dropped without a toast.
        Map<String, String> maps = new HashMap<>();
        maps.put("id", id);
        maps.put("status", status);
        OkHttpHelper.getInstance().post("https://patient.medical-service.example/index.php?g=doctor&m=Patient&a=inter_dispose", maps, new SpotsCallBack<CommonClazz>(context) {
            @Override
            public void onSuccess(Response response, CommonClazz commonClazz) {
                if (commonClazz.code == 200) {
                    iCommonInterface.commonSuccess(commonClazz);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 查询订单状态
     */
    public void getOrderStatus(String orderId, String roomId, final ICommonInterface
            iCommonInterface) {
        // Both ids are always sent. The listener may be null: the check before delivery lets
        // callers fire this request without wanting the result.
        Map<String, String> maps = new HashMap<>();
        maps.put("order_id", orderId);
        maps.put("room_id", roomId);
        OkHttpHelper.getInstance().post("https://patient.medical-service.example/index.php?g=api&m=Order&a=get_order_status", maps, new SpotsCallBack<CommonClazz>(UIUtils.getContext()) {
            @Override
            public void onSuccess(Response response, CommonClazz commonClazz) {
                if (commonClazz.code == 200) {
                    if (iCommonInterface != null) {
                        iCommonInterface.commonSuccess(commonClazz);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * @param doctorId 请求会诊记录
     */
    public void consultationRecord(String doctorId, String type, final
    IConsultationRecordInterface consultationRecord) {
        // As in getOrderStatus, a null listener is allowed and checked before delivery; only 200
        // replies are forwarded.
        Map<String, String> maps = new HashMap<>();
        maps.put("doctor_id", doctorId);
        maps.put("type", type);
        OkHttpHelper.getInstance().post("https://patient.medical-service.example/index.php?g=doctor&m=Consultation&a=record", maps, new SpotsCallBack<ConsultationRecordClazz>(UIUtils.getContext()) {
            @Override
            public void onSuccess(Response response, ConsultationRecordClazz
                    consultationRecordClazz) {
                if (consultationRecordClazz.code == 200) {

                    if (consultationRecord != null) {
                        consultationRecord.ConsultationRecordSuccess(consultationRecordClazz);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 获取具体会诊意见详情
     */
    public void getOpinion(String orderId, final IOpinionInterface iOpinionInterface) {
        // No code check: any parsed OpinionClazz reaches opinionSuccess, and the caller must read
        // its code.
        Map<String, String> maps = new HashMap<>();
        maps.put("order_id", orderId);
        OkHttpHelper.getInstance().post("https://patient.medical-service.example/index.php?g=doctor&m=Consultation&a=get_opinion", maps, new SpotsCallBack<OpinionClazz>(UIUtils.getContext()) {
            @Override
            public void onSuccess(Response response, OpinionClazz opinionClazz) {
                iOpinionInterface.opinionSuccess(opinionClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 提交会诊意见
     */
    public void setOpinion(String orderId, String type, String diagnosis, String opinion, final
    ICommonInterface iCommonInterface) {
        // All four fields are sent as given. Every outcome reaches the listener: a parsed reply
        // goes to commonSuccess without a code check, an HTTP error reports response.message(),
        // and a failed call reports the exception message.
        Map<String, String> maps = new HashMap<>();
        maps.put("order_id", orderId);
        maps.put("type", type);
        maps.put("diagnosis", diagnosis);
        maps.put("opinion", opinion);
        OkHttpHelper.getInstance().post("https://patient.medical-service.example/index.php?g=doctor&m=Consultation&a=opinion", maps, new SpotsCallBack<CommonClazz>(UIUtils.getContext()) {
            @Override
            public void onSuccess(Response response, CommonClazz commonClazz) {
                iCommonInterface.commonSuccess(commonClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                iCommonInterface.commonFaliture(response.message());
            }

            @Override
            public void onFailure(Request request, IOException e) {
                // super.onFailure runs first, so the base callback's own failure handling finishes
                // before the listener is told.
                super.onFailure(request, e);
                iCommonInterface.commonFaliture(e.getMessage());
            }
        });
    }

    /**
     * 统计
     */
    public void loadBanner(String channel, String title) {
        // This loadBanner overload reports statistics: it sends the channel and title with the
        // push service's device id, and DataUitl.userId when isLogin is true, or 0 when not logged
        // in.
        Map<String, String> maps = new HashMap<>();
        maps.put("channel", channel);
        maps.put("title", title);
        maps.put("deviceId", PushServiceFactory.getCloudPushService().getDeviceId());
        if (CommonUtil.getInstance().isLogin()) {
            maps.put("userId", DataUitl.userId);
        } else {
            maps.put("userId", "0");
        }
        // OpinionClazz is only the parse target here; both callbacks ignore the reply, so this is
        // fire-and-forget.
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/others/banner", maps, new SpotsCallBack<OpinionClazz>(UIUtils.getContext(), false) {
            @Override
            public void onSuccess(Response response, OpinionClazz commonClazz) {

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * * 统计  待机成功
     */
    public void homeActive(final IServerReadInterface iServerReadInterface) {
        // Posts an empty map. Code 1 calls serverReadSuccess with true and ret.title; any other
        // code calls it with false and an empty title. HTTP errors give no call.
        HashMap<String, String> maps = new HashMap<>();
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/apphome/active", maps, new SpotsCallBack<ServerReadClazz>(UIUtils.getContext()) {
            @Override
            public void onSuccess(Response response, ServerReadClazz serverReadClazz) {
                if (serverReadClazz.code == 1) {
                    iServerReadInterface.serverReadSuccess(true, serverReadClazz.ret.title);
                } else {
                    iServerReadInterface.serverReadSuccess(false, "");
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    /**
     * The empty-string concatenation turns a null device id into the text null instead of
     * throwing. type is always android, and the reply is ignored.
     */
    public void homeOpen(String title) {
        Map<String, String> maps = new HashMap<>();
        maps.put("title", title);
        maps.put("deviceId", "" + PushServiceFactory.getCloudPushService().getDeviceId());
        maps.put("type", "android");
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/apphome/open", maps, new SpotsCallBack<ServerReadClazz>(UIUtils.getContext()) {
            @Override
            public void onSuccess(Response response, ServerReadClazz commonClazz) {

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });


    }

    /**
     * 获取启动页
     */
    public void getStart(int isAlert, final IStartface iStartface) {
        // isAlert is sent only when positive. For example, isAlert 2 sends isAlert=2, while 0 or a
        // negative value posts an empty form.
        Map<String, String> maps = new HashMap<>();
        if (isAlert > 0) {
            maps.put("isAlert", isAlert + "");
        }
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/apphome/app-start", maps, new SpotsCallBack<StartClazz>(UIUtils.getContext(), false) {
            @Override
            public void onSuccess(Response response, StartClazz startClazz) {
                if (startClazz.code == 1) {
                    iStartface.startSuccess(startClazz);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Errors are only logged; iStartface is not called, so the listener gets no signal
                // when the start data cannot be loaded.
                LogHelper.i("start onError");
            }
        });
    }


    /***
     * 获取科室
     * * **/
    public void getOffices(final GetOfficesInterfaces getOfficesInterfaces, final boolean isLevel1, String id, final Context context, boolean showDialog) {
        // isLevel1 is not sent. It is captured and handed back with the reply, so one listener can
        // tell which level a response belongs to. Calling getApplicationContext on the argument
        // means a null context throws before any request is made.
        Map<String, String> maps = new HashMap<>();
        maps.put("id", id);
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/hospital/offices-new", maps, new SpotsCallBack<OfficesClazz>(context.getApplicationContext(), showDialog) {
            @Override
            public void onSuccess(Response response, OfficesClazz officesClazz) {
                getOfficesInterfaces.OfficesSuccess(isLevel1, officesClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 获取关注病人列表
     *
     * @param keyword 关键字 名称 手机号
     */
    public void getPatientList(String keyword, String doctorId, final Context context, final
    ISearchPatientListInterface iSearchPatientListInterface) {
        // keyword and doctor_id are always sent, even when keyword is empty text. The reply goes
        // to the listener without a code check.
        Map<String, String> maps = new HashMap<>();
        maps.put("keyword", keyword);
        maps.put("doctor_id", doctorId);
        OkHttpHelper.getInstance().post("https://patient.medical-service.example/index.php?g=doctor&m=Patient&a=inter_list", maps, new SpotsCallBack<SearchPatientListClazz>(context.getApplicationContext(), true) {
            @Override
            public void onSuccess(Response response, SearchPatientListClazz searchPatientListClazz) {
                iSearchPatientListInterface.searchPatientListSuccess(searchPatientListClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    /**
     * 病人详情
     *
     * @param patientId 医生端传 病人id
     * @param doctorId  病人让传 医生Id
     * @param caseId    病人让穿 病例id
     */
    public void patient_details(String contactId, String patientId, String doctorId, String caseId, final Context context, final IPatientDetailsInterface iPatientDetailsInterface) {
        // Each of the four ids is sent only when non-empty, so callers set just the ones their
        // side needs. For example, with only patientId and contactId set, the form carries
        // patient_id and contact_id.
        Map<String, String> maps = new HashMap<>();

        if (!CommonUtil.getInstance().judgeStrIsNull(patientId)) {
            maps.put("patient_id", patientId);
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(doctorId)) {
            maps.put("doctor_id", doctorId);
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(caseId)) {
            maps.put("case_id", caseId);
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(contactId)) {
            maps.put("contact_id", contactId);
        }
        OkHttpHelper.getInstance().post("https://patient.medical-service.example/index.php?g=api&m=Follow&a=patient_details", maps, new SpotsCallBack<PatientDetailsClazz>(context.getApplicationContext(), true) {
            @Override
            public void onSuccess(Response response, PatientDetailsClazz patientDetailsClazz) {
                // No code check: the parsed PatientDetailsClazz is passed on as it is.
                iPatientDetailsInterface.PatientDetailsSuccess(patientDetailsClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    //病人标签操作
    public void patientTagOprate(final int type, String id, String patientId, String doctorId,
                                 String tagName, String contactId,
                                 final Context context, final
                                 ITagOprateInterface iTagOprateInterface) {
        //默认新增
        String url = "https://patient.medical-service.example/index.php?g=api&m=Follow&a=tag_add";
        // patient_id, doctor_id and contact_id are always sent; tag_name and id are added only
        // when non-empty.
        Map<String, String> maps = new HashMap<>();
        maps.put("patient_id", patientId);
        maps.put("doctor_id", doctorId);
        if (!CommonUtil.getInstance().judgeStrIsNull(tagName)) {
            maps.put("tag_name", tagName);
        }
        maps.put("contact_id", contactId);
        if (!CommonUtil.getInstance().judgeStrIsNull(id)) {
            maps.put("id", id);
        }

        // type 2 switches to tag_update and type 3 to tag_del. Every other value keeps tag_add, so
        // type 1 and type 5 both add a tag.
        if (type == 2) {//修改
            url = "https://patient.medical-service.example/index.php?g=api&m=Follow&a=tag_update";
        } else if (type == 3) {//删除
            url = "https://patient.medical-service.example/index.php?g=api&m=Follow&a=tag_del";
        }

        OkHttpHelper.getInstance().post(url, maps, new SpotsCallBack<TagOprateClazz>(context.getApplicationContext(), true) {
            @Override
            public void onSuccess(Response response, TagOprateClazz tagOprateClazz) {
                // A 200 reply reaches tagOprateSuccess; any other code shows the server message as
                // a toast.
                if (tagOprateClazz.code == 200) {
                    iTagOprateInterface.tagOprateSuccess(tagOprateClazz);
                } else {
                    ToastUtil.showTextToast(tagOprateClazz.message);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 查询随访提醒设置
     */
    public void patient_followSel(String patientId, String doctorId, final Context context, final IPatientSetInterface iPatientSetInterface) {
        // Both ids are always sent, and the parsed PatientSetClazz is forwarded without a code
        // check.
        Map<String, String> maps = new HashMap<>();
        maps.put("patient_id", patientId);
        maps.put("doctor_id", doctorId);
        OkHttpHelper.getInstance().post("https://patient.medical-service.example/index.php?g=api&m=Follow&a=follow_up_sel", maps, new SpotsCallBack<PatientSetClazz>(context.getApplicationContext(), true) {
            @Override
            public void onSuccess(Response response, PatientSetClazz patientSetClazz) {
                iPatientSetInterface.patientSetSuccess(patientSetClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 设置随访提醒 1:开启 2:关闭
     */
    public void patient_followSet(String patientId, String doctorId, String status, Context context, final
    ICommon2Interface common2Interface) {
        // status is sent as given. A 200 reply goes to common2Success; any other code shows a
        // toast.
        Map<String, String> maps = new HashMap<>();
        maps.put("patient_id", patientId);
        maps.put("doctor_id", doctorId);
        maps.put("status", status);
        OkHttpHelper.getInstance().post("https://patient.medical-service.example/index.php?g=api&m=Follow&a=follow_up_update", maps, new SpotsCallBack<Common2Clazz>(context.getApplicationContext(), true) {
            @Override
            public void onSuccess(Response response, Common2Clazz common2Clazz) {
                if (common2Clazz.code == 200) {
                    common2Interface.common2Success(common2Clazz);
                } else {
                    ToastUtil.showTextToast(common2Clazz.message);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }


    /**
     * 帮我找医院
     *
     * @param uid  用户uid
     * @param type 1北京 2上海
     */
    public void recommend_list(String uid, String type, final Context context, boolean
            showDialog, final IHospitalRecommedInterface hospitalRecommedInterface) {
        // uid is optional and sent only when non-empty, while type is always sent. The reply is
        // forwarded without a code check.
        Map<String, String> maps = new HashMap<>();
        if (!CommonUtil.getInstance().judgeStrIsNull(uid)) {
            maps.put("uid", uid);
        }
        maps.put("type", type);
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/hospital/recommend-list", maps, new SpotsCallBack<HospitalRecommedClazz>(context.getApplicationContext(), showDialog) {
            @Override
            public void onSuccess(Response response, HospitalRecommedClazz hospitalRecommedClazz) {
                hospitalRecommedInterface.hospitalRecommedSuccess(hospitalRecommedClazz);

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 医院详情
     */
    public void hospital_detail(String id, final Context context, boolean showDialog, final IHospitalDetailsInterface iHospitalDetailsInterface) {
        // Sends the hospital id and forwards the parsed reply unchecked; showDialog is passed
        // straight to SpotsCallBack.
        Map<String, String> maps = new HashMap<>();
        maps.put("id", id);
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/hospital/hospital-detail", maps, new SpotsCallBack<HospitalDetailsClazz>(context.getApplicationContext(), showDialog) {
            @Override
            public void onSuccess(Response response, HospitalDetailsClazz
                    hospitalDetailsClazz) {
                iHospitalDetailsInterface.hospitalDetailsSuccess(hospitalDetailsClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 医生详情
     *
     * @param  id 医生 id
     */
    public void doctor_detail(String id, final Context context, boolean showDialog, final IDoctorDetailsInterface iDoctorDetailsInterface) {
        // Same shape as hospital_detail, but against the doctor-detail endpoint with
        // DoctorDetailsClazz.
        Map<String, String> maps = new HashMap<>();
        maps.put("id", id);
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/hospital/doctor-detail", maps, new SpotsCallBack<DoctorDetailsClazz>(context.getApplicationContext(), showDialog) {
            @Override
            public void onSuccess(Response response, DoctorDetailsClazz doctorDetailsClazz) {
                iDoctorDetailsInterface.doctorDetailsSuccess(doctorDetailsClazz);

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    /**
     * 获取名医点播
     *
     * @param tagId 分类id
     */
    public void get_yl_liveback(String tagId, String id, Context context, final LivebackInterface
            liveback) {
        // tagId and id are always sent, even if empty. The reply reaches liveBackSuccess without a
        // code check.
        Map<String, String> maps = new HashMap<>();
        maps.put("tagId", tagId);
        maps.put("id", id);
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/apphome/yl-livebackmenu", maps, new SpotsCallBack<LivebackClazz>(context.getApplicationContext()) {
            @Override
            public void onSuccess(Response response, LivebackClazz livebackClazz) {
                liveback.liveBackSuccess(livebackClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }

    /**
     * 动态- ---点赞,收藏
     *
     * @param id   帖子id
     * @param type 1点赞 2取消点赞 3收藏 4取消收藏
     */
    public void circleOperation(String id, String uid, String type, final Context context, final
    IOperateInterface iOperateInterface) {
        // id, uid and type are always sent. Only code 1 reaches operateResult; other codes and
        // errors produce no callback.
        Map<String, String> maps = new HashMap<>();
        maps.put("id", id);
        maps.put("uid", uid);
        maps.put("type", type);
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/circle/circle-operation", maps, new SpotsCallBack<OperateClazz>(context.getApplicationContext(), false) {
            @Override
            public void onSuccess(Response response, OperateClazz operateClazz) {
                if (operateClazz.code == 1) {
                    iOperateInterface.operateResult(operateClazz);
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 动态-------------点赞跟取消点赞
     *
     * @param type: //type 1 点赞 2取消点赞 3收藏 4取消收藏
     * @param id:   //点赞的id
     * @param cId:  //点赞的帖子id
     */
    public void circlePostGood(String id, String uid, String type, String cId, final Context context, final IOperateInterface iOperateInterface) {
        // Sends both the like id and the post id, the latter as c_id. Only code 1 is forwarded, as
        // in circleOperation.
        Map<String, String> maps = new HashMap<>();
        maps.put("id", id);
        maps.put("uid", uid);
        maps.put("type", type);
        maps.put("c_id", cId);
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/circle/post-good", maps, new SpotsCallBack<OperateClazz>(context.getApplicationContext(), false) {
            @Override
            public void onSuccess(Response response, OperateClazz operateClazz) {
                if (operateClazz.code == 1) {
                    iOperateInterface.operateResult(operateClazz);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }
    /**
     * 判断是否推广员
     */
    public void ifCircle(String uid, final Context context, final IOperateInterface iOperateInterface) {
        // Sends only uid and forwards the OperateClazz on code 1, through the same listener method
        // the like and favourite calls use.
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/circle/if-circle", maps, new SpotsCallBack<OperateClazz>(context.getApplicationContext(), false) {
            @Override
            public void onSuccess(Response response, OperateClazz operateClazz) {
                if (operateClazz.code == 1) {
                    iOperateInterface.operateResult(operateClazz);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    /**
     * 发布帖子取得标签
     */
    public void circleTag(final Context context, final ICircleTagInterface
            iCircleTagInterface) {
        // Posts an empty map; only code 1 reaches circleTagSuccess.
        HashMap<String, String> maps = new HashMap<>();
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/circle/circle-tag", maps, new SpotsCallBack<CircleTagClazz>(context.getApplicationContext(), false) {
            @Override
            public void onSuccess(Response response, CircleTagClazz circleTagClazz) {
                if (circleTagClazz.code == 1) {
                    iCircleTagInterface.circleTagSuccess(circleTagClazz);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    /**
     * 专家点播
     */
    public void course_home_newAndRecommendLesson(String mark, int type, String uid, Context
            context, final INewAndRecommendLessonInterface iNewAndRecommendLessonInterface) {
        // type is an int sent as text, and uid and mark are sent only when non-empty.
        Map<String, String> maps = new HashMap<>();
        maps.put("type", type + "");
        //userID
        if (!CommonUtil.getInstance().judgeStrIsNull(uid)) {
            maps.put("uid", uid);
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(mark)) {
            maps.put("mark", mark);
        }
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/course/course-home", maps, new SpotsCallBack<NewAndRecommendLessonClazz>(context.getApplicationContext(), false) {
            @Override
            public void onSuccess(Response response, NewAndRecommendLessonClazz
                    newAndRecommendLessonClazz) {
                // Every parsed reply goes out with true, whatever its code, and errors go out with
                // false and null. The boolean therefore reports whether a reply arrived and
                // parsed, not whether the server accepted the request.
                iNewAndRecommendLessonInterface.NewAndRecommendLessonClazzSuccess(true, newAndRecommendLessonClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                iNewAndRecommendLessonInterface.NewAndRecommendLessonClazzSuccess(false, null);
            }
        });
    }

    /***
     * * 会议资讯
     */
    public void information_meetings_list(String page, String pageSize, final Context
            context, boolean showDialog, final InformationInterface information) {
        // page and pageSize are sent as given; the reply reaches informationSuccess without a code
        // check.
        Map<String, String> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("pageSize", pageSize);
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/meetings/list", maps, new SpotsCallBack<InformationClazz>(context.getApplicationContext(), false) {
            @Override
            public void onSuccess(Response response, InformationClazz informationClazz) {
                information.informationSuccess(informationClazz);

            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });


    }

    /***
     * * 学术资讯
     */
    public void information_list(String page, String pageSize, final Context context,
                                 boolean showDialog, final InformationInterface information) {
        // Uses the same InformationClazz parsing and listener method as information_meetings_list,
        // with only the endpoint different, so a listener shared by both cannot tell which request
        // replied.
        Map<String, String> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("pageSize", pageSize);
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/meetings/info-list", maps, new SpotsCallBack<InformationClazz>(context.getApplicationContext(), false) {
            @Override
            public void onSuccess(Response response, InformationClazz informationClazz) {
                information.informationSuccess(informationClazz);

            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 专题首页
     */
    public void home_special(final Context context, final ISpecialInterface
            iSpecialInterface) {
        // Posts an empty map. Any parsed reply is delivered with true.
        HashMap<String, String> maps = new HashMap<>();
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/others/special-home", maps, new SpotsCallBack<SpecialClazz>(context.getApplicationContext(), false) {
            @Override
            public void onSuccess(Response response, SpecialClazz specialClazz) {
                iSpecialInterface.SpecialSuccesss(true, specialClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // On error the listener gets false with a new, empty SpecialClazz rather than
                // null, so callers can read its fields without a null check.
                iSpecialInterface.SpecialSuccesss(false, new SpecialClazz());
            }
        });
    }

    /**
     * 专题列表
     */
    public void home_special_list(Context context, int page, boolean showDialog, final
    ISpecialListInterface iSpecialListInterface) {
        // page is an int turned into text, and pageSize is always 15.
        Map<String, String> maps = new HashMap<>();
        maps.put("page", page + "");
        maps.put("pageSize", 15 + "");
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/others/special-list", maps, new SpotsCallBack<SpecialListClazz>(context.getApplicationContext(), showDialog) {
            @Override
            public void onSuccess(Response response, SpecialListClazz specialListClazz) {
                iSpecialListInterface.SpecialListSuccess(true, specialListClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // An HTTP error and a failed call both end as false with a null list, so callers
                // must null-check the second argument whenever the first is false.
                iSpecialListInterface.SpecialListSuccess(false, null);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                super.onFailure(request, e);
                iSpecialListInterface.SpecialListSuccess(false, null);
            }
        });
    }

    /**
     * 列表分享数据
     */
    public void meetings_info_share(String id) {
        // Reports a share of the given item; the reply is only logged, so this is fire-and-forget.
        Map<String, String> maps = new HashMap<>();
        maps.put("id", id);
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/meetings/info-share", maps, new SpotsCallBack<CommonClazz>(UIUtils.getContext(), false) {
            @Override
            public void onSuccess(Response response, CommonClazz commonClazz) {
                LogHelper.i("Statistical success！");

            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }

    /**
     * 专家点播分享数据
     */
    public void lesson_share(String id) {
        // Same fire-and-forget pattern as meetings_info_share, against the course-share endpoint.
        Map<String, String> maps = new HashMap<>();
        maps.put("id", id);
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/lesson/course-share", maps, new SpotsCallBack<CommonClazz>(UIUtils.getContext(), false) {
            @Override
            public void onSuccess(Response response, CommonClazz commonClazz) {
                LogHelper.i("lesson Statistical success！");

            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 积分分享数据
     */
    public void scoreShare(final String type, String detailId) {
        // uid is taken from the static DataUitl.userId and sent only when non-empty, so a
        // logged-out share still posts detailid and type.
        Map<String, String> maps = new HashMap<>();
        if (!CommonUtil.getInstance().judgeStrIsNull(DataUitl.userId)) {
            maps.put("uid", DataUitl.userId);
        }
        maps.put("detailid", detailId);
        maps.put("type", type);
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/score/share-score", maps, new SpotsCallBack<CommonClazz>(UIUtils.getContext(), false) {
            @Override
            public void onSuccess(Response response, CommonClazz commonClazz) {
                LogHelper.i("lesson Statistical success！");
                // A toast appears only when score is positive, and its text is chosen by type; for
                // example, course with score 5 gives 分享课程 +5积分. For any type other than the three
                // listed, smg stays empty and showScoreToast is still called with it.
                if (commonClazz.score > 0) {
                    String smg = "";
                    if (type.equals("course")) {
                        smg = "分享课程 +" + commonClazz.score + "积分";
                    } else if (type.equals("live")) {
                        smg = "分享直播 +" + commonClazz.score + "积分";
                    } else if (type.equals("information")) {
                        smg = "分享资讯 +" + commonClazz.score + "积分";
                    }
                    ToastUtil.showScoreToast(smg);
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 我的智慧币
     */
    @SuppressWarnings("unchecked")
    public void coinWisdom(String uid, Context context, final CoinWisdomInterface
            coinWisdomInterface) {
        // Sends uid and expects a CommonEntity whose ret field is read by key.
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/mine/my-wisdom", maps, new SpotsCallBack<CommonEntity>(context.getApplicationContext(), false) {
            @Override
            public void onSuccess(Response response, CommonEntity commonClazz) {
                LogHelper.i("lesson Statistical success！");
                // money and score are each read from ret, turned into text by concatenation (so a
                // missing key becomes the text null), passed to CommonUtil.getInt, and turned back
                // into text for the listener.
                coinWisdomInterface.CoinWisdomSuccess(CommonUtil.getInstance().getInt("" + commonClazz.ret.get("money")) + "", CommonUtil.getInstance().getInt("" + commonClazz.ret.get("score")) + "");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // On error the listener still gets a result, with both values 0, so the screen
                // shows zeros instead of waiting.
                coinWisdomInterface.CoinWisdomSuccess("" + 0, 0 + "");
            }
        });
    }

    /**
     * * 获取验证码
     *
     * @param phoneNum *手机号
     * @param type     注册短信 为reg  忘记为forget
     */
    public void get_captcha(String phoneNum, String type, Context context, final
    GetCaptchaInterface captchaInterface) {
        // phoneNum and type go to a separate index endpoint as plain form fields; type selects the
        // message kind, as the comment above says.
        Map<String, String> maps = new HashMap<>();
        maps.put("phoneNum", phoneNum);
        maps.put("type", type);
        OkHttpHelper.getInstance().post("http://webapi.medical-service.example/index/index/get_captcha", maps, new SpotsCallBack<byte[]>(context.getApplicationContext(), false) {
            @Override
            public void onSuccess(Response response, byte[] captchaBytes) {
                // The reply body is handed over as raw bytes without parsing; interpreting it is
                // up to GetCaptchaSuccess.
                captchaInterface.GetCaptchaSuccess(captchaBytes);

            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 评论
     */
    public void comment(String id, String uid, String content, String tname, Context
            context, final CommentInterface commentInterface) {
        // The target item id goes under the key _id, together with uid, content and tname.
        Map<String, String> maps = new HashMap<>();
        maps.put("_id", id);
        maps.put("uid", uid);
        maps.put("content", content);
        maps.put("tname", tname);
        // The reply is taken as a String because it can come in two shapes. It is first read as
        // ValidateCodeClazz, and if that parse or any later step in the try throws, it is read
        // again as BaseJson.
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/comment/create", maps, new SpotsCallBack<String>(context.getApplicationContext(), false) {
            @Override
            public void onSuccess(Response response, String responseJson) {
                LogHelper.i("lesson Statistical success！");
                try {
                    ValidateCodeClazz validateCodeClazz = gson.fromJson(responseJson, ValidateCodeClazz.class);
                    // Success needs ret.send to equal the text true. A null ret or send throws
                    // into the catch below rather than reaching CommentFailture, and the catch
                    // also covers exceptions from the toast and CommentSuccess.
                    if (validateCodeClazz.ret.send.equals("true")) {
                        UIUtils.showScoreToast(validateCodeClazz.score, "评价课程", validateCodeClazz.msg);
                        commentInterface.CommentSuccess(true);
                    } else {
                        commentInterface.CommentFailture(validateCodeClazz.msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        // Fallback path: success depends only on a positive score. For example,
                        // score 2 shows the points toast and reports success, while score 0 ends
                        // with no callback at all.
                        BaseJson baseJson = gson.fromJson(responseJson, BaseJson.class);
                        if (baseJson.score > 0) {
                            UIUtils.showScoreToast(baseJson.score, "评价课程", baseJson.msg);
                            commentInterface.CommentSuccess(true);
                        }
                    } catch (Exception de) {
                        de.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }

    /**
     * 获取我关注的标签
     */
    public void newGetMyFollow(String uid, Context context, final GetMyFollowInterface
            myFollowInterface) {
        // Sends uid and forwards MyFollowClazz unchecked after a log line.
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/mine/my-tags", maps, new SpotsCallBack<MyFollowClazz>(context.getApplicationContext()) {
            @Override
            public void onSuccess(Response response, MyFollowClazz myFollowClazz) {
                LogHelper.i("lesson Statistical success！");
                myFollowInterface.getMyFollowSuccess(myFollowClazz);

            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });


    }

    /**
     * 报名
     *
     * @param payId    报名时传入，免费填0
     * @param liveId   直播Id
     * @param uid      用户id
     * @param isEnroll 是否报名
     */
    public void liveSignUpDown(Context context, String payId, String liveId, String uid, boolean
            isEnroll, final LiveEnrollIngerface liveEnrollIngerface) {
        String url = "";
        Map<String, String> maps = new HashMap<>();
        maps.put("liveid", liveId);
        maps.put("uid", uid);
        // isEnroll picks the endpoint. true posts to sign-up and adds payid when it is non-empty;
        // false posts to sign-down and ignores payId. liveid and uid are sent in both cases.
        if (isEnroll) {
            if (!CommonUtil.getInstance().judgeStrIsNull(payId)) {
                maps.put("payid", payId);
            }
            url = "https://apis.medical-service.example/v1/live/sign-up";
        } else {
            url = "https://apis.medical-service.example/v1/live/sign-down";
        }
        OkHttpHelper.getInstance().post(url, maps, new SpotsCallBack<SignUpDownClazz>(context.getApplicationContext()) {
            @Override
            public void onSuccess(Response response, SignUpDownClazz commonClazz) {
                LogHelper.i("lesson Statistical success！");
                // The SignUpDownClazz is passed on without a code check, so the caller must decide
                // whether enrolment succeeded.
                liveEnrollIngerface.LiveEnrollSuccess(commonClazz);

            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }

    /**
     * 播放时长设定
     */
    @SuppressWarnings("unchecked")
    public void watch_duration(String courseId, String userId, String duration, String videoId,
                               Context context) {
        // Each of the four values is sent only when non-empty, under the keys courseId, userId,
        // duration and videoid, the last with a lower-case id.
        Map<String, String> maps = new HashMap<>();
        if (!CommonUtil.getInstance().judgeStrIsNull(courseId)) {
            maps.put("courseId", courseId);
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(userId)) {
            maps.put("userId", userId);
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(duration)) {
            maps.put("duration", duration);
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(videoId)) {
            maps.put("videoid", videoId);
        }
        // equipment is always Android. The reply below is only logged.
        maps.put("equipment", "Android");

        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/course/watch-duration", maps, new SpotsCallBack<CommonEntity>(context.getApplicationContext()) {
            @Override
            public void onSuccess(Response response, CommonEntity commonClazz) {
                LogHelper.i("lesson Statistical success！");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 易联专家
     */
    public void yl_teacher(Context context, final YLTeacherInterface ylTeacher) {
        // Posts an empty map and forwards YLTeacherClazz unchecked.
        HashMap<String, String> maps = new HashMap<>();
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/apphome/yl-teacher", maps, new SpotsCallBack<YLTeacherClazz>(context.getApplicationContext(), false) {
            @Override
            public void onSuccess(Response response, YLTeacherClazz ylTeacherClazz) {
                ylTeacher.YLTeacherSuccess(ylTeacherClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 选择专题
     *
     * @param pid 1 科室 2 疾病领域
     * @param num 0:全部科室
     */
    public void getSubject(String type, String pid, String num, String order, Context context,
                           boolean showDialog, final GetSubjectInterfaces subjectInterfaces) {
        // pid is always sent; num, order and type are added only when non-empty.
        Map<String, String> maps = new HashMap<>();
        maps.put("pid", pid);
        if (!CommonUtil.getInstance().judgeStrIsNull(num)) {
            maps.put("num", num);
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(order)) {
            maps.put("order", order);
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(type)) {
            maps.put("type", type);
        }
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/lesson/type-list", maps, new SpotsCallBack<SubjectClazz>(context.getApplicationContext(), false) {
            @Override
            public void onSuccess(Response response, SubjectClazz subjectClazz) {
                subjectInterfaces.subjectSuccess(subjectClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }


    /***
     * 获取红包数据
     */
    public void red_Info(String uid, final RedInfoEntityInterface infoEntityInterface) {
        // Sends uid and forwards the RedInfoEntity unchecked.
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/activity/home-pic", maps, new SpotsCallBack<RedInfoEntity>(UIUtils.getContext(), false) {
            @Override
            public void onSuccess(Response response, RedInfoEntity redInfoEntity) {
                infoEntityInterface.getRedSuccess(redInfoEntity);

            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }


    /**
     * 获取轨迹说明详情
     */
    public void group_details(String uid, String id, final IGroupDetailsInterface
            iGroupDetailsInterface) {
        // uid and id are always sent, and the reply is passed on without a code check.
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("id", id);
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/course/group-detail", maps, new SpotsCallBack<GroupDetailsClazz>(UIUtils.getContext(), false) {
            @Override
            public void onSuccess(Response response, GroupDetailsClazz groupDetailsClazz) {
                iGroupDetailsInterface.GroupDetailsSuccess(groupDetailsClazz);

            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }

    /**
     * 首页轮播图
     *
     * @param position 位置1 轮播图列表 2首页 轮播图 3课程 轮播图  4资讯 轮播图 5会议 轮播图页
     * @param num      展示条数最多三条
     */
    public void carouselPicture(String position, String num, String uid, Context context, final
    CarouselInterface carouselInterface) {
        // position, num and uid are each optional. An all-empty call posts an empty form, leaving
        // the choice of defaults to the server.
        Map<String, String> maps = new HashMap<>();
        if (!CommonUtil.getInstance().judgeStrIsNull(position)) {
            maps.put("position", position);
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(num)) {
            maps.put("num", num);
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(uid)) {
            maps.put("uid", uid);
        }

        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/others/carousel", maps, new SpotsCallBack<CarouselPictureClazz>(UIUtils.getContext(), false) {
            @Override
            public void onSuccess(Response response, CarouselPictureClazz carouselPictureClazz) {
                carouselInterface.CarouselSuccess(carouselPictureClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }

    /**
     * Same endpoint and parsing as carouselPicture, but it never sends uid and needs no context
     * argument.
     */
    public void carouselPicture2(String position, String num, final CarouselInterface carouselInterface) {
        Map<String, String> maps = new HashMap<>();
        if (!CommonUtil.getInstance().judgeStrIsNull(position)) {
            maps.put("position", position);
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(num)) {
            maps.put("num", num);
        }

        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/others/carousel", maps, new SpotsCallBack<CarouselPictureClazz>(UIUtils.getContext(), false) {
            @Override
            public void onSuccess(Response response, CarouselPictureClazz carouselPictureClazz) {
                carouselInterface.CarouselSuccess(carouselPictureClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }


    public void yl_college(Context context, final LiveTrailerInterface liveTrailer) {
        HashMap<String, String> maps = new HashMap<>();
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/apphome/yl-college", maps, new SpotsCallBack<LiveTrailerClazz>(context) {
            @Override
            public void onSuccess(Response response, LiveTrailerClazz liveTrailerClazz) {
                // The try also covers the listener call, so an exception thrown inside
                // LiveTrailerSuccess is printed here and does not reach SpotsCallBack.
                try {
                    // Code 1 is delivered with true; any other code still delivers the parsed
                    // object, with false.
                    if (liveTrailerClazz.code == 1) {
                        liveTrailer.LiveTrailerSuccess(true, liveTrailerClazz);
                    } else {
                        liveTrailer.LiveTrailerSuccess(false, liveTrailerClazz);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // On error the listener gets false with null, so it must null-check the object
                // whenever the flag is false.
                liveTrailer.LiveTrailerSuccess(false, null);
            }
        });
    }

    /**
     * @param page     页数
     * @param pageSize 数量
     * @param orderby  contacttime：正序  entertime：发布日期 year:年代顺序 count:链接数顺序
     * @param typeId   分類id
     */
    public void getLessonList(String page, String pageSize, String orderby, String typeId,
                              Context context, boolean showDialog, final
                              lessonInterface lessonInterface) {
        // Logs the four inputs, then puts each one into the form only when it is non-empty.
        LogHelper.i("page:" + page);
        LogHelper.i("pageSize:" + pageSize);
        LogHelper.i("orderby:" + orderby);
        LogHelper.i("typeId:" + typeId);
        Map<String, String> maps = new HashMap<>();
        if (!CommonUtil.getInstance().judgeStrIsNull(page)) {
            maps.put("page", page);
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(pageSize)) {
            maps.put("pageSize", pageSize);
        }

        if (!CommonUtil.getInstance().judgeStrIsNull(orderby)) {
            maps.put("orderby", orderby);
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(typeId)) {
            maps.put("typeId", typeId);
        }

        // The reply is taken as a String so the exact JSON can be cached before it is parsed.
        // showDialog is passed straight through.
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/course/course-list", maps, new SpotsCallBack<String>(context, showDialog) {
            @Override
            public void onSuccess(Response response, String lessonJson) {
                //缓存数据
                ThreadUtils.runInThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs inside the Runnable handed to ThreadUtils.runInThread, so the save
                        // may finish before or after lessonSuccess below. typeId is the cache key;
                        // it and lessonJson must stay effectively final because the inner classes
                        // capture them.
                        LogHelper.i("保存课程结果：" + DBManager.getInstance().saveLessonData(typeId, lessonJson));
                    }
                });
                // Parsing is separate from caching: JSON that fails to parse is still saved, and
                // the parse exception only prints a stack trace, with no listener call.
                try {
                    LessonClazz lessonClazz = gson.fromJson(lessonJson, LessonClazz.class);
                    lessonInterface.lessonSuccess(lessonClazz);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                //读取缓存数据
                String data = DBManager.getInstance().queryLessonData(typeId);
                // On error the cached JSON for the same typeId serves as a fallback and goes
                // through the same lessonSuccess call, so the listener cannot tell cached data
                // from fresh data. With no cache entry, nothing is delivered.
                if (!UIUtils.judgeStrIsNull(data)) {
                    try {
                        LessonClazz lessonClazz = gson.fromJson(data, LessonClazz.class);
                        lessonInterface.lessonSuccess(lessonClazz);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * 免费课程播放
     */
    public void live_play(Context context, String liveId, final LivePlayInterface livePlay) {
        // uid comes from the static DataUitl.userId rather than an argument, so the result depends
        // on who is logged in when this is called.
        Map<String, String> maps = new HashMap<>();
        maps.put("liveid", liveId);
        maps.put("uid", DataUitl.userId);
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/live/play", maps, new SpotsCallBack<PlaySuccessClazz>(context.getApplicationContext(), false) {
            @Override
            public void onSuccess(Response response, PlaySuccessClazz playSuccessClazz) {
                livePlay.livePlaySuccess(playSuccessClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }


    /**
     * 获取易联的医生状态
     */
    @SuppressWarnings("unchecked")
    public void getYLUserStatus(String cellphone, String userId, final ylDoctorStatusInterface
            doctorStatusInterface) {
        // Builds the generalInface envelope: the real arguments go into an inner map that is
        // serialized to JSON, and the outer form carries m and a to pick the action. For example,
        // cellphone X and userId 7 give m=doctor, a=status and params holding both keys, in
        // HashMap iteration order.
        Map map = new HashMap();
        map.put("cellphone", cellphone);
        map.put("userId", userId);

        Map<String, String> map_ = new HashMap<>();
        map_.put("m", "doctor");
        map_.put("a", "status");
        map_.put("params", gson.toJson(map));
        OkHttpHelper.getInstance().post("https://open.medical-service.example/yilian/generalInface", map_, new SpotsCallBack<YLDoctorStatusClazz>(UIUtils.getContext(), false) {
            @Override
            public void onSuccess(Response response, YLDoctorStatusClazz ylDoctorStatusClazz) {
                doctorStatusInterface.DoctorStatus(ylDoctorStatusClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }


    /**
     * 获取带查房的申请列表（分页）
     */
    @SuppressWarnings("unchecked")
    public void getYLPatientList(String userId, String name, String start, String limit,
                                 final YlPatientyListInterface patientyListInterface) {
        // name goes into the inner map only when non-empty; start and limit are sent as the given
        // text inside params.
        Map map = new HashMap();
        map.put("userId", userId);
        if (!CommonUtil.getInstance().judgeStrIsNull(name)) {
            map.put("name", name);
        }
        map.put("start", start);
        map.put("limit", limit);
        Map<String, String> map_ = new HashMap<>();
        map_.put("m", "inquiry");
        map_.put("a", "patient/list");
        map_.put("params", gson.toJson(map));
        OkHttpHelper.getInstance().post("https://open.medical-service.example/yilian/generalInface", map_, new SpotsCallBack<YlPatientyListClazz>(UIUtils.getContext()) {
            @Override
            public void onSuccess(Response response, YlPatientyListClazz ylPatientyListClazz) {
                patientyListInterface.patientListSuccess(ylPatientyListClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }

    /**
     * 医生认证信息
     */
    @SuppressWarnings("unchecked")
    public void ylDoctorInfo(String userId, final YLDocterInfoInterface ylDocterInfoInterface) {
        // Builds the same envelope, but serializes with UIUtils.gson. The order of puts does not
        // matter, because params is serialized only after userId has been added.
        Map map = new HashMap();
        Map<String, String> map_ = new HashMap<>();
        map_.put("m", "doctor");
        map_.put("a", "info");
        map.put("userId", userId);
        map_.put("params", UIUtils.gson.toJson(map));
        OkHttpHelper.getInstance().post("https://open.medical-service.example/yilian/generalInface", map_, new SpotsCallBack<PhysicianCertificationClazz>(UIUtils.getContext()) {
            @Override
            public void onSuccess(Response response, PhysicianCertificationClazz
                    physicianCertificationClazz) {
                ylDocterInfoInterface.DoctorInfoSuccess(physicianCertificationClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }

    /**
     * 上传文字语音图片视频
     */
    public void ylUploadRecord(HashMap<String, String> maps, Context context, final
    YLBaseJsonInterface ylBaseJsonInterface) {

        // The caller's map is posted as the outer form exactly as given, with no m, a or params
        // added here, so the caller must build the full envelope itself.
        OkHttpHelper.getInstance().post("https://open.medical-service.example/yilian/generalInface", maps, new SpotsCallBack<BaseYLJson>(context) {
            @Override
            public void onSuccess(Response response, BaseYLJson baseYLJson) {
                ylBaseJsonInterface.YLBaseJsonSuccess(baseYLJson);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 查询未读消息数
     */
    public void ylCheckedunReadNum(String userId, final YLCheckNumInterface ylCheckNumInterface) {
        // Unlike the generalInface calls, userId is a plain form field with no JSON wrapping,
        // because this is a separate endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        OkHttpHelper.getInstance().post("https://open.medical-service.example/yilian/getUnreadTotalNum", map, new SpotsCallBack<YLCheckUNReadNumClazz>(UIUtils.getContext(), false) {
            @Override
            public void onSuccess(Response response, YLCheckUNReadNumClazz yLcheckUNReadNumClazz) {
                ylCheckNumInterface.checkNumSuccess(yLcheckUNReadNumClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }


    /**
     * 删除未读数据
     */
    public void ylDeleteunReadNum(String userId, String patientId) {
        // Posts userId and patientId as plain fields and ignores the reply, so the caller gets no
        // confirmation that the unread data was removed.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("patientId", patientId);
        OkHttpHelper.getInstance().post("https://open.medical-service.example/yilian/deleUnreadDatas", map, new SpotsCallBack<KeepRecordClazz>(UIUtils.getContext(), false) {
            @Override
            public void onSuccess(Response response, KeepRecordClazz keepRecordClazz) {

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 搜索医院
     */
    public void ylSearchHospital(HashMap<String, String> map, final YLSearchHospitalInterface
            searchHospitalInterface) {
        // The caller's map is serialized as it is into params, so every key it holds reaches the
        // server inside the JSON; this method adds only m and a.
        Map<String, String> params = new HashMap<>();
        params.put("m", "doctor");
        params.put("a", "searchHospital");
        params.put("params", gson.toJson(map));
        OkHttpHelper.getInstance().post("https://open.medical-service.example/yilian/generalInface", params, new SpotsCallBack<YLSearchHospitalClazz>(UIUtils.getContext()) {
            @Override
            public void onSuccess(Response response, YLSearchHospitalClazz ylSearchHospitalClazz) {
                searchHospitalInterface.SearchHospitalSuccess(ylSearchHospitalClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 查询历史消息
     */
    public void ylChatHistory(HashMap<String, String> map, final YLChatRoomHistoryInterface
            chatRoomHistoryInterface) {
        // Same wrapping as ylSearchHospital, with a=msgHistory.
        Map<String, String> params = new HashMap<>();
        params.put("m", "doctor");
        params.put("a", "msgHistory");
        params.put("params", gson.toJson(map));
        OkHttpHelper.getInstance().post("https://open.medical-service.example/yilian/generalInface", params, new SpotsCallBack<YLChatRoomClazz>(UIUtils.getContext(), false) {
            @Override
            public void onSuccess(Response response, YLChatRoomClazz ylChatRoomClazz) {
                chatRoomHistoryInterface.ChatRoomHistorySuccess(ylChatRoomClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    /**
     * 获取处方详情
     */
    @SuppressWarnings("unchecked")
    public void ylPrescriptionDetail(String prescriptionId, final long id, final
    YLTrasNoDetailsInterface ylTrasNoDetailsInterface) {
        // Only prescriptionId is sent. The long id is captured and handed back with the reply, so
        // a caller with several requests in flight can match each result to its item.
        HashMap params = new HashMap<String, String>();
        params.put("id", prescriptionId);
        Map<String, String> map_ = new HashMap<>();
        map_.put("m", "inquiry");
        map_.put("a", "prescription/detail");
        map_.put("params", gson.toJson(params));
        OkHttpHelper.getInstance().post("https://open.medical-service.example/yilian/generalInface", map_, new SpotsCallBack<YLTrasNoDetailsClazz>(UIUtils.getContext(), false) {
            @Override
            public void onSuccess(Response response, YLTrasNoDetailsClazz
                    ylTrasNoDetailsClazz) {
                ylTrasNoDetailsInterface.TrasNoDetailsSuccess(ylTrasNoDetailsClazz, id);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }

    /**
     * 获取自己的处方记录（分页）
     */
    @SuppressWarnings("unchecked")
    public void ylprescriptionList(String userId, int start, int limit, final
    YLPrescriptionListInterface ylPrescriptionListInterface) {
        // start and limit are turned into text before serialization, so the JSON holds strings;
        // for example, start 0 and limit 20 give "start":"0" and "limit":"20" next to userId.
        Map map_ = new HashMap();
        HashMap map = new HashMap<String, String>();
        map.put("start", start + "");
        map.put("limit", limit + "");
        map.put("userId", userId);
        map_.put("m", "inquiry");
        map_.put("a", "prescription/list");
        map_.put("params", gson.toJson(map));
        OkHttpHelper.getInstance().post("https://open.medical-service.example/yilian/generalInface", map_, new SpotsCallBack<YLPerscriptionRecordsClazz>(UIUtils.getContext()) {
            @Override
            public void onSuccess(Response response, YLPerscriptionRecordsClazz
                    ylPerscriptionRecordsClazz) {
                ylPrescriptionListInterface.YLPrescriptionListSuccess(ylPerscriptionRecordsClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }

    /**
     * 我的处方上传签名
     */
    @SuppressWarnings("unchecked")
    public void ylUpdateSignimg(String userId, String image, final YLUpdateSignImgInterface
            ylUpdateSignImgInterface) {
        // image and userId go into params as the given text; the reply is forwarded unchecked.
        Map map_ = new HashMap();
        HashMap map = new HashMap<String, String>();
        map.put("image", image);
        map.put("userId", userId);
        map_.put("m", "doctor");
        map_.put("a", "update-signimg");
        map_.put("params", gson.toJson(map));
        OkHttpHelper.getInstance().post("https://open.medical-service.example/yilian/generalInface", map_, new SpotsCallBack<UpdateSignImgClazz>(UIUtils.getContext()) {
            @Override
            public void onSuccess(Response response, UpdateSignImgClazz updateSignImgClazz) {
                ylUpdateSignImgInterface.UpdateSignImgSuccess(updateSignImgClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }

    /**
     * 处方发放
     */
    @SuppressWarnings("unchecked")
    public void ylPrescriptionSend(String userId, String transNo, int patientId, final
    YLUpdateSignImgInterface ylUpdateSignImgInterface) {
        // patientId is an int turned into text before serialization. The reply reuses
        // UpdateSignImgClazz and the same listener type as ylUpdateSignimg.
        Map map_ = new HashMap();
        HashMap map = new HashMap<String, String>();
        map.put("transNo", transNo);
        map.put("patientId", patientId + "");
        map.put("userId", userId);
        map_.put("m", "inquiry");
        map_.put("a", "prescription/send");
        map_.put("params", gson.toJson(map));
        OkHttpHelper.getInstance().post("https://open.medical-service.example/yilian/generalInface", map_, new SpotsCallBack<UpdateSignImgClazz>(UIUtils.getContext()) {
            @Override
            public void onSuccess(Response response, UpdateSignImgClazz updateSignImgClazz) {
                ylUpdateSignImgInterface.UpdateSignImgSuccess(updateSignImgClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 获取分类
     */
    @SuppressWarnings("unchecked")
    public void ylMedicationTypes(String userId, final YLMedicationTypesInterface
            medicationTypesInterface) {
        // Sends only userId inside params, under the parent-illness-type action.
        Map map_ = new HashMap();
        HashMap map = new HashMap<String, String>();
        map.put("userId", userId);
        map_.put("m", "inquiry");
        map_.put("a", "medication/parent-illness-type");
        map_.put("params", gson.toJson(map));
        OkHttpHelper.getInstance().post("https://open.medical-service.example/yilian/generalInface", map_, new SpotsCallBack<YLMedicationTypesClazz>(UIUtils.getContext()) {
            @Override
            public void onSuccess(Response response, YLMedicationTypesClazz ylMedicationTypesClazz) {
                medicationTypesInterface.YLMedicationTypesSuccess(ylMedicationTypesClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }

    /**
     * 快速查询药品药品
     */
    @SuppressWarnings("unchecked")
    public void getYLDragList(String userId, String illnessTypePid, String m, String a, String
            keyword, int start, int limit, Context context, final ylDragListInterface
                              dragListInterface) {
        // m and a come from the caller, so this one method serves several actions that share the
        // YLDragListClazz reply shape.
        Map params = new HashMap();
        params.put("userId", userId);
        if (!CommonUtil.getInstance().judgeStrIsNull(keyword)) {
            params.put("keyword", keyword);
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(illnessTypePid)) {
            params.put("illnessTypePid", illnessTypePid);
        }

        // -1 works as an omit marker for start and limit, while 0 is a real value. For example,
        // start 0 and limit -1 send start "0" and no limit.
        if (start > -1) {
            params.put("start", start + "");
        }
        if (limit > -1) {
            params.put("limit", limit + "");
        }

        Map<String, String> map_ = new HashMap<>();
        map_.put("m", m);
        map_.put("a", a);
        map_.put("params", gson.toJson(params));
        OkHttpHelper.getInstance().post("https://open.medical-service.example/yilian/generalInface", map_, new SpotsCallBack<YLDragListClazz>(context) {
            @Override
            public void onSuccess(Response response, YLDragListClazz ylDragListClazz) {
                dragListInterface.ylDragListSuccess(ylDragListClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }

    /**
     * 账户明细
     */
    public void accountDetail(String uid, String page, String pageSize, Context context, boolean
            showDialog, final AccountDetailsInterface accountDetailsInterface) {
        // uid is always sent; page and pageSize are added only when non-empty.
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        if (!CommonUtil.getInstance().judgeStrIsNull(pageSize)) {
            maps.put("pageSize", pageSize);
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(page)) {
            maps.put("page", page);
        }

        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/mine/account-detail", maps, new SpotsCallBack<AccountDetailClazz>(context, showDialog) {
            @Override
            public void onSuccess(Response response, AccountDetailClazz commonClazz) {
                accountDetailsInterface.accountDetailSuccess(commonClazz);

            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });

    }

    /**
     * 账户余额信息
     */
    public void accountInfo(String uid, final AccountInfoInterface accountInfoInterface) {
        // Sends uid and forwards AccountInfoClazz unchecked.
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/mine/account-info", maps, new SpotsCallBack<AccountInfoClazz>(UIUtils.getContext(), false) {
            @Override
            public void onSuccess(Response response, AccountInfoClazz accountInfoClazz) {
                accountInfoInterface.accountInfoSuccess(accountInfoClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    /**
     * Sends uid and forwards the card list unchecked.
     */
    public void bankCardList(String uid, final BankCardListInterface bankCardListInterface) {
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/mine/bankcard-list", maps, new SpotsCallBack<BankCardListClazz>(UIUtils.getContext()) {
            @Override
            public void onSuccess(Response response, BankCardListClazz bankCardListClazz) {
                bankCardListInterface.bankCardListSuccess(bankCardListClazz);

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 解绑银行卡
     *
     * @param cardIds 银行Id数组
     */
    public void bankcardDisbind(String uid, List<String> cardIds, final BankcardDisbindInterface
            bankcardDisbindInterface) {
        // The card id list is sent as one JSON array string in the cardids field; for example, the
        // ids 3 and 9 become ["3","9"].
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("cardids", UIUtils.gson.toJson(cardIds));
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/mine/bankcard-disbind", maps, new SpotsCallBack<BankcardDisbindClazz>(UIUtils.getContext()) {
            @Override
            public void onSuccess(Response response, BankcardDisbindClazz bankcardDisbindClazz) {
                bankcardDisbindInterface.bankcardDisbindSuccess(bankcardDisbindClazz);

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    public void setPaypasswd(String uid, String passwd, final SetPaypasswdInterface
            setPaypasswdInterface) {
        // uid and passwd are sent as given, and the reply is passed on without a code check.
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("passwd", passwd);
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/mine/set-paypasswd", maps, new SpotsCallBack<SetPaypasswdClazz>(UIUtils.getContext()) {
            @Override
            public void onSuccess(Response response, SetPaypasswdClazz setPaypasswdClazz) {
                setPaypasswdInterface.paypasswdSuccess(setPaypasswdClazz);

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Sends uid and forwards WithdrawInfoClazz unchecked.
     */
    public void withdrawInfo(String uid, final WithdrawInfoInterface withdrawInfoInterface) {
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/mine/withdraw-info", maps, new
                SpotsCallBack<WithdrawInfoClazz>(UIUtils.getContext(), false) {
                    @Override
                    public void onSuccess(Response response, WithdrawInfoClazz withdrawInfoClazz) {
                        withdrawInfoInterface.withdrawInfoSuccess(withdrawInfoClazz);

                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }
                });

    }

    /**
     * 获取银行卡信息
     */
    public void getBankinfoByNum(String cardNo, final BankInfoByNumInterface bankInfoByNumInterface) {
        // The card number is sent as card_no to a yunzhanghu endpoint, and the reply is forwarded
        // unchecked.
        Map<String, String> maps = new HashMap<>();
        maps.put("card_no", cardNo);
        OkHttpHelper.getInstance().post("https://open.medical-service.example/yunzhanghu/getBankinfoByNum", maps, new SpotsCallBack<BankInfoByNumClazz>(UIUtils.getContext(), false) {
            @Override
            public void onSuccess(Response response, BankInfoByNumClazz bankInfoByNumClazz) {
                bankInfoByNumInterface.bankInfoByNumSuccess(bankInfoByNumClazz);

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });


    }

    /**
     * 添加银行卡
     */
    public void addBankCard(String uid, String name, String cardNo, String bankId, String idCard,
                            Context context, final
                            CommonInterfaces commonInterfaces) {
        // uid, card_no and bankid are always sent; name and idcard are added only when non-empty.
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        if (!CommonUtil.getInstance().judgeStrIsNull(name)) {
            maps.put("name", name);
        }
        maps.put("card_no", cardNo);
        maps.put("bankid", bankId);
        if (!CommonUtil.getInstance().judgeStrIsNull(idCard)) {
            maps.put("idcard", idCard);
        }

        OkHttpHelper.getInstance().post("https://open.medical-service.example/yunzhanghu/addBankCard", maps, new SpotsCallBack<CommonClazz>(context) {
            @Override
            public void onSuccess(Response response, CommonClazz commonClazz) {
                // Code 1 is reported as commonSuccess(true), and any other code as commonFailture
                // with the server message.
                if (commonClazz.code == 1) {
                    commonInterfaces.commonSuccess(true);
                } else {
                    commonInterfaces.commonFailture(commonClazz.message);
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 提现
     */
    public void doWithdraw(String uid, String cardId, String money, String passwd, String
            platform, final CommonInterfaces commonInterfaces) {
        // All five values are always sent. Code 1 reports success; any other code reports the
        // server message.
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        maps.put("cardid", cardId);
        maps.put("money", money);
        maps.put("passwd", passwd);
        maps.put("platform", platform);

        OkHttpHelper.getInstance().post("https://open.medical-service.example/yunzhanghu/doWithdraw", maps, new SpotsCallBack<CommonClazz>(UIUtils.getContext(), true) {
            @Override
            public void onSuccess(Response response, CommonClazz commonClazz) {
                if (commonClazz.code == 1) {
                    commonInterfaces.commonSuccess(true);
                } else {
                    commonInterfaces.commonFailture(commonClazz.message);
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 获取用户绑定信息
     */
    public void idcardBindinfo(String uid, final IDcardBindinfoInterface iDcardBindinfoInterface) {
        // Sends uid and forwards the binding info without a code check.
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);

        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/mine/idcard-bindinfo", maps, new SpotsCallBack<IDcardBindinfoClazz>(UIUtils.getContext(), false) {
            @Override
            public void onSuccess(Response response, IDcardBindinfoClazz idCardInfoClazz) {
                iDcardBindinfoInterface.IDcardBindinfoSuccess(idCardInfoClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }


    /***
     * fileName:路径
     * * context
     * * url:路径
     * * fileUploadInterface:回调解析结果
     * * ***/
    public void loadFile(String fileName, Context context, String url, final FileUploadInterface
            fileUploadInterface) {

        // Delegates to OkHttpHelper.file with only the url and the file name. The reply parses as
        // UpdateHeadClazz and is forwarded after a log line, with no code check.
        OkHttpHelper.getInstance().file(url, fileName, new SpotsCallBack<UpdateHeadClazz>(context) {
            @Override
            public void onSuccess(Response response, UpdateHeadClazz
                    updateHeadClazz) {
                LogHelper.i("传文件成功");
                fileUploadInterface.fileUploadSuccess(updateHeadClazz);

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /***
     * fileName:路径
     * * context
     * * url:路径
     * * fileUploadInterface:回调解析结果
     * * ***/
    public void loadFile(String fileName, Context context, String url, String uid, final FileUploadInterface
            fileUploadInterface) {

        // Overload that also sends uid as a form field next to the file, through the file variant
        // that takes a map.
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", uid);
        OkHttpHelper.getInstance().file(url, fileName, maps, new SpotsCallBack<UpdateHeadClazz>(context) {
            @Override
            public void onSuccess(Response response, UpdateHeadClazz
                    updateHeadClazz) {
                LogHelper.i("传文件成功");
                fileUploadInterface.fileUploadSuccess(updateHeadClazz);

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 获取问卷调查题目
     */
    public void loadSurveyList(String courseId, final LessonAnswerInterface lessonAnswerInterface) {
        // uid comes from DataUitl.userId, so the survey is fetched for whoever is logged in at
        // call time.
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", DataUitl.userId);
        maps.put("courseid", courseId);
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/course/survey-get", maps, new SpotsCallBack<LessonAnswerClazz>(UIUtils.getContext()) {
            @Override
            public void onSuccess(Response response, LessonAnswerClazz lessonAnswerClazz) {
                lessonAnswerInterface.lessonAnswerSuccess(lessonAnswerClazz);

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 获取问卷分析数据
     */
    public void loadAnalysis(String courseId, final LessonAnswerInterface lessonAnswerInterface) {
        // Same inputs and reply type as loadSurveyList, so both can share one
        // LessonAnswerInterface.
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", DataUitl.userId);
        maps.put("courseid", courseId);

        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/course/survey-analysis", maps, new SpotsCallBack<LessonAnswerClazz>(UIUtils.getContext()) {
            @Override
            public void onSuccess(Response response, LessonAnswerClazz lessonAnswerClazz) {
                lessonAnswerInterface.lessonAnswerSuccess(lessonAnswerClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /***
     * * 发送答案到服务器获取评价标签
     */
    public void loadremark(String courseId, String answers, final LessonRemarkInterface
            lessonRemarkInterface) {
        // answers is sent as the given text, with uid from DataUitl.userId and courseid.
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", DataUitl.userId);
        maps.put("courseid", courseId);
        maps.put("answers", answers);
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/course/survey-remark", maps, new SpotsCallBack<LessonRemarkClazz>(UIUtils.getContext()) {
            @Override
            public void onSuccess(Response response, LessonRemarkClazz lessonRemarkClazz) {
                lessonRemarkInterface.lessonRemarkSuccess(lessonRemarkClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 获取评价状态
     */
    public void loadSurveyStatus(String courseId, final LessonStatusInterface lessonStatusInterface) {
        // Same inputs as loadSurveyList; the LessonStatusClazz is forwarded without a code check.
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", DataUitl.userId);
        maps.put("courseid", courseId);
        OkHttpHelper.getInstance().post("https://apis.medical-service.example/v1/course/survey-status", maps, new SpotsCallBack<LessonStatusClazz>(UIUtils.getContext()) {
            @Override
            public void onSuccess(Response response, LessonStatusClazz lessonStatusClazz) {
                lessonStatusInterface.lessonStatusSuccess(lessonStatusClazz);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
