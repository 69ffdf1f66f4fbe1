// Stand-in for the NetEase IM SDK (nimlib), not the maker's code.
package com.netease.nimlib.sdk.msg.attachment;

public class AudioAttachment extends FileAttachment {
    private final long duration;

    /** duration in milliseconds */
    public AudioAttachment(String path, String url, long duration) {
        super(path, url, null);
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }
}
