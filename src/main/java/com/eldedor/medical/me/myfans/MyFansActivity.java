/*
 * Lists the fans of the doctor whose id arrives as the "doctorId" extra, and lets the current user
 * follow any of them. All setup happens in setContentView. It injects the views, gives the
 * RecyclerView a vertical layout and an inner adapter over fansListEntities, and starts the fans
 * request with this activity as callback. fansListSuccess appends the returned entries or shows an
 * empty tip. A tap on a row's follow button stores its position in oprate_position and sends a
 * follow request, and commonSuccess later uses that same position to mark the row as followed.
 */
package com.eldedor.medical.me.myfans;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.MeTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseRecyclerViewAdapter;
import com.eldedor.medical.entitys.me.MyFansListClazz;
import com.eldedor.medical.entitys.me.MyFansListEntity;
import com.eldedor.medical.interfaces.common.CommonInterfaces;
import com.eldedor.medical.interfaces.me.MyFansListInterface;
import com.eldedor.medical.interfaces.me.RecyclerViewOnItemClick;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MyFansActivity extends BaseActivity implements MyFansListInterface,CommonInterfaces{
    @ViewInject(R.id.activity_myfans_recyclerView)
    private RecyclerView fans_recyclerView;

    private MyFansAdapter myFansAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The same list object is held by the adapter, so appending here and calling
     * notifyDataSetChanged is how rows appear.
     */
    private List<MyFansListEntity> fansListEntities=new ArrayList<>();

    /**
     * Row of the latest follow request; a second tap before the first reply moves it to the newer
     * row, and commonSuccess marks whichever row it holds.
     */
    private int oprate_position=0;
    @ViewInject(R.id.activity_myfans_linear_tip)
    private LinearLayout linear_tip;
    @ViewInject(R.id.activity_myfans_textView_tip)
    private TextView textView_tip;
    private String doctorId="";
    private String title="";
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_myfans);
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        // Injection is done here because the injected fields are used later in this same method.
        x.view().inject(this);
        // If the extra is missing this is null, and the equals check below returns false.
        doctorId=getIntent().getStringExtra("doctorId");
        setTitleText("粉丝");
        myFansAdapter=new MyFansAdapter(fansListEntities);
        linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fans_recyclerView.setLayoutManager(linearLayoutManager);
        fans_recyclerView.setAdapter(myFansAdapter);

        try{
            // The tip depends on whether the list is the user's own: own fans get the
            // not-followed-by-anyone text, another doctor's list gets the other text. The catch
            // absorbs a failure here, so setup goes on.
            if(DataUitl.userId.equals(doctorId)){
                textView_tip.setText("您还未被任何人关注");
            }else{
                textView_tip.setText("您还未关注任何导师");
            }
        }catch(Exception exception){
            exception.printStackTrace();
        }

        //  初始化数据
        MeTask.getInstance().myfansList(doctorId,DataUitl.userId,MyFansActivity.this,MyFansActivity.this);
        myFansAdapter.setOnItemClick(new RecyclerViewOnItemClick() {
            @Override
            public void OnItemClickListener(View view,int position) {
                oprate_position=position;
                // Sends the tapped fan's uid with the current user id, passing the activity as
                // callback.
                MeTask.getInstance().fansFollowers(fansListEntities.get(oprate_position).uid,DataUitl.userId,MyFansActivity.this,mContext);
            }
        });

    }

    //  我的粉丝接口
    @Override
    public void fansListSuccess(MyFansListClazz clazz) {
        // Entries are appended to any earlier ones; an empty or null ret shows the tip and hides
        // the list.
        if(!CommonUtil.getInstance().judgeListIsNull(clazz.ret)){
            linear_tip.setVisibility(View.GONE);
            fans_recyclerView.setVisibility(View.VISIBLE);
            for(int i=0;i<clazz.ret.size();i++){
                fansListEntities.add(clazz.ret.get(i));
            }
            myFansAdapter.notifyDataSetChanged();
        }else{
            linear_tip.setVisibility(View.VISIBLE);
            fans_recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Failure replies are ignored: no message, and the list keeps its state.
     */
    @Override
    public void commonFailture(String message) {

    }

    //  关注时候的回调
    @Override
    public void commonSuccess(boolean success) {
        // This runs only when the success flag is set. It marks the remembered row as followed,
        // status 1, so the row redraws as already followed.
        if(!success){
            return;
        }
        ToastUtil.showTextToast("关注成功");
        fansListEntities.get(oprate_position).status=1;
        myFansAdapter.notifyDataSetChanged();
    }

    /**
     * Adapter with one view type over the shared list. Each row shows name and title, hospital and
     * department, an optional status label and a follow button.
     */
    private class MyFansAdapter extends MyBaseRecyclerViewAdapter {
        private List<MyFansListEntity> mList;
        private RecyclerViewOnItemClick onItemClick;

        public MyFansAdapter(List<MyFansListEntity> mList) {
            this.mList=mList;
        }

        public void setOnItemClick(RecyclerViewOnItemClick onItemClick) {
            this.onItemClick = onItemClick;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(UIUtils.inflate(R.layout.item_fans));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if(holder instanceof ItemViewHolder){
                final ItemViewHolder holder_=(ItemViewHolder)holder;
                // Each field passes through the base adapter's setText helper before the parts are
                // joined with four spaces.
                holder_.textView_name.setText(setText(mList.get(position).name)+"    "+setText(mList.get(position).titleName));
                holder_.textView_position.setText(setText(mList.get(position).hospitalName)+"    "+setText(mList.get(position).departmentName));

                // Only an ispass value of 2 shows the status label.
                if (mList.get(position).ispass==2){
                    holder_.textView_status.setVisibility(View.VISIBLE);
                }else{
                    holder_.textView_status.setVisibility(View.GONE);
                }

                //  判断是不是当前用户
                if(DataUitl.userId.equals(mList.get(position).uid)){
                    holder_.textView_is_guanzhu.setVisibility(View.GONE);
                }else{
                    holder_.textView_is_guanzhu.setVisibility(View.VISIBLE);
                }


                // Status 1 is shown as already followed and its listener is cleared, because a
                // recycled holder could otherwise keep a listener from an earlier bind.
                if(mList.get(position).status==1){
                    holder_.textView_is_guanzhu.setText("已关注");
                    holder_.textView_is_guanzhu.setTextColor(UIUtils.getColor(R.color.color_yellow));
                    holder_.textView_is_guanzhu.setBackgroundResource(R.drawable.shape_back_11);
                    holder_.textView_is_guanzhu.setOnClickListener(null);
                }else{
                    holder_.textView_is_guanzhu.setText("+关注");
                    holder_.textView_is_guanzhu.setTextColor(UIUtils.getColor(R.color.color_color_16));
                    holder_.textView_is_guanzhu.setBackgroundResource(R.drawable.shape_back_9);

                    // A listener is attached only once a click handler is set; the activity sets
                    // it right after building the adapter.
                    if(onItemClick!=null){
                        holder_.textView_is_guanzhu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reports the position captured when this row was bound.
                                onItemClick.OnItemClickListener(v,position);
                            }
                        });
                    }
                }
                //  显示图片
                CommonUtil.getInstance().displayImage(mList.get(position).head,holder_.headImg,2);
            }

        }

        private class  ItemViewHolder extends  RecyclerView.ViewHolder{
            public TextView textView_name;
            public TextView textView_position;
            public TextView textView_is_guanzhu;
            public ImageView headImg;
            public TextView textView_status;
            public ItemViewHolder(View view){
                super(view);
                textView_name=(TextView)view.findViewById(R.id.item_fans_textView_name);
                textView_position=(TextView)view.findViewById(R.id.item_fans_textView_position);
                textView_is_guanzhu=(TextView)view.findViewById(R.id.item_fans_textView_is_guanzhu);
                headImg=(ImageView)view.findViewById(R.id.item_fans_imageView_head);
                textView_status=(TextView)view.findViewById(R.id.item_fans_textView_status);
            }
        }

    }
}
