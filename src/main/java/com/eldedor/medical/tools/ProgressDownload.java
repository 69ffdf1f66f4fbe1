/*
 * Downloads a URL into a file while a progress dialog shows, then reports success to a completion
 * callback. download stores the callback and passes itself to ProgressDialogThread, which runs
 * TaskMain on a worker thread. When the dialog is dismissed, either handler forwards mDownOk.
 */
package com.eldedor.medical.tools;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

public class ProgressDownload implements ProgressDialogThreadTask
{
    String mUrl;
    String mFileName;
    boolean mDownOk = false;
    boolean mDone = false;
    private ProgressDownloadInterface mCompleterHandler = null;

    public ProgressDownload(String url, String fileName)
    {
        mUrl = url;
        mFileName = fileName;
    }
    // Show ProgressDialog while downloading, then call back
    public boolean download(Context context, String msg, ProgressDownloadInterface completerHandler)
    {
        ProgressDialogThread pdThread = new ProgressDialogThread();

        mCompleterHandler = completerHandler;

        Log.d("NewFortune", "downloading " + mUrl + "...");

        // Run's result is ignored, so download always returns true; a failed dialog still reports
        // through OnTaskDismissed.
        pdThread.Run(context, this, msg );
        return true;
    }

    @Override
    public boolean TaskMain()
    {
        // Reset first so that an IOException leaves the reported result false.
        mDownOk = false;
        try
        {
            mDownOk = SimpleDownload.download(mUrl, mFileName);
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }

        return mDownOk;
    }

    @Override
    public boolean OnTaskDismissed()
    {
        mCompleterHandler.OnDownloadComplete(mDownOk);

        return true;
    }

    @Override
    public boolean OnTaskDone()
    {
        mCompleterHandler.OnDownloadComplete(mDownOk);

        return false;
    }
} // end class ProgressDownload
