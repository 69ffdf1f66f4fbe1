/*
 * Shows the current user's collected meetings and news items in one list, with meetings first and
 * news after, and lets the user open or delete an entry. loadingCollection requests the data with
 * this activity as callback, and CollectionMeetingSuccess rebuilds mlist from the reply. It also
 * records the same entries in meeting and message so the scroll listener can tell which section is
 * at the top. A long press stores the row in deletePositon, asks for confirmation and calls
 * deleteCollection. CollectionSuccess then removes that row and reloads. A tap opens the meeting
 * or news detail screen chosen by the row's type label.
 */
package com.eldedor.medical.me.mycollection;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.adapter.MyCollectedAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.dialog.DeleteDialog;
import com.eldedor.medical.discover.meeting.meetinglist.MeetingListActivity;
import com.eldedor.medical.entitys.me.CollectedClazz;
import com.eldedor.medical.entitys.me.CollectionMeetingClazz;
import com.eldedor.medical.information.informationdetails.InformationDetailsActivity;
import com.eldedor.medical.interfaces.me.CollectionInterface;
import com.eldedor.medical.interfaces.me.CollectionMeetingInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * Describe:我的收藏列表页面 会议和资讯
 */

public class MyCollected2Activity extends BaseActivity implements CollectionMeetingInterface,CollectionInterface {
    @ViewInject(R.id.activity_mycollected_listView_collected)
    private ListView listView_collected;
    @ViewInject(R.id.activity_mycollected_textView_tip)
    private TextView textView_tip;

    /**
     * Backing list of the adapter. It is cleared and refilled in place, never replaced, so the
     * adapter built in initView always sees the current data.
     */
    private List<CollectedClazz> mlist=new ArrayList<>();
    /**
     * Meeting and news entries of the last load, kept apart from mlist; only meeting's size is
     * read, to find where the news section starts.
     */
    private List<CollectedClazz> meeting = new ArrayList<>();
    private List<CollectedClazz> message = new ArrayList<>();
    private MyCollectedAdapter myCollectedAdapter;
    @ViewInject(R.id.activity_mycollected_textView_noCollection)
    TextView textView_noCollection;

