/*
 * Screen for choosing followed fields. It inflates its layout, passes the view to a
 * ChoiceFollowView that shows and toggles the tags, and routes the two header buttons: cancel goes
 * back, and complete calls setFollowToServe on that view.
 */
package com.eldedor.medical.me.myfollow.setmyfollow;

import android.view.View;

import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.me.myfollow.setmyfollow.view.ChoiceFollowView;
import com.eldedor.medical.me.myfollow.setmyfollow.view.IChoiceFollowView;
import com.eldedor.medical.utils.UIUtils;

/**
 * 选择关注的领域：标签由 ChoiceFollowView 显示和切换，"完成"提交，"取消"返回。
 */
public class ChoiceFollowActivity extends BaseActivity {

    private IChoiceFollowView choiceFollowView;

    @Override
    protected void setContentView() {
        mView = UIUtils.inflate(R.layout.activity_choice_follow);
        setContentView(mView);
        mPageName = "选择关注";
    }

    @Override
    public void initView() {
        super.initView();
        // The view helper is given mView, so this must run after setContentView has assigned
        // mView. The complete case in onClick uses choiceFollowView, so a click that arrives
        // before initView would throw.
        choiceFollowView = new ChoiceFollowView(this, this, mView);
        choiceFollowView.initView();
        choiceFollowView.initListener();
    }

    @Override
    public void onClick(View v) {
        // The base class handles every click first, and then the ids below are matched.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_choice_follow_textViewCancel:
                onBackPressed();
                break;
            case R.id.activity_choice_follow_textViewCompelete:
                choiceFollowView.setFollowToServe();
                break;
            default:
                break;
        }
    }
}
