/*
 * Wraps the home-page, live, CME, offline-class and institute HTTP calls behind one shared
 * instance. Each public method fills a string-to-string parameter map. It then builds an anonymous
 * MyHttpUtil subclass typed to the expected response class and stores it in the inherited
 * myHttpUtils field, so that field holds only the most recently created request. Results come back
 * through three overrides: the parsed object on success, a message on failure, and a flag in
 * myRequestNoInternet. Most methods forward success to a caller-supplied listener interface, and
 * then drop failures, pass them on, or show a toast. Only recommed_lesson keeps an offline copy,
 * writing the raw response to DBManager and reading it back when the request does not succeed.
 */
package com.eldedor.medical.Task;

import android.content.Context;

import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseJson;
import com.eldedor.medical.base.BaseTask;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.entitys.CommonClazz;
import com.eldedor.medical.entitys.CommonEntity;
import com.eldedor.medical.entitys.common.OperateClazz;
import com.eldedor.medical.entitys.home.CMEInfoClazz;
import com.eldedor.medical.entitys.home.DisciplineClazz;
import com.eldedor.medical.entitys.home.HomeRecommendClazz;
import com.eldedor.medical.entitys.home.HomeSearchClazz;
import com.eldedor.medical.entitys.home.HotKeysClazz;
import com.eldedor.medical.entitys.home.LiveListClazz;
import com.eldedor.medical.entitys.home.LiveSetClazz;
import com.eldedor.medical.entitys.home.TeacherlistClazz;
import com.eldedor.medical.entitys.home.YLCollegeCourseListClazz;
import com.eldedor.medical.entitys.home.YLCollegeDetailsClazz;
import com.eldedor.medical.entitys.home.YLCollegeHomeClazz;
import com.eldedor.medical.entitys.home.YLCollegeInformationListClazz;
import com.eldedor.medical.entitys.home.YLCollegeSubjectClazz;
import com.eldedor.medical.entitys.home.YLCollegeTeacherListClazz;
import com.eldedor.medical.entitys.home.YLTagsClazz;
import com.eldedor.medical.entitys.home.YLcollegeClazz;
import com.eldedor.medical.interfaces.CommentInterface;
import com.eldedor.medical.interfaces.HomeRecommedInterface;
import com.eldedor.medical.interfaces.common.CommonEntityInterface;
import com.eldedor.medical.interfaces.common.CommonInterfaces;
import com.eldedor.medical.interfaces.home.CMEInfoInterface;
import com.eldedor.medical.interfaces.home.DisciplineInterface;
import com.eldedor.medical.interfaces.home.HomeSearchInterface;
import com.eldedor.medical.interfaces.home.HotKeysInterface;
import com.eldedor.medical.interfaces.home.LiveLessonInterface;
import com.eldedor.medical.interfaces.home.LiveListInterface;
import com.eldedor.medical.interfaces.home.LiveSetInterface;
import com.eldedor.medical.interfaces.home.TeacherlistInterface;
import com.eldedor.medical.interfaces.home.YLCollegeCourseListInterface;
import com.eldedor.medical.interfaces.home.YLCollegeDetailsInterface;
import com.eldedor.medical.interfaces.home.YLCollegeHomeInterface;
import com.eldedor.medical.interfaces.home.YLCollegeInformationListInterface;
import com.eldedor.medical.interfaces.home.YLCollegeInterface;
import com.eldedor.medical.interfaces.home.YLCollegeSubjectInterface;
import com.eldedor.medical.interfaces.home.YLCollegeTeacherListInterface;
import com.eldedor.medical.interfaces.home.YLTagsInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.ThreadUtils;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

/**********************************************************************
 * 类名:HomePageTask
 * 功能: 首页模块网络请求
 **********************************************************************/
public class HomePageTask extends BaseTask {

    /**
     * Holds the single shared instance, created lazily by getInstance and never reset. Every
     * caller therefore shares the same myHttpUtils field inherited from BaseTask.
     */
    private static HomePageTask mInstance;

