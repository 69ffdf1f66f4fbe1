// Stand-in for the CC video SDK (cn.cc.android.sdk), not the maker's code: the handle the player is given; videos play from their own urls here.
package cn.cc.android.sdk;

public class VideoManager {
}
