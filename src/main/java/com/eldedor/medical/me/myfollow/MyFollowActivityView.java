/*
 * Holds the grid of followed fields for MyFollowActivity. initView binds the grid to an adapter
 * built over mList. initFollow resets that list and asks MeTask for the user's follows, with this
 * object as the callback. myFollowSuccess then refills mList with only the entries marked checked
 * and refreshes the grid.
 */
package com.eldedor.medical.me.myfollow;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.adapter.FollowAreaChooseAreaOptionsAdapter;
import com.eldedor.medical.base.BaseActivityView;
import com.eldedor.medical.entitys.me.AreaOptionsClazz;
import com.eldedor.medical.entitys.me.MyFollowClazz;
import com.eldedor.medical.entitys.me.MyFollowEntity;
import com.eldedor.medical.interfaces.me.MyFollowInterfaces;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyFollowActivityView extends BaseActivityView implements MyFollowInterfaces {

    private GridView mGridView;

    /**
     * 我的关注列表
     */
    private List<AreaOptionsClazz> mList = new ArrayList<>();
    private FollowAreaChooseAreaOptionsAdapter mFollowAreaChooseAreaOptions;
    private TextView textView_add;

    public MyFollowActivityView(View.OnClickListener onClickListener, Activity activity) {
        super(onClickListener, activity);
    }

    /**
     * initView must run before initFollow or myFollowSuccess, because both call
     * notifyDataSetChanged on the adapter created here.
     */
    public void initView() {
        mGridView = (GridView) mActivity.findViewById(R.id.activity_myfollow_gridView_ShowMyFollowed);
        textView_add = (TextView) mActivity.findViewById(R.id.activity_myfollow_textView_add);
        mFollowAreaChooseAreaOptions = new FollowAreaChooseAreaOptionsAdapter(mActivity, mList, R.layout.item_gridview_myfollow);
        mGridView.setAdapter(mFollowAreaChooseAreaOptions);
        setOnClick(textView_add);
    }

    public void initListener() {

    }

    public void initFollow() {
        try {
            // Any exception while resetting the list is printed and does not stop the request
            // below.
            CommonUtil.getInstance().isClearList(mList);
            mFollowAreaChooseAreaOptions.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MeTask.getInstance().getMyFollow(DataUitl.userId, mActivity, this);
    }

    @Override
    public void myFollowSuccess(MyFollowClazz myFollowEntity) {
        // The list is rebuilt from scratch and unchecked entries are dropped. A response of three
        // fields with two checked leaves two cells, each marked as chosen.
        mList.clear();
        // 只显示已关注的领域
        for (MyFollowEntity entity : myFollowEntity.ret) {
            if (entity.checked) {
                AreaOptionsClazz options = new AreaOptionsClazz();
                options.id = entity.id;
                options.optionsName = entity.name;
                options.is_choose = true;
                mList.add(options);
            }
        }
        mFollowAreaChooseAreaOptions.notifyDataSetChanged();
    }

    @Override
    public void LoadingFailture(String desc) {
        // The desc from the failure callback is not shown; the same fixed toast appears for every
        // failure.
        ToastUtil.showTextToast("你还没有设置关注");
    }
}