    /**
     * Builds the instance on the first call only; every later call gets the same object back.
     */
    public static HomePageTask getInstance() {
        if (mInstance == null) {
            mInstance = new HomePageTask();
        }
        return mInstance;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private HomePageTask() {
    }

    /**
     * 函数:getHotKeys
     * 功能:获取搜索的热词
     **/
    public void getHotKeys(String num, String isFrequency, Context context, final HotKeysInterface hotKeysInterface) {
        Map<String, String> map = new HashMap<String, String>();
        // num and isFrequency are each left out of the map when UIUtils.judgeStrIsNull reports
        // them missing, rather than sent as empty values. With both missing, the map stays empty.
        if (!UIUtils.judgeStrIsNull(num)) {//搜索条数
            map.put("num", num);
        }
        if (!UIUtils.judgeStrIsNull(isFrequency)) {//是否查询热词
            map.put("isFrequency", isFrequency);
        }
        // This constructor takes an extra boolean before the context. This method passes false;
        // instituteList, instituteHome and instituteDetails pass true; and live_list and
        // topicLiveList forward their showProgress argument into the same slot.
        myHttpUtils = new MyHttpUtil<HotKeysClazz>(map, HotKeysClazz.class,
                "https://apis.medapp.example/v1/search/hot-keys", false, context) {
            @Override
            public void myRequestSuccesss(HotKeysClazz obj, String responseInfo) {
                // Only success reaches hotKeysInterface. The failure and no-internet overrides
                // below are empty, so a caller waiting on this listener hears nothing when the
                // request does not succeed.
                hotKeysInterface.HotKeysSuccess(obj);
            }

            @Override
            public void myRequestFaliture(String failureMessage) {

            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {

            }
        };
    }

    /**
     * 函数:recommed_lesson
     * 功能:首页推荐课程接口
     **/
    public void recommed_lesson(Context context, String limit, final HomeRecommedInterface homeRecommed) {
        Map<String, String> map = new HashMap<String, String>();
        // limit is put in unconditionally, unlike the optional values elsewhere, so a null limit
        // is stored as a null map value.
        map.put("limit", limit);
        // Uses the four-argument constructor, without the boolean flag that getHotKeys passes.
        myHttpUtils = new MyHttpUtil<HomeRecommendClazz>(map, HomeRecommendClazz.class,
                "https://apis.medapp.example/v1/apphome/recommend-lesson", context) {
            @Override
            public void myRequestSuccesss(HomeRecommendClazz obj, String responseInfo) {
                // responseInfo is the raw response text. It is copied into a final local so the
                // background Runnable can capture it and store it unparsed.
                final String result = responseInfo;
                //写入本地缓存数据
                ThreadUtils.runInThread(new Runnable() {
                    @Override
                    public void run() {
                        // Key "103" ties this write to the two reads in the failure paths below,
                        // and all three must stay identical or the fallback finds no cache. The
                        // write is handed to ThreadUtils.runInThread, so the listener call below
                        // does not wait for the database.
                        DBManager.getInstance().addHomeData(result, "103");
                    }
                });
                // The listener gets the freshly parsed object, not the cached copy.
                homeRecommed.HomeRecommedSuccess(obj);
            }

            @Override
            public void myRequestFaliture(String failureMessage) {
                //查询本地缓存信息
                String result = DBManager.getInstance().queryHomeData("103");
                // With no cached text this callback returns silently. If no response has been
                // cached yet, the listener is never called.
                if (!UIUtils.judgeStrIsNull(result)) {
                    // fromJson takes a Class<BaseJson>, so the response class is cast through raw
                    // Class to fit that parameter. The result is then cast back to
                    // HomeRecommendClazz.
                    HomeRecommendClazz clazz = (HomeRecommendClazz) HomePageTask.this.fromJson(result,
                            (Class<BaseJson>) (Class) HomeRecommendClazz.class);
                    // The listener cannot tell cached data from live data, because both arrive
                    // through HomeRecommedSuccess.
                    homeRecommed.HomeRecommedSuccess(clazz);
                }
            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {
                //查询本地缓存信息
                String result = DBManager.getInstance().queryHomeData("103");
                // Same cache fallback as myRequestFaliture, applied when the no-internet callback
                // runs instead; the netStatus value is not consulted.
                if (!UIUtils.judgeStrIsNull(result)) {
                    HomeRecommendClazz clazz = (HomeRecommendClazz) HomePageTask.this.fromJson(result,
                            (Class<BaseJson>) (Class) HomeRecommendClazz.class);
                    homeRecommed.HomeRecommedSuccess(clazz);
                }
            }
        };
    }

    /**
     * 函数:yl_discipline
     * 功能:获取导学学科列表
     **/
    public void yl_discipline(Context context, final DisciplineInterface discipline) {
        Map<String, String> map = new HashMap<String, String>();
        // No parameters are sent; an empty map is still passed to the constructor, and only
        // success reaches the listener.
        myHttpUtils = new MyHttpUtil<DisciplineClazz>(map, DisciplineClazz.class,
                "https://apis.medapp.example/v1/apphome/yl-discipline", false, context) {
            @Override
            public void myRequestSuccesss(DisciplineClazz obj, String responseInfo) {
                discipline.DisciplineSuccess(obj);
            }

            @Override
            public void myRequestFaliture(String failureMessage) {

            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {

            }
        };
    }

    /**
     * 函数:yl_teacherlist
     * 功能:学科老师列表接口
     **/
    public void yl_teacherlist(Context context, String discipline_id, String page, final TeacherlistInterface teacherlist) {
        Map<String, String> map = new HashMap<String, String>();
        // The discipline id travels under the plain key "id", and page is sent as given, with no
        // default or presence check.
        map.put("id", discipline_id);
        map.put("page", page);
        myHttpUtils = new MyHttpUtil<TeacherlistClazz>(map, TeacherlistClazz.class,
                "https://apis.medapp.example/v1/apphome/yl-teacherlist", false, context) {
            @Override
            public void myRequestSuccesss(TeacherlistClazz obj, String responseInfo) {
                teacherlist.TeacherlistSuccess(obj);
            }

            @Override
            public void myRequestFaliture(String failureMessage) {

            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {

            }
        };
    }

    /**
     * 函数:get_yl_tags
     * 功能:获取标签列表
     **/
    public void get_yl_tags(Context context, final YLTagsInterface ylTagsInterface) {
        Map<String, String> map = new HashMap<String, String>();
        // Like yl_discipline, this sends an empty map and forwards only success, so
        // YLTagsInterface is never told about a failed request.
        myHttpUtils = new MyHttpUtil<YLTagsClazz>(map, YLTagsClazz.class,
                "https://apis.medapp.example/v1/apphome/yl-tags", false, context) {
            @Override
            public void myRequestSuccesss(YLTagsClazz obj, String responseInfo) {
                ylTagsInterface.TagsSuccess(obj);
            }

            @Override
            public void myRequestFaliture(String failureMessage) {

            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {

            }
        };
    }

    /**
     * 函数:LiveDetails
     * 功能:获取直播详情
     **/
    public void LiveDetails(Context context, String liveId, final LiveLessonInterface liveLesson) {
        Map<String, String> map = new HashMap<String, String>();
        // The server key is lowercase "liveid"; live_set uses the same key for its live id.
        map.put("liveid", liveId);
        // The reply is parsed as the generic CommonEntity rather than a dedicated class, and the
        // caller receives it unchanged through LiveLessonSuccess.
        myHttpUtils = new MyHttpUtil<CommonEntity>(map, CommonEntity.class,
                "https://apis.medapp.example/v1/apphome/yl-livedetails", context) {
            @Override
            public void myRequestSuccesss(CommonEntity obj, String responseInfo) {
                liveLesson.LiveLessonSuccess(obj);
            }

            @Override
            public void myRequestFaliture(String failureMessage) {
            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {

            }
        };
    }

    /**
     * 函数:live_set
     * 功能:获取直播设置
     **/
    public void live_set(Context context, String liveId, final LiveSetInterface liveSet) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("liveid", liveId);
        // Failures and the no-internet path are ignored, so LiveSetInterface only ever sees a
        // successful result.
        myHttpUtils = new MyHttpUtil<LiveSetClazz>(map, LiveSetClazz.class,
                "https://apis.medapp.example/v1/live/setting", context) {
            @Override
            public void myRequestSuccesss(LiveSetClazz obj, String responseInfo) {
                liveSet.LiveSetSuccess(obj);
            }

            @Override
            public void myRequestFaliture(String failureMessage) {

            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {

            }
        };
    }

    /**
     * 函数:homePageSearch
     * 功能:首页全部搜索
     **/
    public void homePageSearch(String key, Context context, final HomeSearchInterface homeSearchInterface) {
        Map<String, String> map = new HashMap<String, String>();
        // The search key is sent even when null or empty, because there is no judgeStrIsNull guard
        // here, unlike getHotKeys.
        map.put("key", key);
        myHttpUtils = new MyHttpUtil<HomeSearchClazz>(map, HomeSearchClazz.class,
                "https://apis.medapp.example/v1/search/search-allmenu", context) {
            @Override
            public void myRequestSuccesss(HomeSearchClazz obj, String responseInfo) {
                homeSearchInterface.homeSearchSuccess(obj);
            }

            @Override
            public void myRequestFaliture(String failureMessage) {
                // Unlike most calls in this class, a failure is passed on, so the caller can react
                // through homeSearchFailture.
                homeSearchInterface.homeSearchFailture(failureMessage);
            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {

            }
        };
    }

    /**
     * 函数:live_list
     * 功能:直播列表
     **/
    public void live_list(Context context, final LiveListInterface liveList, boolean showProgress) {
        Map<String, String> map = new HashMap<String, String>();
        // The uid comes from the static DataUitl.userId rather than a parameter. It is omitted
        // when CommonUtil reports it missing, so with no stored user id the map stays empty.
        if (!CommonUtil.getInstance().judgeStrIsNull(DataUitl.userId)) {
            map.put("uid", DataUitl.userId);
        }
        // showProgress is forwarded straight into the constructor's boolean slot, so the caller
        // chooses per call.
        myHttpUtils = new MyHttpUtil<LiveListClazz>(map, LiveListClazz.class,
                "https://apis.medapp.example/v1/live/live-list", showProgress, context) {
            @Override
            public void myRequestSuccesss(LiveListClazz obj, String responseInfo) {
                liveList.LiveListSuccess(obj);
            }

            @Override
            public void myRequestFaliture(String failureMessage) {
                // Both outcomes go to LiveListInterface, which topicLiveList also uses, so one
                // listener implementation can serve both lists.
                liveList.LiveListFailture(failureMessage);
            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {

            }
        };
    }

    /**
     * 函数:topicLiveList
     * 功能:专题直播列表
     **/
    public void topicLiveList(Context context, String uid, final LiveListInterface liveList, boolean showProgress) {
        Map<String, String> map = new HashMap<String, String>();
        // Same shape as live_list, except the uid is taken from the argument instead of
        // DataUitl.userId.
        if (!CommonUtil.getInstance().judgeStrIsNull(uid)) {
            map.put("uid", uid);
        }
        myHttpUtils = new MyHttpUtil<LiveListClazz>(map, LiveListClazz.class,
                "https://apis.medapp.example/v1/topic/live-list", showProgress, context) {
            @Override
            public void myRequestSuccesss(LiveListClazz obj, String responseInfo) {
                liveList.LiveListSuccess(obj);
            }

            @Override
            public void myRequestFaliture(String failureMessage) {
                liveList.LiveListFailture(failureMessage);
            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {

            }
        };
    }

    /**
     * 函数:CMEInfo
     * 功能:获取CME信息
     **/
    public void CMEInfo(Context context, String uid, final CMEInfoInterface cmeInfo) {
        Map<String, String> map = new HashMap<String, String>();
        // uid is optional here; when it is missing the request still goes out without it.
        if (!CommonUtil.getInstance().judgeStrIsNull(uid)) {
            map.put("uid", uid);
        }
        myHttpUtils = new MyHttpUtil<CMEInfoClazz>(map, CMEInfoClazz.class,
                "https://apis.medapp.example/v1/cme/cme-info", context) {
            @Override
            public void myRequestSuccesss(CMEInfoClazz obj, String responseInfo) {
                // CMEInfoSuccess receives the parsed CMEInfoClazz; both failure paths are left
                // empty.
                cmeInfo.CMEInfoSuccess(obj);
            }

            @Override
            public void myRequestFaliture(String failureMessage) {

            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {

            }
        };
    }

    /**
     * 函数:CMEBindCard
     * 功能:Cme绑定卡片
     **/
    public void CMEBindCard(Context context, String uid, String cardNumber, String pwd, final CommonInterfaces commonInterface) {
        Map<String, String> map = new HashMap<String, String>();
        // All three values are put unconditionally, and the card number and password are sent
        // exactly as the caller supplies them.
        map.put("cardNumber", cardNumber);
        map.put("uid", uid);
        map.put("pwd", pwd);
        myHttpUtils = new MyHttpUtil<CommonClazz>(map, CommonClazz.class,
                "https://apis.medapp.example/v1/cme/bind-buy", context) {
            @Override
            public void myRequestSuccesss(CommonClazz obj, String responseInfo) {
                // The parsed code decides the outcome: code 1 reports true, and any other value,
                // for example 0, reports false.
                if (obj.code==1){
                    commonInterface.commonSuccess(true);
                }else {
                    commonInterface.commonSuccess(false);
                }
            }

            @Override
            public void myRequestFaliture(String failureMessage) {
                // A transport failure shows a fixed toast asking the user to check the card number
                // and password, and does not call commonInterface. The caller hears false only for
                // a server reply whose code is not 1.
                ToastUtil.showTextToast("绑定失败,请检查您的卡号和密码!");
            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {

            }
        };
    }

    /**
     * 函数:startLink
     * 功能:开始学习
     **/
    public void startLink(String uid,String cardNumber, String pwd, Context context, final CommonEntityInterface commonEntityInterface) {
        // Takes the same three values as CMEBindCard but with uid first in the parameter list, so
        // argument order differs between the two methods.
        Map<String, String> map = new HashMap<String, String>();
        map.put("cardNumber", cardNumber);
        map.put("uid", uid);
        map.put("pwd", pwd);
        myHttpUtils = new MyHttpUtil<CommonEntity>(map, CommonEntity.class,
                "https://apis.medapp.example/v1/cme/study-line", false, context) {
            @Override
            public void myRequestSuccesss(CommonEntity obj, String responseInfo) {
                // The raw CommonEntity is forwarded, and any reading of its content is left to the
                // listener.
                commonEntityInterface.CommonEntitySuccess(obj);
            }

            @Override
            public void myRequestFaliture(String failureMessage) {

            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {

            }
        };
    }

    /**
     * 函数:submitCMEInfo
     * 功能:提交证书信息
     **/
    public void submitCMEInfo(Context context, String address, String uid, String realname, String tel, String area0, String area1, String area2, String area3, String bill, String title, String addr, String phone, String receiver, final CommonInterfaces commonInterfaces) {
        Map<String, String> map = new HashMap<String, String>();
        // The first nine values are put whether or not they are set, so whatever the caller
        // passes, null included, lands in the map. Only the four values after bill are optional.
        map.put("address", address);
        map.put("uid", uid);
        map.put("realname", realname);
        map.put("tel", tel);
        map.put("area0", area0);
        map.put("area1", area1);
        map.put("area2", area2);
        map.put("area3", area3);
        map.put("bill", bill);
        // title, addr, phone and receiver are each dropped when CommonUtil reports them missing,
        // so the map then has no such key at all.
        if (!CommonUtil.getInstance().judgeStrIsNull(title)) {
            map.put("title", title);
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(addr)) {
            map.put("addr", addr);
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(phone)) {
            map.put("phone", phone);
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(receiver)) {
            map.put("receiver", receiver);
        }
        // Passes false for the constructor flag, as getHotKeys and startLink do.
        myHttpUtils = new MyHttpUtil<CommonClazz>(map, CommonClazz.class,
                "https://apis.medapp.example/v1/cme/cme-submit", false, context) {
            @Override
            public void myRequestSuccesss(CommonClazz obj, String responseInfo) {
                // Only code 1 counts as submitted; any other code reports false.
                commonInterfaces.commonSuccess(obj.code == 1);
            }

            @Override
            public void myRequestFaliture(String failureMessage) {
                // A failed request is reported the same way as a rejected submission, so
                // commonSuccess(false) covers both cases.
                commonInterfaces.commonSuccess(false);
            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {

            }
        };
    }

    /**
     * 函数:offlineClassDetails
     * 功能:面授班课程详情
     **/
    public void offlineClassDetails(Context context, String id, String uid, final CommonEntityInterface commonEntity) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        // id is always sent; uid is added only when present, matching instituteGuideInfo.
        if (!CommonUtil.getInstance().judgeStrIsNull(uid)) {
            map.put("uid", uid);
        }
        myHttpUtils = new MyHttpUtil<CommonEntity>(map, CommonEntity.class,
                "https://apis.medapp.example/v1/offline/class-details", false, context) {
            @Override
            public void myRequestSuccesss(CommonEntity obj, String responseInfo) {
                commonEntity.CommonEntitySuccess(obj);
            }

            @Override
            public void myRequestFaliture(String failureMessage) {

            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {

            }
        };
    }

    /**
     * 函数:offlineApplyAdd
     * 功能:申请面授班
     **/
    public void offlineApplyAdd(Context context, String orderJson, String attendeesJson, final CommonEntityInterface commonInterfaces) {
        Map<String, String> map = new HashMap<String, String>();
        // The orderJson argument is sent under "message" and the attendeesJson argument under
        // "people". The server keys stand as written.
        map.put("message", orderJson);
        map.put("people", attendeesJson);
        myHttpUtils = new MyHttpUtil<CommonEntity>(map, CommonEntity.class,
                "https://apis.medapp.example/v1/offline/apply-add", false, context) {
            @Override
            public void myRequestSuccesss(CommonEntity obj, String responseInfo) {
                commonInterfaces.CommonEntitySuccess(obj);
            }

            @Override
            public void myRequestFaliture(String failureMessage) {
                // Any failure shows the R.string.app_tip_no_net toast whatever failureMessage
                // says, and the listener is not called.
                ToastUtil.showTextToast(R.string.app_tip_no_net);
            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {

            }
        };
    }

    /**
    * 函数:instituteList
    * 功能:学院列表
    **/
    public void instituteList(final YLCollegeInterface ylCollegeInterface) {
        // The institute methods from here on take no Context parameter and use
        // UIUtils.getContext() instead. This one and the next two also pass true in the
        // constructor's boolean slot.
        Map<String, String> map = new HashMap<String, String>();
        myHttpUtils = new MyHttpUtil<YLcollegeClazz>(map, YLcollegeClazz.class,
                "https://apis.medapp.example/v1/institute/list", true, UIUtils.getContext()) {
            @Override
            public void myRequestSuccesss(YLcollegeClazz obj, String responseInfo) {
                ylCollegeInterface.YLCollegeSuccess(obj);
            }

            @Override
            public void myRequestFaliture(String failureMessage) {
                // Failures are shown to the user as a toast of the failure message rather than
                // forwarded to ylCollegeInterface; the same pattern repeats in the institute calls
                // below.
                ToastUtil.showTextToast(failureMessage);
            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {

            }
        };
    }

    /**
     * 函数:instituteHome
     * 功能:学院主页
     **/
    public void instituteHome(String id, final YLCollegeHomeInterface ylCollegeHomeInterface) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        myHttpUtils = new MyHttpUtil<YLCollegeHomeClazz>(map, YLCollegeHomeClazz.class,
                "https://apis.medapp.example/v1/institute/home", true, UIUtils.getContext()) {
            @Override
            public void myRequestSuccesss(YLCollegeHomeClazz obj, String responseInfo) {
                ylCollegeHomeInterface.YLCollegeHomeSuccess(obj);
            }

            @Override
            public void myRequestFaliture(String failureMessage) {
                ToastUtil.showTextToast(failureMessage);
            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {

            }
        };
    }

    /**
     * 函数:instituteDetails
     * 功能:学院详情
     **/
    public void instituteDetails(String id, final YLCollegeDetailsInterface ylCollegeDetailsInterface) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        myHttpUtils = new MyHttpUtil<YLCollegeDetailsClazz>(map, YLCollegeDetailsClazz.class,
                "https://apis.medapp.example/v1/institute/details", true, UIUtils.getContext()) {
            @Override
            public void myRequestSuccesss(YLCollegeDetailsClazz obj, String responseInfo) {
                ylCollegeDetailsInterface.YLCollegeDetailsSuccess(obj);
            }

            @Override
            public void myRequestFaliture(String failureMessage) {
                ToastUtil.showTextToast(failureMessage);
            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {

            }
        };
    }

    /**
     * 函数:instituteJoin
     * 功能:学院申请加入
     **/
    public void instituteJoin(String id, String uid) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("uid", uid);
        // No listener is taken, so the outcome is visible only as a toast.
        myHttpUtils = new MyHttpUtil<OperateClazz>(map, OperateClazz.class,
                "https://apis.medapp.example/v1/institute/join", true, UIUtils.getContext()) {
            @Override
            public void myRequestSuccesss(OperateClazz obj, String responseInfo) {
                // Reads ret.status from the reply, so the response must carry a ret object. When
                // status is true the server's msg is shown; otherwise a fixed apply-failed message
                // replaces it.
                if (obj.ret.status){
                    ToastUtil.showTextToast(obj.msg);
                }else {
                    ToastUtil.showTextToast("申请失败，请稍后再试");
                }
            }

            @Override
            public void myRequestFaliture(String failureMessage) {
                ToastUtil.showTextToast(failureMessage);
            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {

            }
        };
    }

    /**
     * 函数:instituteGetaater
     * 功能:获取学院学科列表
     **/
    public void instituteGetaater(String id, final YLCollegeSubjectInterface ylCollegeSubjectInterface) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        // From here on the institute calls use the four-argument constructor, with no boolean
        // flag.
        myHttpUtils = new MyHttpUtil<YLCollegeSubjectClazz>(map, YLCollegeSubjectClazz.class,
                "https://apis.medapp.example/v1/institute/getaater", UIUtils.getContext()) {
            @Override
            public void myRequestSuccesss(YLCollegeSubjectClazz obj, String responseInfo) {
                ylCollegeSubjectInterface.YLCollegeSubjectSuccess(obj);
            }

            @Override
            public void myRequestFaliture(String failureMessage) {
                ToastUtil.showTextToast(failureMessage);
            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {

            }
        };
    }

    /**
     * 函数:instituteCourseList
     * 功能:学院课程列表
     **/
    public void instituteCourseList(String id, String keyword, String sort, final YLCollegeCourseListInterface ylCollegeCourseListInterface) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        // keyword and sort are optional filters added only when present, while id is always sent.
        if (!CommonUtil.getInstance().judgeStrIsNull(keyword)) {
            map.put("keyword", keyword);//关键字搜索
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(sort)) {
            map.put("sort", sort);//课程排序
        }
        myHttpUtils = new MyHttpUtil<YLCollegeCourseListClazz>(map, YLCollegeCourseListClazz.class,
                "https://apis.medapp.example/v1/institute/course-list", UIUtils.getContext()) {
            @Override
            public void myRequestSuccesss(YLCollegeCourseListClazz obj, String responseInfo) {
                ylCollegeCourseListInterface.YLCollegeCourseListSuccess(obj);
            }

            @Override
            public void myRequestFaliture(String failureMessage) {
                ToastUtil.showTextToast(failureMessage);
            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {

            }
        };
    }

    /**
     * 函数:instituteDatumList
     * 功能:学院资料列表
     **/
    public void instituteDatumList(String id, String type, final YLCollegeInformationListInterface ylCollegeInformationList) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        // type is put without a presence check, so a null type is stored as a null value.
        map.put("type", type);//资料类型
        myHttpUtils = new MyHttpUtil<YLCollegeInformationListClazz>(map, YLCollegeInformationListClazz.class,
                "https://apis.medapp.example/v1/institute/datum-list", UIUtils.getContext()) {
            @Override
            public void myRequestSuccesss(YLCollegeInformationListClazz obj, String responseInfo) {
                ylCollegeInformationList.YLCollegeInformationListSuccess(obj);
            }

            @Override
            public void myRequestFaliture(String failureMessage) {
                ToastUtil.showTextToast(failureMessage);
            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {

            }
        };
    }

    /**
     * 函数:instituteGetppt
     * 功能:学院资料获取
     **/
    public void instituteGetppt(String id, String type, String uid, final CommonEntityInterface commonEntityInterface) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("type", type);
        // id and type are always sent, and uid only when present, the same rule instituteGuideInfo
        // applies.
        if (!CommonUtil.getInstance().judgeStrIsNull(uid)) {
            map.put("uid", uid);
        }
        myHttpUtils = new MyHttpUtil<CommonEntity>(map, CommonEntity.class,
                "https://apis.medapp.example/v1/institute/getppt", UIUtils.getContext()) {
            @Override
            public void myRequestSuccesss(CommonEntity obj, String responseInfo) {
                commonEntityInterface.CommonEntitySuccess(obj);
            }

            @Override
            public void myRequestFaliture(String failureMessage) {
                ToastUtil.showTextToast(failureMessage);
            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {

            }
        };
    }

    /**
     * 函数:instituteGuideInfo
     * 功能:学院导学信息
     **/
    public void instituteGuideInfo(String id, String uid, final CommonEntityInterface commonEntityInterface) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        if (!CommonUtil.getInstance().judgeStrIsNull(uid)) {
            map.put("uid", uid);
        }
        myHttpUtils = new MyHttpUtil<CommonEntity>(map, CommonEntity.class,
                "https://apis.medapp.example/v1/institute/guide-info", UIUtils.getContext()) {
            @Override
            public void myRequestSuccesss(CommonEntity obj, String responseInfo) {
                // The generic CommonEntity is handed over unchanged; callers must know what this
                // reply contains.
                commonEntityInterface.CommonEntitySuccess(obj);
            }

            @Override
            public void myRequestFaliture(String failureMessage) {
                ToastUtil.showTextToast(failureMessage);
            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {

            }
        };
    }

    /**
     * 函数:instituteMentorlist
     * 功能:学院老师列表
     **/
    public void instituteMentorlist(String id, final YLCollegeTeacherListInterface ylCollegeTeacherList) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        myHttpUtils = new MyHttpUtil<YLCollegeTeacherListClazz>(map, YLCollegeTeacherListClazz.class,
                "https://apis.medapp.example/v1/institute/mentor-list", UIUtils.getContext()) {
            @Override
            public void myRequestSuccesss(YLCollegeTeacherListClazz obj, String responseInfo) {
                // Success is forwarded, and failure becomes a toast, as in the other institute
                // calls.
                ylCollegeTeacherList.YLCollegeTeacherListSuccess(obj);
            }

            @Override
            public void myRequestFaliture(String failureMessage) {
                ToastUtil.showTextToast(failureMessage);
            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {

            }
        };
    }

    /**
     * 函数:instituteSecretary
     * 功能:联系秘书
     **/
    public void instituteSecretary(String id,String uid, String content, final CommentInterface commentInterface) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        // id, uid and content are all put unconditionally, with no presence checks.
        map.put("uid", uid);
        map.put("content", content);
        myHttpUtils = new MyHttpUtil<OperateClazz>(map, OperateClazz.class,
                "https://apis.medapp.example/v1/institute/secretary", UIUtils.getContext()) {
            @Override
            public void myRequestSuccesss(OperateClazz obj, String responseInfo) {
                // Only ret.status is passed on, so the listener sees a boolean and never gets msg.
                // As in instituteJoin, the reply must contain ret.
                commentInterface.CommentSuccess(obj.ret.status);
            }

            @Override
            public void myRequestFaliture(String failureMessage) {
                // The failure text is forwarded, giving the caller a separate CommentFailture path
                // instead of a toast.
                commentInterface.CommentFailture(failureMessage);
            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {

            }
        };
    }

    /**
     * 函数:instituteJoinMentor
     * 功能:申请师友团
     **/
    public void instituteJoinMentor(String id, String uid) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("uid", uid);
        // Like instituteJoin this takes no listener, but it uses the four-argument constructor
        // without the boolean flag.
        myHttpUtils = new MyHttpUtil<OperateClazz>(map, OperateClazz.class,
                "https://apis.medapp.example/v1/institute/join-mentor", UIUtils.getContext()) {
            @Override
            public void myRequestSuccesss(OperateClazz obj, String responseInfo) {
                // Shows msg whatever ret.status is, unlike instituteJoin, which replaces the
                // message with a fixed text when status is false.
                ToastUtil.showTextToast(obj.msg);
            }

            @Override
            public void myRequestFaliture(String failureMessage) {
                ToastUtil.showTextToast(failureMessage);
            }

            @Override
            public void myRequestNoInternet(boolean netStatus) {

            }
        };
    }
}
