/*
 * Hosts the my-courses screen: it sets up the title bar, hands all view work to
 * MyCurriculumActivityView, and routes clicks on the two tab bars and the right title button to
 * that helper.
 */
package com.eldedor.medical.me.mylesson;

import android.os.Bundle;
import android.view.View;

import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseActivity;

public class MyCurriculumActivity extends BaseActivity  {


    private MyCurriculumActivityView myCurriculumView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageName = "我的课程";
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setRightTitleText("购买记录");
        setTitleText(R.string.activity_curriculum_title_text);
        setTitleBackground(getResources().getColor(R.color.color_foot_on));
        myCurriculumView = new MyCurriculumActivityView(this, this);
        // initView must run before initAleadyBuyLesson because initView builds the adapters that
        // the purchase callback refreshes. The purchased tab is the starting state, which matches
        // the right title text set above.
        myCurriculumView.initView();
        myCurriculumView.initAleadyBuyLesson();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // A tab click switches lists. The right title button opens purchase records or toggles
        // collection edit mode, depending on the tab that is showing.
        switch (view.getId()){
            case R.id.activity_curriculum_linear_collected:
                myCurriculumView.setSelectedTag(R.id.activity_curriculum_linear_collected);
                break;
            case R.id.activity_curriculum_linear_purchasedCurriculum:
                myCurriculumView.setSelectedTag(R.id.activity_curriculum_linear_purchasedCurriculum);
                break;
            case R.id.app_title_linear_right:
                myCurriculumView.deletecurriculum();
                break;
        }
    }

    @Override
    public void setContentView() {
        this.setContentView(R.layout.activity_mycurriculum);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
