/*
 * Shows a guide (type "0") or a course material (any other type) for an id passed in the intent,
 * rendering its PDF in a PDFView. loadDada sets the title, picks which views are visible and sends
 * the matching request. CommonEntitySuccess fills the text fields and share data. For a guide it
 * always starts the download; for a material it downloads only when status is 0 and otherwise
 * offers a purchase prompt. DownLoadPdf sends progress text through mHandler into the shared
 * ProgressDialog and calls loadPDFSuccess with the local file, which the PDFView then renders. The
 * isbuy flag lets onResume reload after the user visits the money screen, and back or destroy
 * cancel the download.
 */
package com.eldedor.medical.home.ylcollege;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.eldedor.medical.R;
import com.eldedor.medical.Task.HomePageTask;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.entitys.CommonEntity;
import com.eldedor.medical.interfaces.common.CommonEntityInterface;
import com.eldedor.medical.lesson.lessondetails.LessonDetailsActivity;
import com.eldedor.medical.me.mymoney.MoneyActivity;
import com.eldedor.medical.share.ShareActivity;
import com.eldedor.medical.utils.CommonUtil;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.DownLoadPdf;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

import java.io.File;

import org.xutils.view.annotation.ViewInject;

/***
 * 院林学院_指南详情
 */
public class YLCollegeInformationDetailsActivity extends BaseActivity implements CommonEntityInterface, DownLoadPdf.loadPDFInterface, OnPageChangeListener{


    private String id;
    /** 0指南 1资料*/
    private String type;

    /**
     * Created in initView and handed to DownLoadPdf, which uses it while downloading; mHandler
     * changes its message text.
     */
    private ProgressDialog dialog;
    private DownLoadPdf downLoadPdf;

    @ViewInject(R.id.activity_information_details_pdfView)
    private PDFView pdfView;

    private String pdfNetUrl;

    @ViewInject(R.id.activity_information_details_textView_page)
    private TextView textView_page;

    @ViewInject(R.id.activity_information_details_textView_date)
    private TextView textView_date;
    @ViewInject(R.id.activity_information_details_textView_title)
    private TextView textView_title;
    @ViewInject(R.id.activity_information_details_textView_fabujigou)
    private TextView textView_fabujigou;
    @ViewInject(R.id.activity_information_details_imageView_logo)
    private ImageView imageView_logo;
    @ViewInject(R.id.activity_information_details_textView_author)
    private TextView textView_author;

    @ViewInject(R.id.activity_information_details_textView_bottomtitle)
    private TextView textView_bottomtitle;
    @ViewInject(R.id.activity_information_details_textView_price)
    private TextView textView_price;

    @ViewInject(R.id.activity_information_details_textView_browseNum)
    private TextView textView_browseNum;//浏览次数
    @ViewInject(R.id.activity_information_details_linear_2)
    private LinearLayout linear_2;

