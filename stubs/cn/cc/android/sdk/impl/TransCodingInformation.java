// Stand-in for the CC video SDK (cn.cc.android.sdk), not the maker's code: a video's definitions (none known here).
package cn.cc.android.sdk.impl;

public class TransCodingInformation {
}
