/*
 * Circle home tab with two sections, both refilled from the circle endpoint on each onResume. The
 * top section lists circles (its heading depends on login state) and the lower one lists hot
 * posts. initView finds the views, wraps the two lists in adapters and calls initListeners itself.
 * Tapping a circle opens CircleDetailsActivity with its id, and tapping a post opens
 * CircleCaseDetailsActivity. Likes go through CirclePresenter and update the entity in place. Each
 * section is hidden when the response has no items for it.
 */
package com.eldedor.medical.home.doctorcircle;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.adapter.home.HomeCircle2Adapter;
import com.eldedor.medical.adapter.home.HomeCircleAdapter;
import com.eldedor.medical.base.BaseFragment;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.entitys.common.OperateClazz;
import com.eldedor.medical.entitys.home.circle.CircleEntity;
import com.eldedor.medical.entitys.home.circle.Circleclazz;
import com.eldedor.medical.home.doctorcircle.presenter.CirclePresenter;
import com.eldedor.medical.interfaces.common.IOperateInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 描述: 圈子Fragment
 */
public class CircleFragment extends BaseFragment {
    /**
     * These view fields are null until initView fills them with findViewByID.
     */
    RecyclerView reclerView_mycircle;
    RecyclerView reclerView_allInvitation;
    TextView textView_allInvitation;
    TextView textView_mycircle;
    TextView textView_mycircleMore;

    private HomeCircleAdapter homeCircleAdapter;
    private HomeCircle2Adapter homeCircle2Adapter;

    /**
     * The adapters receive these same list objects; the code changes their contents but never
     * replaces them.
     */
    private List<CircleEntity> listMyCircle = new ArrayList<CircleEntity>();
    private List<CircleEntity> listAllInvitation = new ArrayList<CircleEntity>();

    private CirclePresenter circlePresenter;

    public CircleFragment() {
        super();
    }

    public CircleFragment(int layoutResID) {
        super(layoutResID);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("圈子");
        setTitleBackground(getResources().getColor(R.color.color_foot_on));
        setStatusBarColor(R.color.color_00abec);
        reclerView_mycircle = (RecyclerView) findViewByID(R.id.activity_circle_reclerView_mycircle);
        reclerView_allInvitation = (RecyclerView) findViewByID(R.id.activity_circle_reclerView_allInvitation);
        textView_allInvitation = (TextView) findViewByID(R.id.activity_circle_textView_allInvitation);
        textView_mycircle = (TextView) findViewByID(R.id.activity_circle_textView_mycircle);
        textView_mycircleMore = (TextView) findViewByID(R.id.activity_circle_textView_mycircleMore);
        // Clears any items already held in the fields, so a rebuilt view starts empty.
        CommonUtil.getInstance().isClearList(listMyCircle);//清空数据
        CommonUtil.getInstance().isClearList(listAllInvitation);//清空数据
        circlePresenter = new CirclePresenter(getActivity());
        homeCircleAdapter = new HomeCircleAdapter(getContext(), listMyCircle, R.layout.item_circle);
        reclerView_mycircle.setLayoutManager(new LinearLayoutManager(getContext()));
        reclerView_mycircle.setAdapter(homeCircleAdapter);

        homeCircle2Adapter = new HomeCircle2Adapter(getContext(), listAllInvitation, R.layout.item_circle2);
        reclerView_allInvitation.setLayoutManager(new LinearLayoutManager(getContext()));
        reclerView_allInvitation.setAdapter(homeCircle2Adapter);
        reclerView_mycircle.setHasFixedSize(true);
        reclerView_mycircle.setNestedScrollingEnabled(false);
        reclerView_allInvitation.setHasFixedSize(true);
        reclerView_allInvitation.setNestedScrollingEnabled(false);
        // The heading is chosen from the login state when the view is built, and chosen again on
        // each onResume.
        if (CommonUtil.getInstance().isLogin()) {
            textView_mycircle.setText("我关注的圈子");
        } else {
            textView_mycircle.setText("推荐圈子");
        }
        // Called here, after both adapters exist, because it registers listeners on them.
        initListeners();
    }

