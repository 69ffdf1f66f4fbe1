package com.eldedor.medical.tools;

// define the interface for this class
public interface ProgressDownloadInterface
{
    /**
     * Called once the dialog closes; false covers failure, an exception or a user cancel.
     */
    public void OnDownloadComplete(boolean bDownloaded);
}
