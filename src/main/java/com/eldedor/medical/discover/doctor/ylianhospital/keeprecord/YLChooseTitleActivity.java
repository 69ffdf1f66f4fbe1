/*
 * Shows a list of title names fetched from the server and returns the tapped one to the caller as
 * "titleName". The current choice arrives in the same extra and its row is marked with the checked
 * icon. initView binds the adapter to ylTitleEntityList, initListeners fills that list from a
 * "doctor"/"title" request, and a row tap sets RESULT_OK with the name and leaves the screen.
 */
package com.eldedor.medical.discover.doctor.ylianhospital.keeprecord;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.base.MyBaseViewHolder;
import com.eldedor.medical.base.SimpleAdapter;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.BaseYLJson;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

public class YLChooseTitleActivity extends BaseActivity {
    @ViewInject(R.id.rv_yl_choose_title)
    RecyclerView rv_title;
    @ViewInject(R.id.tv_yl_choose_title_close)
    TextView tv_close;
    @ViewInject(R.id.view_yl_choose_title_close)
    View view_close;
    @ViewInject(R.id.tv_yl_choose_title_title)
    TextView tv_title;

    /**
     * Name passed in by the caller; compared against each row in bindData, where a null value
     * matches no row.
     */
    public String titleName;
    /**
     * Shared with the adapter, so rows are appended in place and followed by notifyDataSetChanged.
     */
    List<String> ylTitleEntityList = new ArrayList<>();
    private YLTitleAdapter ylTitleAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_ylchoose_title);
    }

    @Override
    public void initView() {
        super.initView();
        titleName = getIntent().getStringExtra("titleName");
        ylTitleAdapter = new YLTitleAdapter(mContext, ylTitleEntityList, R.layout.item_yl_choose_title);
        rv_title.setLayoutManager(new LinearLayoutManager(this));
        rv_title.setAdapter(ylTitleAdapter);
        ylTitleAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("titleName", ylTitleEntityList.get(position));
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        setOnClick(tv_close, view_close);
        Map<String, String> map = new HashMap<>();
        map.put("m", "doctor");
        map.put("a", "title");
        // The reply is parsed into TitleClazz, and its data.list of plain strings is appended to
        // the list the adapter shows.
        OkHttpHelper.getInstance().post("http://open.service.example/api/generalInface", map, new SpotsCallBack<TitleClazz>(UIUtils.getContext(), false) {
            @Override
            public void onSuccess(Response response, TitleClazz clazz) {
                ylTitleEntityList.addAll(clazz.data.list);
                ylTitleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_yl_choose_title_close:
            case R.id.view_yl_choose_title_close:
                onBackPressed();
                break;
        }
    }

    /**
     * Reply shape for the title request: data.list holds the title names as strings.
     */
    private class TitleClazz extends BaseYLJson {
        private TitleData data;

        public class TitleData {
            public List<String> list;
        }
    }

    private class YLTitleAdapter extends SimpleAdapter<String> {

        public YLTitleAdapter(Context context, List<String> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void bindData(MyBaseViewHolder holder, String s, int pos) {
            TextView textView = holder.getTextView(R.id.tv_item_yl_choose_title);
            ImageView imageView = holder.getImageView(R.id.iv_item_yl_choose_isCheck);
            setText(textView, s);
            // Calls equals on the row value, so a null titleName just leaves the row unchecked;
            // the else branch resets icons on reused row views.
            if (s.equals(titleName)) {
                imageView.setImageResource(R.mipmap.amed_yl_ren_zhen_checked);
            } else {
                imageView.setImageResource(R.mipmap.amed_yl_ren_zhen_unchecked);
            }
        }
    }
}
