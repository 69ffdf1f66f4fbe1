/*
 * Shows the doctor's income screen: a total, a balance and a list of income records.
 * setContentView sets the layout and title bar. initView attaches the adapter to the list and asks
 * LoadHttpTask for this user's income, passing this activity as the callback. myIncomeSuccess
 * fills the totals and adds the records to the list the adapter reads, or shows the no-data text
 * instead. myIncomeFaliture shows the error message as a toast.
 */
package com.eldedor.medical.discover.doctor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.adapter.MyAccountAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.entitys.discover.doctor.MyIncomeClazz;
import com.eldedor.medical.entitys.discover.doctor.MyIncomeEntity;
import com.eldedor.medical.interfaces.discover.doctor.IMyIncomeInterface;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 我的账户
 */

public class MyAccountActivity extends BaseActivity implements IMyIncomeInterface{

    @ViewInject(R.id.activity_myAccount_textView_allIncome)
    TextView textView_allIncome;

    @ViewInject(R.id.activity_myAccount_textView_balance)
    TextView textView_balance;

    @ViewInject(R.id.activity_myAccount_recyclerView)
    RecyclerView recyclerView;

    @ViewInject(R.id.activity_myAccount_autoLinear_haveData)
    LinearLayout linearHavaData;

    @ViewInject(R.id.activity_myAccount_textView_noData)
    TextView textView_noData;

    private MyAccountAdapter myAccountAdapter;

    /**
     * This is the same list object the adapter gets in initView, so adding to it and then
     * notifying the adapter updates the rows. Putting a new list here would cut the adapter off
     * from the data.
     */
    private List<MyIncomeEntity> myIncomeEntityList=new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_my_account);
        mPageName="我的收入";
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("我的收入");
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter is built before the request goes out, so it already exists when the success
        // callback notifies it.
        myAccountAdapter=new MyAccountAdapter(this,myIncomeEntityList, R.layout.item_my_account);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myAccountAdapter);
        //获取我的收入
        LoadHttpTask.getInstance().loadMyIncome(DataUitl.userId,MyAccountActivity.this,this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void myIncomeSuccess(MyIncomeClazz clazz) {
        // Each field has its own try block, so a missing total does not stop the balance from
        // being shown. Appending "" turns the value into a String whatever its type.
        try{
            textView_allIncome.setText(clazz.data.all+"");
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            textView_balance.setText(clazz.data.now+"");
        }catch (Exception e){
            e.printStackTrace();
        }

        // If CommonUtil judges the log list empty, the no-data text takes the place of the whole
        // data layout.
        if(CommonUtil.getInstance().judgeListIsNull(clazz.data.log)){
            textView_noData.setVisibility(View.VISIBLE);
            linearHavaData.setVisibility(View.GONE);
        }else{
            textView_noData.setVisibility(View.GONE);
            linearHavaData.setVisibility(View.VISIBLE);
            // Records are added after any that are already there, so every success call makes the
            // list longer and never replaces it.
            for(int i=0;i<clazz.data.log.size();i++){
                myIncomeEntityList.add(clazz.data.log.get(i));
            }
            myAccountAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void myIncomeFaliture(String msg) {
        ToastUtil.showTextToast(msg);
    }
}
