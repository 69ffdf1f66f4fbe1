/*
 * Shows the signed-in doctor's QR-code business card, lets the doctor forward it through
 * ShareActivity, and lets them save a screenshot of it. When listeners are set up, it posts one
 * request for the QR code. A successful response fills the image and labels and stores the expiry
 * values. Saving reads those stored expiry values, so it depends on that earlier response; if none
 * arrived, both stay 0. The save path splits work across three threads: a background task waits
 * and writes the file, the main thread draws the screen into a bitmap, and mHandler reports the
 * result back on the main thread.
 */
package com.eldedor.medical.discover.doctor.ylianhospital;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.net.OkHttpHelper;
import com.eldedor.medical.Task.net.SpotsCallBack;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.discover.doctor.ylianhospital.entity.YLQRCodeClazz;
import com.eldedor.medical.share.ShareActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.ToastUtil;
import com.eldedor.medical.utils.UIUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 我的名片：展示医生二维码，可保存或转发名片
 */
public class YLQRCodeActivity extends BaseActivity {


    @ViewInject(R.id.iv_yl_qrcode_doctorPic)
    ImageView iv_doctorPic;//医生二维码
    @ViewInject(R.id.tv_yl_qrcode_user)
    TextView tv_yl_qrcode_user;//专家名字
    @ViewInject(R.id.tv_yl_qrcode_office)
    TextView tv_yl_qrcode_office;//科室
    @ViewInject(R.id.tv_yl_qrcode_hospital)
    TextView tv_yl_qrcode_hospital;//医院
    /**
     * Gets the validity sentence only when saving starts, and mHandler replaces it after a
     * successful save, so the sentence mainly appears in the saved picture.
     */
    @ViewInject(R.id.tv_yl_qrcode_validityDate)
    TextView tv_validityDate;//微信二维码有效期


    @ViewInject(R.id.tv_yl_qrcode_share)
    TextView tv_yl_qrcode_share;//转发名片

    @ViewInject(R.id.tv_yl_qrcode_saveBusniessCard)
    TextView tv_yl_qrcode_saveBusniessCard;//保存名片

