/*
 * Shows one circle's header (name, member count, picture) and its posts. Everything is reloaded
 * from the circle-detail endpoint on each onResume, using the circleID passed in the Intent. The
 * response sets the shared fields type (follow state) and circleOwnerUid. loadStatus and the
 * publish click read both fields to choose which follow button to show and whether posting is
 * allowed. Follow/unfollow and like/unlike go through CirclePresenter, and their callbacks change
 * the local count or the entity in place instead of reloading. initListeners and onResume depend
 * on the adapter and presenter that initView creates.
 */
package com.eldedor.medical.home.doctorcircle;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.adapter.home.HomeCircleDetailsAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.entitys.common.OperateClazz;
import com.eldedor.medical.entitys.home.circle.CircleDetailsClazz;
import com.eldedor.medical.entitys.home.circle.CircleDetailsEntity;
import com.eldedor.medical.home.doctorcircle.presenter.CirclePresenter;
import com.eldedor.medical.interfaces.common.IOperateInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

public class CircleDetailsActivity extends BaseActivity {
    @ViewInject(R.id.activity_circle_details_recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.activity_circle_details_textView_name)
    TextView textView_name;
    @ViewInject(R.id.activity_circle_details_textView_nums)
    TextView textView_nums;
    @ViewInject(R.id.activity_circle_details_textView_attention)
    TextView textView_attention;
    @ViewInject(R.id.activity_circle_details_textView_attentioned)
    TextView textView_attentioned;
    @ViewInject(R.id.activity_circle_details_imageViewPic)
    ImageView imageViewPic;
    @ViewInject(R.id.activity_circle_details_linear_circle)
    LinearLayout linear_circle;
    @ViewInject(R.id.activity_circle_details_imageViewPublish)
    ImageView imageViewPublish;

