/*
 * Plain data holder with two public mutable fields and no checks on either value.
 */
package com.eldedor.medical.customview.selectPic.bean;

/**
 * 选中的一张图片：path 是本地文件路径，name 起初是文件名，上传后调用方会换成服务器返回的名字。
 */
public class ImageItem {

    public String path;
    public String name;

    public ImageItem(String path, String name) {
        this.path = path;
        this.name = name;
    }
}
