// Stand-in for the Gensee live SDK (OnPlayListener), not the maker's code.
package com.gensee.player;

import com.gensee.entity.UserInfo;

public interface OnPlayListener {
    void onAudioLevel(int level);

    void onCaching(boolean isCaching);

    void onErr(int errCode);

    void onJoin(int result);

    void onLeave(int reason);

    void onPublicMsg(long userId, String msg);

    void onRosterTotal(int total);

    void onPublish(boolean publish);

    void onReconnecting();

    void onPageSize(int pageId, int width, int height);

    void onSubject(String subject);

    void onUserLeave(UserInfo userInfo);

    void onUserJoin(UserInfo userInfo);

    void onUserUpdate(UserInfo userInfo);

    void onVideoBegin();

    void onVideoEnd();

    void onDocSwitch(int docId, String docName);
}
