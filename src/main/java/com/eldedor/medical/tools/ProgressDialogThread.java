package com.eldedor.medical.tools;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.util.Log;

public class ProgressDialogThread
{
    /**
     * Held in a field so the worker thread can dismiss the dialog when the task ends.
     */
    public ProgressDialog proDialog;
    //object constructor
    public ProgressDialogThread()
    {
    }

    // show the progress dialog and run the task on a worker thread
    public boolean Run(Context context, ProgressDialogThreadTask task, String msg)
    {
        Log.d("NewFortune", "ProgressDialogThread.Run...");

        //start working thread
        ProgressThread mThread = new ProgressThread(task);

        // define the progress dialog and show it
        try
        {
            proDialog = new ProgressDialog(context);
            proDialog.setMessage(msg);
            proDialog.setIndeterminate(true);
            // A user cancel dismisses the dialog while the task may still be running, and bTaskOk
            // is then false.
            proDialog.setCancelable(true);
            // The dismiss listener is set before show, so every way of closing the dialog reports
            // back.
            proDialog.setOnDismissListener(mThread);
            proDialog.show();
        }
        catch(Exception e)
        {
            Log.d("NewFortune", "!!!!! ProgressDialogThread - Error exception : " + e.toString());
            e.printStackTrace();
            task.OnTaskDismissed();
            return false;
        }

        // start working thread
        mThread.start();

        // True once the dialog was shown and the task started. Otherwise the task is reported
        // dismissed at once.
        return true;

    } // end run method

    //// Inner class to do threading
    // create a thread for progress dialog
    class ProgressThread extends Thread implements DialogInterface.OnDismissListener
    {
        ProgressDialogThreadTask task_;
        boolean bTaskOk = false;

        ProgressThread(ProgressDialogThreadTask task)
        {
            task_ = task;
        }

        @Override
        public void run()
        {
            Log.d("NewFortune", "ProgressThread.run...");

            // Gives the worker thread a Looper, so task code can create Handlers on it.
            Looper.prepare();

            // do the main task, returns true when it succeeds
            bTaskOk = task_.TaskMain();

            // close the progress dialog
            proDialog.dismiss();

            // Handles what the task left queued on this looper, then quits it so the thread ends.
            Looper.myLooper().quitSafely();
            Looper.loop();
        }

        @Override
        public void onDismiss(DialogInterface dialog)
        {
            // Runs on the dialog's thread after either a worker dismiss or a user cancel.
            if(bTaskOk)
                task_.OnTaskDone();
            else
                task_.OnTaskDismissed();	// task failed or was cancelled by user

        }
    }
}
