// Stand-in for Alibaba Cloud push (MessageReceiver), not the maker's code.
// A broadcast receiver: each action below, with its extras, goes to one of the callbacks.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    /** extras: messageId, appId, title, content */
    public static final String ACTION_MESSAGE = "com.alibaba.sdk.android.push.RECEIVE";
    /** extras: title, summary, extraMap (JSON object text) */
    public static final String ACTION_NOTIFICATION = "com.alibaba.push2.action.NOTIFICATION_RECEIVED";
    public static final String ACTION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_NO_ACTION = "com.alibaba.push2.action.NOTIFICATION_CLICKED_NO_ACTION";
    /** extras: messageId */
    public static final String ACTION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String extraMap = intent.getStringExtra("extraMap");
        if (ACTION_MESSAGE.equals(action)) {
            onMessage(context, new CPushMessage(intent.getStringExtra("messageId"), intent.getStringExtra("appId"),
                    title, intent.getStringExtra("content")));
        } else if (ACTION_NOTIFICATION.equals(action)) {
            onNotification(context, title, summary, toMap(extraMap));
        } else if (ACTION_OPENED.equals(action)) {
            onNotificationOpened(context, title, summary, extraMap);
        } else if (ACTION_NO_ACTION.equals(action)) {
            onNotificationClickedWithNoAction(context, title, summary, extraMap);
        } else if (ACTION_REMOVED.equals(action)) {
            onNotificationRemoved(context, intent.getStringExtra("messageId"));
        }
    }

    private static Map<String, String> toMap(String json) {
        if (json == null || json.isEmpty()) return null;
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject o = new JSONObject(json);
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String k = keys.next();
                map.put(k, o.optString(k));
            }
        } catch (JSONException e) {
            return null;
        }
        return map;
    }

    public abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    public abstract void onMessage(Context context, CPushMessage message);

    public abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    public abstract void onNotificationRemoved(Context context, String messageId);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);
}
