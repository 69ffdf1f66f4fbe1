// Stand-in for the Gensee live SDK (OnChatListener), not the maker's code.
package com.gensee.player;

public interface OnChatListener {
    void onChatWithPublic(long senderId, String senderName, String text, String rich, int senderChatId);

    void onChatWithPerson(long senderId, String senderName, String text, String rich, int senderChatId);

    void onRoomMute(boolean mute);

    void onPublish(boolean publish);

    void onMute(boolean mute);

    void onReconnection();
}
