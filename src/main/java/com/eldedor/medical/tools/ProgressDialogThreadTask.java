/*
 * ProgressDialogThread runs TaskMain on a worker thread, then one callback on dismissal.
 */
package com.eldedor.medical.tools;

public interface ProgressDialogThreadTask
{
    public boolean TaskMain();
    public boolean OnTaskDone();
    public boolean OnTaskDismissed();
}
