/*
 * Shows the image paths passed in the "imgs" extra as a four-column grid through
 * ImgPreviewAdapter. The right-hand title toggles the adapter's selection mode, and the delete
 * button calls adapter.setDel. Either back control returns adapter.getListSel() as "picSeled",
 * together with the original "type", under result code 102 and then finishes.
 */
package com.eldedor.medical.discover.doctor.consultation;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.adapter.ImgPreviewAdapter;
import com.eldedor.medical.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class ImgShowActivity extends BaseActivity {
    private static final String TAG = ImgShowActivity.class.getSimpleName();
    private List<String> listImgs = new ArrayList<>();
    @ViewInject(R.id.activity_img_show_recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.activity_img_show_title_left_image_back)
    ImageView imgLeftBack;
    @ViewInject(R.id.activity_img_show_title_left_linear_back)
    LinearLayout layoutLeftBack;
    @ViewInject(R.id.activity_img_show_title_tv_text)
    TextView tvCenterText;
    @ViewInject(R.id.activity_img_show_title_linear_right)
    LinearLayout layoutRightTitle;
    @ViewInject(R.id.activity_img_show_title_right_tv_text_1)
    TextView tvRightText1;
    @ViewInject(R.id.activity_img_show_title_right_tv_text_2)
    TextView tvRightText2;
    private ImgPreviewAdapter adapter;
    /**
     * True while selection mode is on; it mirrors the last value passed to adapter.setIsCansel.
     */
    private boolean isCanDel = false;
    private List<String> listDels = new ArrayList<>();
    /**
     * Read from the intent and returned unchanged in the result.
     */
    private String type;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_img_show);
    }

    @Override
    public void initView() {
        super.initView();
        tvCenterText.setText("预览图");
        tvRightText2.setText("选择");
        getData();
    }

    private void getData() {
        Intent intent = getIntent();
        // Replaces the empty list set at declaration with the intent's list, which the adapter
        // then displays.
        listImgs = intent.getStringArrayListExtra("imgs");
        type = intent.getStringExtra("type");

        GridLayoutManager manager = new GridLayoutManager(
                ImgShowActivity.this,4);
        recyclerView.setLayoutManager(manager);
        adapter = new ImgPreviewAdapter(ImgShowActivity.this,
                listImgs,R.layout.layout_item_img_preview);

        recyclerView.setAdapter(adapter);
        Log.i(TAG,"getData: 图片列表::" +listImgs.toString()+",,"+listImgs.size());
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Registers four views, and the case labels in onClick match each of them.
        setOnClick(imgLeftBack,tvRightText1,tvRightText2,layoutLeftBack);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            // Both imgLeftBack and layoutLeftBack return a result.
            case R.id.activity_img_show_title_left_image_back:
            case R.id.activity_img_show_title_left_linear_back:
                List<String> listSels;
                listSels = adapter.getListSel();
                Log.i(TAG,"删除后剩余的图片::"+listSels.size()+",,"+listSels.toString());
                Intent intent = new Intent();
                // The cast succeeds only if getListSel returns an ArrayList, because
                // putStringArrayListExtra takes that type.
                intent.putStringArrayListExtra("picSeled", (ArrayList<String>) listSels);
                intent.putExtra("type",type);
                // finish follows at once, so the caller gets result code 102 with these extras.
                setResult(102,intent);
                finish();
                break;
            case R.id.activity_img_show_title_right_tv_text_1:
                // Acts on whatever the adapter currently holds; the delete label is shown on
                // entering selection mode and hidden on leaving it.
                adapter.setDel();
                break;
            case R.id.activity_img_show_title_right_tv_text_2:
                // Every tap first sets the labels to 取消/删除 and shows the delete button. The else
                // branch then restores 选择 and hides the button when leaving selection mode.
                tvRightText2.setText("取消");
                tvRightText1.setText("删除");
                tvRightText1.setVisibility(View.VISIBLE);
                // Example: the first tap turns selection on, and the second turns it off and
                // resets the labels.
                if(!isCanDel){
                    adapter.setIsCansel(true);
                    isCanDel = true;
                }else{
                    adapter.setIsCansel(false);
                    tvRightText1.setVisibility(View.GONE);
                    tvRightText2.setText("选择");
                    isCanDel = false;
                }
                break;
        }
    }
}
