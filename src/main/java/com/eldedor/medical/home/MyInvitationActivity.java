/*
 * Shows the signed-in user's circle posts and comments as two tabs, each backed by its own
 * RecyclerView, adapter and entity list held in fields. initView builds both adapters over those
 * lists and opens the posts tab. Taps on the tab containers go through onClick into loadData,
 * which restyles the tabs, swaps the visible list, resets it and refills it from the server. Item
 * taps open the post detail screen. The adapters' delete callbacks raise a confirm dialog whose OK
 * button calls deleteCommentOrPublish, which removes the entry locally only after the server
 * confirms.
 */
package com.eldedor.medical.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.adapter.home.CircleMyCommentAdapter;
import com.eldedor.medical.adapter.home.CircleMyPublishAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.dialog.DeleteDialog;
import com.eldedor.medical.entitys.common.OperateClazz;
import com.eldedor.medical.entitys.home.circle.CircleMyCommentClazz;
import com.eldedor.medical.entitys.home.circle.CircleMyCommentEntity;
import com.eldedor.medical.entitys.home.circle.CircleMyPublishClazz;
import com.eldedor.medical.entitys.home.circle.CircleMyPublishEntity;
import com.eldedor.medical.home.doctorcircle.CircleCaseDetailsActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

/**
 * The two entity lists are never reassigned, only added to, reset or removed from, and each change
 * is followed by notifyDataSetChanged on the matching adapter.
 */
public class MyInvitationActivity extends BaseActivity {

    /**
     * Tab container for comments; its id also selects the comment branch in onClick and loadData.
     */
    @ViewInject(R.id.activity_myInvitation_linear_myComment)
    LinearLayout linear_myComment;
    @ViewInject(R.id.activity_myInvitation_linear_myPublish)
    LinearLayout linear_myPublish;

    /**
     * recyclerView1 lists published posts and recyclerView2 lists comments; loadData shows exactly
     * one of them at a time.
     */
    @ViewInject(R.id.activity_myInvitation_recyclerView1)
    RecyclerView recyclerView1;
    @ViewInject(R.id.activity_myInvitation_recyclerView2)
    RecyclerView recyclerView2;

    /**
     * Parallel arrays indexed by tab, with index 0 the posts tab and index 1 the comments tab,
     * giving the label, underline and container ids. loadData matches the clicked container
     * against linears and styles texts and lines at the same index, so all three must keep the
     * same order.
     */
    private int[] texts={R.id.activity_myInvitation_textView_myPublish,R.id.activity_myInvitation_textView_myComment};
    private int[] lines={R.id.activity_myInvitation_textView_myPublishLine,R.id.activity_myInvitation_textView_myCommentLine};
    private int[] linears={R.id.activity_myInvitation_linear_myPublish,R.id.activity_myInvitation_linear_myComment};

    private CircleMyCommentAdapter circleMyCommentAdapter;
    /**
     * Backing data for the comments adapter; loadData resets and refills it, and
     * deleteCommentOrPublish removes from it by position.
     */
    private List<CircleMyCommentEntity> circleMyCommentEntities=new ArrayList<>();
    private CircleMyPublishAdapter circleMyPublishAdapter;
    /**
     * Backing data for the posts adapter, handled the same way as the comments list.
     */
    private List<CircleMyPublishEntity> circleMyPublishEntities=new ArrayList<>();

