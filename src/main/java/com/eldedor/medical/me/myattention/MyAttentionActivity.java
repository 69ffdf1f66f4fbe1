/*
 * Shows the users that a given user follows. setContentView builds the title bar, injects views
 * and reads the userId extra from the launching intent. It then attaches an adapter over a shared
 * list and asks MeTask for the list, with this activity as the callback. AttentionListSuccess
 * appends the returned entries to that same list and refreshes the adapter. The inner adapter
 * binds each entry to an item_fans row.
 */
package com.eldedor.medical.me.myattention;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseRecyclerViewAdapter;
import com.eldedor.medical.entitys.me.AttentionListClazz;
import com.eldedor.medical.entitys.me.AttentionListEntity;
import com.eldedor.medical.interfaces.me.AttentionListInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 我的 关注列表
 */
public class MyAttentionActivity extends BaseActivity implements AttentionListInterface {
    /**
     * The empty default is replaced in setContentView by the intent extra, which is null if the
     * extra was not supplied.
     */
    private String userId="";
    @ViewInject(R.id.activity_my_attention_recyclerView)
    private RecyclerView attention_recyclerView;
    private MyAttentionAdapter myAttentionAdapter;
    /**
     * The adapter holds this same list instance, so entries appended in the callback show up once
     * notifyDataSetChanged runs.
     */
    private List<AttentionListEntity> listAttention=new ArrayList<AttentionListEntity>();
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_myattention);
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setTitleText("关注");
        // Injection must run before attention_recyclerView is used below, or the field is still
        // null.
        x.view().inject(this);

        userId=getIntent().getStringExtra("userId");
        myAttentionAdapter=new MyAttentionAdapter(listAttention);
        attention_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        attention_recyclerView.setAdapter(myAttentionAdapter);

        // Requested only after the adapter is attached, so the callback always has an adapter to
        // refresh.
        MeTask.getInstance().attentionList(userId,mContext, this);
    }

    @Override
    public void AttentionListSuccess(AttentionListClazz attentionListClazz) {
        // Appends rather than replaces, so a second successful callback would add its entries
        // after the existing ones.
        for (int i=0;i<attentionListClazz.ret.size();i++){
            listAttention.add(attentionListClazz.ret.get(i));
        }
        myAttentionAdapter.notifyDataSetChanged();
    }

    private class MyAttentionAdapter extends MyBaseRecyclerViewAdapter{
        private List<AttentionListEntity> mList;
        public MyAttentionAdapter(List<AttentionListEntity> list){
            this.mList=list;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(UIUtils.inflate(R.layout.item_fans));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ItemViewHolder) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                // Name and title are joined with four spaces, each passed through the activity's
                // setText helper first.
                itemViewHolder.textView_name.setText(MyAttentionActivity.this.setText(mList.get(position).name)+"    "+MyAttentionActivity.this.setText(mList.get(position).titleName));
                itemViewHolder.textView_position.setText(MyAttentionActivity.this.setText(mList.get(position).hospitalName)+"    "+MyAttentionActivity.this.setText(mList.get(position).departmentName));
                // The status badge is visible only when ispass equals 2, and hidden for every
                // other value.
                if (mList.get(position).ispass==2){
                    itemViewHolder.textView_status.setVisibility(View.VISIBLE);
                }else{
                    itemViewHolder.textView_status.setVisibility(View.GONE);
                }
                // The follow label is hidden on the viewer's own row. On any other row it shows
                // the followed text in yellow with the shape_back_11 background.
                if (mList.get(position).uid.equals(DataUitl.userId)){
                    itemViewHolder.textView_is_guanzhu.setVisibility(View.GONE);
                }else {
                    itemViewHolder.textView_is_guanzhu.setVisibility(View.VISIBLE);
                    itemViewHolder.textView_is_guanzhu.setText("已关注");
                    itemViewHolder.textView_is_guanzhu.setTextColor(UIUtils.getColor(R.color.color_yellow));
                    itemViewHolder.textView_is_guanzhu.setBackgroundResource(R.drawable.shape_back_11);
                }

                // Loads the head image through CommonUtil with mode 2, the same mode the presenter
                // uses for the user's avatar.
                CommonUtil.getInstance().displayImage(mList.get(position).head,itemViewHolder.headImg,2);

            }
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Looks up the row's views once when the holder is created, so binding only sets their
         * contents.
         */
        private class ItemViewHolder extends RecyclerView.ViewHolder {
            public ImageView headImg;
            public TextView textView_name,textView_position,textView_is_guanzhu,textView_status;
            public ItemViewHolder(View view) {
                super(view);
                textView_name= (TextView) view.findViewById(R.id.item_fans_textView_name);
                textView_position=(TextView)view.findViewById(R.id.item_fans_textView_position);
                textView_is_guanzhu=(TextView)view.findViewById(R.id.item_fans_textView_is_guanzhu);
                headImg=(ImageView)view.findViewById(R.id.item_fans_imageView_head);
                textView_status=(TextView)view.findViewById(R.id.item_fans_textView_status);
            }
        }

    }

}
