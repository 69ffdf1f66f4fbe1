/*
 * Shows a college's materials under two tabs, guide (type 0) and extended material (type 1), for
 * the college id passed as the "id" extra. loadData(type) empties the list, highlights the chosen
 * tab, stores the tab in mType and requests instituteDatumList; YLCollegeInformationListSuccess
 * then replaces the list with the response. The item click listener reads mType to decide what a
 * tap does. Guide items open YLCollegeInformationDetailsActivity directly. Extended items first
 * require a login, and items with a nonzero price need the user to confirm the coin cost in a
 * dialog. mType is the state shared between loading and clicking, and it is also passed on as the
 * detail screen's "type" extra.
 */
package com.eldedor.medical.home.ylcollege;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.HomePageTask;
import com.eldedor.medical.adapter.YLCollegeInformationAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.entitys.home.YLCollegeInformationEntitiy;
import com.eldedor.medical.entitys.home.YLCollegeInformationListClazz;
import com.eldedor.medical.home.search.HomeSearchActivity;
import com.eldedor.medical.interfaces.home.YLCollegeInformationListInterface;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
*描述:学院资料列表
*/
public class YLCollegeAllInformationActivity extends BaseActivity implements YLCollegeInformationListInterface {
    @ViewInject(R.id.activity_ylcollege_allInformation_recyclerViewInformation)
    private RecyclerView recyclerViewInformation;
    @ViewInject(R.id.activity_ylcollege_allInformation_textView_zhinan)
    private TextView textView_zhinan;
    @ViewInject(R.id.activity_ylcollege_allInformation_textView_tuozhanziliao)
    private TextView textView_tuozhanziliao;
    @ViewInject(R.id.activity_ylcollege_allInformation_textView_zhinanLine)
    private TextView textView_zhinanLine;
    @ViewInject(R.id.activity_ylcollege_allInformation_textView_tuozhanziliaoLine)
    private TextView textView_tuozhanziliaoLine;
    @ViewInject(R.id.activity_ylcollege_allInformation_relative_zhinan)
    private RelativeLayout relative_zhinan;
    @ViewInject(R.id.activity_ylcollege_allInformation_relative_tuozhanziliao)
    private RelativeLayout relative_tuozhanziliao;
    /**
     * mType starts as "1", but initView calls loadData(0), which sets it to "0" before the list
     * can be tapped.
     */
    private String mType="1",id;
    private List<YLCollegeInformationEntitiy> ylCollegeInformationList=new ArrayList<>();
    private YLCollegeInformationAdapter ylCollegeInformationAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_ylcollege_all_information);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("资料列表");
        setRightTitleImg(R.mipmap.amed_home_page_fragment_search);
        id=getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter holds ylCollegeInformationList itself, so every method here changes that
        // list in place and then notifies.
        ylCollegeInformationAdapter=new YLCollegeInformationAdapter(mContext,ylCollegeInformationList,R.layout.item_about_information);
        recyclerViewInformation.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewInformation.setAdapter(ylCollegeInformationAdapter);
        // The screen opens on the guide tab.
        loadData(0);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Both tab rows send their clicks to onClick, which calls loadData with 0 or 1.
        setOnClick(relative_zhinan,relative_tuozhanziliao);
        ylCollegeInformationAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                /**
                 * 0指南1拓展资料
                 */
                if(!mType.equals("0")){
                    // A user who is not logged in is sent to LoginActivity, and the item is not
                    // opened.
                    if(CommonUtil.getInstance().isLogin()){
                        // 已登录
                        if(CommonUtil.getInstance().getCoin(ylCollegeInformationList.get(position).price).equals("0")||
                                CommonUtil.getInstance().judgeStrIsNull(ylCollegeInformationList.get(position).price)){
                            /**
                             * 免费资料,直接进入详情
                             *
                             */
                            try {
                                // The id and the current mType are passed on so the detail screen
                                // knows which kind of material it is showing.
                                Intent intent=new Intent(mContext,YLCollegeInformationDetailsActivity.class);
                                intent.putExtra("id",ylCollegeInformationList.get(position).id);
                                intent.putExtra("type",""+mType);
                                startsActivity(intent);
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else {
                            /**
                             * 付费的资料,弹窗
                             */
                            // 显示弹窗
                            AlertDialog.Builder builder = new AlertDialog.Builder(YLCollegeAllInformationActivity.this);
                            builder.setTitle("提示");
                            // The same getCoin conversion that decided the item is paid also
                            // supplies the number shown in the message.
                            builder.setMessage("查看此课程将花费"+CommonUtil.getInstance().getCoin(ylCollegeInformationList.get(position).price)+"智慧币");
                            builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // 确定
                                    dialogInterface.dismiss();
                                    // position is the value captured when the item was tapped, so
                                    // the item is read again from the list when the user confirms.
                                    try {
                                        Intent intent=new Intent(mContext,YLCollegeInformationDetailsActivity.class);
                                        intent.putExtra("id",ylCollegeInformationList.get(position).id);
                                        intent.putExtra("type",""+mType);
                                        startsActivity(intent);
                                    }catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    //取消
                                    dialogInterface.dismiss();
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }
                    }else {
                        // After login nothing reopens the item; the user has to tap it again.
                        startsActivity(LoginActivity.class);
                    }
                }else {
                    /**
                     * 免费资料,直接进入详情
                     *
                     */
                    try {
                        // Guide items open directly, whether or not the user is logged in and
                        // whatever their price.
                        Intent intent=new Intent(mContext,YLCollegeInformationDetailsActivity.class);
                        intent.putExtra("id",ylCollegeInformationList.get(position).id);
                        intent.putExtra("type",""+mType);
                        startsActivity(intent);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.activity_ylcollege_allInformation_relative_zhinan:
                //指南
                loadData(0);
                break;
            case R.id.activity_ylcollege_allInformation_relative_tuozhanziliao:
                //拓展资料
                loadData(1);
                break;
            // This case has no break and falls through into the empty default, so nothing else
            // runs.
            case R.id.app_title_linear_right:
                //搜索
                startsActivity(HomeSearchActivity.class);
            default:
        }
    }
    /**
     * type 0 selects the guide tab; any other value selects the extended tab and sets mType to
     * "1", and the request sends ""+type, for example "1" for loadData(1).
     */
    private void loadData(int type){
        try {
            // The list is cleared and the adapter notified before the request, so items from the
            // previous tab vanish at once.
            CommonUtil.getInstance().isClearList(ylCollegeInformationList);
            ylCollegeInformationAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
        if(type==0){
            textView_zhinan.setTextColor(UIUtils.getColor(R.color.color_color_5));
            textView_zhinanLine.setVisibility(View.VISIBLE);
            textView_tuozhanziliao.setTextColor(UIUtils.getColor(R.color.color_jet_black));
            textView_tuozhanziliaoLine.setVisibility(View.GONE);
            mType="0";
        }else {
            textView_zhinan.setTextColor(UIUtils.getColor(R.color.color_jet_black));
            textView_zhinanLine.setVisibility(View.GONE);
            textView_tuozhanziliao.setTextColor(UIUtils.getColor(R.color.color_color_5));
            textView_tuozhanziliaoLine.setVisibility(View.VISIBLE);
            mType="1";
        }
        // The activity is the callback, so the result arrives in YLCollegeInformationListSuccess.
        HomePageTask.getInstance().instituteDatumList(id,""+type,this);
    }

    @Override
    public void YLCollegeInformationListSuccess(YLCollegeInformationListClazz ylCollegeInformationListClazz) {
        // The list is cleared again here, so each response replaces the contents instead of
        // appending to them.
        ylCollegeInformationList.clear();
        if(!CommonUtil.getInstance().judgeListIsNull(ylCollegeInformationListClazz.ret)){
            for(int i=0;i<ylCollegeInformationListClazz.ret.size();i++){
                ylCollegeInformationList.add(ylCollegeInformationListClazz.ret.get(i));
            }
            ylCollegeInformationAdapter.notifyDataSetChanged();
        }else {
            // The adapter is notified even when the result is empty, so the cleared list is shown
            // together with the "没有数据" toast.
            ylCollegeInformationAdapter.notifyDataSetChanged();
            ToastUtil.showTextToast("没有数据");
        }
    }
}
