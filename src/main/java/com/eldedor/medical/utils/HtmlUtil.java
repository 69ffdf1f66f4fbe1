/*
 * Supplies an Html.ImageGetter that loads img sources for HTML shown in a TextView or EditText,
 * caching each image on external storage under the app's package directory with an MD5-hex file
 * name. getDrawable returns a cached, screen-scaled drawable at once when the cached file decodes.
 * Otherwise it returns a URLDrawable showing a loading placeholder and starts ImageAsync, which
 * downloads, saves and decodes the image off the main thread. On success, onPostExecute swaps the
 * image into that same URLDrawable and re-sets the view's text so the new size takes effect.
 */
package com.eldedor.medical.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Html;
import android.widget.EditText;
import android.widget.TextView;

import com.eldedor.medical.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class HtmlUtil {

    /**
     * Each constructor sets exactly one of tv or et, and onPostExecute refreshes whichever one is
     * non-null.
     */
    public static class MyImageGetter implements Html.ImageGetter {
        private TextView tv;
        private EditText et;
        private Activity mActivity;

        public MyImageGetter(TextView tv) {
            this.tv = tv;
        }

        public MyImageGetter(TextView tv, Activity activity) {
            this.tv = tv;
            mActivity = activity;
        }


        public MyImageGetter(EditText et, Activity activity) {
            this.et = et;
            mActivity = activity;
        }

        public Drawable getDrawable(String source) {
            // The MD5 hex of the full URL is the cache key, so the same source always maps to the
            // same file name.
            String targetFileName = encodeMd5(source);
            String exDirPath = Environment.getExternalStorageDirectory()
                    .toString();
            String[] temp = source.split("\\.");
            String subfix = temp[temp.length - 1];
            String baseDir = exDirPath + "/"
                    + UIUtils.getContext().getPackageName();
            String filename = baseDir + "/" + targetFileName
                    + "." + subfix;
            // If the suffix holds path parts that make the canonical path leave baseDir, the
            // suffix is dropped and the bare hex name is used, which contains no separators.
            if (!isInsideDir(new File(baseDir), new File(filename))) {
                filename = baseDir + "/" + targetFileName;
            }
            int times = 1;
            File file = new File(filename);
            Drawable d = null;
            // A file that exists but fails to decode falls through to the download branch and is
            // overwritten.
            if (file.exists() && (d = Drawable.createFromPath(filename)) != null) {// 判断文件是否存在，如果存在则直接读取sd卡上文件
                int width = SystemUtil.getInstance().getScreenWight(mActivity);
                // The image is scaled by an integer factor only when it is narrower than the
                // screen. A 400px-wide image on a 1080px screen gives times 2, so it is drawn 800
                // wide at twice its height. A 1200px-wide image keeps factor 1.
                if (d.getIntrinsicWidth() < width) {
                    times = width / d.getIntrinsicWidth();
                }
                d.setBounds(0, 0, d.getIntrinsicWidth() * times, d.getIntrinsicHeight() * times);
                return d;
            } else { // 如果不存在就异步下载文件
                Resources res = UIUtils.getContext().getResources();
                // The placeholder sets the wrapper's initial bounds, so the span reserves that
                // space until the download finishes.
                URLDrawable urlDrawable = new URLDrawable(res.getDrawable(R.mipmap.amed_default_cell_loading));
                ImageAsync asyncTask = new ImageAsync(urlDrawable);
                // doInBackground reads its arguments by position: cache path first, URL second.
                asyncTask.execute(filename, source);
                return urlDrawable;
            }
        }

        /**
         * 异步读取httpsource 下的图片
         */
        private class ImageAsync extends AsyncTask<String, Integer, Drawable> {
            /**
             * This is the wrapper already returned to Html; onPostExecute replaces its inner image
             * instead of producing a new drawable.
             */
            private URLDrawable drawable;

            public ImageAsync(URLDrawable drawable) {
                this.drawable = drawable;
            }

            /**
             * Any network or file failure returns null, so onPostExecute leaves the wrapper on
             * the placeholder image.
             */
            protected Drawable doInBackground(String... params) {
                String filename = params[0];
                String source = params[1];
                InputStream inputStream = null;
                try {
                    HttpGet httpRequest = new HttpGet(source);
                    HttpResponse response = (new DefaultHttpClient())
                            .execute(httpRequest);
                    // BufferedHttpEntity reads the whole response body into memory before the
                    // stream is handed out.
                    BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(
                            response.getEntity());
                    inputStream = bufHttpEntity.getContent();
                } catch (Exception e) {
                }
                if (inputStream == null) {
                    return null;
                }
                File file = null;
                FileOutputStream fileout = null;
                try {
                    file = new File(filename);
                    String path = file.getParent();
                    File dirs = new File(path);
                    // Creates the package directory on the first download.
                    if (!dirs.exists()) {
                        dirs.mkdirs();
                    }
                    file.createNewFile();
                    fileout = new FileOutputStream(file);
                    byte[] bytes = new byte[4096];
                    int num = 0;
                    // Copies the body in 4096-byte chunks until read returns -1, then decodes the
                    // written file, so the result comes from disk exactly as a later cache hit
                    // would.
                    while ((num = inputStream.read(bytes)) != -1) {
                        fileout.write(bytes, 0, num);
                    }
                    fileout.flush();
                    return Drawable.createFromPath(filename);
                } catch (Exception e) {
                    return null;
                } finally {
                    // Both streams are closed whatever the outcome; inputStream is non-null here
                    // because the null case returned earlier.
                    try {
                        if (fileout != null) {
                            fileout.close();
                        }
                    } catch (IOException e) {
                    }
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                }
            }

            @Override
            protected void onPostExecute(Drawable result) {
                super.onPostExecute(result);

                // A null result leaves the placeholder showing.
                if (result != null) {
                    drawable.setDrawable(result);
                    // Setting the text to itself makes the view lay out and draw its spans again,
                    // so the wrapper's new bounds are picked up.
                    if (tv != null) {
                        tv.setText(tv.getText());
                    }

                    if (et != null) {
                        et.setText(et.getText());
                    }
                }
            }
        }

        /**
         * Stands in as the span's drawable. It holds an inner drawable, mirrors its bounds and
         * delegates drawing to it, so the image can be swapped after Html has placed it.
         */
        @SuppressWarnings("deprecation")
        public class URLDrawable extends BitmapDrawable {

            private Drawable drawable;

            public URLDrawable(Drawable defaultDrawable) {
                setDrawable(defaultDrawable);
            }

            private void setDrawable(Drawable d) {
                int times = 1;
                // Uses the same integer scaling as getDrawable. The wrapper then copies the inner
                // bounds so the span measures the scaled size.
                int width = SystemUtil.getInstance().getScreenWight(mActivity);
                if (d.getIntrinsicWidth() < width) {
                    times = width / d.getIntrinsicWidth();
                }
                this.drawable = d;
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * times, drawable.getIntrinsicHeight() * times);
                setBounds(drawable.getBounds());


            }

            @Override
            public void draw(Canvas canvas) {
                try {
                    // Exceptions from the inner drawable are printed rather than thrown out of the
                    // view's draw pass.
                    drawable.draw(canvas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * The separator is appended so that a sibling such as /base/dirX is not taken for a child of
     * /base/dir. Canonical paths resolve .. segments before the prefix test, and an IOException
     * counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 返回字符串MD5摘要的大写十六进制形式。
     */
    private static String encodeMd5(String paramString) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B',
                'C', 'D', 'E', 'F'};

        try {
            // getBytes uses the platform default charset, so the hash of a non-ASCII URL depends
            // on that charset.
            byte[] btInput = paramString.getBytes();
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(btInput);
            byte[] digest = mdInst.digest();
            int j = digest.length;
            char str[] = new char[j * 2];
            int k = 0;
            // Each digest byte becomes two uppercase hex chars, high nibble first, so the 16-byte
            // MD5 gives 32 chars. For byte 0xA5 the shift gives 10 ('A') and the mask gives 5. The
            // & 0xF after >>> discards the sign-extension bits of negative bytes.
            for (int i = 0; i < j; i++) {
                byte byte0 = digest[i];
                str[(k++)] = hexDigits[(byte0 >>> 4 & 0xF)];
                str[(k++)] = hexDigits[(byte0 & 0xF)];
            }

            return new String(str);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when hashing throws, after the stack trace has been printed.
        return null;
    }
}
