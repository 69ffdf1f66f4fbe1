/*
 * Posts a reminder notification whenever an alarm broadcast arrives, putting the "title" extra
 * into the text as the course name; tapping it opens YunCollegeActivity with type "1". The current
 * time in milliseconds, cast to int, serves as both the notification id and the PendingIntent
 * request code, so separate reminders get distinct ids and do not replace each other.
 */
package com.eldedor.medical.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.eldedor.medical.R;
import com.eldedor.medical.home.cloudcollege.YunCollegeActivity;

/**
 * 直播开始前30分钟的提醒通知
 */

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String name = intent.getStringExtra("title");
        int notifyid = (int) System.currentTimeMillis();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent1 = new Intent(context, YunCollegeActivity.class);
        intent1.putExtra("type", "1");
        //如果已有该Activity实例，就清除其上的Activity并直接跳转过去
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyid, intent1, 0);
        Notification.Builder builder = new Notification.Builder(context).setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("您有直播通知，请注意查收！")
                .setContentTitle("亦邻云学院直播")
                .setContentText("您报名参加的" + name + "课程距离直播还有30分钟，请提前做好准备")
                .setContentIntent(pendingIntent);
        //8.0及以上的通知需要渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists changes nothing, so doing it on every
            // broadcast is harmless; the builder must name the same "live" id or the notification
            // is not shown on these versions.
            manager.createNotificationChannel(new NotificationChannel("live", "直播提醒", NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId("live");
        }
        Notification notification = builder.getNotification();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;    //点击后通知自动消失
        // Assigning instead of OR-ing replaces all defaults with vibration only, so no default
        // sound or light is requested.
        notification.defaults = Notification.DEFAULT_VIBRATE;
        manager.notify(notifyid, notification);

    }

}
