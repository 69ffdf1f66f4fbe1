// Stand-in for okhttputils' FileCallBack (com.zhy), not the maker's code: saves the answer to
// destDir/destFileName and reports the progress.
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

/**
 * Streams the body into destDir/destFileName, creating missing folders, and posts each chunk's
 * share of the content length to the main thread; an unknown length reports 0.
 */
public abstract class FileCallBack extends Callback<File> {
    private final String destDir;
    private final String destFileName;

    public FileCallBack(String destDir, String destFileName) {
        this.destDir = destDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response) throws Exception {
        File dir = new File(destDir);
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, destFileName);
        final long total = response.body().contentLength();
        long done = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                final float progress = total > 0 ? done * 1f / total : 0f;
                OkHttpUtils.getInstance().runOnMain(() -> inProgress(progress, total));
            }
        }
        return file;
    }
}
