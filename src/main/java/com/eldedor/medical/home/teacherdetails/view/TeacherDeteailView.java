/*
 * Drives the teacher details screen. Its widgets are bound by annotation injection, getIntentData
 * asks the presenter for details, and getDoctorDetails fills the name, hospital, badge, avatar,
 * fan count and follow button. isFollow and fansNum are set from the server response and then
 * updated locally by getFollow after a successful follow. share and checkFans open other screens
 * using authorId and the share fields taken from the last details response. showType highlights
 * one of three tabs and stores its index in a static field of TeacherDetailsActivity.
 */
package com.eldedor.medical.home.teacherdetails.view;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseActivityView;
import com.eldedor.medical.entitys.CommonEntity;
import com.eldedor.medical.home.teacherdetails.TeacherDetailsActivity;
import com.eldedor.medical.home.teacherdetails.presenter.TeacherDeteailPresenter;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.me.myfans.MyFansActivity;
import com.eldedor.medical.share.ShareActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.Map;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class TeacherDeteailView extends BaseActivityView implements ITeacherDeteailView {

    @ViewInject(R.id.activity_teacher_details_textView_describe)
    private TextView textView_describe;
    @ViewInject(R.id.activity_teacher_details_textView_lesson)
    private TextView textView_lesson;
    @ViewInject(R.id.activity_teacher_details_textView_topic)
    private TextView textView_topic;
    @ViewInject(R.id.activity_teacher_details_textView_live)
    private TextView textView_live;
    @ViewInject(R.id.activity_teacher_details_textView_name)
    private TextView textView_name;
    @ViewInject(R.id.activity_teacher_details_textView_hospital)
    private TextView textView_hospital;
    @ViewInject(R.id.activity_teacher_details_imageView_headImg)
    private ImageView headImg;
    @ViewInject(R.id.activity_teacher_details_textView_is_follow)
    private TextView textView_isFollow;
    @ViewInject(R.id.activity_teacher_details_textView_fansNum)
    private TextView textView_fansNum;
    @ViewInject(R.id.activity_teacher_details_textView_renZheng)
    private TextView textView_renZheng;

    private TeacherDeteailPresenter teacherDeteailPresenter;
    /**
     * The constructor overwrites this with the "authorId" intent extra, which is null when the
     * extra is absent.
     */
    private String authorId = "";
    /**
     * Parallel to array_title: the underline at index i belongs to the title at index i, and i is
     * the position that showType stores.
     */
    private int[] array_line = new int[]{R.id.activity_teacher_details_textView_describe_line, R.id.activity_teacher_details_textView_lesson_line,
            R.id.activity_teacher_details_textView_live_line};
    private int[] array_title = new int[]{R.id.activity_teacher_details_textView_describe, R.id.activity_teacher_details_textView_lesson,
            R.id.activity_teacher_details_textView_live};
    private boolean isFollow = false;
    private String share_title = "";
    private String share_url = "";
    private int fansNum = 0;

    public TeacherDeteailView(View.OnClickListener onClickListener, Activity context, View view) {
        super(onClickListener, context, view);
        // Injection has to run before any annotated field is used. The presenter gets the activity
        // as its context for requests.
        x.view().inject(this, view);
        teacherDeteailPresenter = new TeacherDeteailPresenter(context, this);
        authorId = context.getIntent().getStringExtra("authorId");

    }

    @Override
    public void initView() {
        intListener();
    }

    @Override
    public void intListener() {
        setOnClick(textView_describe, textView_lesson, textView_topic, textView_live, textView_isFollow,textView_fansNum);
    }

    @Override
    public void getIntentData() {
        // Details load without a dialog, and DataUitl.userId is read at the moment of the call.
        teacherDeteailPresenter.getDoctor_details(authorId, DataUitl.userId, false);
    }

    @Override
    public void showType(int tabViewId) {
        // If tabViewId matches no title, every tab is dimmed and currentposition is left unchanged.
        for (int i = 0; i < array_title.length; i++) {
            TextView textView_line = (TextView) finViewByID(array_line[i]);
            TextView textView = (TextView) finViewByID(array_title[i]);
            if (array_title[i] == tabViewId) {
                TeacherDetailsActivity.currentposition = i;
                textView_line.setVisibility(View.VISIBLE);
                textView.setTextColor(UIUtils.getColor(R.color.color_foot_on));
            } else {
                textView_line.setVisibility(View.INVISIBLE);
                textView.setTextColor(UIUtils.getColor(R.color.color_sixth_thire));
            }
        }
    }

    @Override
    public void getDoctorDetails(CommonEntity commonEntity) {
        // The follow state comes from the string form of status, so only a value that prints as
        // "1.0" counts as followed. This lookup has no try block, so the response must carry
        // status.
        if (commonEntity.ret.get("status").toString().equals("1.0"))
            isFollow = true;
        else
            isFollow = false;

        try {
            // If focus is missing, toString throws, the trace is printed, and fansNum keeps its
            // previous value (0 on first load).
            fansNum = CommonUtil.getInstance().getInt(commonEntity.ret.get("focus").toString());
        } catch (Exception e) {
            e.printStackTrace();
        }


        teacherDeteailPresenter.setFollow(textView_isFollow, isFollow, fansNum, textView_fansNum);

        // Every later field sits in its own try, so a missing author map or key skips only that
        // field. For example, a missing hospitalName leaves the hospital text as it was, and the
        // avatar still loads.
        Map map = (Map) commonEntity.ret.get("author");
        try {
            String ispass = map.get("ispass").toString();
            LogHelper.i("author:::" + map);
            // The certification badge shows only when ispass prints as "2.0"; any other value
            // hides it.
            if (ispass.equals("2.0"))
                textView_renZheng.setVisibility(View.VISIBLE);
            else
                textView_renZheng.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // share_title is assigned before the name text is set. If titleName is missing, the
            // share title still updates but the name view does not.
            share_title = "我刚刚关注啦" + map.get("name").toString() + "导师，看直播再不会迟到，邀请你加入！";
            textView_name.setText(setText(map.get("name").toString()) + "      " + setText(map.get("titleName").toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // This is written to a static in DataUitl that outlives this screen. If name is
            // missing, the previous author's name stays.
            DataUitl.authorName = map.get("name").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            textView_hospital.setText(setText(map.get("hospitalName").toString()) + "      " + setText(map.get("departmentName").toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            share_url = commonEntity.ret.get("shareUrl").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            CommonUtil.getInstance().displayImage(map.get("head").toString(), headImg, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void follow() {
        // When the user is not logged in, this shows a tip, opens the login screen and stops, so
        // no follow request is sent.
        if (!CommonUtil.getInstance().isLogin()) {
            ToastUtil.showTextToast(R.string.app_tip_no_login);
            startsActivity(LoginActivity.class);
            return;
        }
            // Only an author who is not yet followed triggers a request; once followed, a tap does
            // nothing here.
            if (!isFollow){
                teacherDeteailPresenter.getFollow(authorId, DataUitl.userId);
            }
    }

    @Override
    public void getFollow(boolean b) {
        // A successful follow is applied locally instead of reloading the details: fansNum 12
        // becomes 13 and the button switches to its followed style. A false result changes
        // nothing.
        if (b) {
            isFollow = true;
            fansNum++;
            textView_fansNum.setText(Html.fromHtml("<font color='#00ABEB'>" + fansNum + "</font>&#160;&#160;粉丝"));
            teacherDeteailPresenter.setFollow(textView_isFollow, isFollow, fansNum, textView_fansNum);
        }
    }

    @Override
    public void share() {
        // The url and title come from the last details response, so before it arrives both are
        // empty strings.
        Intent intent = new Intent(mActivity, ShareActivity.class);
        intent.putExtra("targetUrl", share_url);
        intent.putExtra("title", share_title);
        intent.putExtra("content", DataUitl.share_content);
        startsActivity(intent);
    }

    @Override
    public void checkFans() {
        Intent intent = new Intent(mActivity, MyFansActivity.class);
        intent.putExtra("doctorId", authorId);
        startsActivity(intent);
    }
}
