/*
 * Thin static wrappers over android.util.Log. The one-argument methods log under the fixed tag
 * AMED_APP, and the two-argument ones use a tag given by the caller. startTime and endTime log the
 * current epoch milliseconds at info level, so elapsed time is the difference between the two
 * logged values.
 */
package com.eldedor.medical.utils;

import android.util.Log;

public final class LogHelper {
    private static final String TAG="AMED_APP";
    public static final boolean isDebug=true;
    private void LogHelper(){}

    public static void i(String msg){
      Log.i(TAG,msg);
    }
    public static void d(String msg){
       Log.d(TAG,msg);
    }
    public static void e(String msg){
       Log.e(TAG,msg);
    }
    public static void v(String msg){
       Log.v(TAG,msg);
    }
    public static void i(String tags,String msg){
       Log.i(tags,msg);
    }
    public static void d(String tags,String msg){
       Log.d(tags,msg);
    }
    public static void e(String tags,String msg){
       Log.e(tags,msg);
    }
    public static void v(String tags,String msg){
       Log.v(tags,msg);
    }
    public static void startTime(){
        try {
            LogHelper.i( "start time:"+System.currentTimeMillis());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void endTime(){
        try {
            LogHelper.i( "end time:"+System.currentTimeMillis());
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
