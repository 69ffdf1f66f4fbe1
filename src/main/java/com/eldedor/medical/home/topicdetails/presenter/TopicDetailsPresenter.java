/*
 * Connects the topic details screen to its data loaders and also styles two of its widgets. Each
 * request method calls a model with an anonymous callback that hands the result straight to the
 * view. Topic and comment requests go through a TopicDetailsModel, while deleting a topic goes
 * through a DiscoverModel. The failure callbacks on the CommonInterfaces requests are empty, so on
 * failure the view hears nothing. admire and follow load nothing: they only switch the icon,
 * colours, background and text of views passed in by the caller.
 */
package com.eldedor.medical.home.topicdetails.presenter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.discover.discover.model.DiscoverModel;
import com.eldedor.medical.discover.discover.model.IDiscoverModel;
import com.eldedor.medical.entitys.CommonEntity;
import com.eldedor.medical.entitys.home.TopicDetailsClazz;
import com.eldedor.medical.home.topicdetails.model.ITopicDetailsModel;
import com.eldedor.medical.home.topicdetails.model.TopicDetailsModel;
import com.eldedor.medical.home.topicdetails.view.ITopicDetailsView;
import com.eldedor.medical.interfaces.common.CommonEntityInterface;
import com.eldedor.medical.interfaces.common.CommonInterfaces;
import com.eldedor.medical.interfaces.home.TopicCommentInterface;
import com.eldedor.medical.interfaces.home.TopicDetailsInterface;
import com.eldedor.medical.utils.UIUtils;

public class TopicDetailsPresenter {

    /**
     * Receives every result; it is set once in the constructor and never replaced.
     */
    private ITopicDetailsView iTopicDetailsView;
    private ITopicDetailsModel iTopicDetailsModel;
    private IDiscoverModel iDiscoverModel;
    /**
     * Passed as the Context to every model call, and so on to the request layer.
     */
    private Activity mActivity;

    public TopicDetailsPresenter(ITopicDetailsView iTopicDetailsView, Activity mActivity) {
        this.iTopicDetailsView = iTopicDetailsView;
        this.mActivity = mActivity;
        // Both models are created here rather than passed in, so each presenter owns its own
        // instances.
        iTopicDetailsModel = new TopicDetailsModel();
        iDiscoverModel = new DiscoverModel();
    }

    /**
     * Only the success callback is implemented, so the view is called only once details arrive.
     */
    public void getTopicDetails(String user_id, String topic_id) {
        iTopicDetailsModel.loadTopicDetails(user_id, topic_id, new TopicDetailsInterface() {
            @Override
            public void TopicDetailsSuccess(TopicDetailsClazz topicDetailsClazz) {
                iTopicDetailsView.getTopicDetails(topicDetailsClazz);
            }
        }, true, mActivity);
    }

    /**
     * 赞
     *
     * @param user_id
     * @param topic_id
     */
    public void getTopicThumb(String user_id, String topic_id) {
        // Passes false as showDialog, while getTopicDetails passes true.
        iTopicDetailsModel.loadTopicGood(user_id, topic_id, new CommonEntityInterface() {
            @Override
            public void CommonEntitySuccess(CommonEntity commonEntity) {
                iTopicDetailsView.getThumbUp(commonEntity);
            }
        }, false, mActivity);
    }

    /**
     * 删帖
     *
     * @param topic_id
     */
    public void getDeleteTopic(String topic_id) {
        // DiscoverModel takes its arguments in a different order: the Activity comes first and the
        // callback last.
        iDiscoverModel.loadDeleteTopic(mActivity, topic_id, new CommonInterfaces() {
            @Override
            public void commonSuccess(boolean isSuccess) {
                iTopicDetailsView.getDeleteTopic(isSuccess);
            }

            // Left empty, so a failed delete leaves the view unchanged and shows no message.
            @Override
            public void commonFailture(String msg) {

            }
        });
    }

    /**
     * The six strings are forwarded in the same order, and the returned CommonEntity goes to the
     * view's getComment with showDialog false.
     */
    public void getComment(String topic_id, String target_user_id, String user_id, String type, String content, String pid) {
        iTopicDetailsModel.loadTopicComment(topic_id, target_user_id, user_id, type, content, pid, new TopicCommentInterface() {
            @Override
            public void topicCommentSuccess(CommonEntity commonEntity) {
                iTopicDetailsView.getComment(commonEntity);
            }
        }, false, mActivity);
    }

    /**
     * 用户关注
     *
     * @param user_id
     * @param followers
     */
    public void getFollow(String user_id, String followers) {
        // followers is passed through unchanged, and the view receives only the boolean result.
        iTopicDetailsModel.loadFollow(user_id, followers, new CommonInterfaces() {
            @Override
            public void commonSuccess(boolean isSuccess) {
                iTopicDetailsView.getFollow(isSuccess);
            }

            @Override
            public void commonFailture(String msg) {

            }
        }, mActivity);
    }

    /**
     * 移除评论
     *
     * @param user_id
     * @param comment_id
     */
    public void getRemoveResult(String user_id, String comment_id) {
        iTopicDetailsModel.removeCommentReply(user_id, comment_id, new CommonInterfaces() {
            @Override
            public void commonSuccess(boolean isSuccess) {
                // isSuccess is forwarded as is, so the view itself must handle a false result.
                iTopicDetailsView.remove(isSuccess);
            }

            @Override
            public void commonFailture(String msg) {

            }
        }, mActivity);
    }

    /**
     * 点赞
     *
     * @param isThumb
     * @param thumb_count
     * @param thumb_count_tv
     * @param mr_my_topic_good_iv
     */
    public void admire(boolean isThumb, String thumb_count, TextView thumb_count_tv, ImageView mr_my_topic_good_iv) {
        // isThumb picks the filled icon with color_color_16 or the outline icon with
        // color_color_2. For example, admire(true, "12", tv, iv) shows amed_my_topic_gooded and
        // sets the text from UIUtils.setText("12").
        if (isThumb) {
            mr_my_topic_good_iv.setImageResource(R.mipmap.amed_my_topic_gooded);
            thumb_count_tv.setTextColor(UIUtils.getColor(R.color.color_color_16));
        } else {
            mr_my_topic_good_iv.setImageResource(R.mipmap.amed_my_topic_good);
            thumb_count_tv.setTextColor(UIUtils.getColor(R.color.color_color_2));
        }
        // Runs after either branch, so the count text is refreshed whatever the thumb state.
        thumb_count_tv.setText(UIUtils.setText(thumb_count));
    }

    /**
     * 关注
     *
     * @param followed
     * @param follow_tv
     */
    public void follow(boolean followed, TextView follow_tv) {
        // Each branch sets the text, colour and background together, so reusing the same TextView
        // leaves no style from the other state.
        if (followed) {
            follow_tv.setText("已关注");
            follow_tv.setTextColor(UIUtils.getColor(R.color.color_yellow));
            follow_tv.setBackgroundResource(R.drawable.shape_back_11);
        } else {
            follow_tv.setText("+关注");
            follow_tv.setTextColor(UIUtils.getColor(R.color.color_color_16));
            follow_tv.setBackgroundResource(R.drawable.shape_back_9);
        }
    }
}
