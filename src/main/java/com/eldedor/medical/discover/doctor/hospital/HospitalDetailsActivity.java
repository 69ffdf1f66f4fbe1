/*
 * Shows one hospital's detail page. initView clears DataUitl.common_str, reads the "hospitalName"
 * and "hospitalId" extras, builds the doctor list and requests the details through LoadHttpTask,
 * with this activity as the callback. hospitalDetailsSuccess fills the header views and stores the
 * HTML content in DataUitl.common_str for HospitalDescriptionActivity. It also sets the share
 * fields and appends the hospital's doctors. Taps open the description page, HospitalListActivity
 * in doctor mode, ShareActivity, or TeacherDetailsActivity for a tapped doctor. onDestroy clears
 * common_str again.
 */
package com.eldedor.medical.discover.doctor.hospital;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.LoadHttpTask;
import com.eldedor.medical.adapter.DoctorAdapter;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.MyBaseAdapter;
import com.eldedor.medical.entitys.discover.doctor.DoctorEntity;
import com.eldedor.medical.entitys.discover.doctor.HospitalDetailsClazz;
import com.eldedor.medical.home.teacherdetails.TeacherDetailsActivity;
import com.eldedor.medical.interfaces.discover.doctor.IHospitalDetailsInterface;
import com.eldedor.medical.share.ShareActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class HospitalDetailsActivity extends BaseActivity implements IHospitalDetailsInterface {

    private String hospitalName = "";
    private String hospitalId = "";

    /**
     * These three share fields stay empty strings until hospitalDetailsSuccess handles a response
     * with code 1, and the share button sends whatever they hold at that moment.
     */
    private String share_title = "";
    private String  share_content = "";
    private String  share_url = "";

    @ViewInject(R.id.activity_hospital_details_hospital_frame_decriptionContent)
    FrameLayout frame_decriptionContent;

    @ViewInject(R.id.activity_hospital_details_hospital_textView_decriptionTitle)
    TextView textView_decriptionTitle;

    @ViewInject(R.id.activity_hospital_details_hospital_textView_line)
    TextView textView_line;

    @ViewInject(R.id.activity_hospital_details_hospitalIcon)
    ImageView imageView_hospitalIcon;

    @ViewInject(R.id.activity_hospital_details_hospitalLevel)
    TextView textView_hospitalLevel;

    @ViewInject(R.id.activity_hospital_details_hospitalName)
    TextView textView_hospitalName;

    @ViewInject(R.id.activity_hospital_details_hospitalDecription)
    TextView textView_hospitalDecription;

    @ViewInject(R.id.activity_hospital_details_hospitalDetails)
    TextView textView_hospitalDetails;

    @ViewInject(R.id.activity_hospital_details_doctorMore)
    TextView textView_doctorMore;

    @ViewInject(R.id.activity_hospital_detailsRecyclerView)
    RecyclerView detailsRecyclerView;
    private DoctorAdapter doctorAdapter;
    /**
     * The adapter is built on this same list object, so responses append to it in place rather
     * than replacing it.
     */
    private List<DoctorEntity> doctorEntityList = new ArrayList<>();


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_hospital_details);
    }

    @Override
    public void initView() {
        super.initView();

        mPageName = "医院详情";

        // This clears HTML left by an earlier hospital page, so the description button does
        // nothing until this hospital's response arrives.
        DataUitl.common_str = "";

        hospitalName = getIntent().getStringExtra("hospitalName");
        hospitalId = getIntent().getStringExtra("hospitalId");

        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText(hospitalName);
        setRightTitleImg(R.mipmap.amed_meeting_share);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));

        /**医院医生列表**/
        doctorAdapter = new DoctorAdapter(HospitalDetailsActivity.this,doctorEntityList,R.layout.item_doctor);
        detailsRecyclerView.setLayoutManager(new LinearLayoutManager(HospitalDetailsActivity.this));
        detailsRecyclerView.setAdapter(doctorAdapter);

        // The activity is passed both as context and as the IHospitalDetailsInterface callback, so
        // the response lands in hospitalDetailsSuccess.
        LoadHttpTask.getInstance().hospital_detail(hospitalId,HospitalDetailsActivity.this,true,HospitalDetailsActivity.this);
    }

    @Override
    public void initListeners() {
        super.initListeners();

        setOnClick(textView_hospitalDetails,textView_doctorMore);

        doctorAdapter.setOnitemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                // The doctor's data reaches TeacherDetailsActivity through DataUitl statics as
                // well as the "authorId" extra. authorHospital is this page's hospital extra, not
                // a field of the doctor entity.
                DataUitl.authorHospital = hospitalName;
                DataUitl.authorId = doctorEntityList.get(position).uid;
                DataUitl.authorImg = doctorEntityList.get(position).pic;
                DataUitl.authorName = doctorEntityList.get(position).name;
                DataUitl.authorTitle = doctorEntityList.get(position).title;
                DataUitl.authorposition = doctorEntityList.get(position).departmentName;

                Intent intent = new Intent(mContext, TeacherDetailsActivity.class);
                intent.putExtra("authorId", doctorEntityList.get(position).uid);
                startsActivity(intent);
            }
        });


    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.activity_hospital_details_hospitalDetails:
                // This check means the description page opens only once a response with non-empty
                // content has filled common_str.
                if(!CommonUtil.getInstance().judgeStrIsNull(DataUitl.common_str)) {
                    Intent intent = new Intent(mContext, HospitalDescriptionActivity.class);
                    intent.putExtra("titleName", hospitalName);
                    startsActivity(intent);
                }
                break;
            case R.id.activity_hospital_details_doctorMore:
                Intent intent = new Intent(mContext, HospitalListActivity.class);
                // Type 2 makes HospitalListActivity list this hospital's doctors instead of
                // recommended hospitals. It also uses the titleName extra as both its title and
                // the doctors' hospital name.
                intent.putExtra("type", 2);
                intent.putExtra("titleName", hospitalName);
                intent.putExtra("hospitalId", hospitalId);
                startsActivity(intent);
                break;
            case R.id.app_title_linear_right:
                /**分享**/
                Intent intentShare = new Intent(mContext, ShareActivity.class);
                intentShare.putExtra("targetUrl", share_url);
                intentShare.putExtra("title", share_title);
                intentShare.putExtra("content", share_content);
                startsActivity(intentShare);
                break;
        }
    }

    @Override
    public void hospitalDetailsSuccess(HospitalDetailsClazz hospitalDetailsClazz) {
        // Only code 1 changes the page; any other code leaves the views as initView set them.
        if(hospitalDetailsClazz.code == 1) {
            CommonUtil.getInstance().displayImage(hospitalDetailsClazz.ret.pic, imageView_hospitalIcon, 3);

            if(!CommonUtil.getInstance().judgeStrIsNull(hospitalDetailsClazz.ret.level)) {
                textView_hospitalLevel.setVisibility(View.VISIBLE);
                setText(hospitalDetailsClazz.ret.level, textView_hospitalLevel);
            }else {
                textView_hospitalLevel.setVisibility(View.GONE);
            }

            if(!CommonUtil.getInstance().judgeStrIsNull(hospitalDetailsClazz.ret.name)) {
                textView_hospitalName.setVisibility(View.VISIBLE);
                setText(hospitalDetailsClazz.ret.name, textView_hospitalName);
            }else {
                textView_hospitalName.setVisibility(View.GONE);
            }

            // This is stored before the emptiness check, so an empty content still overwrites any
            // earlier value, and the description button then stays inactive.
            DataUitl.common_str = hospitalDetailsClazz.ret.content;

            share_url = hospitalDetailsClazz.ret.shareUrl;
            // The share title uses the name from the response rather than the "hospitalName"
            // extra.
            share_title = hospitalDetailsClazz.ret.name;

            if(!CommonUtil.getInstance().judgeStrIsNull(hospitalDetailsClazz.ret.content)) {
                frame_decriptionContent.setVisibility(View.VISIBLE);
                textView_decriptionTitle.setVisibility(View.VISIBLE);
                textView_line.setVisibility(View.VISIBLE);

                // The raw content, including its HTML tags, becomes the share text.
                share_content = hospitalDetailsClazz.ret.content;
                try {
                    String des = hospitalDetailsClazz.ret.content;
                    // The try/catch around fromHtml keeps a parsing failure from skipping the
                    // doctor list below.
                    textView_hospitalDecription.setText(Html.fromHtml(des));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                // When there is no description, a fixed promotional text is shared instead, and
                // the description section is hidden.
                share_content = "示例平台是为临床医生量身打造的在线学习和交流的国际医学培训平台，汇聚了国内外顶尖医疗机构和学术领军人物，共同分享前沿治疗理念，提高临床诊疗水平，寻求最佳临床解决方案。";

                frame_decriptionContent.setVisibility(View.GONE);
                textView_decriptionTitle.setVisibility(View.GONE);
                textView_line.setVisibility(View.GONE);
            }

            try {
                if(!CommonUtil.getInstance().judgeListIsNull(hospitalDetailsClazz.ret.doctor)){
                    // Each call appends to the list, so doctors from an earlier call are kept.
                    // notifyDataSetChanged runs once, after all the rows are added.
                    for (int i = 0;i < hospitalDetailsClazz.ret.doctor.size();i++){
                        doctorEntityList.add(hospitalDetailsClazz.ret.doctor.get(i));
                    }
                    doctorAdapter.notifyDataSetChanged();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This clears the HTML on destroy, so a description page opened later does not show this
        // hospital's text.
        DataUitl.common_str = "";
    }
}
