/*
 * Lists circles with a keyword search, opens a circle's details on tap and toggles follow status
 * from each row. The list is rebuilt on every onResume using the last keyword, so coming back from
 * the details screen refreshes the rows. The search box stores its text in searchKeyWord for that
 * reload. Follow toggles go through CirclePresenter and, on success, update the row's follower
 * count and status in place rather than reloading. loadData only appends to the shared list, so
 * both callers clear it first.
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
import com.eldedor.medical.adapter.home.HomeCircleListAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.entitys.common.OperateClazz;
import com.eldedor.medical.entitys.home.circle.CircleListClazz;
import com.eldedor.medical.entitys.home.circle.CircleListEntity;
import com.eldedor.medical.home.doctorcircle.presenter.CirclePresenter;
import com.eldedor.medical.interfaces.common.IOperateInterface;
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

public class CircleListActivity extends BaseActivity  {


    @ViewInject(R.id.activity_circleList_recycleViewList)
    RecyclerView recycleViewList;

    @ViewInject(R.id.activity_circleList_editText_search)
    EditText editText_search;

    /**
     * 列表适配器
     */
    private HomeCircleListAdapter homeCircleListAdapter;

    /**
     * 数据源
     */
    private List<CircleListEntity> circleListEntities=new ArrayList<>();


    /**
     * Created in initView; the follow callback below depends on it being set before any row can be
     * tapped.
     */
    private CirclePresenter circlePresenter;


    /**
     * Last text taken from the search box; onResume reloads with it, so a filter stays applied
     * after leaving and returning to this screen.
     */
    private String searchKeyWord="";


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_circle_list);
        setBaseTitleInfo("圈子");
    }

    @Override
    public void initView() {
        super.initView();
        homeCircleListAdapter=new HomeCircleListAdapter(getApplicationContext(),circleListEntities, R.layout.item_circle_list);
        recycleViewList.setLayoutManager(new LinearLayoutManager(this));
        recycleViewList.setAdapter(homeCircleListAdapter);
        circlePresenter=new CirclePresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before loading because loadData appends; without this each resume would add a
        // second copy of every row.
        CommonUtil.getInstance().isClearList(circleListEntities);
        homeCircleListAdapter.notifyDataSetChanged();
        loadData(searchKeyWord);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        homeCircleListAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent=new Intent(mContext,CircleDetailsActivity.class);
                // Both extras are built by joining onto an empty string, so they are always put as
                // Strings.
                intent.putExtra("titleName",""+circleListEntities.get(position).name);
                intent.putExtra("circleID",""+circleListEntities.get(position).id);
                startsActivity(intent);
            }
        });

        homeCircleListAdapter.setAttention(new HomeCircleListAdapter.attention() {
            @Override
            public void attention(final int position, boolean isAttention) {
                // The toggle request is sent only for a logged-in user; otherwise the tap does
                // nothing here.
                if (UIUtils.isLogin(mContext)){
                    String currentStatus=""+circleListEntities.get(position).status;
                    // The adapter reports isAttention; true is sent as relation "2" and false as
                    // "1".
                    String relation=isAttention?"2":"1";
                    circlePresenter.setAttention(circleListEntities.get(position).id, DataUitl.userId,relation, new IOperateInterface() {
                        @Override
                        public void operateResult(OperateClazz operateClazz) {
                            if (operateClazz.ret.status){

                                // The local flip follows the row's own status, not isAttention:
                                // status 0 becomes 1 with the count raised by one, and any other
                                // value becomes 0 with the count lowered by one. For example,
                                // concerns "12" with status 0 becomes "13" with status 1.
                                if (circleListEntities.get(position).status==0){
                                    //关注人数加1
                                    try {
                                        // concerns is held as a String, so it is parsed, adjusted
                                        // and turned back into text; if that throws, the count
                                        // stays as it was but the status below is still flipped.
                                        circleListEntities.get(position).concerns=(CommonUtil.getInstance().getInt(circleListEntities.get(position).concerns)+1)+"";
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    circleListEntities.get(position).status=1;

                                }else{
                                    //关注人数减1
                                    try {
                                        circleListEntities.get(position).concerns=(CommonUtil.getInstance().getInt(circleListEntities.get(position).concerns)-1)+"";
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    circleListEntities.get(position).status=0;
                                }

                                try {
                                    // Only the touched row is redrawn, so the scroll position and
                                    // the other rows are left alone.
                                    homeCircleListAdapter.notifyItemChanged(position);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            }
        });


        editText_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                // The keyword is stored on every editor action, even a non-search one, so the next
                // onResume uses whatever text is then in the box.
                searchKeyWord=editText_search.getText().toString().trim();

                if (!CommonUtil.getInstance().judgeStrIsNull(searchKeyWord)){
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        CommonUtil.getInstance().isClearList(circleListEntities);
                        homeCircleListAdapter.notifyDataSetChanged();
                        loadData(searchKeyWord);
                    }
                }else{
                    ToastUtil.showTextToast("请输入搜索内容");
                }

                // Returning false keeps the keyboard's default handling.
                return false;
            }
        });

    }

    private void loadData(String keyword){
        Map<String,String> map=new HashMap<>();
        // uid is added only when a user id is set, so requests made without one omit the
        // parameter.
        if (!CommonUtil.getInstance().judgeStrIsNull(DataUitl.userId)){
            map.put("uid",DataUitl.userId);
        }
        if (!CommonUtil.getInstance().judgeStrIsNull(keyword)){
            map.put("keyword",keyword);
        }
        OkHttpHelper.getInstance().post("https://api.host.example/v1/circle/circle-list", map, new SpotsCallBack<CircleListClazz>(getApplicationContext()) {
            @Override
            public void onSuccess(Response response, CircleListClazz circleListClazz) {
                // Rows are appended only when code is 1 and ret is non-empty; other replies and
                // errors leave the list untouched and show no message.
                if (circleListClazz.code==1){
                    if (!CommonUtil.getInstance().judgeListIsNull(circleListClazz.ret)){
                        for (int i=0;i<circleListClazz.ret.size();i++){
                            circleListEntities.add(circleListClazz.ret.get(i));
                        }
                        homeCircleListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

}
