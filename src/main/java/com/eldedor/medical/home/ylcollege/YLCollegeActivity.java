/*
 * Shows the list of college entries returned by HomePageTask.instituteList and opens the right
 * screen when one is tapped. initView creates the adapter over the yLcollegeEntities list and
 * starts the request with this activity as the callback. YLCollegeSuccess then appends the
 * returned entries to that same list and refreshes the adapter. The click listener set in
 * initListeners reads entries by position from the same list and uses each entry's type to choose
 * between the college home page and a web page.
 */
package com.eldedor.medical.home.ylcollege;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.HomePageTask;
import com.eldedor.medical.adapter.YLCollegeAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.entitys.home.YLcollegeClazz;
import com.eldedor.medical.entitys.home.YLcollegeEntity;
import com.eldedor.medical.home.ylcollege.home.YLCollegeHomeActivity;
import com.eldedor.medical.interfaces.home.YLCollegeInterface;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;
import com.eldedor.medical.webview.HomeWebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
*描述:医邻云学院
*/
public class YLCollegeActivity extends BaseActivity implements YLCollegeInterface {
    @ViewInject(R.id.activity_ylcollege_recyclerView)
    private RecyclerView recyclerView;
    /**
     * The adapter is built on this exact list instance, so add to it and call notifyDataSetChanged
     * rather than assigning a new list.
     */
    private List<YLcollegeEntity> yLcollegeEntities=new ArrayList<>();
    private YLCollegeAdapter ylCollegeAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_ylcollege);
        mPageName="亦邻云学院";
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("医邻云学院");
    }


    @Override
    public void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps a reference to yLcollegeEntities, which is why YLCollegeSuccess only
        // needs to fill the list and notify.
        ylCollegeAdapter=new YLCollegeAdapter(this,yLcollegeEntities,R.layout.item_ylcollege);
        recyclerView.setAdapter(ylCollegeAdapter);
        // The request is sent only after the adapter is attached, so the success callback always
        // has an adapter to notify.
        HomePageTask.getInstance().instituteList(this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // This needs ylCollegeAdapter, which initView creates; if initView had not run yet, this
        // call would fail on null.
        ylCollegeAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Only the exact string "0" opens the college home page; every other type value
                // opens the entry's link in the web view.
                if(yLcollegeEntities.get(position).type.equals("0")){
                    /**
                     * 跳转学院主页
                     *
                     */
                    Intent intent=new Intent(UIUtils.getContext(), YLCollegeHomeActivity.class);
                    // Concatenating with "" always yields a String extra; a null name becomes the
                    // text "null".
                    intent.putExtra("title",""+yLcollegeEntities.get(position).name);
                    intent.putExtra("id",""+yLcollegeEntities.get(position).id);
                    startsActivity(intent);
                }else {
                    Intent intent=new Intent(UIUtils.getContext(), HomeWebViewActivity.class);
                    intent.putExtra("webName",""+yLcollegeEntities.get(position).name);
                    intent.putExtra("webUrl",""+yLcollegeEntities.get(position).link);
                    startsActivity(intent);
                }
            }
        });
    }

    @Override
    public void YLCollegeSuccess(YLcollegeClazz ylcollegeClazz) {
        LogHelper.i("size::"+ylcollegeClazz.ret.size());
        // Entries are appended to whatever the list already holds, because nothing here clears it
        // first.
        for(int i=0;i<ylcollegeClazz.ret.size();i++){
            yLcollegeEntities.add(ylcollegeClazz.ret.get(i));
        }
        ylCollegeAdapter.notifyDataSetChanged();
    }
}
