/*
 * Shows the members of one circle in a vertical list and lets the user search them by keyword.
 * initView reads the circle id from the launching intent, binds the adapter to the shared entity
 * list and runs a load with no filter. A search action empties that list before loading the
 * filtered results, and tapping a row opens the member's detail screen. loadData only appends, so
 * each caller clears the list first when it wants the rows replaced rather than added to.
 */
package com.eldedor.medical.home.doctorcircle;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.adapter.home.CircleGroupListAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.entitys.home.circle.CircleGroupListClazz;
import com.eldedor.medical.entitys.home.circle.CircleGroupListEntity;
import com.eldedor.medical.home.teacherdetails.TeacherDetailsActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

public class CircleGroupListActivity extends BaseActivity {



    @ViewInject(R.id.activity_circleGroupList_recycleViewList)
    RecyclerView recyclerView;

    @ViewInject(R.id.activity_circleGroupList_editText_search)
    EditText editText_search;


    /**
     * The adapter reads directly from circleGroupListEntities, so every change to that list must
     * be followed by a notify call to keep the rows in step.
     */
    private CircleGroupListAdapter circleGroupListAdapter;

    private String circleID="";

    private List<CircleGroupListEntity> circleGroupListEntities=new ArrayList<>();



    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_circle_group_list);
        setBaseTitleInfo("成员列表");
    }

    @Override
    public void initView() {
        super.initView();
        // Comes from the "circleID" extra; getStringExtra yields null when the caller left it out,
        // and that value is then sent as the "id" parameter.
        circleID=getIntent().getStringExtra("circleID");
        circleGroupListAdapter=new CircleGroupListAdapter(getApplicationContext(),circleGroupListEntities, R.layout.item_circle_group_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(circleGroupListAdapter);
        // An empty keyword means no "keyword" parameter is sent, so the first load asks for the
        // whole member list.
        loadData("");
    }

    @Override
    public void initListeners() {
        super.initListeners();

        editText_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                String str=editText_search.getText().toString().trim();
                // The blank check runs before the action check, so any editor action with blank
                // text shows the prompt, while non-blank text only triggers a search on the search
                // action.
                if (!CommonUtil.getInstance().judgeStrIsNull(str)){
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        CommonUtil.getInstance().isClearList(circleGroupListEntities);
                        circleGroupListAdapter.notifyDataSetChanged();
                        loadData(str);
                    }
                }else{
                    ToastUtil.showTextToast("请输入搜索内容");
                }
                // Returning false leaves the event unconsumed, so the keyboard's default handling
                // still runs.
                return false;
            }
        });

        circleGroupListAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent=new Intent(mContext,TeacherDetailsActivity.class);
                // The uid is joined onto an empty string so the extra is always put as a String,
                // whatever the field's type.
                intent.putExtra("authorId",""+circleGroupListEntities.get(position).uid);
                startsActivity(intent);
            }
        });
    }

    private void loadData(String keyword){
        Map<String,String> map=new HashMap<>();
        map.put("id",circleID);
        if (!CommonUtil.getInstance().judgeStrIsNull(keyword)){
            map.put("keyword",keyword);
        }
        OkHttpHelper.getInstance().post("https://api.host.example/v1/circle/member-list", map, new SpotsCallBack<CircleGroupListClazz>(getApplicationContext()) {
            @Override
            public void onSuccess(Response response, CircleGroupListClazz circleGroupListClazz) {
                // Rows are appended only when code is 1 and ret is non-empty; any other reply,
                // like onError, leaves the list as it was and shows nothing.
                if (circleGroupListClazz.code==1){
                    if (!CommonUtil.getInstance().judgeListIsNull(circleGroupListClazz.ret)){
                        for (int i=0;i<circleGroupListClazz.ret.size();i++){
                            circleGroupListEntities.add(circleGroupListClazz.ret.get(i));
                        }
                        circleGroupListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

}
