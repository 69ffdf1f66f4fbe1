/*
 * Connects the profile screen to IMeModel and to the local user record. Each get method asks the
 * model for data and passes the callback result on to IMeFragmentView, except getSign, which
 * updates the TextView it is given and shows a toast. The set methods fill views from data already
 * at hand. setStatus maps an integer certification status to an icon, a label and a stored isPass
 * value, then writes that to the database. setUserInfoDB reads the stored user record back to fill
 * the name, hospital, position and coin views. One MeModel is created in the constructor, and the
 * activity serves as the Context for every request.
 */
package com.eldedor.medical.me.me.mepresenter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.db.DBManager;
import com.eldedor.medical.entitys.CommonEntity;
import com.eldedor.medical.entitys.UserStatusClazz;
import com.eldedor.medical.entitys.db.DBUserInfoClazz;
import com.eldedor.medical.interfaces.common.CommonEntityInterface;
import com.eldedor.medical.interfaces.common.CommonInterfaces;
import com.eldedor.medical.interfaces.me.CoinWisdomInterface;
import com.eldedor.medical.interfaces.me.UserStatusInterface;
import com.eldedor.medical.me.me.memodel.IMeModel;
import com.eldedor.medical.me.me.memodel.MeModel;
import com.eldedor.medical.me.me.view.IMeFragmentView;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

public class MePresenter {
    /**
     * Always a MeModel, created in the constructor, so the presenter cannot be given another
     * model.
     */
    private IMeModel iMeModel;
    private IMeFragmentView iMeFragmentView;
    /**
     * Passed as the Context to every model call and held for the presenter's lifetime.
     */
    private Activity mActivity;

    public MePresenter(Activity activity, IMeFragmentView iMeFragmentView) {
        this.mActivity = activity;
        this.iMeModel = new MeModel();
        this.iMeFragmentView = iMeFragmentView;
    }

    /**
     * 消息 检测
     */
    public void getHaveMessage() {
        // Uses the global DataUitl.userId instead of a parameter, unlike getAuthor, getBalance and
        // getUserStatus.
        iMeModel.loadTestMessage(DataUitl.userId, new CommonInterfaces() {
            @Override
            public void commonSuccess(boolean b) {
                iMeFragmentView.getHaveMessageStatus(b);
            }

            // A failure is dropped, so the view is not told and keeps its previous message state.
            @Override
            public void commonFailture(String s) {

            }
        }, mActivity);
    }

    /**
     * @param userId
     * @param toUserId
     */
    public void getAuthor(String userId, String toUserId) {
        iMeModel.loadAuthor(userId, toUserId, new CommonEntityInterface() {
            @Override
            public void CommonEntitySuccess(CommonEntity commonEntity) {
                iMeFragmentView.getAuthorMessage(commonEntity);
            }

        }, mActivity);
    }


    /**
     * 币 智慧  余额
     *
     * @param userId
     */
    public void getBalance(String userId) {
        iMeModel.loadCoinBalance(userId, mActivity, new CoinWisdomInterface() {
            @Override
            public void CoinWisdomSuccess(String balance, String type) {
                iMeFragmentView.getBalance(balance, type);
            }
        });
    }

    /**
     * 用户状态
     *
     * @param userId
     */
    public void getUserStatus(String userId) {
        iMeModel.loadUserStatus(userId, mActivity, new UserStatusInterface() {
            @Override
            public void UserStatusSuccess(UserStatusClazz userStatusClazz) {
                iMeFragmentView.getUserStatus(userStatusClazz);
            }
        });
    }

