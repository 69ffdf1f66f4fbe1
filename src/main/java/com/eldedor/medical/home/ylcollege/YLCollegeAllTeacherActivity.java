/*
 * Shows the mentors of one institute, whose id and screen title come from the launching intent.
 * initView binds an adapter to the shared teacherListEntityList and requests the mentor list,
 * passing this screen as the callback. YLCollegeTeacherListSuccess flattens the grouped response
 * into that list and refreshes the adapter. A tapped row opens either the secretary message screen
 * or the teacher detail screen, depending on the row's group name. The invite button asks the
 * server to add the current user as a mentor, but only when the user is logged in and the network
 * is available.
 */
package com.eldedor.medical.home.ylcollege;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.HomePageTask;
import com.eldedor.medical.adapter.YLCollegeAllTeacherAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.entitys.home.YLCollegeTeacherListClazz;
import com.eldedor.medical.entitys.home.YLCollegeTeacherListEntity;
import com.eldedor.medical.home.teacherdetails.TeacherDetailsActivity;
import com.eldedor.medical.interfaces.home.YLCollegeTeacherListInterface;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.NetUtil;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/***
 * 院林学＞全部导师
 */
public class YLCollegeAllTeacherActivity extends BaseActivity implements YLCollegeTeacherListInterface{

    private String title = "";
    private String id;
    @ViewInject(R.id.activity_ylcollege_allTeacher_textView_inviteAdd)
    private TextView textView_inviteAdd;
    @ViewInject(R.id.activity_ylcollege_allTeachearRecyclerView)
    private RecyclerView allTeachearRecyclerView;
    private YLCollegeAllTeacherAdapter ylCollegeAllTeacherAdapter;
    /**
     * The adapter holds this same list instance, so rows only appear if entries are added here and
     * notifyDataSetChanged is then called; replacing the field with a new list would leave the
     * adapter showing the old one.
     */
    private List<YLCollegeTeacherListEntity> teacherListEntityList = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_ylcollege_all_teacher);
        title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setTitleText(title);
        setLeftTitleImg(R.mipmap.icon_naviback_white);
    }

    @Override
    public void initView() {
        super.initView();
        ylCollegeAllTeacherAdapter = new YLCollegeAllTeacherAdapter(mContext,teacherListEntityList,R.layout.item_adapter_ylcollegeallteacher);
        allTeachearRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        allTeachearRecyclerView.setAdapter(ylCollegeAllTeacherAdapter);

        // The result comes back through YLCollegeTeacherListSuccess because this activity
        // implements YLCollegeTeacherListInterface; the list stays empty until then.
        HomePageTask.getInstance().instituteMentorlist(id, this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        setOnClick(textView_inviteAdd);

        // This uses the adapter created in initView, so initView must run before initListeners or
        // this call throws.
        ylCollegeAllTeacherAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, final int position) {
                try {
                    // The row's type holds the name of the group it came from, so only rows in the
                    // group named by this literal open the secretary screen. A null type, or a
                    // position outside the list, throws inside the try; the catch only prints it
                    // and the tap does nothing.
                    if (teacherListEntityList.get(position).type.equals("学院秘书处")){
                        Intent mIntent = new Intent(UIUtils.getContext(), YLCollegeSecretaryActivity.class);
                        // The secretary screen gets the institute id, not the row's uid; with a
                        // null id the concatenation sends the text "null".
                        mIntent.putExtra("id",""+ id);
                        startsActivity(mIntent);
                    }else {
                        Intent mIntent = new Intent(UIUtils.getContext(), TeacherDetailsActivity.class);
                        // Other rows pass their uid as "authorId", concatenated into a string.
                        mIntent.putExtra("authorId",""+ teacherListEntityList.get(position).uid);
                        startsActivity(mIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_ylcollege_allTeacher_textView_inviteAdd://邀请导师加入
                // Login is checked before the network: a logged-out user goes to the login screen
                // even when offline.
                if (CommonUtil.getInstance().isLogin()) {
                    if (NetUtil.isNetworkAvailable()) {
                        HomePageTask.getInstance().instituteJoinMentor(id, DataUitl.userId);
                    } else {
                        ToastUtil.showTextToast(R.string.app_tip_no_net);
                    }
                }else {
                    startsActivity(LoginActivity.class);
                }
                break;
        }
    }

    @Override
    public void YLCollegeTeacherListSuccess(YLCollegeTeacherListClazz result) {
        // Each group's name is copied onto every user row it contains. For example, groups A with
        // 2 users and B with 0 users give 2 entries, both with type A; B adds nothing. Entries are
        // appended without clearing the list, so a second successful response adds its rows after
        // the first set.
        if (!CommonUtil.getInstance().judgeListIsNull(result.ret)){
            for (int i = 0; i < result.ret.size(); i++) {
                if (!CommonUtil.getInstance().judgeListIsNull(result.ret.get(i).user)){
                    for (int j = 0; j < result.ret.get(i).user.size(); j++) {
                        YLCollegeTeacherListEntity bean = new YLCollegeTeacherListEntity();
                        bean.type = result.ret.get(i).name;
                        bean.departmentName = result.ret.get(i).user.get(j).departmentName;
                        bean.uid = result.ret.get(i).user.get(j).uid;
                        bean.name = result.ret.get(i).user.get(j).name;
                        bean.pic = result.ret.get(i).user.get(j).pic;
                        bean.hospitalName = result.ret.get(i).user.get(j).hospitalName;
                        bean.title = result.ret.get(i).user.get(j).title;
                        teacherListEntityList.add(bean);
                    }
                }

            }
            ylCollegeAllTeacherAdapter.notifyDataSetChanged();
        }else {
            // Reached only when judgeListIsNull reports the top-level group list as empty. Groups
            // that have no users are skipped silently above.
            ToastUtil.showTextToast("没有数据");
        }
    }

}
