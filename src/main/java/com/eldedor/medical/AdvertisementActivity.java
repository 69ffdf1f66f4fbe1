/*
 * Shows a full-screen splash advertisement for five seconds and then hands off to MainActivity.
 * The intent supplies the image path, target link, title and a tab position, and the position is
 * passed unchanged to whichever screen opens next. A CountDownTimer updates the skip label each
 * second and, when it finishes, opens MainActivity and closes this screen. Tapping the label
 * finishes early, while tapping the image opens the link in HomeWebViewActivity instead. Key
 * presses are swallowed, so the screen closes only through these paths.
 */
package com.eldedor.medical;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.webview.HomeWebViewActivity;

import org.xutils.view.annotation.ViewInject;

public class AdvertisementActivity extends BaseActivity {

    @ViewInject(R.id.activity_advertisement_textView_jump)
    TextView textViewJump;

    @ViewInject(R.id.activity_advertisement_imageView)
    ImageView imageView;

    private CountDownTimer countDownTimer;

    private String title;
    private String picPath;
    private String link;
    private int currentPosition;

    @Override
    protected void setContentView() {
        // Translucent status and navigation bars let the ad image draw behind the system bars;
        // these flags need API 19 or later.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_advertisement);

        title = getIntent().getStringExtra("title");
        picPath = getIntent().getStringExtra("picPath");
        link = getIntent().getStringExtra("link");
        // A missing position extra defaults to 0, which MainActivity treats as the home tab.
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
    }

    @Override
    public void initView() {
        super.initView();
        // With no picture path the image stays empty, but the countdown still runs and still
        // leaves after five seconds.
        if (!CommonUtil.getInstance().judgeStrIsNull(picPath)) {
            CommonUtil.getInstance().displayImage(picPath, imageView, 11);
        }


        //监听倒计时 回调方法
        countDownTimer = new CountDownTimer(5000, 1000) {

            @Override
            public void onTick(long arg0) {
                // arg0 is the milliseconds left, and integer division gives whole seconds clamped
                // to at least 1. For example 4990 gives 4, and 800 gives 0, which becomes 1, so
                // the label never reads 0.
                int M = (int) arg0;
                int t = 1;

                try {
                    t = (M / 1000) == 0 ? 1 : (M / 1000);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                textViewJump.setText(t + "S 跳过");

            }

            @Override
            public void onFinish() {
                LogHelper.i("onFinish");
                // Opens the main screen on the forwarded tab, then closes this screen through
                // onBackPressed, because onKeyDown keeps the back key from doing it.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("currentPosition", currentPosition);
                startsActivity(intent);
                onBackPressed();
            }
        }.start();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        textViewJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onFinish is called directly to leave at once, and cancel then stops the timer so
                // it does not call onFinish a second time when the five seconds run out.
                countDownTimer.onFinish();
                countDownTimer.cancel();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An ad with no link ignores taps on the image and keeps counting down.
                if (!CommonUtil.getInstance().judgeStrIsNull(link)) {
                    if (countDownTimer != null) {
                        // Cancelling first keeps the timer from also opening MainActivity after
                        // the web page has been opened.
                        countDownTimer.cancel();
                    }
                    Intent intent = new Intent(mContext, HomeWebViewActivity.class);
                    intent.putExtra("currentPosition", currentPosition);
                    intent.putExtra("webName", title);
                    intent.putExtra("webUrl", link);
                    intent.putExtra("isAdertisement", true);
                    startsActivity(intent);
                    onBackPressed();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes every key, back included, so the ad cannot be dismissed with a
        // key press.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer if the screen is destroyed early, so onFinish cannot start MainActivity
        // afterwards.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
