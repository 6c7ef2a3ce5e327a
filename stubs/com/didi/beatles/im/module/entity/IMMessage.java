/*
 * Stand-in for the IM SDK: one received message, its session, its batch and its content (JSON).
 */
package com.didi.beatles.im.module.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class IMMessage implements Parcelable {

    public String batcheid;
    private long sid;
    private String content;

    public IMMessage(long sid, String batcheid, String content) {
        this.sid = sid;
        this.batcheid = batcheid;
        this.content = content;
    }

    public long getSid() {
        return sid;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(sid);
        dest.writeString(batcheid);
        dest.writeString(content);
    }

    public static final Creator<IMMessage> CREATOR = new Creator<IMMessage>() {
        @Override
        public IMMessage createFromParcel(Parcel in) {
            return new IMMessage(in.readLong(), in.readString(), in.readString());
        }

        @Override
        public IMMessage[] newArray(int size) {
            return new IMMessage[size];
        }
    };
}
