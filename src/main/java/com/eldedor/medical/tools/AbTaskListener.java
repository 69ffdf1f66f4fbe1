/*
 * Base listener whose get, progress and update hooks do nothing unless overridden.
 */
package com.eldedor.medical.tools;

public class AbTaskListener {
    public void get() {}
    public void onProgressUpdate(Integer... progress) {
    }
    public void update() {}
}
