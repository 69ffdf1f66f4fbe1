/*
 * Fragment page for the consultation service with three entries: specialist, multidisciplinary and
 * own consultations. Each entry requires the app login and then the cached certification status
 * "2". The specialist and own-consultation entries also need the second-login tokens, which are
 * kept in the local database and in static DataUitl fields. onResume refreshes the status from the
 * server each time the fragment resumes, and onClick decides from the cached value. Any status
 * other than "2" always goes to UIUtils.tipApprove, and a still-null status makes a tap do
 * nothing.
 */
package com.eldedor.medical.discover.consultation;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.DiscoverTask;
import com.eldedor.medical.base.BaseFragment;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.discover.consultation.multidisciplinary.MultidisciplinaryActivity;
import com.eldedor.medical.discover.consultation.my.MyConsultationActivity;
import com.eldedor.medical.discover.consultation.specialties.SpecialtiesActivity;
import com.eldedor.medical.entitys.db.DBWeiYiLogin;
import com.eldedor.medical.entitys.me.CertificateClazz;
import com.eldedor.medical.interfaces.consultation.refreshTokenInterface;
import com.eldedor.medical.interfaces.discover.doctor.CertificateInterface;
import com.eldedor.medical.me.login.LoginActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

public class ConsultationFragment extends BaseFragment {

    private LinearLayout linear_duokexue;  //多学科会诊
    private LinearLayout linear_zhuanke;  //专科会诊
    private LinearLayout linear_my;  //我的会诊

    /**
     * No-argument constructor, which Android needs to recreate the fragment after a configuration
     * change or process restart.
     */
    public ConsultationFragment() {
    }

