/*
 * Sits between the teacher details view and the model. Each request method builds an anonymous
 * callback, passes it to the model with the stored activity as context, and forwards a successful
 * result back to the view. The model is created here, so the view never touches it. setFollow only
 * renders the fan count and the follow button, and the view calls it after details load and after
 * a follow succeeds.
 */
package com.eldedor.medical.home.teacherdetails.presenter;

import android.app.Activity;
import android.text.Html;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.entitys.CommonEntity;
import com.eldedor.medical.home.teacherdetails.model.ITeacherDeteailModel;
import com.eldedor.medical.home.teacherdetails.model.TeacherDeteailModel;
import com.eldedor.medical.home.teacherdetails.view.ITeacherDeteailView;
import com.eldedor.medical.interfaces.common.CommonEntityInterface;
import com.eldedor.medical.interfaces.common.CommonInterfaces;
import com.eldedor.medical.utils.UIUtils;

public class TeacherDeteailPresenter {
    private ITeacherDeteailModel iTeacherDeteailModel;
    private ITeacherDeteailView iTeacherDeteailView;

    private Activity mActivity;

    public TeacherDeteailPresenter(Activity activity, ITeacherDeteailView iTeacherDeteailView) {
        mActivity = activity;
        iTeacherDeteailModel = new TeacherDeteailModel();
        this.iTeacherDeteailView = iTeacherDeteailView;
    }

    /**
     * isDialog is passed through unchanged to the model, which gives it to the lesson task.
     */
    public void getDoctor_details(String authorId, String userId, boolean isDialog) {
        iTeacherDeteailModel.loadDoctor_details(authorId, userId, new CommonEntityInterface() {
            @Override
            public void CommonEntitySuccess(CommonEntity commonEntity) {
                iTeacherDeteailView.getDoctorDetails(commonEntity);
            }
        },isDialog,mActivity);
    }

    public void getFollow(String authorId, String userId) {
        iTeacherDeteailModel.loadFans_follow(authorId, userId, new CommonInterfaces() {
            @Override
            public void commonSuccess(boolean b) {
                iTeacherDeteailView.getFollow(b);
            }

            @Override
            public void commonFailture(String s) {

            }
        },mActivity);
    }

    /**
     * Renders the count and the button state. For fansNum 12, the count view shows 12 in the
     * highlight colour, then two non-breaking spaces (&#160;) and the label. isFollow true picks
     * the yellow text and one background, and false picks the other text colour and background.
     */
    public void setFollow(TextView textView_isFollow, boolean isFollow, int fansNum, TextView textView_fansNum) {

        textView_fansNum.setText(Html.fromHtml("<font color='#00ABEB'>" + fansNum + "</font>&#160;&#160;粉丝"));

        if (isFollow) {
            textView_isFollow.setText("已关注");
            textView_isFollow.setTextColor(UIUtils.getColor(R.color.color_yellow));
            textView_isFollow.setBackgroundResource(R.drawable.shape_back_11);
        } else {
            textView_isFollow.setText("+关注");
            textView_isFollow.setTextColor(UIUtils.getColor(R.color.color_color_16));
            textView_isFollow.setBackgroundResource(R.drawable.shape_back_9);
        }
    }
}
