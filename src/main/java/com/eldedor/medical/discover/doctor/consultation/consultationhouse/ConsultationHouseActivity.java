/*
 * Runs the consultation room screen by handing its work to an IConsultationHouseView.
 * setContentView inflates the layout and styles the title bar. initView builds the view object
 * from the inflated root. Clicks are routed by view id to one view method each, and lifecycle
 * callbacks are forwarded to it. onResume, onPause and onDestroy use iConsultationHouseView
 * without a null check, so they rely on initView having already run.
 */
package com.eldedor.medical.discover.doctor.consultation.consultationhouse;

import android.view.View;

import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.discover.doctor.consultation.consultationhouse.view.ConsultationHouseView;
import com.eldedor.medical.discover.doctor.consultation.consultationhouse.view.IConsultationHouseView;
import com.eldedor.medical.utils.UIUtils;

public class ConsultationHouseActivity extends BaseActivity {

    /**
     * Created in initView. Every other override calls through it, so it must not be used before
     * initView has run.
     */
    private IConsultationHouseView iConsultationHouseView;

    @Override
    protected void setContentView() {
        // The inflated root is kept in mView so the same view tree can be handed to
        // ConsultationHouseView in initView.
        mView = UIUtils.inflate(R.layout.activity_consultation_house);
        setContentView(mView);

        mPageName = "医生会诊室";

        setLeftTitleImg(R.mipmap.icon_naviback_white);

        setTitleText("会诊室");

        // This right-hand title label is the app_title_linear_right area that onClick routes to
        // setOpinion.
        setRightTitleText("会诊意见");

        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
    }

    @Override
    public void initView() {
        super.initView();

        // The activity is passed as both of the first two arguments, along with the root view
        // inflated in setContentView.
        iConsultationHouseView = new ConsultationHouseView(this, this, mView);

        iConsultationHouseView.initView();
    }

    @Override
    public void initListeners() {
        super.initListeners();

        iConsultationHouseView.initListener();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Each case hands the click to one view method. Ids not listed fall through and are
        // ignored after BaseActivity's own handling.
        switch (v.getId()) {
            case R.id.activity_consultationHouseImageView_keyboard://键盘

                iConsultationHouseView.openKeybord();

                break;

            case R.id.activity_consultationHouseImageView_audio://音频

                iConsultationHouseView.openAudio();

                break;
            case R.id.activity_consultationHouse_textViewRefuse://拒绝

                iConsultationHouseView.refuse();

                break;

            case R.id.activity_consultationHouse_textViewAllow://同意

                iConsultationHouseView.allow();

                break;

            case R.id.activity_consultation_house_imageView_record:


                iConsultationHouseView.checkSickness();

                break;

            case R.id.activity_consultationHouseImageView_more://更多


                iConsultationHouseView.openMore();

                break;

            case R.id.activity_consultationHouseTextView_picture://发送图片

                iConsultationHouseView.openSendPicture();

                break;

            case R.id.activity_consultationHouseTextView_send://发送文字


                iConsultationHouseView.openSendTxT();

                break;

            case R.id.app_title_linear_right://点击发起会诊意见

                iConsultationHouseView.setOpinion();

                break;

        }


    }


    @Override
    protected void onResume() {
        super.onResume();

        iConsultationHouseView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        iConsultationHouseView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        iConsultationHouseView.onDestroy();
    }

}
