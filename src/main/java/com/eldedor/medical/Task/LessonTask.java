/*
 * Wraps the lecturer, lesson, video, meeting-like and topic endpoints. Each method builds a
 * parameter map, then constructs an anonymous MyHttpUtil typed to the response entity with the
 * endpoint URL and stores it in the inherited myHttpUtils field. The parsed entity reaches the
 * caller only through the success method of the interface it passed in. The failure and
 * no-internet overrides are empty in every method except playVideo, so other callers get no
 * callback when a request fails. The class is a lazily created singleton, so all callers share one
 * instance and each call replaces myHttpUtils.
 */
package com.eldedor.medical.Task;

import android.content.Context;

import com.eldedor.medical.base.BaseTask;
import com.eldedor.medical.entitys.CommonEntity;
import com.eldedor.medical.entitys.PlayVideoClazz;
import com.eldedor.medical.entitys.home.TeacherDetailsClazz;
import com.eldedor.medical.entitys.home.TopicDetailsClazz;
import com.eldedor.medical.entitys.lesson.LessonDetailsClazz;
import com.eldedor.medical.entitys.me.CollectionClazz;
import com.eldedor.medical.interfaces.common.CommonEntityInterface;
import com.eldedor.medical.interfaces.discover.MeetingpraizeInterface;
import com.eldedor.medical.interfaces.home.TeacherDetailsInterface;
import com.eldedor.medical.interfaces.home.TopicCommentInterface;
import com.eldedor.medical.interfaces.home.TopicDetailsInterface;
import com.eldedor.medical.interfaces.lesson.LessonDetailsInterface;
import com.eldedor.medical.interfaces.lesson.PlayVideoInterface;
import com.eldedor.medical.preference.Preferences;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

public class LessonTask extends BaseTask {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static LessonTask mInstance = null;

    private LessonTask() {}

    public static LessonTask getInstance() {
        if (mInstance == null) {
            mInstance = new LessonTask();
        }
        return mInstance;
    }

    /**
     * 医师专题课程列表
     */
    public void AuthorLesson(Context mContext, String uid, final TeacherDetailsInterface teacherDetailsInterface, boolean showDialog) {
        // Sends only uid; showDialog is forwarded to MyHttpUtil and the result goes to
        // TeacherDetailsSuccess.
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);

