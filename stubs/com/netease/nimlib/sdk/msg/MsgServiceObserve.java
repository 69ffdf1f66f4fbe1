// Stand-in for the NetEase IM SDK (nimlib), not the maker's code.
// Observer lists for incoming messages, message status and recent contacts.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub only keeps each observer in its list, at most once. The SDK also calls the observers
 * as messages, status changes and recent contacts arrive.
 */
public class MsgServiceObserve {
    final List<Observer<List<IMMessage>>> receive = new ArrayList<>();
    final List<Observer<IMMessage>> status = new ArrayList<>();
    final List<Observer<List<RecentContact>>> recent = new ArrayList<>();

    private static <T> void observe(List<T> list, T observer, boolean register) {
        if (register) {
            if (!list.contains(observer)) list.add(observer);
        } else {
            list.remove(observer);
        }
    }

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receive, observer, register);
    }

    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        observe(status, observer, register);
    }

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(recent, observer, register);
    }
}
