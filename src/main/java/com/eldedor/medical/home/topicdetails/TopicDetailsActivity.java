/*
 * Hosts the topic details screen. setContentView inflates the layout, sets up the title bar with a
 * back image, a share image and the title, then creates TopicDetailsView and calls initView. The
 * activity passes itself as both click listener and context, so clicks on registered views arrive
 * in onClick, which routes each one by view id to a single view method. Ids that match no case get
 * only the base class's handling.
 */
package com.eldedor.medical.home.topicdetails;

import android.view.View;

import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.home.topicdetails.view.ITopicDetailsView;
import com.eldedor.medical.home.topicdetails.view.TopicDetailsView;
import com.eldedor.medical.utils.UIUtils;

public class TopicDetailsActivity extends BaseActivity {
    private ITopicDetailsView iTopicDetailsView;

    @Override
    protected void setContentView() {
        mView = UIUtils.inflate(R.layout.activity_topicdetails);
        setContentView(mView);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setRightTitleImg(R.mipmap.amed_meeting_share);

        setTitleText("话题详情");

        // The view is created only after mView is inflated and set, because it is built on that
        // root view.
        iTopicDetailsView = new TopicDetailsView(this, this, mView);
        iTopicDetailsView.initView();
    }

    @Override
    public void initListeners() {
        // This only delegates, so listener setup is left entirely to the base class.
        super.initListeners();
    }

    @Override
    public void onClick(View v) {
        // The base class handles every click first; the switch then adds the topic-specific
        // actions.
        super.onClick(v);
        switch (v.getId()) {
            // The nine image ids map to pictures 1 to 9; clickImageView opens the browser at picture N - 1.
            case R.id.activity_topic_details_imageView_01:
                iTopicDetailsView.clickImageView(1);
                break;
            case R.id.activity_topic_details_imageView_02:
                iTopicDetailsView.clickImageView(2);
                break;
            case R.id.activity_topic_details_imageView_03:
                iTopicDetailsView.clickImageView(3);
                break;
            case R.id.activity_topic_details_imageView_04:
                iTopicDetailsView.clickImageView(4);
                break;
            case R.id.activity_topic_details_imageView_05:
                iTopicDetailsView.clickImageView(5);
                break;
            case R.id.activity_topic_details_imageView_06:
                iTopicDetailsView.clickImageView(6);
                break;
            case R.id.activity_topic_details_imageView_07:
                iTopicDetailsView.clickImageView(7);
                break;
            case R.id.activity_topic_details_imageView_08:
                iTopicDetailsView.clickImageView(8);
                break;
            case R.id.activity_topic_details_imageView_09:
                iTopicDetailsView.clickImageView(9);
                break;
            case R.id.activity_topic_details_textView_is_follow:
                iTopicDetailsView.setFollow();
                break;
            case R.id.activity_topic_details_linear_admire:
                iTopicDetailsView.thumbUp();
                break;
            case R.id.activity_topic_details_linear_comment:
                iTopicDetailsView.setComment();
                break;
            case R.id.activity_topic_details_textView_comment_send:
                iTopicDetailsView.comment();
                break;
            // The right area of the title bar, which carries the share icon set above, triggers
            // sharing.
            case R.id.app_title_linear_right:
                iTopicDetailsView.share();
                break;
            case R.id.activity_topic_details_textView_delete:
                iTopicDetailsView.deleteTopic();
                break;
        }
    }
}
