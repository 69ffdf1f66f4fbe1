// Stand-in for the NetEase IM SDK (nimlib), not the maker's code.
package com.netease.nimlib.sdk.media.record;

public enum RecordType {
    AAC, AMR
}
