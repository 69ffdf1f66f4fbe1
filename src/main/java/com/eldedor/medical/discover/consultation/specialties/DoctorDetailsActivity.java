/*
 * Shows a doctor's profile read from a ChoiceDoctorEntity passed as the serializable "doctorbean"
 * extra. initView fills the photo, name and position. It joins the department list and the
 * hospital list into single strings separated by "、", and renders the introduction as HTML. The
 * activity adds no listeners of its own.
 */
package com.eldedor.medical.discover.consultation.specialties;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.entitys.consultation.ChoiceDoctorEntity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.UIUtils;

import org.xutils.view.annotation.ViewInject;

public class DoctorDetailsActivity extends BaseActivity
{

    @ViewInject(R.id.activity_doctordetail_imageView_headerImg)
    private ImageView activity_doctordetail_imageView_headerImg;
    @ViewInject(R.id.activity_doctordetail_textView_headerName)
    private TextView activity_doctordetail_textView_headerName;
    @ViewInject(R.id.activity_doctordetail_textView_headerpos)
    private TextView activity_doctordetail_textView_headerpos;
    @ViewInject(R.id.activity_doctordetail_textView_doctorks)
    private TextView activity_doctordetail_textView_doctorks;
    @ViewInject(R.id.activity_doctordetail_textView_headertitle)
    private TextView activity_doctordetail_textView_headertitle;
    @ViewInject(R.id.activity_doctordetail_textView_doctorzyd)
    private TextView activity_doctordetail_textView_doctorzyd;
    @ViewInject(R.id.activity_doctordetail_textView_doctorsc)
    private TextView activity_doctordetail_textView_doctorsc;
    @ViewInject(R.id.activity_doctordetail_textView_doctorjj)
    private TextView activity_doctordetail_textView_doctorjj;
    @Override
    protected void setContentView()
    {
        setContentView(R.layout.activity_doctor_details);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setTitleText("医生详情");
    }

    @Override
    public void initView()
    {
        super.initView();
        // The "doctorbean" extra must be present, because every line below dereferences the entity
        // and its two lists.
        ChoiceDoctorEntity doctorEntity = (ChoiceDoctorEntity) getIntent().getSerializableExtra("doctorbean");


        CommonUtil.getInstance().displayImage(doctorEntity.headPic,activity_doctordetail_imageView_headerImg,2);
        activity_doctordetail_textView_headerName.setText(doctorEntity.name);
        activity_doctordetail_textView_headerpos.setText(doctorEntity.zhiwei);

        // The separator is added after each department except the last. ["A","B","C"] gives
        // "A、B、C", one item gives just that item, and an empty list gives "".
        String hospDepts = "";
        for (int i = 0; i <doctorEntity.hospDepts.size() ; i++)
        {
            if (i== doctorEntity.hospDepts.size()-1)
            {
                hospDepts =hospDepts+doctorEntity.hospDepts.get(i);
            }
            else
            {
                hospDepts =hospDepts+doctorEntity.hospDepts.get(i)+"、";
            }
        }
        activity_doctordetail_textView_doctorks.setText(hospDepts);

        // This uses the same join as the departments, applied to the hospital list.
        String doctorHis = "";
        for (int i = 0; i <doctorEntity.hospitals.size() ; i++)
        {
            if (i== doctorEntity.hospitals.size()-1)
            {
                doctorHis =doctorHis+doctorEntity.hospitals.get(i);
            }
            else
            {
                doctorHis =doctorHis+doctorEntity.hospitals.get(i)+"、";
            }
        }
        activity_doctordetail_textView_doctorzyd.setText(doctorHis);

        activity_doctordetail_textView_doctorsc.setText(doctorEntity.feature);

        // Html.fromHtml turns the introduction's tags into formatting rather than showing them as
        // literal text.
        activity_doctordetail_textView_doctorjj.setText(Html.fromHtml(doctorEntity.introduction));
    }

    @Override
    public void initListeners()
    {
        super.initListeners();
    }
}
