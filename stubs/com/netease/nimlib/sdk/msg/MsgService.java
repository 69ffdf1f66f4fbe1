// Stand-in for the NetEase IM SDK (nimlib), not the maker's code.
// Keeps the messages of this process in memory: sent ones and those received() through MsgServiceObserve.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MsgService {
    private final List<IMMessage> messages = new ArrayList<>();

    synchronized void store(IMMessage m) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getUuid().equals(m.getUuid())) {
                messages.set(i, m);
                return;
            }
        }
        messages.add(m);
    }

    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        // The message is marked success and stored at once, with no network involved; the NetEase
        // SDK sends it to the server and reports the result later through the status observers.
        message.setStatus(MsgStatusEnum.success);
        store(message);
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        InvocationFuture.notify(observe.status, message);
        InvocationFuture.notify(observe.recent, recentContacts());
        return InvocationFuture.success(null);
    }

    /** Up to limit messages of the anchor's session before (QUERY_OLD) or after it, oldest first. */
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> found = new ArrayList<>();
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        long t = anchor.getTime() == 0 && old ? Long.MAX_VALUE : anchor.getTime();
        for (IMMessage m : messages) {
            if (m.getSessionId() != null && m.getSessionId().equals(anchor.getSessionId())
                    && !m.getUuid().equals(anchor.getUuid()) && (old ? m.getTime() <= t : m.getTime() >= t)) {
                found.add(m);
            }
        }
        found.sort((a, b) -> Long.compare(a.getTime(), b.getTime()));
        if (found.size() > limit) found = old ? found.subList(found.size() - limit, found.size()) : found.subList(0, limit);
        return InvocationFuture.success(new ArrayList<>(found));
    }

    /** No cloud history here: the local messages are all there is. */
    public InvocationFuture<List<IMMessage>> pullMessageHistoryEx(IMMessage anchor, long toTime, int limit, QueryDirectionEnum direction, boolean persist) {
        return queryMessageListEx(anchor, direction, limit, true);
    }

    public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
        return queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, limit, true);
    }

    public synchronized List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage m : messages) if (uuids.contains(m.getUuid())) found.add(m);
        return found;
    }

    public void updateIMMessageStatus(IMMessage message) {
        store(message);
    }

    /**
     * Does nothing here, since this stub keeps no unread counts; the SDK resets the unread count
     * of that session.
     */
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
    }

    /** Attachments keep their local path or url, so there is nothing to fetch. */
    public InvocationFuture<Void> downloadAttachment(IMMessage message, boolean thumb) {
        return InvocationFuture.success(null);
    }

    synchronized List<RecentContact> recentContacts() {
        Map<String, RecentContact> map = new LinkedHashMap<>();
        for (final IMMessage m : messages) {
            map.put(m.getSessionId(), new RecentContact() {
                @Override public String getContactId() { return m.getSessionId(); }
                @Override public SessionTypeEnum getSessionType() { return m.getSessionType(); }
            });
        }
        return new ArrayList<>(map.values());
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return InvocationFuture.success(recentContacts());
    }

    public synchronized void deleteRecentContact(RecentContact contact) {
        // Every stored message of the contact's session is dropped here, whereas the SDK's
        // deleteRecentContact removes only the recent contact entry and leaves the messages.
        messages.removeIf(m -> contact.getContactId().equals(m.getSessionId()));
    }

    public InvocationFuture<Void> deleteRoamingRecentContact(String account, SessionTypeEnum sessionType) {
        return InvocationFuture.success(null);
    }
}