    /**
     * Row index of the pending delete. It is set on long press and read by deleteCollection to
     * pick the type and by CollectionSuccess to remove the row.
     */
    private int deletePositon;
    @Override
    public void initView() {
        super.initView();
        loadingCollection();

        // The adapter wraps mlist itself, so rows added when the load reply arrives appear once
        // notifyDataSetChanged is called.
        myCollectedAdapter=new MyCollectedAdapter(mContext,mlist,R.layout.item_mycollected_list);
        listView_collected.setAdapter(myCollectedAdapter);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        listView_collected.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Meetings are added to mlist before news, so any row index below meeting.size()
                // is a meeting. For example, with 3 meetings and 2 news items, first visible row 2
                // gives the 会议 header and row 3 gives 资讯.
                if(meeting!=null){
                    if(firstVisibleItem>=meeting.size()){
                        LogHelper.i("firstVisibleItem  资讯");
                        textView_tip.setText("资讯");
                    }else{
                        LogHelper.i("firstVisibleItem  会议");
                        textView_tip.setText("会议");
                    }
                }
            }
        });
        listView_collected.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                deletePositon=position;
                final DeleteDialog deleteDialog=new DeleteDialog(mContext,"删除收藏","您确定删除当前收藏？");
                deleteDialog.show();
                deleteDialog.setOKClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                        // Uses the position captured by this listener, while deleteCollection
                        // reads deletePositon; both hold the same index unless another long press
                        // comes before OK.
                        deleteCollection(mlist.get(position).id);
                    }
                });
                return true;
            }
        });
        //  设置监听   跳转到详情页面
        listView_collected.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row whose type is neither label does nothing on tap; meetings pass their id as
                // "mid", news as "id".
                if(mlist.get(position).type.equals("会议")){
                    Intent intent=new Intent(mContext, MeetingListActivity.class);
                    intent.putExtra("mid",mlist.get(position).id);
                    startsActivity(intent);
                }else if(mlist.get(position).type.equals("资讯")){
                    Intent intent=new Intent(mContext,InformationDetailsActivity.class);
                    intent.putExtra("id",mlist.get(position).id);
                    startsActivity(intent);
                }
            }
        });

    }
    //  加载我的收藏
    public void loadingCollection(){
        MeTask.getInstance().getCollectionMeetingList(DataUitl.userId,mContext,this);
    }

    //  删除收藏
    public void deleteCollection(String id){
        // "meetings" is the default, so a row matching neither label is deleted with that type.
        String type="meetings";
        if(mlist.get(deletePositon).type.equals("会议")){
             type="meetings";
        }else if(mlist.get(deletePositon).type.equals("资讯")){
            type="cms_yl_meeting";
        }

        // The activity is passed as the callback, so the result comes back in CollectionSuccess.
        MeTask.getInstance().deletecollectionLesson(id,DataUitl.userId,type,this,this);
    }



    /**
     * 设置页面（layout）
     */
    @Override
    public void setContentView(){
        setContentView(R.layout.activity_mycollected2);
        mPageName = "我的收藏";
        setTitleText(R.string.activity_mycollected_title_text);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
    }

    //  加载成功
    @Override
    public void CollectionMeetingSuccess(CollectionMeetingClazz clazz) {
        // All three lists are emptied first so a reload, such as the one after a delete, does not
        // duplicate entries.
        CommonUtil.getInstance().isClearList(mlist);
        meeting.clear();
        message.clear();

        // Only when both sections are empty does the no-collection view show; any content shows
        // the list and the section header instead.
        if(CommonUtil.getInstance().judgeListIsNull(clazz.ret.meeting)&&CommonUtil.getInstance().judgeListIsNull(clazz.ret.message)){
            textView_tip.setVisibility(View.GONE);
            listView_collected.setVisibility(View.GONE);
            textView_noCollection.setVisibility(View.VISIBLE);
        }else{
            textView_tip.setVisibility(View.VISIBLE);
            listView_collected.setVisibility(View.VISIBLE);
            textView_noCollection.setVisibility(View.GONE);
        }

        //  会议
        if(!CommonUtil.getInstance().judgeListIsNull(clazz.ret.meeting)){
            LogHelper.i("adapter  out::: 会议");
            // With meetings present they fill the top rows, so the header starts as 会议.
            textView_tip.setText("会议");

            for(int i=0;i<clazz.ret.meeting.size();i++){
                CollectedClazz entity=new CollectedClazz();
                entity.describe=clazz.ret.meeting.get(i).title;
                // The numeric mid is turned into a string; the item click later passes this string
                // to the detail screen.
                entity.id=clazz.ret.meeting.get(i).mid+"";
                entity.type="会议";
                entity.ImgUrl=clazz.ret.meeting.get(i).pic;
                entity.Date=CommonUtil.getInstance().getDateByUnicode(clazz.ret.meeting.get(i).ctime,null);
                mlist.add(entity);
                meeting.add(entity);
            }
        }
        //  资讯
        if(!CommonUtil.getInstance().judgeListIsNull(clazz.ret.message)){
            // The header starts as 资讯 only when there are no meetings, since news then fills the
            // top rows.
            if(CommonUtil.getInstance().judgeListIsNull(clazz.ret.meeting)&&!CommonUtil.getInstance().judgeListIsNull(clazz.ret.message)){
                textView_tip.setText("资讯");
                LogHelper.i("adapter  out::: 资讯");
            }
            for(int i=0;i<clazz.ret.message.size();i++){
                CollectedClazz entity=new CollectedClazz();
                entity.describe=clazz.ret.message.get(i).title;
                entity.id=clazz.ret.message.get(i).id+"";
                entity.type="资讯";
                entity.ImgUrl=clazz.ret.message.get(i).pic;
                entity.Date=CommonUtil.getInstance().getDateByUnicode(clazz.ret.message.get(i).ctime,null);
                mlist.add(entity);
                message.add(entity);
            }
        }
        // One refresh after both loops covers the cleared and refilled list.
        myCollectedAdapter.notifyDataSetChanged();


    }

    //  失败
    @Override
    public void LoadingFailture(String message) {
        // Failure only shows the message; the lists and view visibility keep their previous state.
        ToastUtil.showTextToast(message);
    }
    //  删除回调
    @Override
    public void CollectionSuccess(boolean success) {
        // A false result does nothing, with no toast and no reload.
        if(success){
            ToastUtil.showTextToast("删除成功!");
            // The row is dropped at once for quick feedback, then loadingCollection fetches the
            // list again and rebuilds it whole.
            mlist.remove(deletePositon);
            myCollectedAdapter.notifyDataSetChanged();
            loadingCollection();
        }
    }
}