        // The anonymous subclass fixes the response type to TeacherDetailsClazz; with its empty
        // failure and no-internet overrides the caller's interface is called only on success.
        myHttpUtils = new MyHttpUtil<TeacherDetailsClazz>(params, TeacherDetailsClazz.class, "https://apis.clinic.example/v1/course/lecturer-details", showDialog, mContext) {

            @Override
            public void myRequestSuccesss(TeacherDetailsClazz entity, String congration) {

                teacherDetailsInterface.TeacherDetailsSuccess(entity);

            }

            @Override
            public void myRequestFaliture(String errorContent) {

            }

            @Override
            public void myRequestNoInternet(boolean isCache) {

            }
        };

    }
    /**
     * 获取课程详情
     */
    public void lessonDetails(final String id, String uid, Context mContext, final LessonDetailsInterface lessonDetails) {

        // Builds id, an optional ip read from the Preferences key ipAddress, an optional uid and a
        // fixed type of 1; this call uses the MyHttpUtil constructor without a showDialog
        // argument.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // ip is added only when judgeStrIsNull returns false for the stored ipAddress, so a device
        // with no saved address sends no ip key.
        if (!CommonUtil.getInstance().judgeStrIsNull(Preferences.getString("ipAddress"))) {
            params.put("ip", Preferences.getString("ipAddress"));
        }
        if (!UIUtils.judgeStrIsNull(uid)) {
            params.put("uid", uid);
        }
        params.put("type", "1");

        // The response arrives as LessonDetailsClazz in LessonDetailsSuccess.
        myHttpUtils = new MyHttpUtil<LessonDetailsClazz>(params, LessonDetailsClazz.class, "https://apis.clinic.example/v1/course/course-details", mContext) {

            @Override
            public void myRequestSuccesss(LessonDetailsClazz entity, String congration) {
                lessonDetails.LessonDetailsSuccess(entity);

            }

            @Override
            public void myRequestFaliture(String errorContent) {

            }

            @Override
            public void myRequestNoInternet(boolean isCache) {

            }
        };
    }
    /**
     * 播放视频
     *
     * @param courseId 课程ID
     */
    public void playVideo(String uid, String courseId, Context mContext, final PlayVideoInterface playVideoInterface) {
        // uid is optional, courseId is always sent and source is fixed at 2; false is passed for
        // the dialog flag, so this request asks for no dialog.
        Map<String, String> params = new HashMap<>();

        if (!UIUtils.judgeStrIsNull(uid)) {
            params.put("uid", uid);
        }
        params.put("courseId", courseId);

        params.put("source", "2");


        myHttpUtils = new MyHttpUtil<PlayVideoClazz>(params, PlayVideoClazz.class, "https://apis.clinic.example/v1/lesson/start-study", false, mContext) {

            @Override
            public void myRequestSuccesss(PlayVideoClazz entity, String congration) {

                playVideoInterface.PlayVideoSuccess(entity);

            }

            @Override
            public void myRequestFaliture(String errorContent) {
                // Any failure is toasted with the server text and then reported as the fixed
                // reason noCoin, whatever the actual error was.
                ToastUtil.showTextToast(errorContent);
                playVideoInterface.PlayVideoFaliuture("noCoin");
            }

            @Override
            public void myRequestNoInternet(boolean isCache) {

            }
        };
    }
    /**
     * 用户信息点赞
     */
    public void meeting_like(String id, String uid, Context mContext, boolean showDialog, final int type, final MeetingpraizeInterface meetingpraizeInterface) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("uid", uid);

        // type picks the endpoint: 1 for meeting-like, 2 for info-like; any other value leaves url
        // at its initial value.
        String url = "";
        if (type == 1) {
            url = "https://apis.clinic.example/v1/meetings/meeting-like";
        } else if (type == 2) {
            url = "https://apis.clinic.example/v1/meetings/info-like";
        }

        // Both like endpoints answer with a CollectionClazz, handed to meetingPraizeSuccess.
        myHttpUtils = new MyHttpUtil<CollectionClazz>(params, CollectionClazz.class, url, showDialog, mContext) {

            @Override
            public void myRequestSuccesss(CollectionClazz entity, String congration) {

                meetingpraizeInterface.meetingPraizeSuccess(entity);
            }

            @Override
            public void myRequestFaliture(String errorContent) {

            }

            @Override
            public void myRequestNoInternet(boolean isCache) {

            }
        };

    }

    /**
     * 专题医师详情
     */
    public void doctor_details(String uid, String id, final CommonEntityInterface commonEntityInterface, boolean showDialog, Context mContext) {


        // uid is always put, even when null; the id argument goes under userId only when
        // judgeStrIsNull returns false for it.
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        if (!UIUtils.judgeStrIsNull(id)) {
            params.put("userId", id);
        }
        // Shares the CommonEntity response type and the CommonEntitySuccess callback with
        // get_about and get_topic_good.
        myHttpUtils = new MyHttpUtil<CommonEntity>(params, CommonEntity.class, "https://apis.clinic.example/v1/topic/doctor-details", showDialog, mContext) {

            @Override
            public void myRequestSuccesss(CommonEntity entity, String congration) {

                commonEntityInterface.CommonEntitySuccess(entity);

            }

            @Override
            public void myRequestFaliture(String errorContent) {

            }

            @Override
            public void myRequestNoInternet(boolean isCache) {

            }
        };

    }

    /**
     * 专题课程详情 关于本次课程
     */
    public void get_about(String id, final CommonEntityInterface commonEntityInterface, boolean showDialog, Context mContext) {


        Map<String, String> params = new HashMap<>();
        // The id argument is sent under the key uid, not id.
        params.put("uid", id);
        // Uses the getabout endpoint; uid is the only parameter.
        myHttpUtils = new MyHttpUtil<CommonEntity>(params, CommonEntity.class, "https://apis.clinic.example/v1/topic/getabout", showDialog, mContext) {

            @Override
            public void myRequestSuccesss(CommonEntity entity, String congration) {

                commonEntityInterface.CommonEntitySuccess(entity);

            }

            @Override
            public void myRequestFaliture(String errorContent) {

            }

            @Override
            public void myRequestNoInternet(boolean isCache) {

            }
        };

    }

    /**
     * 专题课程详情
     */
    public void get_topic_details(String uid, String topicId, final TopicDetailsInterface topicDetailsInterface, boolean showDialog, Context mContext) {


        Map<String, String> params = new HashMap<>();
        // uid goes out only when non-empty; topicId is always sent as "id".
        if (!CommonUtil.getInstance().judgeStrIsNull(uid)) {
            params.put("uid", uid);
        }

        params.put("id", topicId);
        // Parsed into TopicDetailsClazz and delivered to TopicDetailsSuccess.
        myHttpUtils = new MyHttpUtil<TopicDetailsClazz>(params, TopicDetailsClazz.class, "https://apis.clinic.example/v1/topic/topicdetails", showDialog, mContext) {

            @Override
            public void myRequestSuccesss(TopicDetailsClazz entity, String congration) {

                topicDetailsInterface.TopicDetailsSuccess(entity);

            }

            @Override
            public void myRequestFaliture(String errorContent) {

            }

            @Override
            public void myRequestNoInternet(boolean isCache) {

            }
        };

    }

    /**
     * 专题课程 点赞
     */
    public void get_topic_good(String uid, String cid, final CommonEntityInterface commonEntityInterface, boolean showDialog, Context mContext) {


        // uid is optional; cid is always sent as id.
        Map<String, String> params = new HashMap<>();
        if (!UIUtils.judgeStrIsNull(uid)) {
            params.put("uid", uid);
        }

        params.put("id", cid);

        // The like reply is delivered through CommonEntitySuccess.
        myHttpUtils = new MyHttpUtil<CommonEntity>(params, CommonEntity.class, "https://apis.clinic.example/v1/topic/topicgood", showDialog, mContext) {

            @Override
            public void myRequestSuccesss(CommonEntity entity, String congration) {

                commonEntityInterface.CommonEntitySuccess(entity);

            }

            @Override
            public void myRequestFaliture(String errorContent) {

            }

            @Override
            public void myRequestNoInternet(boolean isCache) {

            }
        };

    }

    /**
     * 专题 评论
     */
    public void get_topic_comment(String id, String targetUserId, String userId, String type,
                                  String comment, String commentId, final TopicCommentInterface topicCommentInterface,
                                  boolean showDialog, Context mContext) {


        Map<String, String> params = new HashMap<>();

        // All six keys are put even when null or empty.
        params.put("id", id);
        // Key mapping: targetUserId is sent as uid, userId as userId, comment as content and
        // commentId as pid.
        params.put("uid", targetUserId);
        params.put("userId", userId);
        params.put("type", type);
        params.put("content", comment);
        params.put("pid", commentId);


        // The reply is a CommonEntity passed to topicCommentSuccess; a failed comment produces no
        // callback.
        myHttpUtils = new MyHttpUtil<CommonEntity>(params, CommonEntity.class, "https://apis.clinic.example/v1/topic/topiccomment", showDialog, mContext) {

            @Override
            public void myRequestSuccesss(CommonEntity entity, String congration) {

                topicCommentInterface.topicCommentSuccess(entity);

            }

            @Override
            public void myRequestFaliture(String errorContent) {

            }

            @Override
            public void myRequestNoInternet(boolean isCache) {

            }
        };

    }

}