    private HomeCircleDetailsAdapter homeCircleDetailsAdapter;
    /**
     * The adapter receives this same list object, so the code clears it, adds to it and then calls
     * notify. It is never reassigned, which would disconnect it from the adapter.
     */
    private List<CircleDetailsEntity> circleDetailsEntities = new ArrayList<>();
    private String circleID;//从圈子列表传递过来的圈子ID
    private CirclePresenter circlePresenter;
    /**
     * Stays -1 until a detail response arrives. Follow and unfollow change it locally, e.g. 12
     * becomes "成员     13" after a successful follow.
     */
    private int nums = -1;//用于关注人数
    /**
     * Null until the first response. loadStatus shows the "followed" button for any value other
     * than "0", including null.
     */
    private String type;//用于判断是否关注圈子  0代表没有关注 1代表已经关注
    private String circleOwnerUid = "";//用于判断此圈子的圈主

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_circle_details);
    }

    @Override
    public void initView() {
        super.initView();
        // May be null when the extra is missing; onResume then sends no request and the page stays
        // empty.
        circleID = getIntent().getStringExtra("circleID");
        circlePresenter = new CirclePresenter(CircleDetailsActivity.this);
        homeCircleDetailsAdapter = new HomeCircleDetailsAdapter(getApplicationContext(), circleDetailsEntities, R.layout.item_circle_details);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(homeCircleDetailsAdapter);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // These views' clicks are sent to the onClick switch below.
        this.setOnClick(imageViewPublish, textView_attention, textView_attentioned, linear_circle);
        homeCircleDetailsAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(mContext, CircleCaseDetailsActivity.class);
                // The position indexes the current list, which each onResume clears and refills.
                intent.putExtra("invitationID", "" + circleDetailsEntities.get(position).id);
                startsActivity(intent);
            }
        });
        homeCircleDetailsAdapter.setGood(new HomeCircleDetailsAdapter.SetGood() {
            @Override
            public void setgood(int position) {
                String status = circleDetailsEntities.get(position).status;//1代表已赞
                final CircleDetailsEntity entity = circleDetailsEntities.get(position);
                // Toggle: status "1" means liked, so "2" (unlike) is requested; any other status
                // requests "1". For example, status "2" sends "1".
                String type = circleDetailsEntities.get(position).status.equals("1") ? "2" : "1";
                circlePresenter.setGood(circleDetailsEntities.get(position).id, DataUitl.userId, type, circleDetailsEntities.get(position).c_id, new IOperateInterface() {
                    @Override
                    public void operateResult(OperateClazz operateClazz) {
                        // Looks the entity up again when the reply arrives, because onResume may
                        // have cleared the list in the meantime. If it is no longer found, the
                        // result is ignored.
                        int index = circleDetailsEntities.indexOf(entity);
                        if (operateClazz.ret.status && index != -1) {
                            // Reads entity.status at reply time. goodNum is parsed with getInt and
                            // written back as a string, e.g. "5" becomes "4" on a successful
                            // unlike.
                            if (entity.status.equals("1")) {//取消点赞成功 需要重新刷新列表(1代表已赞)
                                entity.status = "2";
                                entity.goodNum = "" + (CommonUtil.getInstance().getInt(entity.goodNum) - 1);
                            } else {
                                entity.status = "1";
                                entity.goodNum = "" + (CommonUtil.getInstance().getInt(entity.goodNum) + 1);
                            }
                            try {
                                // Redraws only the row whose like state changed.
                                homeCircleDetailsAdapter.notifyItemChanged(index);//刷新列表
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the old posts and tells the adapter before the request, so earlier rows are not
        // shown while new data loads.
        CommonUtil.getInstance().isClearList(circleDetailsEntities);//清空数据
        homeCircleDetailsAdapter.notifyDataSetChanged();
        if (!CommonUtil.getInstance().judgeStrIsNull(circleID)) {
            Map<String, String> map = new HashMap<>();
            // uid is added only when a user id exists; requests without it omit the key.
            if (!CommonUtil.getInstance().judgeStrIsNull(DataUitl.userId)) {
                map.put("uid", DataUitl.userId);
            }
            map.put("id", circleID);
            OkHttpHelper.getInstance().post("https://api.medcircle.example/v1/circle/circle-detail", map, new SpotsCallBack<CircleDetailsClazz>(getApplicationContext()) {
                @Override
                public void onSuccess(Response response, CircleDetailsClazz circleDetailsClazz) {
                    // Only code 1 is applied. Other codes, and onError, leave the cleared list
                    // empty and the header as it was.
                    if (circleDetailsClazz.code == 1) {
                        CircleDetailsActivity.this.setBaseTitleInfo(circleDetailsClazz.ret.circle.name);
                        CircleDetailsActivity.this.setText(circleDetailsClazz.ret.circle.name, textView_name);
                        // The member count comes from concerns via getInt. The local
                        // follow/unfollow changes start from this value.
                        nums = CommonUtil.getInstance().getInt(circleDetailsClazz.ret.circle.concerns);
                        CircleDetailsActivity.this.setText("成员     " + nums, textView_nums);
                        type = circleDetailsClazz.ret.circle.status;
                        circleOwnerUid = circleDetailsClazz.ret.circle.uid;
                        CommonUtil.getInstance().displayImage(circleDetailsClazz.ret.circle.pic, imageViewPic, 13);
                        // Must run after type and circleOwnerUid are set, because loadStatus
                        // reads both.
                        CircleDetailsActivity.this.loadStatus();
                        // Posts are appended to the shared list, followed by one full refresh.
                        if (!CommonUtil.getInstance().judgeListIsNull(circleDetailsClazz.ret.post)) {
                            for (int i = 0; i < circleDetailsClazz.ret.post.size(); i++) {
                                circleDetailsEntities.add(circleDetailsClazz.ret.post.get(i));
                            }
                            homeCircleDetailsAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Opens the group list only when a circle id was received.
            case R.id.activity_circle_details_linear_circle://跳转到群组列表
                if (!CommonUtil.getInstance().judgeStrIsNull(circleID)) {
                    Intent intent = new Intent(mContext, CircleGroupListActivity.class);
                    intent.putExtra("circleID", circleID);
                    startsActivity(intent);
                }
                break;
            case R.id.activity_circle_details_imageViewPublish:
                // When not logged in, nothing further happens here.
                if (UIUtils.isLogin(mContext)) {
                    if (!CommonUtil.getInstance().judgeStrIsNull(circleOwnerUid) && !CommonUtil.getInstance().judgeStrIsNull(DataUitl.userId)) {
                        // The owner may publish without following; other users need type "1".
                        if (circleOwnerUid.equals(DataUitl.userId)) {//圈主可以发帖
                            Intent intent = new Intent(mContext, PublishCircleActivity.class);
                            intent.putExtra("circleID", circleID);
                            startsActivity(intent);
                        } else {
                            if ("1".equals(type)) {//关注了此圈子才可以发帖
                                Intent intent = new Intent(mContext, PublishCircleActivity.class);
                                intent.putExtra("circleID", circleID);
                                startsActivity(intent);
                            } else {
                                ToastUtil.showTextToast("您需先关注此圈子！");
                            }
                        }
                    } else {
                        LogHelper.i("currentCircleID or DataUitl.userId is null");
                    }
                }
                break;
            case R.id.activity_circle_details_textView_attention://关注
                if (UIUtils.isLogin(mContext)) {
                    // Requests a follow ("1"). On success, nums is increased before it is shown;
                    // if it was still -1, the label reads 0. On failure, type goes back to "0".
                    // loadStatus then swaps the buttons.
                    circlePresenter.setAttention(circleID, DataUitl.userId, "1", new IOperateInterface() {
                        @Override
                        public void operateResult(OperateClazz operateClazz) {
                            if (operateClazz.ret.status) {//当前接口调用成功 需要刷新关注人数
                                // Pre-increment, so the displayed number already includes the new
                                // member.
                                CircleDetailsActivity.this.setText("成员     " + (++nums), textView_nums);
                                type = "1";
                            } else {
                                type = "0";
                            }
                            CircleDetailsActivity.this.loadStatus();
                        }
                    });
                }
                break;
            case R.id.activity_circle_details_textView_attentioned://已关注
                if (UIUtils.isLogin(mContext)) {
                    // Requests an unfollow ("2"). On success, nums is decreased and type becomes
                    // "0". On failure, type stays "1".
                    circlePresenter.setAttention(circleID, DataUitl.userId, "2", new IOperateInterface() {
                        @Override
                        public void operateResult(OperateClazz operateClazz) {
                            if (operateClazz.ret.status) {//当前接口调用成功 需要刷新关注人数
                                CircleDetailsActivity.this.setText("成员     " + (--nums), textView_nums);
                                type = "0";
                            } else {
                                type = "1";
                            }
                            CircleDetailsActivity.this.loadStatus();
                        }
                    });
                }
                break;
        }
    }

    /**
     * 根据type显示关注、已关注按钮
     */
    private void loadStatus() {
        // When logged in, the owner sees neither button and other users get a button chosen by
        // type.
        if (CommonUtil.getInstance().isLogin()) {
            if (!CommonUtil.getInstance().judgeStrIsNull(circleOwnerUid) && !CommonUtil.getInstance().judgeStrIsNull(DataUitl.userId)) {
                if (circleOwnerUid.equals(DataUitl.userId)) {
                    //不显示任何状态
                    textView_attention.setVisibility(View.GONE);
                    textView_attentioned.setVisibility(View.GONE);
                } else {
                    if ("0".equals(type)) {
                        textView_attention.setVisibility(View.VISIBLE);
                        textView_attentioned.setVisibility(View.GONE);
                    } else {
                        textView_attention.setVisibility(View.GONE);
                        textView_attentioned.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // When the owner uid or user id is empty, the buttons keep their current
                // visibility.
                LogHelper.i("currentCircleID or DataUitl.userId is null");
            }
        } else {
            // When logged out, the button is chosen from type alone.
            if ("0".equals(type)) {
                textView_attention.setVisibility(View.VISIBLE);
                textView_attentioned.setVisibility(View.GONE);
            } else {
                textView_attention.setVisibility(View.GONE);
                textView_attentioned.setVisibility(View.VISIBLE);
            }
        }
    }
}
