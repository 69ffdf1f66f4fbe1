// Stand-in for the NetEase IM SDK (nimlib), not the maker's code.
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment extends FileAttachment {
    public ImageAttachment(String path, String url, String displayName) {
        super(path, url, displayName);
        thumbPath = path;
    }
}
