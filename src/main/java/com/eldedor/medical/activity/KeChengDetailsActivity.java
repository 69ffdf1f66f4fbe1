/*
 * Shows one course handed over in the launching Intent under "data", fills the header views from
 * it, loads its comment list, and lets the user share, like, favorite, comment on and open the
 * course. Tapping the cover image runs isBuy, which compares the stored balance with the course
 * price and then asks to buy (getBuy), opens the content (loadPdf) or sends the user to the
 * recharge screen. loadPdf either hands the video URL to a viewer or downloads the PDF to a fixed
 * path, and OnDownloadComplete then opens that file. Each server callback saves the returned
 * SessionID to preferences, and the next request reads it back from there. onCreate must set the
 * layout, inject views and read data before initView and initData run, because both read data and
 * the injected views without checks.
 */
package com.eldedor.medical.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.R;
import com.eldedor.medical.adapter.BingLiDetailsAdapter;
import com.eldedor.medical.adapter.KeChengDetailsCommentAdapter;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.download.DownFileDao;
import com.eldedor.medical.http.AsyTask;
import com.eldedor.medical.lsh.BaseResult;
import com.eldedor.medical.lsh.Course;
import com.eldedor.medical.lsh.Post5_26;
import com.eldedor.medical.lsh.Post5_7;
import com.eldedor.medical.lsh.SearchResult;
import com.eldedor.medical.model.KeChengDetailsCommentBean;
import com.eldedor.medical.net.AbHttpUtil;
import com.eldedor.medical.net.AbRequestParams;
import com.eldedor.medical.net.AbStringHttpResponseListener;
import com.eldedor.medical.tools.AbAlertDialogFragment;
import com.eldedor.medical.tools.AbDialogUtil;
import com.eldedor.medical.tools.AbLoadDialogFragment;
import com.eldedor.medical.tools.AbLogUtil;
import com.eldedor.medical.tools.ProgressDownload;
import com.eldedor.medical.tools.ProgressDownloadInterface;
import com.eldedor.medical.utils.Inject;
import com.eldedor.medical.utils.InjectUtils;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.PromptManager;
import com.eldedor.medical.views.PurseListView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程详情的页面
 */
public class KeChengDetailsActivity extends BaseActivity implements ProgressDownloadInterface {
    private DownFileDao mDownFileDao = null;
    private AbLoadDialogFragment mDialogFragment = null;
    /**
     * Obtained in onCreate with a 10-second timeout; isBuy and getBuy post through it, while the
     * other requests use AsyTask.
     */
    private AbHttpUtil mAbHttpUtil = null;

    /**
     * Only given focus in initView; its text is never read here.
     */
    @Inject(R.id.editText)
    EditText editText;
    /**
     * pdf的地址
     */
    String url;
    private File file;
    /**
     * Computed once when the class loads, so every download, for any course, writes to the same
     * file and replaces the previous one.
     */
    private static final String NEW_DOWNLOAD_PDF = Environment.getExternalStorageDirectory() + "/newsDownload.pdf";

    /**
     * pdf文件的本地保存地址
     */
    String localfile = NEW_DOWNLOAD_PDF;

    @Inject(R.id.tv_speakers_name)
    TextView tv_speakers_name;

    @Inject(R.id.tv_title)
    TextView tv_title;

    @Inject(R.id.tv_speakers_introduce)
    TextView tv_speakers_introduce;

    @Inject(R.id.tv_kecheng_introduce)
    TextView tv_kecheng_introduce;

    /**
     * Despite its comment-list role, initListView fills it with Course items through
     * BingLiDetailsAdapter.
     */
    @Inject(R.id.lv_comment)
    private PurseListView mListViewComment;

    @Inject(R.id.iv_vedio)
    ImageView iv_vedio;

    private KeChengDetailsCommentAdapter mAdapter;

    /**
     * 上一个页面传递过来的课程数据
     */
    private Course data;

    /**
     * 课程详情评论列表
     */
    private List<KeChengDetailsCommentBean> mList;

