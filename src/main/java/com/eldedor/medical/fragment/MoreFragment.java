/*
 * A settings-style page with three rows: about us, log out and version update. Each time the page
 * becomes visible it fetches help text from the server into aboutUsContent, and the about row
 * passes that text to AboutUsActivity. Logout clears the remembered-password flag in two stores
 * and empties the SessionID. It then opens LoginActivity and finishes the host activity.
 */
package com.eldedor.medical.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.eldedor.medical.R;
import com.eldedor.medical.activity.AboutUsActivity;
import com.eldedor.medical.activity.LoginActivity;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.net.AbHttpUtil;
import com.eldedor.medical.net.AbRequestParams;
import com.eldedor.medical.net.AbStringHttpResponseListener;
import com.eldedor.medical.tools.AbDialogUtil;
import com.eldedor.medical.tools.AbLogUtil;
import com.eldedor.medical.utils.ToastUntil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更多
 */
public class MoreFragment extends Fragment {
    private View mView;

    private Context context;

    private RelativeLayout rl_logout;// 登出

    private RelativeLayout rl_version_update;// 版本更新

    private RelativeLayout rl_aboutus;// 关于我们

    /**
     * Preferences file opened in onCreateView; storeValue writes into it.
     */
    public SharedPreferences sp;

    private AbHttpUtil mAbHttpUtil = null;

    /**
     * Null until the help request succeeds. The about row passes whatever this holds at tap time,
     * so an early tap sends null.
     */
    private String aboutUsContent;

    /**
     * Same key string that logout also writes, as a literal, into JxApplication.preferences.
     */
    private final String REMBER_PASSWORD = "is_rember_password";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before onCreateView, so the HTTP helper is created here when
        // it is still null. onCreateView sets it up again.
        if (mAbHttpUtil == null) {
            mAbHttpUtil = AbHttpUtil.getInstance(getActivity());
            mAbHttpUtil.setTimeout(10 * 1000);
        }
        if (isVisibleToUser) {
            // 已可见
            getHelpCenterContent();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = View.inflate(context, R.layout.fragment_more, null);
        mAbHttpUtil = AbHttpUtil.getInstance(getActivity());
        mAbHttpUtil.setTimeout(10 * 1000);
        // Opens the preferences file named "BaseActivity" in private mode.
        sp = getActivity().getSharedPreferences("BaseActivity", Context.MODE_PRIVATE);
        rl_logout = (RelativeLayout) mView.findViewById(R.id.rl_logout);
        rl_version_update = (RelativeLayout) mView.findViewById(R.id.rl_version_update);
        rl_aboutus = (RelativeLayout) mView.findViewById(R.id.rl_aboutus);
        rl_aboutus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AboutUsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("aboutus", aboutUsContent);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // 登出
        rl_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remembered-password flag is cleared in both sp and the app preferences, and
                // the SessionID is emptied, so the login screen starts without stored credentials.
                storeValue(REMBER_PASSWORD, false);
                JxApplication.preferences.saveString("SessionID", "");
                JxApplication.preferences.saveBoolean("is_rember_password", false);
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Finishing the host activity keeps Back from returning to it after logout.
                getActivity().finish();
            }
        });
        rl_version_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request is made here; the row always shows the same toast.
                ToastUntil.showShortToast(context, "已是最新版本");
            }
        });
        return mView;
    }

    /**
     * 获取帮助中心内容
     */
    private void getHelpCenterContent() {
        AbRequestParams params = new AbRequestParams();
        params.put("id", "0");
        mAbHttpUtil.post("https://cms.clinic.example/api.php/common/dict/help", params,
                new AbStringHttpResponseListener() {

                    @Override
                    public void onStart() {
                        // 开始执行前
                        AbDialogUtil.showProgressDialog(getActivity(), 0,
                                "正在查询...");
                    }

                    @Override
                    public void onFinish() {
                        // 执行完成后
                        AbDialogUtil.removeDialog(getActivity());
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        AbLogUtil.e(context, "帮助信息:" + content);
                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            JxApplication.preferences.saveString("SessionID", jsonObject.getString("SessionID"));
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            // The help text is read from the data entry keyed "0", the same id
                            // this request sends.
                            JSONObject jsonObject2 = jsonObject1.getJSONObject("0");
                            aboutUsContent = jsonObject2
                                    .getString("content");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed request leaves aboutUsContent unchanged and shows nothing.
                    @Override
                    public void onFailure(int statusCode, String content,
                                          Throwable error) {
                    }

                });
    }

    /**
     * 存储
     */
    private void storeValue(String key, Object value) {
        // Writes only Boolean and String values. Any other type adds nothing, but commit still
        // runs. commit writes synchronously, and its result is ignored.
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
        if (value instanceof String) {
            editor.putString(key, (String) value);
        }
        editor.commit();
    }
}
