/*
 * The personal-center page shows the user's name and avatar and offers rows that open
 * profile-related activities. Each time its view is created, it requests the user's info. On
 * success it fills the name, loads the avatar and caches userInfo and money. A tap on the avatar
 * passes userInfo to ModifyInfoActivity, and the coin row passes money to ZhiHuiBiGuanLiActivity.
 * Both values stay null until the request succeeds, so an early tap passes null.
 */
package com.eldedor.medical.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.eldedor.medical.R;
import com.eldedor.medical.activity.ModificationPasswordActivity;
import com.eldedor.medical.activity.ModifyInfoActivity;
import com.eldedor.medical.activity.WoDeBingLiActivity;
import com.eldedor.medical.activity.WoDeHuiZhenActivity;
import com.eldedor.medical.activity.WoDeKeChengActivity;
import com.eldedor.medical.activity.WoDeZhuanZhenActivity;
import com.eldedor.medical.activity.ZhiHuiBiGuanLiActivity;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.lsh.UserInfo;
import com.eldedor.medical.net.AbHttpUtil;
import com.eldedor.medical.net.AbRequestParams;
import com.eldedor.medical.net.AbStringHttpResponseListener;
import com.eldedor.medical.tools.AbLogUtil;
import com.eldedor.medical.views.CircleImage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心
 */
public class PersonalCenterFragment extends Fragment implements View.OnClickListener {
    private View mView;

    private Context context;

    private TextView textViewName;

    private RelativeLayout relativeLayoutCourse;

    private RelativeLayout relativeLayoutBingLi;

    private RelativeLayout relativeLayoutHuiZhen;

    private RelativeLayout relativeLayoutZhuanZhen;

    private RelativeLayout relativeLayoutModificationPassword;

    private RelativeLayout relativeLayoutZhiHuiBiGuanLi;

    /**
     * Static, so every instance shares these options: avatars are cached in memory and on disc.
     */
    private static DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisc(true).build();

    private CircleImage mCircleImagePicture;

    private AbHttpUtil mAbHttpUtil = null;

    /**
     * Set from the info response. It is passed with putSerializable, so UserInfo must implement
     * Serializable.
     */
    private UserInfo userInfo;

    /**
     * Copied from userInfo on success and passed on as a string extra.
     */
    private String money;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = View.inflate(context, R.layout.fragment_personalcenter, null);
        // Uses the attached context here, whereas the other two fragments pass getActivity().
        mAbHttpUtil = AbHttpUtil.getInstance(context);
        mAbHttpUtil.setTimeout(10 * 1000);
        // initView must run before registerLintener because it assigns the views that get
        // listeners. It also starts the info request.
        initView();
        registerLintener();
        return mView;
    }

    private void initView() {
        textViewName = (TextView) mView.findViewById(R.id.mTextViewMyName);
        relativeLayoutCourse = (RelativeLayout) mView.findViewById(R.id.rl_course);
        relativeLayoutBingLi = (RelativeLayout) mView.findViewById(R.id.rl_bingli);
        relativeLayoutHuiZhen = (RelativeLayout) mView.findViewById(R.id.rl_huizhen);
        relativeLayoutZhuanZhen = (RelativeLayout) mView.findViewById(R.id.rl_zhuanzhen);
        relativeLayoutModificationPassword = (RelativeLayout) mView.findViewById(R.id.rl_modificationpassword);
        relativeLayoutZhiHuiBiGuanLi = (RelativeLayout) mView.findViewById(R.id.rl_zhihuibi_guanli);
        mCircleImagePicture = (CircleImage) mView.findViewById(R.id.CircleImage_picture);
        // The request is sent each time the view is created, not when the page becomes visible.
        getPersonalInfo();
    }

    private void registerLintener() {
        relativeLayoutCourse.setOnClickListener(this);
        relativeLayoutBingLi.setOnClickListener(this);
        relativeLayoutHuiZhen.setOnClickListener(this);
        relativeLayoutZhuanZhen.setOnClickListener(this);
        relativeLayoutModificationPassword.setOnClickListener(this);
        relativeLayoutZhiHuiBiGuanLi.setOnClickListener(this);
        mCircleImagePicture.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.CircleImage_picture:
                // 头像
                intent = new Intent(getActivity(), ModifyInfoActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bundle = new Bundle();
                // userInfo is null if the avatar is tapped before the info response arrives.
                bundle.putSerializable("userInfo", userInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_course:
                // 我的课程
                intent = new Intent(context, WoDeKeChengActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_bingli:
                // 我的病历
                intent = new Intent(context, WoDeBingLiActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_huizhen:
                // 会诊
                intent = new Intent(context, WoDeHuiZhenActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_zhuanzhen:
                // 转诊
                intent = new Intent(context, WoDeZhuanZhenActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_modificationpassword:
                // 修改密码
                intent = new Intent(context, ModificationPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_zhihuibi_guanli:
                // 智慧币管理
                intent = new Intent(context, ZhiHuiBiGuanLiActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Holds null until the info request has succeeded.
                intent.putExtra("money", money);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 获取个人信息
     */
    private void getPersonalInfo() {
        AbRequestParams params = new AbRequestParams();
        // uid and SessionID come from the app preferences, which the login flow presumably filled
        // earlier.
        params.put("uid", JxApplication.preferences.getString("uid"));
        params.put("SessionID", JxApplication.preferences.getString("SessionID"));
        mAbHttpUtil.post("https://cms.clinic.example/api.php/user/index/info", params,
                new AbStringHttpResponseListener() {

            // Unlike the other pages, this request shows no progress dialog.
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                AbLogUtil.d(context, "content:" + content);
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // Saves the new SessionID before reading the data, so a later missing key
                    // still leaves the session updated.
                    JxApplication.preferences.saveString("SessionID", jsonObject.getString("SessionID"));
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    // fastjson maps the data object's fields onto UserInfo.
                    userInfo = JSON.parseObject(jsonObject1.toString(), UserInfo.class);
                    textViewName.setText(userInfo.getName());
                    money = userInfo.getMoney();
                    Log.i("dev", "userInfo.getPicUrl::" + userInfo.getPicUrl());
                    // Loads the avatar into the circle view using the shared cache options.
                    ImageLoader.getInstance().displayImage(userInfo.getPicUrl(), mCircleImagePicture, mOptions);
                } catch (JSONException e) {
                    // On a parse error the name, avatar, userInfo and money keep their previous
                    // values.
                    e.printStackTrace();
                }
            }

            // A failed request shows nothing, and userInfo and money stay as they were.
            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
            }

        });
    }
}
