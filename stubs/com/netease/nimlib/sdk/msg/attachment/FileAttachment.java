// Stand-in for the NetEase IM SDK (nimlib), not the maker's code.
// A file sent with a message: its local path, its url once uploaded, a thumbnail path.
package com.netease.nimlib.sdk.msg.attachment;

public class FileAttachment implements MsgAttachment {
    protected String path;
    protected String url;
    protected String thumbPath;

    public FileAttachment() {
    }

    public FileAttachment(String path, String url, String displayName) {
        this.path = path;
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbPath() {
        return thumbPath;
    }
}
