/*
 * Lets the user pick a division in two levels and returns the chosen child's name to the caller.
 * initListeners loads the top level with an empty parent id. Tapping a top-level row hides the
 * first list, shows the second and requests that row's children by its id. Tapping a child returns
 * its name as "divisionName" and leaves the screen, while the back arrow returns to the first
 * level and empties the children. Both lists are filled in place and their adapters notified, and
 * a sequence counter drops late child replies for a parent the user has already left.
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
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLTitleClazz;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLTitleEntity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

public class YLChooseDivisionActivity extends BaseActivity {

    @ViewInject(R.id.rv_yl_choose_division1)
    RecyclerView rv_division1;
    @ViewInject(R.id.rv_yl_choose_division2)
    RecyclerView rv_division2;
    @ViewInject(R.id.tv_yl_choose_division_close)
    TextView tv_close;
    @ViewInject(R.id.view_yl_choose_title_close)
    View view_close;
    @ViewInject(R.id.tv_yl_choose_division_name)
    TextView tv_name;
    @ViewInject(R.id.iv_yl_choose_division_back)
    ImageView iv_back;
    /**
     * Name passed in by the caller under "divisionName"; a child row whose name equals it is drawn
     * with the checked icon.
     */
    private String divisionName;
    /**
     * Top-level rows; this same list object is handed to ChooseDivision1Adapter, so it is filled
     * in place rather than replaced.
     */
    private List<YLTitleEntity> ylchooseDivison1List = new ArrayList<>();
    /**
     * Child rows of the tapped parent, shared with ChooseDivision2Adapter the same way; emptied on
     * back so each visit starts empty.
     */
    private List<YLTitleEntity> ylchooseDivison2List = new ArrayList<>();
    private ChooseDivision1Adapter chooseDivision1Adapter = null;
    private ChooseDivision2Adapter chooseDivision2Adapter = null;
    // Bumped on every child request and on back; only the latest child reply is applied.
    private int division2Seq = 0;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_ylchoose_division);
        setStatusBarColor();
    }

    @Override
    public void initView() {
        super.initView();
        // May be null when the caller sent no extra; the child adapter checks for null before
        // comparing.
        divisionName = getIntent().getStringExtra("divisionName");
        chooseDivision1Adapter = new ChooseDivision1Adapter(mContext, ylchooseDivison1List, R.layout.item_yl_choose_division1);
        rv_division1.setLayoutManager(new LinearLayoutManager(this));
        rv_division1.setAdapter(chooseDivision1Adapter);
        chooseDivision1Adapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Switches to the child level: the back arrow appears, the header shows the
                // parent's name and the second list takes the first's place before its rows
                // arrive.
                iv_back.setVisibility(View.VISIBLE);
                setText(ylchooseDivison1List.get(position).name, tv_name);
                rv_division1.setVisibility(View.GONE);
                rv_division2.setVisibility(View.VISIBLE);
                // No clear is needed here, because the child list is empty whenever the first
                // level is showing: it starts empty and back empties it.
                getDivision(ylchooseDivison1List.get(position).id, 2);
            }
        });
        chooseDivision2Adapter = new ChooseDivision2Adapter(mContext, ylchooseDivison2List, R.layout.item_yl_choose_title);
        rv_division2.setLayoutManager(new LinearLayoutManager(this));
        rv_division2.setAdapter(chooseDivision2Adapter);
        chooseDivision2Adapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Returns the child's name with RESULT_OK, then leaves the screen through
                // onBackPressed so the caller receives it.
                Intent intent = new Intent();
                intent.putExtra("divisionName", ylchooseDivison2List.get(position).name);
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        setOnClick(tv_close, view_close, iv_back);
        // Loads the top level once, with an empty parent id so no "params" field is sent.
        getDivision("", 1);
    }

    /**
     * Posts a "doctor"/"section" request; type 1 fills the top level and type 2 fills the children
     * of parentId. For type 2 the counter is bumped and captured as seq, and the reply is applied
     * only if nothing has bumped it since; e.g. tapping parent A (seq 1), pressing back (2) and
     * tapping B (3) makes A's late reply see 1 against 3 and be dropped. Type 1 uses seq 0 and
     * never checks it.
     */
    private void getDivision(String parentId, int type) {
        final int seq = type == 2 ? ++division2Seq : 0;
        Map<String, String> params = new HashMap<>();
        Map map = new HashMap<>();
        params.put("m", "doctor");
        params.put("a", "section");
        // The parent id travels as a JSON object inside the "params" form field, e.g.
        // {"parentId":"12"}; it is left out when judgeStrIsNull reports it empty.
        if (!CommonUtil.getInstance().judgeStrIsNull(parentId)) {
            map.put("parentId", parentId);
            params.put("params", UIUtils.gson.toJson(map));
        }
        OkHttpHelper.getInstance().post("http://open.service.example/api/generalInface", params, new SpotsCallBack<YLTitleClazz>(UIUtils.getContext(), false) {
            @Override
            public void onSuccess(Response response, YLTitleClazz clazz) {
                if (type == 1) {
                    // Appends to what is there, so this relies on the top level being requested
                    // only once.
                    ylchooseDivison1List.addAll(clazz.data.list);
                    LogHelper.i("size:" + ylchooseDivison1List.size());
                    chooseDivision1Adapter.notifyDataSetChanged();
                } else if (type == 2 && seq == division2Seq) {
                    ylchooseDivison2List.addAll(clazz.data.list);
                    LogHelper.i("size:" + ylchooseDivison2List.size());
                    chooseDivision2Adapter.notifyDataSetChanged();
                }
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
            case R.id.view_yl_choose_title_close:
            case R.id.tv_yl_choose_division_close:
                onBackPressed();
                break;
            case R.id.iv_yl_choose_division_back:
                // Undoes the child level: hides the arrow, restores the default header text, swaps
                // the lists back and empties the children; bumping the counter makes any child
                // reply still in flight fail the seq check.
                iv_back.setVisibility(View.GONE);
                setText("选择科室", tv_name);
                rv_division2.setVisibility(View.GONE);
                rv_division1.setVisibility(View.VISIBLE);
                ylchooseDivison2List.clear();
                division2Seq++;
                chooseDivision2Adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Draws each top-level row as its name only; tapping is handled by the listener set in
     * initView.
     */
    private class ChooseDivision1Adapter extends SimpleAdapter<YLTitleEntity> {

        public ChooseDivision1Adapter(Context context, List<YLTitleEntity> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void bindData(MyBaseViewHolder holder, YLTitleEntity entity, int pos) {
            setText(holder.getTextView(R.id.tv_yl_choose_division1_title), entity.name);
        }
    }

    private class ChooseDivision2Adapter extends SimpleAdapter<YLTitleEntity> {

        public ChooseDivision2Adapter(Context context, List<YLTitleEntity> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void bindData(MyBaseViewHolder holder, YLTitleEntity entity, int pos) {
            TextView textView = holder.getTextView(R.id.tv_item_yl_choose_title);
            ImageView imageView = holder.getImageView(R.id.iv_item_yl_choose_isCheck);
            setText(textView, entity.name);
            // Marks a child row checked when its name equals the caller's name; the else branch
            // resets the icon because row views are reused.
            if (divisionName != null && divisionName.equals(entity.name)) {
                imageView.setImageResource(R.mipmap.amed_yl_ren_zhen_checked);
            } else {
                imageView.setImageResource(R.mipmap.amed_yl_ren_zhen_unchecked);
            }
        }
    }
}