    private Gson gson = new Gson();
    /**
     * Treated as seconds by the save path, which divides it by 86400 to get whole days. It stays 0
     * until the response fills it.
     */
    private long expire;//距离过期时间
    /**
     * Formatted later as a month-and-day string by getDateByUnicode with the pattern "M月d日".
     */
    private long expireDate;//截至日期

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_ylqrcode);

    }

    @Override
    public void initView() {
        super.initView();
        setBaseTitleInfo2("我的名片");

    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Both buttons are handled by onClick below, which switches on the view id.
        setOnClick(tv_yl_qrcode_share, tv_yl_qrcode_saveBusniessCard);

        // The server expects the user id wrapped as a JSON string under "params", while "m" and
        // "a" pick the doctor qrcode action, e.g. params={"userId":"..."}.
        Map<String, String> paramsGetNews = new HashMap<>();//将请求参数存入Map集合
        paramsGetNews.put("userId", DataUitl.userId);

        Map<String, String> qrCodeParams = new HashMap<>();
        qrCodeParams.put("m", "doctor");
        qrCodeParams.put("a", "qrcode");
        qrCodeParams.put("params", gson.toJson(paramsGetNews));

        // SpotsCallBack turns the response body into a YLQRCodeClazz before onSuccess runs.
        OkHttpHelper.getInstance().post("https://open.clinic-service.example/portal/generalInface", qrCodeParams, new SpotsCallBack<YLQRCodeClazz>(UIUtils.getContext()) {


            @Override
            public void onSuccess(Response response, YLQRCodeClazz ylQRCodeClazz) {

                // Each field group has its own try block, so a missing part such as a null doctor
                // object only skips that label while the others are still filled.
                try {
                    expire = ylQRCodeClazz.data.expire;
                    expireDate = ylQRCodeClazz.data.expireDate;
                    CommonUtil.getInstance().displayImage2(ylQRCodeClazz.data.url, iv_doctorPic, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    setText(ylQRCodeClazz.data.doctor.name, tv_yl_qrcode_user);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Shown as "titleName|sectionTitle" on one line.
                    setText(ylQRCodeClazz.data.doctor.titleName + "|" + ylQRCodeClazz.data.doctor.sectionTitle, tv_yl_qrcode_office);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    setText(ylQRCodeClazz.data.doctor.hospitalTitle, tv_yl_qrcode_hospital);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On error nothing is updated: the labels keep their layout text and expire and
            // expireDate stay 0.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent toShareIntent = null;
        switch (v.getId()) {
            case R.id.tv_yl_qrcode_share://转发名片
                try {
                    toShareIntent = new Intent(mContext, ShareActivity.class);
                    toShareIntent.putExtra("targetUrl", "https://api.clinic-service.example/h5/doctorQrCode/index.html?uid=" + DataUitl.userId);
                    // The title is read from the name label on screen, so before the response
                    // arrives it uses whatever text the layout holds.
                    toShareIntent.putExtra("title", tv_yl_qrcode_user.getText().toString() + "的名片");
                    toShareIntent.putExtra("content", "扫描二维码绑定我");
                    startActivity(toShareIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_yl_qrcode_saveBusniessCard://保存名片
                String dateStrg = CommonUtil.getInstance().getDateByUnicode(expireDate + "", "M月d日");
                // Integer division truncates, e.g. 172800 gives 2 days and 100000 gives 1.
                int resultExpire = (int) (expire / (24 * 60 * 60));
                //设置 有效日期
                tv_validityDate.setText("该二维码" + resultExpire + "天内(" + dateStrg + "前)有效");

                // The wait and the file write run off the main thread, which is why the drawing
                // below has to be passed back with runOnUiThread.
                x.task().run(new Runnable() {
                    @Override
                    public void run() {

                        // Waiting lets the validity sentence set just above be drawn on screen, so
                        // it appears in the captured picture.
                        try {
                            //延时做出来特效
                            Thread.sleep(2 * 1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                        String path = sdcardPath + File.separator + "Picture";
                        File picDir = new File(path);
                        // mkdir creates only this one folder under the external storage root, and
                        // its result is not checked.
                        if (!picDir.exists()) {
                            picDir.mkdir();
                        }
                        // A millisecond timestamp name keeps repeated saves from overwriting each
                        // other.
                        String fileName = System.currentTimeMillis() + ".jpg";
                        File fileBmp = new File(picDir, fileName);
                        //获取到这个view视图(布局中的最外层view)
                        final View view = getWindow().getDecorView();
                        // The view is drawn on the main thread; this thread waits for the picture.
                        FutureTask<Bitmap> drawing = new FutureTask<>(new Callable<Bitmap>() {
                            @Override
                            public Bitmap call() {
                                view.setDrawingCacheEnabled(true);
                                view.buildDrawingCache();
                                //获取视图中的图片
                                return view.getDrawingCache();
                            }
                        });
                        // The FutureTask is posted to the main thread, and drawing.get() below
                        // blocks this background thread until that thread returns the bitmap.
                        runOnUiThread(drawing);
                        try {
                            Bitmap bitmap = drawing.get();
                            //将bitmap对象写入本地路径中
                            FileOutputStream out = new FileOutputStream(fileBmp);
                            //参数1：保存为png格式，参数2：图片质量，值越大越高，参数3：输出流
                            boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
                            out.flush();
                            out.close();

                            //通知图库去刷新本地图片数据
                            Uri uri = Uri.fromFile(fileBmp);
                            // The media scanner is told about the file whether or not compress
                            // succeeded.
                            getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

                            // Message 0 means saved and 1 means compress failed. An exception
                            // skips both, so the user sees no toast.
                            if (isSuccess) {
                                mHandler.sendEmptyMessage(0);
                            } else {
                                mHandler.sendEmptyMessage(1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


                break;
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and can touch views and show toasts.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                ToastUtil.showTextToast("保存成功！");
                // After a successful save the validity sentence is swapped for the scan prompt, so
                // the expiry text mostly survives only in the saved image.
                tv_validityDate.setText("微信扫码二维码绑定我");
            } else if (msg.what == 1) {
                ToastUtil.showTextToast("保存失败！");
            }
        }

    };


}