    /**
     * Both dialogs are built once in initView and reused for every delete request of their kind.
     */
    private DeleteDialog deleteCommentDialog;
    private DeleteDialog deletePublishDialog;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_my_invitation);
        setBaseTitleInfo("我的帖子");
    }

    @Override
    public void initView() {
        super.initView();
        // The adapters must exist before initListeners attaches listeners to them and before
        // loadData refreshes them.
        circleMyCommentAdapter=new CircleMyCommentAdapter(getApplicationContext(),
                circleMyCommentEntities,R.layout.item_circle_my_comment);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setAdapter(circleMyCommentAdapter);

        circleMyPublishAdapter=new CircleMyPublishAdapter(getApplicationContext(),
                circleMyPublishEntities,R.layout.item_circle_my_publish);
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        recyclerView1.setAdapter(circleMyPublishAdapter);

        // Opens on the posts tab; this call both styles the tabs and sends the first request.
        loadData(R.id.activity_myInvitation_linear_myPublish);

        deleteCommentDialog=new DeleteDialog(mContext,"提示",
                "你是否确定要删除此条评论？");
        deletePublishDialog=new DeleteDialog(mContext,"提示",
                "你是否确定要删除此条帖子？");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ids other than the two tab containers fall to the default branch and do nothing beyond
        // the base handling.
        switch (v.getId()){
            case R.id.activity_myInvitation_linear_myComment://我的评论
                loadData(R.id.activity_myInvitation_linear_myComment);
                break;
            case R.id.activity_myInvitation_linear_myPublish://我的帖子
                loadData(R.id.activity_myInvitation_linear_myPublish);
                break;

            default:
                break;
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Registers both tab containers so their taps reach onClick. The lines below dereference
        // both adapters, so initView must already have created them.
        setOnClick(linear_myComment,linear_myPublish);

         circleMyPublishAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent=new Intent(mContext, CircleCaseDetailsActivity.class);
                // For a post, the entry's own id is sent as invitationID; the comment handler
                // below sends the comment entry's p_id under the same key instead of its id.
                intent.putExtra("invitationID",circleMyPublishEntities.get(position).id);
                startsActivity(intent);
            }
        });
        circleMyCommentAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent=new Intent(mContext, CircleCaseDetailsActivity.class);
                intent.putExtra("invitationID",circleMyCommentEntities.get(position).p_id);
                startsActivity(intent);
            }
        });
        circleMyCommentAdapter.setDeleteComment(new CircleMyCommentAdapter.deleteComment() {
            @Override
            public void DeleteComment(final int position) {
                // A new OK listener is set on each request and captures this tap's position; the
                // deletion runs only after the user confirms.
                deleteCommentDialog.show();
                deleteCommentDialog.setOKClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteCommentDialog.dismiss();
                        // Comment deletions pass isComment true, which selects the comment
                        // endpoint and the comments list.
                        deleteCommentOrPublish(circleMyCommentEntities.get(position).id,position,true);
                    }
                });
            }
        });

        circleMyPublishAdapter.setDeletePublish(new CircleMyPublishAdapter.deletePublish() {
            @Override
            public void DeletePublish(final int position) {

                deletePublishDialog.show();
                deletePublishDialog.setOKClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletePublishDialog.dismiss();
                        // Post deletions pass isComment false, which selects the release endpoint
                        // and the posts list.
                        deleteCommentOrPublish(circleMyPublishEntities.get(position).id,position,false);
                    }
                });


            }
        });
    }

    /**
     * Switches to the tab whose container id is clickID and reloads its list. Example: with the
     * comment container as clickID, at i=0 the posts container does not match, so its label turns
     * grey and its underline goes invisible; at i=1 it matches, so the comment label turns blue
     * and its underline shows. An id of zero or less changes nothing.
     */
    private void loadData(int clickID) {

        if (clickID > 0) {
            for (int i = 0; i < linears.length; i++) {
                TextView textView = (TextView) findViewById(texts[i]);
                TextView lineView = (TextView) findViewById(lines[i]);
                if (clickID == linears[i]) {
                    textView.setTextColor(UIUtils.getColor(R.color.color_00abec));
                    lineView.setVisibility(View.VISIBLE);
                } else {
                    textView.setTextColor(UIUtils.getColor(R.color.color_585858));
                    lineView.setVisibility(View.INVISIBLE);
                }
            }

            // Comment tab: recyclerView2 is shown and recyclerView1 hidden.
            if (clickID == R.id.activity_myInvitation_linear_myComment) {
                recyclerView1.setVisibility(View.GONE);
                recyclerView2.setVisibility(View.VISIBLE);

                // The list is reset through isClearList and the adapter is refreshed before the
                // request is sent; a failed request only shows a toast and adds nothing.
                CommonUtil.getInstance().isClearList(circleMyCommentEntities);
                circleMyCommentAdapter.notifyDataSetChanged();

                // uid is sent only when judgeStrIsNull returns false for DataUitl.userId;
                // otherwise the params map stays empty.
                Map<String ,String> params=new HashMap<>();
                if (!CommonUtil.getInstance().judgeStrIsNull(DataUitl.userId)){
                    params.put("uid",DataUitl.userId);
                }
                OkHttpHelper.getInstance().post("https://apis.clinic-app.example/v1/circle/my-comments",
                        params, new SpotsCallBack<CircleMyCommentClazz>(getApplicationContext()) {
                            @Override
                            public void onSuccess(Response response, CircleMyCommentClazz circleMyCommentClazz) {
                                // Rows are appended only when code is 1 and judgeListIsNull passes
                                // for ret; any other code leaves the list as reset, with no
                                // message.
                                if (circleMyCommentClazz.code==1){
                                    if (!CommonUtil.getInstance().judgeListIsNull(circleMyCommentClazz.ret)){
                                        for (int i=0;i<circleMyCommentClazz.ret.size();i++){
                                            circleMyCommentEntities.add(circleMyCommentClazz.ret.get(i));
                                        }
                                        circleMyCommentAdapter.notifyDataSetChanged();
                                    }
                                }
                            }

                            @Override
                            public void onError(Response response, int code, Exception e) {
                                ToastUtil.showTextToast("加载失败！");
                            }
                        });

            } else {
                // Any other positive id, not just the posts container, takes this branch:
                // recyclerView1 is shown and the posts list is refilled the same way as the
                // comments list.
                recyclerView2.setVisibility(View.GONE);
                recyclerView1.setVisibility(View.VISIBLE);

                CommonUtil.getInstance().isClearList(circleMyPublishEntities);
                circleMyPublishAdapter.notifyDataSetChanged();

                Map<String ,String> params=new HashMap<>();
                if (!CommonUtil.getInstance().judgeStrIsNull(DataUitl.userId)){
                    params.put("uid",DataUitl.userId);
                }
                OkHttpHelper.getInstance().post("https://apis.clinic-app.example/v1/circle/my-release",
                        params, new SpotsCallBack<CircleMyPublishClazz>(getApplicationContext()) {
                            @Override
                            public void onSuccess(Response response, CircleMyPublishClazz circleMyPublishClazz) {
                                if (circleMyPublishClazz.code==1){
                                    if (!CommonUtil.getInstance().judgeListIsNull(circleMyPublishClazz.ret)){
                                        for (int i=0;i<circleMyPublishClazz.ret.size();i++){
                                            circleMyPublishEntities.add(circleMyPublishClazz.ret.get(i));
                                        }
                                        circleMyPublishAdapter.notifyDataSetChanged();
                                    }
                                }
                            }

                            @Override
                            public void onError(Response response, int code, Exception e) {
                                ToastUtil.showTextToast("加载失败！");
                            }
                        });


            }
        }
    }

    //删除评论或者帖子
    private void deleteCommentOrPublish(String did,final int position, final boolean isComment){

        // Deletes one comment or post by its server id, did. position is its index in the matching
        // list, and isComment picks both the endpoint and the list. url starts empty and is always
        // replaced by one of the two branches.
        String url="";
        if (isComment){
            url="https://apis.clinic-app.example/v1/circle/my-comments-del";
        }else {
            url="https://apis.clinic-app.example/v1/circle/my-release-del";
        }
        Map<String ,String> params=new HashMap<>();
        // The entry's server id is the only parameter sent; no user id goes with it.
        params.put("id",did);
        OkHttpHelper.getInstance().post(url, params, new SpotsCallBack<OperateClazz>(getApplicationContext()) {
            @Override
            public void onSuccess(Response response, OperateClazz operateClazz) {
                // The entry is removed only when code is 1 and ret.status is true. A code other
                // than 1, a false status or a request error all show the same failure toast and
                // leave the list unchanged.
                if (operateClazz.code==1){
                    if (operateClazz.ret.status){
                        ToastUtil.showTextToast("删除成功！");
                        if (isComment){
                            // Removal uses the position captured when the delete was requested, so
                            // it relies on the list not having been reloaded in between.
                            circleMyCommentEntities.remove(position);
                            circleMyCommentAdapter.notifyDataSetChanged();
                        }else {
                            circleMyPublishEntities.remove(position);
                            circleMyPublishAdapter.notifyDataSetChanged();
                        }

                    }else {
                        ToastUtil.showTextToast("删除失败！");
                    }
                }else {
                    ToastUtil.showTextToast("删除失败！");
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtil.showTextToast("删除失败！");
            }
        });
    }





}
