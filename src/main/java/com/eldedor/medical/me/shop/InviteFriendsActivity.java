/*
 * Shows the user's invite code, name and picture, and lets the right title button open
 * ShareActivity. The data comes from one request in initView, which posts the stored user id to
 * the invite-code endpoint. The success callback keeps the response's jumpUrl in targetUrl, and
 * onClick reads it later, so the share link depends on that request having finished.
 */
package com.eldedor.medical.me.shop;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.base.BaseJson;
import com.eldedor.medical.share.ShareActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

/**
 * 邀请好友
 */
public class InviteFriendsActivity extends BaseActivity {

    @ViewInject(R.id.activity_invite_friends_textView_name)
    TextView textView_name;
    @ViewInject(R.id.activity_invite_friends_textView_code)
    TextView textView_code;
    @ViewInject(R.id.activity_invite_friends_imageView_headImg)
    ImageView imageView_headImg;

    /**
     * Share link taken from the response's jumpUrl. It stays empty until onSuccess runs, so a
     * share tapped before then passes an empty targetUrl.
     */
    private String targetUrl = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_invite_friends);
        setBaseTitleInfo2("邀请好友");
        setRightTitleText2("分享");

    }

    @Override
    public void onClick(View v) {
        // Base handling runs first; this switch adds only the right title button.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.app_title_linear_right:
                try {
                    Intent intent = new Intent(InviteFriendsActivity.this.mContext, ShareActivity.class);
                    intent.putExtra("targetUrl", targetUrl);
                    intent.putExtra("title", "推荐您体验康途网APP，精彩培训课程、最新会议信息全覆盖");
                    intent.putExtra("content", "康途网是为临床医生量身打造的在线学习和交流的国际医学培训平台，汇聚了国内外顶尖医疗机构和学术领军人物，共同分享前沿治疗理念，提高临床诊疗水平，寻求最佳临床解决方案。");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    public void initView() {
        super.initView();
        Map<String, String> params = new HashMap<>();
        // The user id from DataUitl is the only request parameter.
        params.put("uid", DataUitl.userId);
        OkHttpHelper.getInstance().post("https://apis.medshop.example/v1/score/my-invitecode", params, new SpotsCallBack<MyInviteCodeClazz>(getApplicationContext()) {
            @Override
            public void onSuccess(Response response, MyInviteCodeClazz object) {
                // Every value is read through ret.data. jumpUrl is kept for the share button, and
                // the rest goes straight into the views.
                targetUrl = object.ret.data.jumpUrl;
                CommonUtil.getInstance().displayImage(object.ret.data.pic, imageView_headImg, 12);
                setText(object.ret.data.code, textView_code);
                setText(object.ret.data.name, textView_name);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Shape of the invite-code response. It is the callback's type parameter, so the JSON is
     * expected to nest its payload under ret and then data. The private members stay reachable
     * from the outer activity because the classes are nested inside it.
     */
    private class MyInviteCodeClazz extends BaseJson {
        private RetBean ret;

        public class RetBean {
            private dataClazz data;
        }

        public class dataClazz {
            public String code;
            public String jumpUrl;
            public String name;
            public String nickname;
            public String pic;
            public String uid;

        }
    }

}