    /**
     * Holds the Course as its tag, set in initView and read back in onClick to build the share
     * text.
     */
    @Inject(R.id.tv_share)
    Button tv_share;

    @Inject(R.id.tv_praise)
    Button tv_praise;

    @Inject(R.id.tv_star)
    Button tv_star;

    @Inject(R.id.et_comment)
    EditText et_comment;

    @Inject(R.id.comment)
    Button comment;


    /**
     * 页面初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before InjectUtils.inject, or the annotated view fields
        // cannot be found.
        setContentViewWithTitle(R.layout.activity_kechengdetails);
        InjectUtils.inject(this);

        mAbHttpUtil = AbHttpUtil.getInstance(this);
        // Timeout is in milliseconds, so 10000 means 10 seconds.
        mAbHttpUtil.setTimeout(10000);


        // No null check here; a missing "data" extra fails at the first use in initView.
        data = (Course) getIntent().getSerializableExtra("data");

        // Views are filled first, click listeners registered next, and only then is the comment
        // request sent.
        initView();
        registerLintener();
        initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts analytics page tracking; onPause ends it under the same page name so the pair
        // stays matched.
        MobclickAgent.onPageStart("KeChengDetailsActivity"); // 统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("KeChengDetailsActivity");
        MobclickAgent.onPause(this);
    }

    private void initView() {
        editText.requestFocus();
        mTitle.getTitle().setText("课程详情");
        //课程标题
        tv_title.setText(data.getTitle());
        //主讲人姓名职称
        tv_speakers_name.setText(data.getUser().getName() + "\t" + "\t" + "\t" + data.getUser().getTitleName());
        // Author info and course introduction arrive as HTML and are rendered through
        // Html.fromHtml rather than shown as raw markup.
        tv_speakers_introduce.setText(Html.fromHtml(data.getAuthorInfo()));
        //课程介绍
        tv_kecheng_introduce.setText(Html.fromHtml(data.getIntroduction()));

        tv_share.setText(data.getShareNum());
        tv_share.setTag(data);

        tv_praise.setText(data.getZanNum());

        tv_star.setText(data.getVnum());


        // options is not declared here, so its display settings come from the parent class.
        ImageLoader.getInstance().displayImage(data.getPicUrl(), iv_vedio, options);


        /**
         * pdf的地址
         */
        url = data.getPdfUrl();
        // A tap on the cover does not play anything directly; it first asks the server whether the
        // course has been bought.
        iv_vedio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBuy();
            }
        });

        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                putComment();
            }
        });
    }

    /**
     * 注册点击监听器
     */
    private void registerLintener() {
        // These three buttons route to this activity's onClick, which also passes the view to the
        // parent's onClick.
        tv_share.setOnClickListener(this);
        tv_praise.setOnClickListener(this);
        tv_star.setOnClickListener(this);
    }

    /**
     * 加载pdf，没有pdf地址时打开视频
     */
    private void loadPdf() {
        // Reads the URL again from data instead of the url field; an empty or null PDF URL means
        // the course is treated as a video.
        String url = data.getPdfUrl();
        if (TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(data.getVideoUrl());
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        } else if (!TextUtils.isEmpty(url)) {


            // A non-empty PDF URL is downloaded to localfile, and this activity gets the result
            // through OnDownloadComplete.
            ProgressDownload downloader = new ProgressDownload(url, localfile);

            downloader.download(this, getResources().getString(R.string.DownLoading), this);
        }
    }

    /**
     * 判断存储卡剩余空间(保留5M)是否够下载该文件
     */
    protected boolean sdContent(String pdfUrl) {
        // Opens a connection only to read Content-Length, then compares it with free external
        // storage less a 5 MB reserve. Example: 4096-byte blocks with 10,000 available give
        // 40,960,000 bytes, minus 5,242,880 leaves 35,717,120, so a 20 MB file returns true. An
        // unknown length is reported as -1, which is below any positive space figure.
        HttpURLConnection connection = null;
        try {
            URL url = new URL(pdfUrl);
            connection = (HttpURLConnection) url.openConnection();
            //设置请求的方式  设置获取数据的方式
            connection.setRequestMethod("GET");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        long fileLength = connection.getContentLength();
        connection.disconnect();
        File sdcardDir = Environment.getExternalStorageDirectory();
        StatFs sf = new StatFs(sdcardDir.getPath());
        long blockSize = sf.getBlockSize();
        long availCount = sf.getAvailableBlocks();
        // 5 * 1024 * 1024 = 5,242,880 bytes kept free.
        return fileLength < blockSize * availCount - 5 * 1024 * 1024;

    }

    @Override
    public void OnDownloadComplete(boolean bDownOk) {
        // On a failed download nothing is shown; on success the fixed local path is opened in a
        // viewer.
        if (bDownOk) {
            Intent intent = getPdfFileIntent(localfile);
            startActivity(intent);
        }
    }


    /**
     * Chooses the MIME type by extension: a path ending in ".doc" gets the Word type and any other
     * path, ".pdf" included, gets "application/pdf". FLAG_ACTIVITY_NEW_TASK lets the intent start
     * a task of its own.
     */
    public Intent getPdfFileIntent(String path) {
        Intent i = new Intent("android.intent.action.VIEW");
        i.addCategory("android.intent.category.DEFAULT");
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        /*设置文件路径和类型*/
        Uri uri = Uri.fromFile(new File(path));
        if (path.endsWith(".doc"))
            i.setDataAndType(uri, "application/msword");
        else
            i.setDataAndType(uri, "application/pdf");
        return i;
    }





    /**
     * 初始化listview
     */
    private void initListView(List<Course> rs) {


        // A new adapter is made on every call, so a reload after posting a comment replaces the
        // whole list instead of appending to it.
        BingLiDetailsAdapter adapter = new BingLiDetailsAdapter(this, rs);
        mListViewComment.setAdapter(adapter);
    }





    /*
    *
    * 获取评论数据
    * */
    private void initData() {
        // Type 4 is the same value the like, favorite, comment and purchase requests send for this
        // course.
        Post5_26 post = new Post5_26();
        post.setType(4);
        post.setId(Integer.valueOf(data.getId()));
        // If the stored uid is missing or not numeric, the exception is swallowed and the request
        // goes out without a uid.
        try {
            post.setUid(Integer.parseInt(JxApplication.preferences.getString("uid")));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Page 0 with size 100 loads at most 100 entries in one request, with no further paging.
        post.setPage(0);
        post.setSize(100);
        post.setSessionID(JxApplication.preferences.getString("SessionID"));
        Map<String, Object> params = post.toMap(post);

        Type type = new TypeToken<BaseResult<SearchResult<Course>>>() {
        }.getType();

        AsyTask<BaseResult<SearchResult<Course>>> task = new AsyTask<BaseResult<SearchResult<Course>>>(this,
                "http://cms.course-service.example/api.php/user/index/getComment", type, true) {
            @Override
            protected void onPost(BaseResult<SearchResult<Course>> result) {

                // Three outcomes: a transport exception shows an error dialog, code 0 fills the
                // list, and any other code shows the server's text as a toast. Each saves the
                // returned SessionID.
                if (result.getSimpleException() != null) {
                    JxApplication.preferences.saveString("SessionID", result.getSessionID());
                    PromptManager.showErrorDialog(KeChengDetailsActivity.this, result.getSimpleException().getMessage());
                } else if (result.getCode() == 0) {
                    // The loading dialog is removed here only in the success branch.
                    AbDialogUtil.removeDialog(KeChengDetailsActivity.this);
                    JxApplication.preferences.saveString("SessionID", result.getSessionID());

                    initListView(result.getData().getRs());
                    JxApplication.preferences.saveString("SessionID", result.getSessionID());

                } else {
                    JxApplication.preferences.saveString("SessionID", result.getSessionID());
                    PromptManager.showToast(KeChengDetailsActivity.this, result.getText());
                }
            }
        };

        task.execute(params);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_share:
                Object obj = v.getTag();
                if (obj instanceof Course) {
                    Course course = (Course) obj;
                    Intent share = new Intent(android.content.Intent.ACTION_SEND);

                    share.setType("text/plain");

                    String title = course.getTitle();

                    // Share text depends on which URLs exist. With no PDF it is the video URL;
                    // with a PDF and no video it is the PDF URL; with both it is the PDF URL, a
                    // newline, then the video URL, e.g. "a.pdf\nb.mp4".
                    String url = TextUtils.isEmpty(course.getPdfUrl()) ? course.getVideoUrl()
                            : (TextUtils.isEmpty(course.getVideoUrl()) ? course.getPdfUrl()
                            : course.getPdfUrl() + "\n" + course.getVideoUrl());

                    share.putExtra(Intent.EXTRA_TEXT, url);

                    // The subject is added only when a title exists, while the text extra is
                    // always set.
                    if (title != null) {
                        share.putExtra(Intent.EXTRA_SUBJECT, title);
                    }

                    startActivity(Intent.createChooser(share, "分享一下"));
                }

                break;

            case R.id.tv_praise:
                //赞
                zan(4, Integer.parseInt(data.getId()));

                break;

            case R.id.tv_star:
                //收藏
                favorite(4, Integer.parseInt(data.getId()));
                break;
        }

    }


    /**
     * Sums each row's measured height, adds the divider height times (count - 1) and 5 extra
     * pixels, so the list can be shown in full. Example: 3 rows of 100 px and 2 px dividers give
     * 300 + 4 + 5 = 309. measure(0, 0) passes UNSPECIFIED for both dimensions, so each row takes
     * its natural size.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // For an empty adapter, count - 1 is -1, so one divider height is subtracted before
            // the 5 px are added.
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            params.height = params.height + 5;
            // listView.getDividerHeight()获取子项间分隔符占用的高度
            // params.height最后得到整个ListView完整显示需要的高度
            listView.setLayoutParams(params);
        }
    }

    /**
     * 赞
     *
     * @param typeC 类型
     * @param id    课程id
     */
    private void zan(int typeC, int id) {
        // Sends type, id and SessionID. The shared loading dialog is removed before the result is
        // looked at.
        Post5_7 post = new Post5_7();
        post.setType(typeC);
        post.setId(id);
        post.setSessionID(JxApplication.preferences.getString("SessionID"));
        post.toMap(post);
        Map<String, Object> params = post.toMap(post);
        Type type = new TypeToken<BaseResult<Object>>() {
        }.getType();

        AsyTask<BaseResult<Object>> task = new AsyTask<BaseResult<Object>>(this,
                "http://cms.course-service.example/api.php/user/user/zan", type, true) {
            @Override
            protected void onPost(BaseResult<Object> result) {
                AbDialogUtil.removeDialog(KeChengDetailsActivity.this);
                JxApplication.preferences.saveString("SessionID", result.getSessionID());

                PromptManager.showToast(KeChengDetailsActivity.this, result.getText());
                // The count shown is raised by one in place, without reloading; this relies on the
                // button text being a plain integer.
                if (result.getCode() == 0)
                    tv_praise.setText((Integer.parseInt(tv_praise.getText().toString()) + 1) + "");
            }
        };
        task.execute(params);
    }


    /*
    * 收藏
    * */
    private void favorite(int typeC, int id) {
        // Same request shape as zan, sent to the favorite endpoint.
        Post5_7 post = new Post5_7();
        post.setType(typeC);
        post.setId(id);
        post.setSessionID(JxApplication.preferences.getString("SessionID"));
        post.toMap(post);

        Map<String, Object> params = post.toMap(post);
        Type type = new TypeToken<BaseResult<Object>>() {
        }.getType();

        AsyTask<BaseResult<Object>> task = new AsyTask<BaseResult<Object>>(this,
                "http://cms.course-service.example/api.php/user/user/favorite", type, true) {
            @Override
            protected void onPost(BaseResult<Object> result) {
                JxApplication.preferences.saveString("SessionID", result.getSessionID());

                PromptManager.showToast(KeChengDetailsActivity.this, result.getText());
                // The server text is compared with the exact Chinese message for "already
                // favorited". A match adds an "already favorited" toast; any other reply removes
                // the dialog and shows "favorited successfully".
                if (result.getText().equals("此记录已经收藏过了")) {
                    PromptManager.showToast(KeChengDetailsActivity.this, "已收藏");
                } else {
                    AbDialogUtil.removeDialog(KeChengDetailsActivity.this);
                    if (result.getCode() == 0)
                        tv_praise.setText((Integer.parseInt(tv_praise.getText().toString()) + 1) + "");
                    PromptManager.showToast(KeChengDetailsActivity.this, "收藏成功");
                }

            }
        };
        task.execute(params);

    }


    /**
     * 发表评论
     */
    public void putComment() {
        // Trimming makes input made only of spaces count as empty.
        String msg = et_comment.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            PromptManager.showToast(this, "内容不能为空");
        } else {
            Post5_7 post = new Post5_7();
            post.setType(4);
            // Integer.valueOf throws on a non-numeric id, as in initData.
            post.setId(Integer.valueOf(data.getId()));
            post.setContent(msg);
            post.setSessionID(JxApplication.preferences.getString("SessionID"));
            Map<String, Object> params = post.toMap(post);

            Type type = new TypeToken<BaseResult<Object>>() {
            }.getType();

            AsyTask<BaseResult<Object>> task = new AsyTask<BaseResult<Object>>(this,
                    "http://cms.course-service.example/api.php/user/user/comment", type, true) {
                @Override
                protected void onPost(BaseResult<Object> result) {

                    if (result.getSimpleException() != null) {
                        JxApplication.preferences.saveString("SessionID", result.getSessionID());
                        PromptManager.showErrorDialog(KeChengDetailsActivity.this, result.getSimpleException().getMessage());
                    } else if (result.getCode() == 0) {
                        AbDialogUtil.removeDialog(KeChengDetailsActivity.this);
                        JxApplication.preferences.saveString("SessionID", result.getSessionID());
                        // After a successful post the input is cleared and initData reloads the
                        // whole list, so the new comment shows up.
                        et_comment.setText("");
                        initData();
                    } else {
                        JxApplication.preferences.saveString("SessionID", result.getSessionID());
                        PromptManager.showToast(KeChengDetailsActivity.this, result.getText());
                    }
                }
            };
            task.execute(params);
        }
    }


    /**
     * 是否购买
     */
    private void isBuy() {


        // 把数据加入请求参数
        AbRequestParams aParams = new AbRequestParams();

        // Unlike the other requests, these parameters are plain strings in an AbRequestParams, not
        // fields of a Post object.
        aParams.put("type", "4");
        aParams.put("id", data.getId());
        aParams.put("SessionID", JxApplication.preferences.getString("SessionID"));


        mAbHttpUtil.post("http://cms.course-service.example/api.php/user/user/isBuy", aParams,
                new AbStringHttpResponseListener() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        AbLogUtil.d(context, "content received");
                        LogHelper.i("请求是否购买的服务器数据已返回");

                        try {
                            // The response is parsed again for each field; optString gives an
                            // empty string when SessionID is absent.
                            JxApplication.preferences.saveString("SessionID", new JSONObject(content).optString("SessionID"));

                            // optJSONObject gives null when "data" is missing, so the optString
                            // call fails with an exception that the JSONException handler does not
                            // catch.
                            String val = new JSONObject(content).optJSONObject("data").optString("val");

                            try {
                                // These three log calls each sit in their own try block, so a
                                // missing balance or a price without the marker character does not
                                // stop the code below.
                                LogHelper.i("money1:" + JxApplication.preferences.getString("money"));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                LogHelper.i("money2:" + Float.parseFloat(JxApplication.preferences.getString("money")));

                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                            try {

                                // The price is cut at its first "智" character and the part before
                                // it is parsed as the number, e.g. "20智慧币" gives 20.0.
                                LogHelper.i("money智:" + Float.parseFloat(data.getPrice().substring(0, data.getPrice().indexOf("智"))));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            LogHelper.i("val:" + val);
                            // The decision tree is: no stored balance leads to recharge; a balance
                            // below the price leads to recharge; otherwise val "0" asks to buy and
                            // any other val opens the content. The balance test comes first, so
                            // the val check is reached only when the balance covers the price.
                            if (!TextUtils.isEmpty(JxApplication.preferences.getString("money"))) {
                                if (Float.parseFloat(JxApplication.preferences.getString("money")) >= Float.parseFloat(data.getPrice().substring(0, data.getPrice().indexOf("智")))) {
                                    if (val.equals("0")) {
                                        String title = "需要花费" + data.getPrice() + "智慧币购买后才能继续观看，是否现在购买？";
                                        AbDialogUtil.showAlertDialog(
                                                KeChengDetailsActivity.this,
                                                R.drawable.ic_alert,
                                                "购买提醒",
                                                title,
                                                new AbAlertDialogFragment.AbDialogOnClickListener() {

                                                    @Override
                                                    public void onPositiveClick() {
                                                        // Confirming starts the purchase request; cancelling
                                                        // closes the dialog and nothing else happens.
                                                        getBuy();

                                                    }

                                                    @Override
                                                    public void onNegativeClick() {
                                                    }
                                                });


                                    } else {
                                        loadPdf();
                                    }
                                } else {
                                    // 余额不足，跳转到充值
                                    Intent intent = new Intent(KeChengDetailsActivity.this, ZhiHuiBiGuanLiActivity.class);
                                    // Every route to the recharge screen sends the same fixed
                                    // "money" extra.
                                    intent.putExtra("money", "xx");
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(KeChengDetailsActivity.this, ZhiHuiBiGuanLiActivity.class);
                                intent.putExtra("money", "xx");
                                startActivity(intent);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    // onStart shows a progress dialog and onFinish removes it; onFailure shows no
                    // message, so a failed request only closes the dialog.
                    @Override
                    public void onStart() {
                        // 开启一个dialog
                        AbDialogUtil.showProgressDialog(KeChengDetailsActivity.this, 0,
                                "正在查询...");


                    }

                    @Override
                    public void onFailure(int statusCode, String content,
                                          Throwable error) {

                    }

                    @Override
                    public void onFinish() {

                        // 移除Dialog
                        AbDialogUtil.removeDialog(KeChengDetailsActivity.this);


                    }

                });


    }


    /**
     * 购买
     */
    private void getBuy() {


        // 把数据加入请求参数
        AbRequestParams aParams = new AbRequestParams();

        aParams.put("type", "4");
        aParams.put("id", data.getId());
        aParams.put("SessionID", JxApplication.preferences.getString("SessionID"));


        // Uses the same parameters as isBuy. Only a "val" of "true" opens the content; any other
        // reply leaves the user on this screen with no message.
        mAbHttpUtil.post("http://cms.course-service.example/api.php/user/user/buy", aParams,
                new AbStringHttpResponseListener() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        AbLogUtil.d(context, "content received");


                        try {
                            JxApplication.preferences.saveString("SessionID", new JSONObject(content).optString("SessionID"));


                            String val = new JSONObject(content).optJSONObject("data").optString("val");


                            if (val.equals("true")) {
                                loadPdf();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    // Shows the same progress text as the purchase check while the buy request
                    // runs, and onFinish removes it.
                    @Override
                    public void onStart() {
                        // 开启一个dialog
                        AbDialogUtil.showProgressDialog(KeChengDetailsActivity.this, 0,
                                "正在查询...");


                    }

                    @Override
                    public void onFailure(int statusCode, String content,
                                          Throwable error) {

                    }

                    @Override
                    public void onFinish() {

                        // 移除Dialog
                        AbDialogUtil.removeDialog(KeChengDetailsActivity.this);


                    }

                });


    }


}
