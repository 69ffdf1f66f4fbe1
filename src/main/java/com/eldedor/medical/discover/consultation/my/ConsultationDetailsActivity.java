/*
 * Shows one case's details. It reads a group key and a list of picture URLs from the launching
 * intent and requests the case info with that key and an access token. The pictures appear in a
 * four-column grid. Tapping a picture opens a browser activity at that position, with the full URL
 * list. When the request succeeds, getInfoSuccess fills the patient line, the description and the
 * doctor-group title. The right title button opens the edit screen.
 */
package com.eldedor.medical.discover.consultation.my;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.DiscoverTask;
import com.eldedor.medical.adapter.ShowPictureAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.entitys.common.PictureEntity;
import com.eldedor.medical.entitys.discover.HuizhenInfoClazz;
import com.eldedor.medical.interfaces.consultation.ConsultationInfoInterface;
import com.eldedor.medical.utils.BrowsePhoto.BrowsePictureActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/*
*description: 病例详情页面
*/
public class ConsultationDetailsActivity extends BaseActivity implements ConsultationInfoInterface {
    @ViewInject(R.id.activity_consultation_details_recyclerViewPictures)
    private RecyclerView recyclerView_pictures;
    @ViewInject(R.id.activity_consultation_details_appComaptTextView_doctors)
    private AppCompatTextView appCompatTextView_doctors;
    @ViewInject(R.id.activity_consultation_details_appComaptTextView_explain)
    private AppCompatTextView appCompatTextView_explain;
    @ViewInject(R.id.activity_consultation_details_appComaptTextView_infos)
    private AppCompatTextView appCompatTextView_infos;
    /**
     * One entity per URL in picList, in the same order, so a grid position is also an index into
     * picList.
     */
    private List<PictureEntity> pictureEntityList = new ArrayList<>();
    private ShowPictureAdapter showPictureAdapter;
    private ArrayList<String> picList = new ArrayList<>();
    private String groupKey;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_consultation_details);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("病例详情");
    }

    @Override
    public void initView() {
        super.initView();
        CommonUtil.getInstance().isClearList(picList);
        groupKey = getIntent().getStringExtra("groupKey");
        // picList is replaced by the intent extra; getStringArrayListExtra gives null when the
        // extra is absent, so the loop below runs only when judgeListIsNull says the list holds
        // items.
        picList = getIntent().getStringArrayListExtra("picList");
        // groupKey has to be read from the intent first, because getInfo sends it with the
        // request.
        getInfo();
        if (!CommonUtil.getInstance().judgeListIsNull(picList)) {
            for (int i = 0; i < picList.size(); i++) {
                PictureEntity pictureEntity = new PictureEntity();
                // Every picture entity gets type 7 and the URL as picUrl.
                pictureEntity.type = 7;
                pictureEntity.picUrl = picList.get(i);
                pictureEntityList.add(pictureEntity);
            }
        }
        // The adapter is built after the loop, so its first layout already shows every picture.
        showPictureAdapter = new ShowPictureAdapter(UIUtils.getContext(), pictureEntityList, R.layout.item_show_picture);
        // Four columns: for example, six pictures fill one full row of four and a second row of
        // two.
        recyclerView_pictures.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView_pictures.setAdapter(showPictureAdapter);
        showPictureAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                try {
                    Intent intent = new Intent(mContext, BrowsePictureActivity.class);
                    // The browser gets the original URL list and the tapped position, which match
                    // because of the one-to-one build above.
                    intent.putStringArrayListExtra("picList", picList);
                    intent.putExtra("position", position);
                    startsActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getInfo() {
        // This activity implements ConsultationInfoInterface, and the result arrives in
        // getInfoSuccess.
        DiscoverTask.getInstance().getHuizhenInfo(groupKey, DataUitl.weiyiAccessToken, this, this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Opens the editor without passing groupKey or any case data.
            case R.id.app_title_linear_right:
                startsActivity(EditConsultationDetailsActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void getInfoSuccess(HuizhenInfoClazz clazz) {
        String sex = "";
        // patientSex must be non-null here. "MALE" gives 男 and any other value gives 女.
        if (clazz.data.patientSex.equals("MALE")) {
            sex = "男";
        } else {
            sex = "女";
        }
        // &#160; keeps three visible spaces after Html.fromHtml, which would collapse plain
        // spaces. Example: "name   男   45岁".
        String infos = clazz.data.patientName + "&#160;&#160;&#160;" + sex + "&#160;&#160;&#160;" + clazz.data.patientAge + "岁";
        String explain = clazz.data.content;
        String doctors = clazz.data.echatGroupTitle;
        try {
            // The try keeps a failure in the HTML parse from stopping the explain and doctors
            // fields from being filled.
            appCompatTextView_infos.setText(Html.fromHtml(infos));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setText(explain, appCompatTextView_explain);
        setText(doctors, appCompatTextView_doctors);
    }
}
