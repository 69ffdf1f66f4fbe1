/*
 * Shows three widgets, all set up in setContentView: a ColumnView drawn from a fixed array, an
 * image loaded through GlideUtil that opens WebViewActivity when tapped, and a PayPassKeyBordView
 * whose callbacks appear as toasts. Back closes the soft keyboard and leaves with a fade
 * animation.
 */
package com.eldedor.medical;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.branovex.utils.glide.GlideUtil;
import com.branovex.widget.ColumnView;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.customview.PayPassKeyBordView;
import com.eldedor.medical.webview.WebViewActivity;
import com.eldedor.medical.utils.KeyBoardUtils;

public class TestActivity extends BaseActivity {
    private String imgurl = "http://images.clinic.example/2020/08/31/125beccc3e87fe1ce50d9960b500b3f4.jpg";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_test);
        ImageView testImg = findViewById(R.id.testImage);
        ColumnView columnView = findViewById(R.id.columnView);
        // Each row pairs a column value with a Color constant; seven rows are given.
        int[][] array = {
                {6, Color.BLUE}, {5, Color.GREEN}, {7, Color.RED},
                {3, Color.BLUE}, {4, Color.YELLOW}, {6, Color.GRAY},
                {4, Color.BLUE}};
        columnView.setXAxisScaleValue(10, 9);
        columnView.setYAxisScaleValue(10, 7);
        columnView.setColumnInfo(array);
        GlideUtil.loadImage(this, imgurl, testImg);
        // The listener goes on the same testImage view found above.
        findViewById(R.id.testImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address and title go in as the extras named webUrl and webName.
                Intent intent = new Intent(mContext,WebViewActivity.class);
                intent.putExtra("webUrl","https://www.baidu.com");
                intent.putExtra("webName","我是测试");
                startActivity(intent);
            }
        });

        PayPassKeyBordView payPassKeyBordView =  findViewById(R.id.payPassKeyBord);
        // Each keypad event shows a long toast: a fixed message when entry finishes, otherwise the
        // string the keypad passes on add or delete.
        payPassKeyBordView.setPayClickListener(new PayPassKeyBordView.OnPayClickListener() {
            @Override
            public void onPassFinish() {
                Toast.makeText(TestActivity.this,"完成了",Toast.LENGTH_LONG).show();
            }
            @Override
            public void onPassAdd(String s) {
                Toast.makeText(TestActivity.this,s,Toast.LENGTH_LONG).show();
            }
            @Override
            public void onPassDelete(String s) {
                Toast.makeText(TestActivity.this,s,Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here: the soft keyboard is closed first, then onBackPressed runs, then
        // the fade pair replaces the default transition; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            KeyBoardUtils.closeKeybord(this);
            onBackPressed();
            overridePendingTransition(R.anim.sel_pic_fade_in, R.anim.sel_pic_fade_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