    /**
     * The share fields are filled only by CommonEntitySuccess. If share is tapped before the
     * response arrives they are null, and the "" + concatenation in onClick sends the text "null".
     */
    private String share_title;
    private String share_content;
    private String share_url;
    private String videoId;
    /**
     * Starts true so onResume does not send a second request. Only the purchase dialog's confirm
     * button sets it to false, so the next return to this screen, such as coming back from the
     * money screen, requests the data again.
     */
    private boolean isbuy = true;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_information_details);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
        setRightTitleImg(R.mipmap.amed_live_share_selected);

        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // After a reload that still has a non-zero status, the dialog appears again. Cancelling
        // sets the flag back to true, which stops further reloads.
        if (!isbuy) {
            loadDada();
        }
    }

    @Override
    public void initView() {
        super.initView();
        //创建Progressdialog,并设置属性
        try {
            // If creating the dialog throws, dialog stays null and DownLoadPdf is built with null.
            dialog = new ProgressDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("加载中……");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // mHandler is passed so that download progress reaches the dialog; setPDFSuccess registers
        // this activity to receive the finished file path.
        downLoadPdf = new DownLoadPdf(dialog, mHandler);
        downLoadPdf.setPDFSuccess(this);
        loadDada();

        LogHelper.i(""+id);
    }

    private void loadDada() {
        // type must be non-null, or this throws; initView calls this, and so does onResume once
        // isbuy is false.
        if (type.equals("0")) {//0指南 1资料
            setTitleText("指南详情");
            textView_fabujigou.setVisibility(View.VISIBLE);
            textView_date.setVisibility(View.VISIBLE);
            linear_2.setVisibility(View.GONE);
            HomePageTask.getInstance().instituteGuideInfo(id, DataUitl.userId,this);
        } else {
            setTitleText("资料详情");
            textView_fabujigou.setVisibility(View.GONE);
            textView_date.setVisibility(View.GONE);
            linear_2.setVisibility(View.VISIBLE);
            // Material uses a different request from guides and takes an extra "1" argument; both
            // results come back to CommonEntitySuccess.
            HomePageTask.getInstance().instituteGetppt(id, "1", DataUitl.userId,this);
        }

    }

    @Override
    public void CommonEntitySuccess(CommonEntity entity) {

        // Each value is read inside its own try, so a missing or failing key leaves only that
        // field unset while the rest still fill. The guide branch downloads the file with no
        // status check.
        if (type.equals("0")) {//0指南 1资料
            /** 文件 */
            try {
                // The raw "file" value goes through getPicUrl before the download starts.
                downLoadPdf.loadPdf(CommonUtil.getInstance().getPicUrl(entity.ret.get("file").toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                share_url = "" + entity.ret.get("shareUrl").toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                share_title="" + entity.ret.get("name").toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            share_content = "     ";

            try {
                setText(entity.ret.get("name").toString(), textView_title);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                setText("发布机构："+entity.ret.get("author").toString(), textView_fabujigou);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                setText("发布时间："+ entity.ret.get("time").toString(), textView_date);
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            // status stays 0 if reading or converting it fails, so that case is treated like
            // status 0 and the file is downloaded. For example, "0" downloads the PDF, while "1"
            // shows the dialog with the server's msg instead.
            int status = 0;
            try {
                status = CommonUtil.getInstance().getInt(entity.ret.get("status").toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // pdfNetUrl is built from the "cover" value.
                pdfNetUrl = CommonUtil.getInstance().getPicUrl(entity.ret.get("cover").toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                share_url = entity.ret.get("shareUrl").toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any non-zero status skips the download, so the PDFView stays empty unless the user
            // pays and a later reload returns 0.
            if (status == 0) {
                isbuy = true;
                try {
                    /** 课件 */
                    downLoadPdf.loadPdf(CommonUtil.getInstance().getPicUrl(entity.ret.get("file").toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("提示");
                builder.setMessage(entity.msg);
                // Confirm sets isbuy to false before opening the money screen, which makes
                // onResume reload when the user comes back. Cancel keeps it true.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        isbuy = false;
                        startsActivity(MoneyActivity.class);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        isbuy = true;
                    }
                });
                builder.create().show();
            }

            try {
                LogHelper.i("" + CommonUtil.getInstance().getInt(entity.ret.get("status").toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                share_title = entity.ret.get("title").toString();
                setText(share_title, textView_title);
            } catch (Exception e) {
                e.printStackTrace();
            }
            share_content = "    ";

            // The "Cid" value becomes videoId, which the linear_2 click passes to the lesson
            // detail screen.
            try {videoId = entity.ret.get("Cid").toString();} catch (Exception e) {e.printStackTrace();}

            /** 浏览次数 */
            try {setText(entity.ret.get("vnum").toString(), textView_browseNum);} catch (Exception e) {e.printStackTrace();}
            /** 讲者 */
            try {setText("讲者：" + entity.ret.get("name").toString(), textView_author);} catch (Exception e) { e.printStackTrace();}
            /** 对应课程 */
            try {textView_bottomtitle.setText(Html.fromHtml("<font color='#00ABED'>对应课程：</font>" + entity.ret.get("Ctitle").toString()));} catch (Exception e) {e.printStackTrace();}
            // setCoinText formats the price into textView_price; whatever it throws is caught
            // here.
            try {UIUtils.setCoinText(textView_price, entity.ret.get("price").toString());} catch (Exception e) {e.printStackTrace();}
            /** 封面 */
            try {CommonUtil.getInstance().displayImage(entity.ret.get("pic").toString(), imageView_logo, 1);} catch (Exception e) {e.printStackTrace();}

        }


    }

    @Override
    public void loadPDFSuccess(String fileName) {

        try {
            // Opens the local file on page 0 with horizontal swiping. onPageChange(this) drives
            // onPageChanged, which updates the page counter.
            pdfView.fromFile(new File(fileName))
                    .defaultPage(0)
                    .enableDoubletap(true)
                    .swipeHorizontal(true)
                    .onPageChange(this)
                    .enableSwipe(true)
                    .load();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /** PDF加载handler */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // msg.obj must be a String; any other type throws a ClassCastException, which is
                // caught, and the message stays as it was.
                dialog.setMessage((String) msg.obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void initListeners() {
        super.initListeners();
        setOnClick(linear_2);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_information_details_linear_2:
                // Opens the linked lesson with type "2". videoId is null until a material response
                // containing "Cid" has arrived.
                Intent intent = new Intent(mContext, LessonDetailsActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("videoId", videoId);
                startsActivity(intent);
                break;
            // This id belongs to the base title bar's right button, which setRightTitleImg gave
            // the share icon.
            case R.id.app_title_linear_right:// 分享
                Intent mIntent = new Intent(UIUtils.getContext(), ShareActivity.class);
                mIntent.putExtra("title", "" + share_title);
                mIntent.putExtra("targetUrl", "" + share_url);
                mIntent.putExtra("content", "" + share_content);
                startsActivity(mIntent);
                break;
        }
    }

    /*** PDF 页码控制 */
    @Override
    public void onPageChanged(int page, int pageCount) {
        // PDFView pages are zero-based, so page 0 of 12 displays as "1/12".
        int pageNumber = page + 1;
        try {
            textView_page.setText(pageNumber + "/" + pageCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so an unfinished download is stopped as the screen
        // closes.
        downLoadPdf.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running download and removes the downloaded file when the screen is destroyed.
        downLoadPdf.cancel();
        downLoadPdf.deleteFile();
    }
}
