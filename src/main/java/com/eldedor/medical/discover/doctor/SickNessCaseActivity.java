/*
 * Shows one case record. initView reads the case id and order flag from the launching intent and
 * asks LoadHttpTask for the record, passing this activity as the ISicknessCaseInterface callback.
 * SicknessCaseSuccess then fills the title, description and patient line. It reveals the time,
 * department and hospital rows only for non-empty values and fills the fixed image slots in order.
 * The URL list in arrayList is shared between the thumbnails and their click handlers, which open
 * BrowsePictureActivity at the tapped index.
 */
package com.eldedor.medical.discover.doctor;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.entitys.discover.doctor.SicknessCaseClazz;
import com.eldedor.medical.interfaces.discover.doctor.ISicknessCaseInterface;
import com.eldedor.medical.utils.BrowsePhoto.BrowsePictureActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;

/**
 * 病历详情
 */

public class SickNessCaseActivity extends BaseActivity implements ISicknessCaseInterface{

    @ViewInject(R.id.activity_sickNessCase_textView_caseName)
    TextView textViewCaseName;

    @ViewInject(R.id.activity_sickNessCase_textView_describe)
    TextView textViewDescribe;

    @ViewInject(R.id.activity_sickNessCase_textView_info)
    TextView textViewInfo;

    @ViewInject(R.id.activity_sickNessCase_linear_shichang)
    LinearLayout linear_shichang;

    @ViewInject(R.id.activity_sickNessCase_textView_shichang)
    TextView textView_shichang;

    @ViewInject(R.id.activity_sickNessCase_linear_keshi)
    LinearLayout linear_keshi;

    @ViewInject(R.id.activity_sickNessCase_textView_keshi)
    TextView textView_keshi;

    @ViewInject(R.id.activity_sickNessCase_linear_hospital)
    LinearLayout linear_hospital;

    @ViewInject(R.id.activity_sickNessCase_textView_hospital)
    TextView textView_hospital;

    @ViewInject(R.id.activity_sickNessCase_linear_picture)
    LinearLayout linear_picture;

    //图片id集合
    private int [] images = {R.id.activity_sickNessCase_imageView_1,R.id.activity_sickNessCase_imageView_2,
            R.id.activity_sickNessCase_imageView_3,R.id.activity_sickNessCase_imageView_4,
            R.id.activity_sickNessCase_imageView_5,R.id.activity_sickNessCase_imageView_6,
            R.id.activity_sickNessCase_imageView_7,R.id.activity_sickNessCase_imageView_8,
            R.id.activity_sickNessCase_imageView_9,};

    //病历id
    private String caseId = "";
    //订单病例为true
    private boolean isOrderCase = false;
    //存储图墙集合
    private ArrayList<String> arrayList =  new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_sick_ness_case);
        mPageName = "病历详情";
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("病历详情");
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));

    }

    @Override
    public void initView() {
        super.initView();
        // The request below is sent only when CommonUtil does not judge this id null, so without
        // the extra the page keeps its layout defaults.
        caseId = getIntent().getStringExtra("caseId");
        // Defaults to false when the extra is missing, and is passed to loaSicknessCase unchanged
        // together with the id.
        isOrderCase = getIntent().getBooleanExtra("isOrderCase", false);
        if(!CommonUtil.getInstance().judgeStrIsNull(caseId)){
            // This activity is passed both as context and as the listener, so the result arrives
            // in SicknessCaseSuccess.
            LoadHttpTask.getInstance().loaSicknessCase(isOrderCase, caseId, this, this);
        }

    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void SicknessCaseSuccess(SicknessCaseClazz sicknessCaseClazz) {
        //设置病历名称
        textViewCaseName.setText(sicknessCaseClazz.data.title);
        //设置描述
        textViewDescribe.setText(sicknessCaseClazz.data.content);
        //设置时长
        if(!CommonUtil.getInstance().judgeStrIsNull(sicknessCaseClazz.data.time)){
            // These rows are only ever made visible here and never hidden, so an empty value
            // leaves the row in whatever state the layout gives it.
            linear_shichang.setVisibility(View.VISIBLE);
            textView_shichang.setText(sicknessCaseClazz.data.time);
        }

        //设置科室
        if(!CommonUtil.getInstance().judgeStrIsNull(sicknessCaseClazz.data.department)){
            linear_keshi.setVisibility(View.VISIBLE);
            textView_keshi.setText(sicknessCaseClazz.data.department);
        }

        //设置医院
        if(!CommonUtil.getInstance().judgeStrIsNull(sicknessCaseClazz.data.hospital)){
            linear_hospital.setVisibility(View.VISIBLE);
            textView_hospital.setText(sicknessCaseClazz.data.hospital);
        }

        //设置姓名、性别、年龄
        String nameInfo = ""+sicknessCaseClazz.data.name + "&#160;&#160;(" +
                (("0").equals(sicknessCaseClazz.data.sex) ? "男" : "女") + "&#160;&#160;" +
                sicknessCaseClazz.data.age + "岁)";
        // The &#160; entities become non-breaking spaces through Html.fromHtml. Sex "0" gives 男
        // and any other value, including null, gives 女; for example name A, sex "0", age 30 shows
        // "A  (男  30岁)". A null name or age prints as "null".
        textViewInfo.setText(Html.fromHtml(nameInfo));

        //设置图片
        if(!CommonUtil.getInstance().judgeListIsNull(sicknessCaseClazz.data.pic)){
            linear_picture.setVisibility(View.VISIBLE);
            // Emptied before refilling so that a repeated response does not append a second copy
            // of the URLs and shift the positions sent to the browser.
            CommonUtil.getInstance().isClearList(arrayList);
            for(int i = 0; i < sicknessCaseClazz.data.pic.size(); i++){
                arrayList.add(sicknessCaseClazz.data.pic.get(i).pic);
                // Picture i of the response is drawn into the view whose id is images[i], so the
                // first picture always lands in the first slot.
                final ImageView imageView = (ImageView)findViewById(images[i]);
                // The slot's resource id is replaced by the picture index so the click handler can
                // read v.getId() as a position in arrayList; for example, the third thumbnail gets
                // id 2 and opens the browser at index 2.
                imageView.setId(i);
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(mContext, BrowsePictureActivity.class);
                            // The whole URL list is passed, not just the tapped one, so the
                            // browser can page through every picture of the case.
                            intent.putStringArrayListExtra("picList", arrayList);
                            intent.putExtra("position", v.getId());
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                CommonUtil.getInstance().displayImage(sicknessCaseClazz.data.pic.get(i).pic,imageView,3);
            }
        } else {
            // With no pictures the whole picture area is removed from the layout.
            linear_picture.setVisibility(View.GONE);
        }
    }


}
