/*
 * Runs the topic detail screen. It loads a topic by the "topicId" intent extra, fills the author
 * header, the picture grid and the comment list, and passes comment, reply, delete, like, follow,
 * share and picture-browse actions to TopicDetailsPresenter, whose answers come back through the
 * matching result methods here. Draft state lives in type, pid, ByCriticsId, isReply,
 * replyparentPostion and replyPosition. Taps on comments or replies set these fields, comment()
 * and setRemove() send them, and getComment() or remove() read them to patch listComment in place.
 * The adapter draws that same list, so each local change is followed by notifyDataSetChanged
 * instead of a reload.
 */
package com.eldedor.medical.home.topicdetails.view;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseActivityView;
import com.eldedor.medical.customview.AmedListView;
import com.eldedor.medical.dialog.ActionSheetDialog;
import com.eldedor.medical.dialog.DeleteDialog;
import com.eldedor.medical.entitys.CommonEntity;
import com.eldedor.medical.entitys.home.TopicDetailsClazz;
import com.eldedor.medical.entitys.home.TopicDetailsCommentEntity;
import com.eldedor.medical.entitys.home.TopicDetailsReplyEntity;
import com.eldedor.medical.home.topicdetails.presenter.TopicDetailsPresenter;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.share.ShareActivity;
import com.eldedor.medical.utils.BrowsePhoto.BrowsePictureActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.KeyBoardUtils;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class TopicDetailsView extends BaseActivityView implements ITopicDetailsView{
    @ViewInject(R.id.activity_topic_details_circleImage_headImg)            private ImageView headImg;//头像
    @ViewInject(R.id.activity_topic_details_textView_name)                  private TextView textView_name;
    @ViewInject(R.id.activity_topic_details_textView_position)              private TextView textView_position;
    @ViewInject(R.id.activity_topic_details_textView_is_follow)             private TextView textView_is_follow;
    @ViewInject(R.id.activity_topic_details_textView_delete)                private TextView textView_detleteTopic;
    @ViewInject(R.id.activity_topic_details_textView_title)                 private TextView textView_title;
    @ViewInject(R.id.activity_topic_details_textView_date)                  private TextView textView_date;
    @ViewInject(R.id.activity_topic_details_textView_content)               private TextView textView_content;
    @ViewInject(R.id.activity_topic_details_textView_comment)               private TextView textView_comment;
    @ViewInject(R.id.activity_topic_details_textView_browse)                private TextView textView_browse;
    @ViewInject(R.id.activity_topic_details_linear_admire)                  private LinearLayout linear_admire;
    @ViewInject(R.id.activity_topic_details_textView_admire)                private TextView textView_admire;
    @ViewInject(R.id.activity_topic_details_imageView_admire)               private ImageView imageView_admire;
    @ViewInject(R.id.activity_topic_details_linear_comment)                 private LinearLayout linear_comment;
    @ViewInject(R.id.activity_topic_details_editText_CommentContent)        private EditText editText_commentContent;
    @ViewInject(R.id.activity_topic_details_textView_comment_send)          private TextView textView_send;
    @ViewInject(R.id.activity_topic_details_listView_comment)               private AmedListView mListView;//评论列表
    @ViewInject(R.id.activity_topic_details_linear_imageParent)             private LinearLayout linear_imageParent;//图片区域
    private String topicId      = "";//话题ID
    private String topicUserId  = "";//话题作者ID
    private boolean isAdimre    = false;//判断是否点赞
    private boolean isFollow    = false;//判断是否关注
    /**
     * The user being answered. It is the topic author for a top-level comment, or the author of
     * the comment or reply picked for a reply. After a send or a closed menu it is reset to
     * topic_authorId.
     */
    private String ByCriticsId  = ""; //被评论人
    private String criticsId    = ""; //评论人ID
    private String type         = "1"; //类型：1.评论话题. 2，回复评论
    private String content      = "";//评论内容
    /**
     * Copy of the text that was sent. The edit box is cleared before the server answers, so
     * getComment() builds the local entry from this copy.
     */
    private String temp_content;//评论内容
    private String pid          = "0";//  若type是1，则为0.若是type=2 则为评论回复的ID
    /**
     * Set from the loaded topic's uid. Each reset back to top-level commenting restores
     * ByCriticsId from it.
     */
    private String topic_authorId = "";
    private TopicDetailsPresenter topicDetailsPresenter;

    public TopicDetailsView(View.OnClickListener paramOnClickListener,
                            Activity paramActivity, View paramView) {
        super(paramOnClickListener, paramActivity, paramView);
        // Views must be injected from paramView before any method here touches the annotated
        // fields.
        x.view().inject(this, paramView);
        topicDetailsPresenter = new TopicDetailsPresenter(this, paramActivity);
        // The topic to show comes from the launching intent. Every later request for this screen
        // uses it.
        topicId = paramActivity.getIntent().getStringExtra("topicId");
    }

    @Override
    public void initView() {
        // The answer comes back in getTopicDetails, which fills the header and appends to
        // listComment.
        topicDetailsPresenter.getTopicDetails(DataUitl.userId, topicId);
        CommonUtil.getInstance().isClearList(mListImage);
        initListener();
    }

    @Override
    public void initListener() {
        // The adapter holds the listComment object itself, so adding to or removing from
        // listComment shows up after notifyDataSetChanged.
        myAdapter = new MyAdapter(listComment);
        mListView.setAdapter(myAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Only a comment written by the logged-in user gets a delete item in the sheet
                // below.
                if(listComment.get(position).userId.equals(DataUitl.userId)){
                    isSelf = true;
                }else {
                    isSelf = false;
                }
                // Records the tapped comment's index so remove() and getComment() know which entry
                // of listComment to change.
                replyparentPostion = position;
                pid                 = listComment.get(position).id;
                ByCriticsId         = listComment.get(position).userId;
                ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mActivity);
                actionSheetDialog.builder();
                actionSheetDialog.setCancelable(true);
                actionSheetDialog.setCanceledOnTouchOutside(true);
                // Choosing reply sets pid and ByCriticsId again from the tapped comment. This is
                // needed because the lines after show() set them back to top-level values before
                // any item is picked.
                actionSheetDialog.addSheetItem("回复", ActionSheetDialog.SheetItemColor.Blue,

                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                        replyName = listComment.get(position).name;
                        pid                 = listComment.get(position).id;
                        ByCriticsId         = listComment.get(position).userId;
                        editText_commentContent.setHint("回复"+replyName);
                        isReply  = true;
                        type = "2";
                    }
                });
                if(isSelf){
                    actionSheetDialog.addSheetItem("删除", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // pid is set to the comment id only for the delete request,
                                    // then set back to "0". isRemoveComment makes remove() drop
                                    // the whole comment at replyparentPostion.
                                    pid = listComment.get(position).id;
                                    setRemove();
                                    pid = "0";
                                    isRemoveComment = true;
                                }
                            });
                }
                // Once the sheet is shown, the draft goes back to a plain comment on the topic
                // author. The sheet's handlers run only when an item is picked, and they set reply
                // state again.
                actionSheetDialog.show();
                isReply  = false;
                type = "1";
                pid                 = "0";
                ByCriticsId         = topic_authorId;
                editText_commentContent.setHint("输入您的评论内容...");
            }
        });

        // parentPostion is the comment's index in listComment. chileId is the view id that getView
        // gave the tapped reply row, which is the reply id parsed as an int.
        myAdapter.setReply(new replyComment() {
            @Override
            public void reply(int parentPostion,int chileId) {
                String chileCommentUserId = "";
                for(int i = 0 ; i< listComment.get(parentPostion).reply.size();i++){
                    // Matches the reply by comparing its id string with the view id as text. For
                    // example, reply id "42" gave view id 42, and ""+42 equals "42".
                    if(listComment.get(parentPostion).reply.get(i).id.equals(""+chileId)){
                        replyName = listComment.get(parentPostion).reply.get(i).name;
                        isReply  = true;
                        type = "2";
                        pid = listComment.get(parentPostion).reply.get(i).id;
                        chileCommentUserId = listComment.get(parentPostion).reply.get(i).userId;
                        // The reply's index inside its parent's reply list. remove() uses it when
                        // a reply is deleted.
                        replyPosition = i;
                        break;
                    }
                }
                if(chileCommentUserId.equals(DataUitl.userId)){
                    isSelf = true;
                }else {
                    isSelf = false;
                }
                // Only the user's own reply gets a sheet, and it offers only delete. Tapping
                // someone else's reply switches to reply mode (type "2", pid of that reply)
                // addressed to that reply's author.
                if(isSelf){
                    replyparentPostion = parentPostion;
                    ByCriticsId         = listComment.get(parentPostion).userId;
                    editText_commentContent.setHint("回复"+replyName);
                    LogHelper.i("被评论人"+ByCriticsId);
                    ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mActivity);
                    actionSheetDialog.builder();
                    actionSheetDialog.setCancelable(true);
                    actionSheetDialog.setCanceledOnTouchOutside(true);
                    actionSheetDialog.addSheetItem("删除", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // pid already holds this reply's id from the loop above.
                                    // isRemoveComment is false, so a successful delete removes
                                    // replyPosition from the parent comment's reply list.
                                    setRemove();
                                    isRemoveComment = false;
                                }
                            });
                    actionSheetDialog.show();
                }else {
                    replyparentPostion = parentPostion;
                    ByCriticsId         = chileCommentUserId;
                    editText_commentContent.setHint("回复"+replyName);
                }


            }
        });


        setOnClick(linear_admire,linear_comment,textView_send, textView_is_follow,
                imageView_09,imageView_08,imageView_07,imageView_06,imageView_05,imageView_04,
                imageView_03,imageView_02,imageView_01,
                textView_detleteTopic);
    }



    //设置可以评论
    @Override
    public void setComment() {
        // Opens the keyboard and puts the draft back into top-level mode: type "1", pid "0",
        // addressed to the topic author.
        KeyBoardUtils.openKeybord(editText_commentContent);
        editText_commentContent.setHint("输入您的评论内容...");
        isReply  = false;
        type = "1";
        ByCriticsId         = topic_authorId;
        pid                 = "0";
    }

    @Override
    public void setRemove() {
        // Sends pid as the id to delete. The result comes back through remove(boolean).
        topicDetailsPresenter.getRemoveResult(DataUitl.userId,pid);
    }

    @Override
    public void remove(boolean isSuccess) {
        // On failure nothing changes locally. On success, isRemoveComment chooses between dropping
        // the whole comment and dropping one reply of it.
        if(isSuccess){
            if(isRemoveComment){//移除评论
                // An index that is no longer in range throws. The exception is caught and printed,
                // and the list stays as it was.
                try {
                    listComment.remove(replyparentPostion);
                    myAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }else {//回复移除评论
                try {
                    listComment.get(replyparentPostion).reply.remove(replyPosition);
                    myAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Replaced by the topic's picture list in getTopicDetails. The picture browser receives it as
     * "picList".
     */
    private  List<String> mListImage = new ArrayList<>();
    @Override
    public void clickImageView(int position) {
        Intent intent = new Intent(mActivity, BrowsePictureActivity.class);
        // The browser gets position minus one, so a caller that passes 3 opens index 2 of picList.
        intent.putExtra("position",position - 1);
        // The cast holds only while mListImage refers to an ArrayList.
        intent.putStringArrayListExtra("picList",(ArrayList<String>)mListImage);
        startsActivity(intent);
    }
    /**
     * Filled from the loaded topic in getTopicDetails. Until then share() sends empty strings.
     */
    private String shareTitle = "";
    private String shareContent = "";
    private String shareUrl = "";
    @Override
    public void share() {
        Intent intent = new Intent(mActivity, ShareActivity.class);
        intent.putExtra("targetUrl",shareUrl);
        intent.putExtra("title",shareTitle);
        intent.putExtra("content",shareContent);
        startsActivity(intent);
    }

    @Override
    public void getDeleteTopic(boolean isSuccess) {
        // Before the screen closes, the DataUitl flags are set so that topic lists elsewhere know
        // to refresh.
        if(isSuccess){
            ToastUtil.showTextToast("删除成功!");
            //删除话题
            DataUitl.is_can_refresh_topic = true;//可以刷新话题
            DataUitl.is_opreate = true;//需要刷新我的话题
            mActivity.finish();
        }else {
            ToastUtil.showTextToast("删除失败!");
        }

    }

    @ViewInject(R.id.activity_topic_details_imageView_01)             private ImageView imageView_01;
    @ViewInject(R.id.activity_topic_details_imageView_02)             private ImageView imageView_02;
    @ViewInject(R.id.activity_topic_details_imageView_03)             private ImageView imageView_03;
    @ViewInject(R.id.activity_topic_details_imageView_04)             private ImageView imageView_04;
    @ViewInject(R.id.activity_topic_details_imageView_05)             private ImageView imageView_05;
    @ViewInject(R.id.activity_topic_details_imageView_06)             private ImageView imageView_06;
    @ViewInject(R.id.activity_topic_details_imageView_07)             private ImageView imageView_07;
    @ViewInject(R.id.activity_topic_details_imageView_08)             private ImageView imageView_08;
    @ViewInject(R.id.activity_topic_details_imageView_09)             private ImageView imageView_09;
    /**
     * Fixed order of the nine picture views. getTopicDetails shows picture i in the view whose id
     * is imageIds[i].
     */
    private int[] imageIds = new int[]{R.id.activity_topic_details_imageView_01,
            R.id.activity_topic_details_imageView_02,R.id.activity_topic_details_imageView_03,
            R.id.activity_topic_details_imageView_04,R.id.activity_topic_details_imageView_05,
            R.id.activity_topic_details_imageView_06,R.id.activity_topic_details_imageView_07,
            R.id.activity_topic_details_imageView_08,R.id.activity_topic_details_imageView_09
    };


    @Override
    public void deleteTopic() {
        //弹出删除确认框
        DeleteDialog deleteDialog = new DeleteDialog(mActivity,"提示","确认删除此话题？");
        // An anonymous listener can only read a local variable that is final, so this final copy
        // is used inside it.
        final DeleteDialog finalDeleteDialog = deleteDialog;
        deleteDialog.setOKClick(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finalDeleteDialog.dismiss();
                // The delete request is sent only after the user confirms. getDeleteTopic receives
                // the answer.
                topicDetailsPresenter.getDeleteTopic(topicId);
            }
        });
        deleteDialog.show();
    }

    //发表评论
    @Override
    public void comment() {
        criticsId           = DataUitl.userId;
        content             = editText_commentContent.getText().toString();
        // A user who is not logged in gets a toast and the login screen, and nothing is sent.
        if(! CommonUtil.getInstance().isLogin()){
            ToastUtil.showTextToast(R.string.app_tip_no_login);
            startsActivity(LoginActivity.class);
        }else {
            if(CommonUtil.getInstance().judgeStrIsNull(content)){
                ToastUtil.showTextToast("请输入评论内容");
            }else {
                temp_content = content;
                editText_commentContent.setText("");
                KeyBoardUtils.closeKeybord(editText_commentContent);
                // Sends the current draft. A topic comment is type "1" with pid "0". A reply is
                // type "2" with pid set to the comment or reply being answered.
                topicDetailsPresenter.getComment(topicId,ByCriticsId,criticsId,type,temp_content,pid);
            }
        }

    }

    @Override
    public void getComment(CommonEntity entity) {
        // Code 1 counts as success. The new entry is added locally with the server's "id" from
        // ret, so the list is not reloaded.
        if(entity.code == 1){
            // A reply is appended to the reply list of the comment at replyparentPostion, and the
            // draft state is reset to a top-level comment on the topic author.
            if(isReply){
                editText_commentContent.setText("");
                editText_commentContent.setHint("输入您的评论内容...");
                type = "1";
                ByCriticsId         = topic_authorId;
                pid                 = "0";
                isReply  = false;
                TopicDetailsReplyEntity topicDetailsReplyEntity = new TopicDetailsReplyEntity();
                topicDetailsReplyEntity.id          = entity.ret.get("id").toString();
                topicDetailsReplyEntity.content     = temp_content;
                topicDetailsReplyEntity.userId      = ""+DataUitl.userId;
                topicDetailsReplyEntity.head        = ""+DataUitl.user_headImg;
                topicDetailsReplyEntity.name        = ""+DataUitl.user_nickName;
                topicDetailsReplyEntity.titleName   = ""+DataUitl.user_position;
                listComment.get(replyparentPostion).reply.add(topicDetailsReplyEntity);
            }else {
                // A new top-level comment goes in at index 0 with the current time formatted as
                // yyyy-MM-dd HH:mm and an empty reply list. That way getView shows it at the top
                // with no reply area.
                ArrayList<TopicDetailsReplyEntity> listTemps = new ArrayList<>();
                editText_commentContent.setText("");
                editText_commentContent.setHint("输入您的评论内容...");
                LogHelper.i("重新绘制了 加载前:"+ listComment.size());
                TopicDetailsCommentEntity newComment = new TopicDetailsCommentEntity();
                newComment.content         = temp_content;
                newComment.id             = entity.ret.get("id").toString();
                newComment.createTime     = CommonUtil.getInstance().getCurrentDate("yyyy-MM-dd HH:mm");
                newComment.head          = DataUitl.user_headImg;
                newComment.titleName    = DataUitl.user_position;
                newComment.name       = DataUitl.user_nickName;
                newComment.userId        = DataUitl.userId;
                newComment.reply           = listTemps;
                listComment.add(0, newComment);
            }
            LogHelper.i("重新绘制了 加载后:"+ listComment.size()+":内容:"+temp_content);
            myAdapter.notifyDataSetChanged();
        }else {
            if(isReply){
                ToastUtil.showTextToast("回复失败!");
            }else {
                ToastUtil.showTextToast("评论失败!");
            }
        }

    }


    //点赞
    @Override
    public void thumbUp() {
        if(CommonUtil.getInstance().isLogin()){
            // isAdimre comes from the loaded topic or from a previous successful like, so a second
            // like is refused locally.
            if(isAdimre){
                ToastUtil.showTextToast("您已点赞");
            }else {
                topicDetailsPresenter.getTopicThumb(DataUitl.userId,topicId);
            }
        }else {
            ToastUtil.showTextToast(R.string.app_tip_no_login);
            startsActivity(LoginActivity.class);
        }
    }

    @Override
    public void getThumbUp(CommonEntity commonEntity) {
        try {
            // The new like count is read from "goodNum" in the response. If it is missing, the
            // exception is caught and isAdimre and the like views stay unchanged.
            String  admire = commonEntity.ret.get("goodNum").toString();
            isAdimre = true;
            topicDetailsPresenter.admire(isAdimre, admire, textView_admire,imageView_admire);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    //关注
    @Override
    public void setFollow() {
        if(! CommonUtil.getInstance().isLogin()){
            ToastUtil.showTextToast(R.string.app_tip_no_login);
            startsActivity(LoginActivity.class);
        }else {
            // A request goes out only while not following. There is no unfollow path here.
            if(! isFollow){
                topicDetailsPresenter.getFollow(topicUserId,DataUitl.userId);
            }
        }
    }

    @Override
    public void getFollow(boolean isFollow) {
        this.isFollow = isFollow;
        // The presenter updates the follow label from the stored state.
        topicDetailsPresenter.follow(this.isFollow,textView_is_follow);
    }




    //评论列表
    private MyAdapter myAdapter                 = null;
    private boolean isReply                         = false;
    private String replyName                        = "";
    private String replyId                          = "";
    /**
     * Index into listComment of the comment being replied to or deleted.
     */
    private int replyparentPostion                 = 0;
    /**
     * Index inside that comment's reply list of the reply being deleted.
     */
    private int replyPosition                       = 0;
    private boolean isSelf = false;
    /**
     * Set by the delete handlers. True means remove() drops a whole comment, false means it drops
     * one reply.
     */
    private boolean isRemoveComment = false;
    @Override
    public void getTopicDetails(TopicDetailsClazz topicDetailsClazz) {
        CommonUtil.getInstance().displayImage(topicDetailsClazz.ret.head, headImg,2);
        topicUserId = topicDetailsClazz.ret.uid;
        // The topic's author sees the delete action. Everyone else sees the follow action.
        if(DataUitl.userId.equals(topicUserId)){
            textView_detleteTopic.setVisibility(View.VISIBLE);
            textView_is_follow.setVisibility(View.GONE);
        }else {
            textView_is_follow.setVisibility(View.VISIBLE);
            textView_detleteTopic.setVisibility(View.GONE);
        }
        // status 1 means the current user already follows the author, and isGood 1 means the topic
        // is already liked. Any other value means not.
        if(topicDetailsClazz.ret.status == 1){
            isFollow = true;
        }else {
            isFollow = false;
        }
        topic_authorId = topicDetailsClazz.ret.uid;
        topicDetailsPresenter.follow(isFollow,textView_is_follow);
        textView_name.setText(setText(topicDetailsClazz.ret.name)+setText(topicDetailsClazz.ret.titleName));
        textView_position.setText(setText(topicDetailsClazz.ret.hospitalName)+setText(topicDetailsClazz.ret.departmentName));
        shareTitle = topicDetailsClazz.ret.title;
        shareContent = topicDetailsClazz.ret.content;
        shareUrl = topicDetailsClazz.ret.shareUrl;
        textView_title.setText(setText(topicDetailsClazz.ret.title));
        textView_date.setText(setText(topicDetailsClazz.ret.createTime));
        textView_content.setText(setText(topicDetailsClazz.ret.content));

        textView_comment.setText(setText(topicDetailsClazz.ret.commentNum));
        textView_browse.setText(setText(topicDetailsClazz.ret.viewNum));
        // Until a reply is picked, comments are addressed to the topic author.
        ByCriticsId                                 = topicDetailsClazz.ret.uid;//话题作者ID
        if(topicDetailsClazz.ret.isGood == 1){
            isAdimre = true;
        }else {
            isAdimre = false;
        }
        topicDetailsPresenter.admire(isAdimre,topicDetailsClazz.ret.goodNum, textView_admire,imageView_admire);

        // Only the first pic.size() picture views are made visible. The others keep their layout
        // visibility.
        if(!CommonUtil.getInstance().judgeListIsNull(topicDetailsClazz.ret.pic)){
            mListImage = topicDetailsClazz.ret.pic;
            linear_imageParent.setVisibility(View.VISIBLE);
            for(int i = 0;i<topicDetailsClazz.ret.pic.size();i++){
                ImageView imageView = (ImageView) finViewByID(imageIds[i]);
                imageView.setVisibility(View.VISIBLE);
                CommonUtil.getInstance().displayImage(topicDetailsClazz.ret.pic.get(i), imageView,1);
            }
        }else {
            linear_imageParent.setVisibility(View.GONE);
        }

        // Loaded comments are appended to whatever listComment already holds, then the adapter is
        // refreshed.
        for(int i = 0;i<topicDetailsClazz.ret.comment.size();i++){
            listComment.add(topicDetailsClazz.ret.comment.get(i));
        }
        myAdapter.notifyDataSetChanged();
    }




    private List<TopicDetailsCommentEntity> listComment = new ArrayList<>();
    public interface replyComment{
        void reply(int parentPostion,int chileId);
    }
    /**
     * Draws one row per comment with its replies underneath. Taps on a reply go to the
     * replyComment callback set through setReply.
     */
    private class MyAdapter extends BaseAdapter {
        private replyComment replyCommentInterface;
        private List<TopicDetailsCommentEntity> mlist;

        public void setReply(replyComment replyCommentInterface){
            this.replyCommentInterface = replyCommentInterface;
        }

        public MyAdapter(List<TopicDetailsCommentEntity> mlist) {
            this.mlist = mlist;
        }

        @Override
        public int getCount() {
            return mlist.size();
        }

        @Override
        public Object getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row index doubles as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            HolderView holderView = null;
            View  view;
            // A new row is inflated only when there is no recycled view. Its child views are
            // cached in a HolderView stored as the view's tag.
            if(convertView == null){
                holderView = new HolderView();
                view  = UIUtils.inflate(R.layout.item_topicdetails);
                holderView.headImg = (ImageView) view.findViewById(R.id.item_topic_details_circleImage_headImg);
                holderView.textView_name = (TextView) view.findViewById(R.id.item_topic_details_textView_name);
                holderView.textView_date = (TextView) view.findViewById(R.id.item_topic_details_textView_date);
                holderView.textView_comment = (TextView) view.findViewById(R.id.item_topic_details_textView_comment);
                holderView.linear_reply = (LinearLayout) view.findViewById(R.id.item_topic_details_linear_reply);
                view.setTag(holderView);
            }else {
                view              = convertView;
                holderView      = (HolderView) convertView.getTag();
            }

            // Reads listComment directly. That is the same list object the adapter was built with
            // in initListener.
            CommonUtil.getInstance().displayImage(listComment.get(position).head,holderView.headImg,2);
            LogHelper.i(""+listComment.get(position).titleName);
            LogHelper.i(""+listComment.get(position).name);
            holderView.textView_name
                    .setText(Html.fromHtml("<font color='#00ABEB'>" + listComment.get(position).name + "</font>&#160;&#160;" + listComment.get(position).titleName));

            holderView.textView_date.setText(listComment.get(position).createTime);
            holderView.textView_comment.setText(listComment.get(position).content);
            // Recycled rows still hold reply views from their last comment, so those are cleared
            // before this comment's replies are added.
            holderView.linear_reply.removeAllViews();
            ///加载回复内容数据
            if(!CommonUtil.getInstance().judgeListIsNull(listComment.get(position).reply)){
                holderView.linear_reply.setVisibility(View.VISIBLE);
                CommonUtil.getInstance().isClearList(list_reply);
                for(int i = 0;i<listComment.get(position).reply.size();i++){
                    View  reply_content  = UIUtils.inflate(R.layout.item_reply_content);
                    // Gives each reply row the reply's id as its view id, so the click handler can
                    // report which reply was tapped. For example, reply id "42" becomes view id
                    // 42.
                    reply_content.setId(CommonUtil.getInstance().getInt(listComment.get(position).reply.get(i).id));
                    TextView tv_reply = (TextView)reply_content.findViewById(R.id.item_reply_content_text);
                    String strNameAndTitle = "<font color=\"#00ABEB\">"+listComment.get(position).reply.get(i).name+"</font>:";
                    String content = strNameAndTitle+listComment.get(position).reply.get(i).content;
                    tv_reply.setText(Html.fromHtml(content));
                    holderView.linear_reply.addView(reply_content);
                    list_reply.add(reply_content);
                    reply_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(replyCommentInterface != null){
                                // Passes the comment's row index together with the tapped reply's
                                // view id.
                                replyCommentInterface.reply(position,view.getId());
                            }
                        }
                    });

                }
            }else {

                holderView.linear_reply.setVisibility(View.GONE);
            }

            return view;
        }

    }
    /**
     * Collects the reply row views created in getView.
     */
    public List<View> list_reply   = new ArrayList<View>();

    /**
     * Cached child views of one comment row, kept in the row's tag so findViewById runs only when
     * the row is inflated.
     */
    private class HolderView{
        ImageView        headImg;
        TextView         textView_name;
        TextView         textView_date;
        TextView         textView_comment;
        LinearLayout     linear_reply;
    }




}