    /**
     * Passes the layout resource to BaseFragment.
     */
    public ConsultationFragment(int layoutResID) {
        super(layoutResID);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setTitleText("服务介绍");
        linear_zhuanke = (LinearLayout) findViewByID(R.id.fragment_consultation_linear_zhuanke);
        linear_duokexue = (LinearLayout) findViewByID(R.id.fragment_consultation_linear_duokexue);
        linear_my = (LinearLayout) findViewByID(R.id.fragment_consultation_linear_my);
        // User details are reloaded from the database only when the cached pass flag is null or
        // judged empty.
        if (DataUitl.user_isPass == null || CommonUtil.getInstance().judgeStrIsNull(DataUitl.user_isPass)) {
            CommonUtil.getInstance().loadUserInfoByDB();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Clicks on all three entries are handled by onClick below.
        setOnClick(linear_zhuanke, linear_duokexue, linear_my);
    }

    /**
     * 查询认证状态接口
     */
    @Override
    public void onResume() {
        super.onResume();
        if (CommonUtil.getInstance().isLogin()) {
            // The request is repeated on every resume, so a status changed elsewhere is picked up
            // on return. The reply only writes DataUitl and does not touch the views.
            DiscoverTask.getInstance().getCertificate(DataUitl.userId, new CertificateInterface() {
                @Override
                public void getCertificateSuccess(CertificateClazz certificateClazz) {
                    // On success the server Status is stored. An error reply forces "3", which
                    // fails the "2" checks in onClick.
                    if (certificateClazz.ret.status) {
                        try {
                            // A reply without a data object throws here. The exception is caught
                            // and the old status is kept.
                            DataUitl.weiyiRZStatus = certificateClazz.ret.data.Status;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        DataUitl.weiyiRZStatus = "3";
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fragment_consultation_linear_zhuanke:
                if (CommonUtil.getInstance().isLogin()) {
                    //先查询本地数据库是否存在此用户的登录信息
                    CommonUtil.getInstance().loadWYInfoByDB(DataUitl.userId);
                    // A null status means the certification reply has not arrived yet, so the tap
                    // is ignored silently.
                    if (DataUitl.weiyiRZStatus != null) {
                        if ("2".equals(DataUitl.weiyiRZStatus)) {
                            // An empty weiyiToken after loading from the database means no second
                            // login exists yet, so the else branch opens WeiYiLoginActivity.
                            if (!CommonUtil.getInstance().judgeStrIsNull(DataUitl.weiyiToken)) {
                                LogHelper.i("dbWeiYiLogin uid:" + DataUitl.weiyiUid);
                                // With an access token present the specialist screen opens at
                                // once. Otherwise the stored token is exchanged first.
                                if (!CommonUtil.getInstance().judgeStrIsNull(DataUitl.weiyiAccessToken)) {
                                    Intent intent = new Intent(getActivity(), SpecialtiesActivity.class);
                                    intent.putExtra("flag",0); //flag = 0 代表专科会诊
                                    startsActivity(intent);
                                } else {
                                    DiscoverTask.getInstance().getaccesstoken(getActivity(), DataUitl.weiyiToken, new refreshTokenInterface() {
                                        @Override
                                        public void refreshTokenSuccess(boolean isSuccess) {
                                            if (isSuccess) {
                                                // The answer may come after the user left this screen.
                                                if (getActivity() == null) {
                                                    return;
                                                }
                                                Intent intent = new Intent(getActivity(), SpecialtiesActivity.class);
                                                intent.putExtra("flag",0); //flag = 0 代表专科会诊
                                                startsActivity(intent);
                                            } else {
                                                // A failed exchange only shows a toast, and the user
                                                // stays on this page.
                                                ToastUtil.showTextToast("登录失败");
                                            }
                                        }
                                    });
                                }
                            } else {
                                startsActivity(WeiYiLoginActivity.class);
                            }
                        } else {
                            // Any status other than "2" reaches the approval prompt, shown through
                            // the host activity.
                            UIUtils.tipApprove(DataUitl.weiyiRZStatus, getActivity(), 1);
                        }
                    }
                } else {
                    ToastUtil.showTextToast(getString(R.string.app_tip_no_login));
                    startsActivity(LoginActivity.class);
                }
                break;
            case R.id.fragment_consultation_linear_duokexue:
                if (CommonUtil.getInstance().isLogin()) {
                    if (DataUitl.weiyiRZStatus != null) {
                        // Multidisciplinary consultation checks only login and status, not the
                        // second-login tokens.
                        if ("2".equals(DataUitl.weiyiRZStatus)) {
                            startsActivity(MultidisciplinaryActivity.class);
                        } else {
                            UIUtils.tipApprove(DataUitl.weiyiRZStatus, getActivity(), 1);
                        }
                    }
                } else {
                    ToastUtil.showTextToast(getString(R.string.app_tip_no_login));
                    startsActivity(LoginActivity.class);
                }

                break;
            case R.id.fragment_consultation_linear_my:
                if (CommonUtil.getInstance().isLogin()) {
                    if (DataUitl.weiyiRZStatus != null) {
                        //先查询本地数据库是否存在此用户的登录信息
                        CommonUtil.getInstance().loadWYInfoByDB(DataUitl.userId);

                        if ("2".equals(DataUitl.weiyiRZStatus)) {
                            // The stored row is read again and copied into the four shared
                            // DataUitl fields, so the check below uses the database values.
                            DBWeiYiLogin dbWeiYiLogin = DBManager.getInstance().getCurrentLoginedUserInfo(DataUitl.userId);
                            if (dbWeiYiLogin != null) {
                                DataUitl.weiyiRefreshToken = dbWeiYiLogin.getRefreshToken();
                                DataUitl.weiyiToken = dbWeiYiLogin.getWeiYitoken();
                                DataUitl.weiyiUid = dbWeiYiLogin.getWeiYiId();
                                DataUitl.weiyiAccessToken= dbWeiYiLogin.getAccessToken();
                            }
                            // Both a stored row and a non-empty access token are required.
                            // Otherwise the user is sent to WeiYiLoginActivity without any token
                            // exchange.
                            if (!CommonUtil.getInstance().judgeStrIsNull(DataUitl.weiyiAccessToken) && dbWeiYiLogin != null){
                                startsActivity(MyConsultationActivity.class);
                            }else{
                                startsActivity(WeiYiLoginActivity.class);
                            }
                        }else{
                            UIUtils.tipApprove(DataUitl.weiyiRZStatus,getActivity(),1);
                        }
                    }
                } else {
                    ToastUtil.showTextToast(getString(R.string.app_tip_no_login));
                    startsActivity(LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }
}
