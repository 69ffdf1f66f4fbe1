/*
 * Shows the title and content of one MessageBean, passed as a Serializable extra under "message",
 * beneath a "消息" title.
 */
package com.eldedor.medical.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.R;
import com.eldedor.medical.model.MessageBean;

/**
 *消息详情
 */
public class MessageDetailActivity extends BaseActivity {
    private TextView tV_message_detail_title;
    private TextView tV_message_detail_content;
    /**
     * Set in onCreate but not read again in this class.
     */
    private Context context;

    private MessageBean messageBean;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MessageDetailActivity"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MessageDetailActivity"); 
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_message_detail);
        mTitle.getTitle().setText("消息");
        context = this;

        tV_message_detail_title = (TextView) findViewById(R.id.tV_message_detail_title);
        tV_message_detail_content = (TextView) findViewById(R.id.tV_message_detail_content);

        Intent intent = getIntent();
        // The launching Intent must carry extras with a MessageBean under "message"; if the extras
        // or the bean are missing, onCreate throws before any text is set.
        messageBean = (MessageBean) intent.getExtras().getSerializable("message");
        // Title and content are set once here and do not refresh while the page stays open.
        tV_message_detail_title.setText(messageBean.getTitle());
        tV_message_detail_content.setText(messageBean.getContent());
    }
}
