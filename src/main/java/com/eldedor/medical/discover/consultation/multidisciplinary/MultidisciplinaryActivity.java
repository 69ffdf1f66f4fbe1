/*
 * Shows the consultation web page in a WebView and passes the current user's id as a query
 * parameter. initView sets up the WebView and installs two nested clients. One copies the page
 * title into the title bar and sends file-picking requests to a system chooser. The other shows an
 * error dialog that closes the screen. A file request stores its callback in a field and starts an
 * activity for result; onActivityResult delivers the chosen files to that callback and clears it.
 * The back key walks the WebView history before it finishes the activity.
 */
package com.eldedor.medical.discover.consultation.multidisciplinary;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.eldedor.medical.R;
import com.eldedor.medical.base.BaseActivity;
import com.eldedor.medical.utils.DataUitl;
import com.eldedor.medical.utils.LogHelper;
import com.eldedor.medical.utils.UIUtils;

import org.xutils.view.annotation.ViewInject;

/*
 *description: 多学科会诊页面
 */
public class MultidisciplinaryActivity extends BaseActivity {
    @ViewInject(R.id.activity_multidisciplinary_webView)
    private WebView multidisciplinary_webView;
    /**
     * Pending single-Uri callback stored by the openFileChooser overloads and answered below
     * Lollipop when the request code is FILECHOOSER_RESULTCODE.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending Uri-array callback stored by onShowFileChooser; it is nulled after each answer so
     * the same callback is never answered twice.
     */
    public ValueCallback<Uri[]> uploadMessage;
    /**
     * The two request codes tell onActivityResult which chooser path started the picker and which
     * stored callback to answer.
     */
    public static final int REQUEST_SELECT_FILE = 100;
    private final static int FILECHOOSER_RESULTCODE = 2;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_multidisciplinary);
        setTitleBackground(UIUtils.getColor(R.color.color_foot_on));
        setLeftTitleImg(R.mipmap.icon_naviback_white);
    }

    @Override
    public void initView() {
        super.initView();
        multidisciplinary_webView.getSettings().setJavaScriptEnabled(true);  //支持JavaScript功能
        multidisciplinary_webView.getSettings().setSupportMultipleWindows(false);
        multidisciplinary_webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        multidisciplinary_webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 4.2.1;) AppleWebKit/600.1.4 (KHTML, like Gecko) Mobile/12A365 Togo/1.0");
        multidisciplinary_webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // LOAD_NO_CACHE makes every load go to the network instead of using cached pages.
        multidisciplinary_webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Wide viewport together with overview mode scales the page to fit the screen width.
        multidisciplinary_webView.getSettings().setUseWideViewPort(true);
        multidisciplinary_webView.getSettings().setLoadWithOverviewMode(true);
        // The clients are installed before loadUrl so that title and error callbacks also fire for
        // the first page.
        multidisciplinary_webView.setWebViewClient(new MyWebBiewClient());
        multidisciplinary_webView.setWebChromeClient(new MyChromeClient());
        try {
            // String concatenation turns a null userId into the text "null" in the query.
            multidisciplinary_webView.loadUrl("https://api.consultation.example/h5/consultation/index.html?id=" + DataUitl.userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN of the back key is handled. With no history the activity finishes but
        // false is still returned. Any other key returns false without calling the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (multidisciplinary_webView.canGoBack()) {
                    multidisciplinary_webView.goBack();//返回上一页面
                    return true;
                }
                finish();
            }
        }
        return false;
    }


    /**
     * 重写回调方法接收返回到的图片
     *
     * @param requestCode 请求编码，一般用作标识返回数据的来源
     * @param resultCode  结果编码，一般由返回数据的一方进行设置，比如Activity
     * @param intent      返回的实体对象，里面包装有返回的信息
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // From Lollipop on, only the array callback is answered, and parseResult turns the result
        // code and intent into the Uri array. A result with another request code, or with no
        // pending callback, is ignored silently.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode != REQUEST_SELECT_FILE || uploadMessage == null)
                return;
            uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            // Cleared so that a later result cannot reach a callback that has already been
            // answered.
            uploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;
            // Below Lollipop, a missing intent or a result other than RESULT_OK delivers null,
            // which ends the page's request with no file.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else {
            // The failure toast appears only below Lollipop, for request codes that match neither
            // chooser path.
            Toast.makeText(getBaseContext(), "Failed to Upload Image", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Links page events to the activity: the page title goes to the title bar and file requests go
     * to a system picker.
     */
    private class MyChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            setTitleText(title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A callback still pending from an earlier request is answered with null before the
            // new one replaces it, so the earlier request ends.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }

            uploadMessage = filePathCallback;

            // createIntent builds the picker intent from the page's own file-input parameters.
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, REQUEST_SELECT_FILE);
            } catch (ActivityNotFoundException e) {
                // With no app to handle the intent, the stored callback is dropped and false is
                // returned.
                uploadMessage = null;
                Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                return false;
            }
            return true;
        }

        protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILECHOOSER_RESULTCODE);
        }

        protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

            mUploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
        }
    }

    /**
     * Leaves URL loading to the default behaviour and closes the screen when loading reports an
     * error.
     */
    private class MyWebBiewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogHelper.i("加载失败  webview");
            // The dialog shows the error description, and its only button dismisses it and
            // finishes the activity.
            new AlertDialog.Builder(mContext)
                    .setTitle("ERROR")
                    .setMessage(description)
                    .setNegativeButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).show();
        }
    }
}