    /**
     * 签到
     *
     * @param textView_isSign
     */
    public void getSign(final TextView textView_isSign) {
        // Signs in as the global DataUitl.userId, and the result goes straight to the given
        // TextView instead of through the view interface.
        iMeModel.loadSign(DataUitl.userId, mActivity, new CommonEntityInterface() {
            @Override
            public void CommonEntitySuccess(CommonEntity commonEntity) {
                // Both values are read from the ret map by key and turned into strings before any
                // check.
                String status = commonEntity.ret.get("status").toString();
                String score = commonEntity.ret.get("score").toString();
                LogHelper.i("score:" + score);
                // The label changes only when status is non-empty. "true" means the sign-in just
                // succeeded, and any other non-empty value resets the label to the unsigned text.
                if (!CommonUtil.getInstance().judgeStrIsNull(status)) {


                    if (status.equals("true")) {
                        // Wrapped so that a score that getInt cannot parse still lets the label
                        // update below run. For example, status "true" with score "5" shows a
                        // toast with 5 points, then the label reads signed.
                        try {
                            ToastUtil.showTextToast("恭喜您，获得" + CommonUtil.getInstance().getInt(score) + "积分");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        textView_isSign.setText("已签到");
                    } else {
                        textView_isSign.setText("签到");
                    }
                }
            }
        });
    }

    /**
     * 设置认证状态
     *
     * @param imageView
     * @param textView_status
     */
    public void setStatus(ImageView imageView, TextView textView_status, int status) {
        // A fresh record carrying only the user id and isPass is what gets written, not the full
        // stored record.
        DBUserInfoClazz clazz = new DBUserInfoClazz();
        clazz.setUserId(DataUitl.userId);
        // Status codes and isPass values do not match one to one: 0 gives "0", 1 gives "2", 2
        // gives "1" and 3 gives "3". For example, status 2 shows the authenticated icon, hides the
        // label and stores "1". Any other status leaves the views alone and isPass unset, but the
        // update below still runs.
        if (status == 0) {
            imageView.setBackgroundResource(R.mipmap.fragment_me_uncertificated);
            textView_status.setText("去认证");
            // Adds the underline flag while keeping the existing paint flags.
            textView_status.getPaint().setFlags(textView_status.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            clazz.setIsPass("0");
        } else if (status == 1) {
            imageView.setBackgroundResource(R.mipmap.fragment_me_uncertificated);
            textView_status.setText("认证中");
            clazz.setIsPass("2");
        } else if (status == 2) {
            imageView.setBackgroundResource(R.mipmap.fragment_me_authenticated);
            // In the certified case the label is hidden, although its text is still set below.
            textView_status.setVisibility(View.GONE);
            textView_status.setText("已认证");
            clazz.setIsPass("1");
        } else if (status == 3) {
            imageView.setBackgroundResource(R.mipmap.fragment_me_uncertificated);
            clazz.setIsPass("3");
            textView_status.setText("认证失败");
        }
        // Writes first and then calls loadUserInfoByDB, so the reload sees the new isPass value.
        DBManager.getInstance().updateUserInfo(clazz, 4);
        CommonUtil.getInstance().loadUserInfoByDB();
    }

    /**
     * 设置粉丝关注状态
     *
     * @param item_textview_fensi
     * @param item_textView_guanzhu
     * @param textView_sign
     * @param commonEntity
     */
    public void setFansAndGuanZhu(final TextView item_textview_fensi, final TextView item_textView_guanzhu, final TextView textView_sign, CommonEntity commonEntity) {
        // Each of the three fields has its own try, so a missing key or a failing toString in one
        // still lets the others be set. An empty value shows "0".
        try {
            String focus = commonEntity.ret.get("focus").toString();
            if (!CommonUtil.getInstance().judgeStrIsNull(focus)) {
                item_textview_fensi.setText(focus);
            } else {
                item_textview_fensi.setText("0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String concern = commonEntity.ret.get("concern").toString();
            if (!CommonUtil.getInstance().judgeStrIsNull(concern)) {
                item_textView_guanzhu.setText(concern);
            } else {
                item_textView_guanzhu.setText("0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String signStatus = commonEntity.ret.get("signStatus").toString();
            LogHelper.i("signStatus" + signStatus);
            // signStatus 0 shows the unsigned text and any other number shows signed. If getInt
            // throws, the label keeps whatever it showed before.
            if (CommonUtil.getInstance().getInt(signStatus) == 0) {
                textView_sign.setText("签到");
            } else {
                textView_sign.setText("已签到");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 设置用户信息
     *
     * @param imageView_head
     * @param textView_invitation_code
     * @param mTextView_name
     * @param mTextView_hospital
     * @param mTextView_position
     * @param dot
     * @param coin
     */
    public void setUserInfoDB(ImageView imageView_head, TextView textView_invitation_code,final TextView mTextView_name, TextView mTextView_hospital, TextView mTextView_position,TextView dot,TextView coin) {
        // Fills the views from the locally stored user record, not from a network request.
        DBUserInfoClazz clazz = DBManager.getInstance().queryUserInfo();

        //头像
        try {
            // An empty picture path falls back to the default avatar, and so does any exception
            // while loading the image.
            if (!UIUtils.judgeStrIsNull(clazz.getPic())) {
                CommonUtil.getInstance().displayImage(clazz.getPic(), imageView_head, 2);
            } else {
                imageView_head.setImageResource(R.mipmap.default_avatar_02);
            }
        } catch (Exception e) {
            LogHelper.i("用户头像加载失败");
            imageView_head.setImageResource(R.mipmap.default_avatar_02);
        }


        try {
            if (!UIUtils.judgeStrIsNull(clazz.getInviteCode())) {
                // Prefixing with "" makes the result a String whatever type UIUtils.setText
                // returns.
                textView_invitation_code.setText("" + UIUtils.setText(clazz.getInviteCode()));
            } else {
                textView_invitation_code.setText("");
            }
        } catch (Exception e) {
            LogHelper.i("邀请码 没有");
            textView_invitation_code.setText("");
        }

        // When a record exists, the coin amount goes into the dot view, which is made visible.
        // When there is none, dot is hidden and the coin view is cleared.
        if (clazz != null) {
            LogHelper.i(clazz.getUserId() + clazz.getName() + clazz.getHospitalName() + clazz.getInviteCode());
            mTextView_name.setText(UIUtils.setText(clazz.getName()));
            mTextView_hospital.setText(UIUtils.setText(clazz.getHospitalName()));
            mTextView_position.setText(UIUtils.setText(clazz.getKeShiName()) + "  " + UIUtils.setText(clazz.getZhiChengName()));
            dot.setVisibility(View.VISIBLE);
            // getMoney() is concatenated with "" to turn it into a String before getCoin formats
            // it.
            dot.setText(UIUtils.setText(CommonUtil.getInstance().getCoin(clazz.getMoney() + "")));
        }else{
            dot.setVisibility(View.GONE);
            coin.setText("");
        }
    }
}