    public void initListeners() {
        // This click is handled by onClick, which opens CircleListActivity.
        this.setOnClick(textView_mycircleMore);
        homeCircleAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Catches failures such as an out-of-range position after onResume has cleared the
                // list.
                try {
                    Intent intent = new Intent(getContext(), CircleDetailsActivity.class);
                    // CircleDetailsActivity reads only circleID; the titleName extra is not read
                    // there, and the title comes from its own detail response.
                    intent.putExtra("titleName", "" + listMyCircle.get(position).name);
                    intent.putExtra("circleID", "" + listMyCircle.get(position).id);
                    startsActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        homeCircle2Adapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                try {
                    Intent intent = new Intent(getContext(), CircleCaseDetailsActivity.class);
                    intent.putExtra("invitationID", "" + listAllInvitation.get(position).id);
                    startsActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        homeCircle2Adapter.setGood(new HomeCircle2Adapter.SetGood() {
            @Override
            public void setgood(int position) {
                String status = listAllInvitation.get(position).status;//1代表已赞
                // Same toggle as on the detail page: liked ("1") sends "2", and anything else
                // sends "1".
                String type = listAllInvitation.get(position).status.equals("1") ? "2" : "1";
                final CircleEntity entity = listAllInvitation.get(position);
                circlePresenter.setGood(listAllInvitation.get(position).id, DataUitl.userId, type, listAllInvitation.get(position).c_id, new IOperateInterface() {
                    @Override
                    public void operateResult(OperateClazz operateClazz) {
                        // On success the entity is updated even if it has left the list. Only the
                        // redraw depends on finding it.
                        if (operateClazz.ret.status) {
                            if (entity.status.equals("1")) {//取消点赞成功 需要重新刷新列表(1代表已赞)
                                // For example, goodNum "5" with status "1" becomes "4" and status
                                // "2".
                                entity.goodNum = "" + (CommonUtil.getInstance().getInt(entity.goodNum) - 1);
                                entity.status = "2";
                            } else {
                                entity.goodNum = "" + (CommonUtil.getInstance().getInt(entity.goodNum) + 1);
                                entity.status = "1";
                            }
                            // The row is found by lookup rather than the original position, since
                            // the list may have been refilled while the request was pending.
                            int index = listAllInvitation.indexOf(entity);
                            if (index >= 0) {
                                try {
                                    homeCircle2Adapter.notifyItemChanged(index);//刷新列表
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_circle_textView_mycircleMore:
                // Opens the full circle list.
                startsActivity(CircleListActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        /**获取数据*/
        CommonUtil.getInstance().isClearList(listMyCircle);//清空数据
        CommonUtil.getInstance().isClearList(listAllInvitation);//清空数据
        homeCircleAdapter.notifyDataSetChanged();
        homeCircle2Adapter.notifyDataSetChanged();
        // The heading is set again here, because login state may have changed since the view was
        // built.
        if (CommonUtil.getInstance().isLogin()) {
            textView_mycircle.setText("我关注的圈子");
        } else {
            textView_mycircle.setText("推荐圈子");
        }
        Map<String, String> map = new HashMap<>();
        // uid is sent only when a user id exists.
        if (!CommonUtil.getInstance().judgeStrIsNull(DataUitl.userId)) {
            map.put("uid", DataUitl.userId);
        }
        OkHttpHelper.getInstance().post("https://api.medcircle.example/v1/circle/circle", map, new SpotsCallBack<Circleclazz>(getContext()) {
            @Override
            public void onSuccess(Response response, Circleclazz circleclazz) {
                // Only code 1 updates the lists. Otherwise both stay empty and section visibility
                // is left as it was.
                if (circleclazz.code == 1) {
                    // ret.circle fills the top section.
                    if (!CommonUtil.getInstance().judgeListIsNull(circleclazz.ret.circle)) {
                        for (int i = 0; i < circleclazz.ret.circle.size(); i++) {
                            listMyCircle.add(circleclazz.ret.circle.get(i));
                        }
                        reclerView_mycircle.setVisibility(View.VISIBLE);
                        textView_mycircle.setVisibility(View.VISIBLE);
                        homeCircleAdapter.notifyDataSetChanged();
                    } else {
                        // An empty result hides the section; a later non-empty result shows it
                        // again.
                        reclerView_mycircle.setVisibility(View.GONE);
                        textView_mycircle.setVisibility(View.GONE);
                    }
                    // ret.hot fills the lower section, with the same show/hide rule.
                    if (!CommonUtil.getInstance().judgeListIsNull(circleclazz.ret.hot)) {
                        for (int i = 0; i < circleclazz.ret.hot.size(); i++) {
                            listAllInvitation.add(circleclazz.ret.hot.get(i));
                        }
                        reclerView_allInvitation.setVisibility(View.VISIBLE);
                        textView_allInvitation.setVisibility(View.VISIBLE);
                        homeCircle2Adapter.notifyDataSetChanged();
                    } else {
                        reclerView_allInvitation.setVisibility(View.GONE);
                        textView_allInvitation.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
