/*
 * Picture record that Android can pass between components through a Parcel: writeToParcel flattens
 * the four fields, and the Parcel constructor, reached through CREATOR, rebuilds them in the same
 * order.
 */
package com.eldedor.medical.entitys.common;

import android.os.Parcel;
import android.os.Parcelable;

public class PictureEntity implements Parcelable {
    public String picId;
    public String picUrl;
    public String picPath;
    /**
     * Starts at 6 for objects made with the no-argument constructor; the Parcel constructor
     * overwrites it.
     */
    public int type = 6;

    @Override
    public int describeContents() {
        // 0 signals that the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(picId);
        dest.writeString(picUrl);
        dest.writeString(picPath);
        dest.writeInt(type);
    }

    public PictureEntity() {
    }

    /**
     * Reads must follow writeToParcel's order exactly, three strings then the int, or values land
     * in the wrong fields.
     */
    protected PictureEntity(Parcel in) {
        picId = in.readString();
        picUrl = in.readString();
        picPath = in.readString();
        type = in.readInt();
    }

    public static final Creator<PictureEntity> CREATOR = new Creator<PictureEntity>() {
        @Override
        public PictureEntity createFromParcel(Parcel source) {
            return new PictureEntity(source);
        }

        @Override
        public PictureEntity[] newArray(int size) {
            return new PictureEntity[size];
        }
    };
}
