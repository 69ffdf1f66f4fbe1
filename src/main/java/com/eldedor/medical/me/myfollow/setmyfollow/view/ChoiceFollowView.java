/*
 * Lets the user pick which fields to follow as a set of toggle tags. getMyFollow stores every
 * field in mList, copies the checked ones into list_follow as id/name maps, and adds one TextView
 * per field to the flow layout. Tapping a tag calls oprateMyFollow, which flips the flag and the
 * style and keeps list_follow matching the checked set. setFollowToServe serializes list_follow
 * for the presenter.
 */
package com.eldedor.medical.me.myfollow.setmyfollow.view;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseActivityView;
import com.eldedor.medical.customview.FlowLayout;
import com.eldedor.medical.entitys.me.MyFollowClazz;
import com.eldedor.medical.entitys.me.MyFollowEntity;
import com.eldedor.medical.me.myfollow.setmyfollow.presenter.ChoiceFollowPresenter;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ChoiceFollowView extends BaseActivityView implements IChoiceFollowView {

    private List<MyFollowEntity> mList = new ArrayList<>();
    /**
     * Holds the selected fields only, as maps with "id" and "name" keys; its size is the
     * subscribed count shown in textViewShowNums.
     */
    private List<Map<String, Object>> list_follow = new ArrayList<>();
    private ChoiceFollowPresenter choiceFollowPresenter;

    @ViewInject(R.id.activity_choice_follow_myFlowLayout)
    FlowLayout myFlowLayout;

    @ViewInject(R.id.activity_choice_follow_textViewCancel)
    private TextView textViewCancel;
    @ViewInject(R.id.activity_choice_follow_textViewCompelete)
    private TextView textViewCompelete;
    @ViewInject(R.id.activity_choice_follow_textViewShowNums)
    private TextView textViewShowNums;

    public ChoiceFollowView(View.OnClickListener onClickListener, Activity activity, View view) {
        super(onClickListener, activity, view);
        // The @ViewInject fields stay null until this call, and initView and initListener both use
        // them.
        x.view().inject(this, view);
        choiceFollowPresenter = new ChoiceFollowPresenter(this, activity);
    }

    @Override
    public void initView() {
        choiceFollowPresenter.loadMyFollow(DataUitl.userId);
        // Spacing is converted from dp to pixels: 20 dp between rows and 10 dp between tags in a
        // row.
        myFlowLayout.setVerticalSpacing(UIUtils.getTypedValue(TypedValue.COMPLEX_UNIT_DIP, 20, mActivity));// 垂直方向的间距.
        myFlowLayout.setHorizontalSpacing(UIUtils.getTypedValue(TypedValue.COMPLEX_UNIT_DIP, 10, mActivity));// 水平方向的间距
        myFlowLayout.setGravity(2);
    }

    @Override
    public void initListener() {
        setOnClick(textViewCancel, textViewCompelete);
    }

    @Override
    public void getMyFollow(MyFollowClazz myFollowEntity) {
        // Both lists and all tags are reset first, so a repeated load replaces the earlier state
        // instead of appending. When judgeListIsNull reports ret as empty, the layout stays empty.
        CommonUtil.getInstance().isClearList(list_follow);
        mList.clear();
        myFlowLayout.removeAllViews();
        if (!CommonUtil.getInstance().judgeListIsNull(myFollowEntity.ret)) {
            //显示全部的标签，未选中和选中
            for (int i = 0; i < myFollowEntity.ret.size(); i++) {
                mList.add(myFollowEntity.ret.get(i));
                TextView flowText = new TextView(mActivity);
                // The view id comes from the entity id. oprateMyFollow later compares the view
                // id's decimal string with each entity id's string, so a tap works only when the
                // two forms agree, e.g. id 12 giving view id 12 and "12".
                flowText.setId(CommonUtil.getInstance().getInt(myFollowEntity.ret.get(i).id));
                flowText.setText(myFollowEntity.ret.get(i).name);
                flowText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                flowText.setPadding(UIUtils.getTypedValue(TypedValue.COMPLEX_UNIT_DIP, 10, mActivity),
                        UIUtils.getTypedValue(TypedValue.COMPLEX_UNIT_DIP, 10, mActivity),
                        UIUtils.getTypedValue(TypedValue.COMPLEX_UNIT_DIP, 10, mActivity),
                        UIUtils.getTypedValue(TypedValue.COMPLEX_UNIT_DIP, 10, mActivity));
                // Checked fields start selected and join list_follow. They use color_ffffff on
                // shape_back_33, and the rest use color_4ba5ff on shape_back_34, the same pair
                // oprateMyFollow toggles between.
                if (myFollowEntity.ret.get(i).checked) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", myFollowEntity.ret.get(i).id);
                    map.put("name", myFollowEntity.ret.get(i).name);
                    list_follow.add(map);
                    flowText.setTextColor(UIUtils.getColor(R.color.color_ffffff));
                    flowText.setBackgroundResource(R.drawable.shape_back_33);
                } else {
                    flowText.setTextColor(UIUtils.getColor(R.color.color_4ba5ff));
                    flowText.setBackgroundResource(R.drawable.shape_back_34);
                }
                flowText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped view is found by id among the layout's children, and every
                        // child with that id is toggled, so duplicate ids flip several tags.
                        for (int i = 0; i < myFlowLayout.getChildCount(); i++) {
                            TextView textView = (TextView) myFlowLayout.getChildAt(i);
                            if (v.getId() == textView.getId()) {
                                oprateMyFollow(textView, textView.getId() + "");
                            }
                        }
                    }
                });
                myFlowLayout.addView(flowText);
                // The label is updated inside the loop, so after the last tag it shows the checked
                // total; for example, 3 checked of 8 gives 3.
                setText(textViewShowNums, "已订阅" + list_follow.size() + "个");
            }
        }
    }

    @Override
    public void setFollowToServe() {
        // Produces a JSON array with one object holding id and name for each selected field, with
        // the initially checked fields first and later taps appended.
        String json = new Gson().toJson(list_follow);
        choiceFollowPresenter.setField(json);
    }

    private void oprateMyFollow(TextView textView, String id) {
        for (int i = 0; i < mList.size(); i++) {
            LogHelper.e(":" + mList.get(i).id + "---" + id);
            if ((mList.get(i).id + "").equals(id)) {
                if (mList.get(i).checked) {
                    mList.get(i).checked = false;
                    textView.setTextColor(UIUtils.getColor(R.color.color_4ba5ff));
                    textView.setBackgroundResource(R.drawable.shape_back_34);
                    if (!CommonUtil.getInstance().judgeListIsNull(list_follow)) {
                        int index = -1;
                        // Only the first map with this id is removed; if none matches, index stays
                        // -1 and nothing is removed.
                        for (int j = 0; j < list_follow.size(); j++) {
                            if ((list_follow.get(j).get("id") + "").equals(id)) {
                                index = j;
                                break;
                            }
                        }
                        if (index > -1) {
                            list_follow.remove(index);
                        }
                    }
                } else {
                    mList.get(i).checked = true;
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", mList.get(i).id);
                    map.put("name", mList.get(i).name);
                    // Checking again appends the map at the end, so list_follow follows tap order,
                    // not layout order.
                    list_follow.add(map);
                    textView.setTextColor(UIUtils.getColor(R.color.color_ffffff));
                    textView.setBackgroundResource(R.drawable.shape_back_33);
                }
            }
        }
        setText(textViewShowNums, "已订阅" + list_follow.size() + "个");
        if (null != myFlowLayout)
            myFlowLayout.invalidate();
    }
}
