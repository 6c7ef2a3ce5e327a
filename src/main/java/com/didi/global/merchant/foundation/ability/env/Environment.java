/*
 * Holds one set of environment endpoints and flags as a plain object that Gson can fill from JSON
 * and that Android can pass between components as a Parcelable. writeToParcel and the Parcel
 * constructor must walk the fields in the same order, because a Parcel is read back by position,
 * not by name.
 */
package com.didi.global.merchant.foundation.ability.env;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Environment implements Parcelable {

    /**
     * Environment type, e.g. online
     * @see MerchantEnvironmentType.MerchantEnvType
     */
    @SerializedName("type")
    public  String type;

    /**
     * api host
     */
    @SerializedName("apiHost")
    public  String apiHost;

    /**
     * 分享链接
     */
    @SerializedName("shareUrl")
    public  String shareUrl;

    /**
     * H5 host
     */
    @SerializedName("h5Host")
    public  String h5Host;

    @SerializedName("liveConnectionIp")
    public  String liveConnectionIp;

    @SerializedName("liveConnectionPort")
    public  String liveConnectionPort;

    @SerializedName("pushUrl")
    public  String pushUrl;

    @SerializedName("isPassportDebug")
    public  boolean passportDebug;

    @SerializedName("isOnline")
    public  boolean online;

    /**
     * These two fields have no SerializedName, so Gson maps them by their own field names,
     * helpHost and webPreloadHost.
     */
    public String helpHost;
    public String webPreloadHost;

    /**
     * Leaves every field at its default (null strings, false flags);
     * EnvironmentRepo.createEnvironment fills one in field by field.
     */
    public Environment() {

    }

    protected Environment(Parcel in) {
        type = in.readString();
        apiHost = in.readString();
        shareUrl = in.readString();
        h5Host = in.readString();
        liveConnectionIp = in.readString();
        liveConnectionPort = in.readString();
        pushUrl = in.readString();
        // Booleans travel as single bytes: any nonzero byte reads as true, matching the 1 or 0
        // that writeToParcel writes.
        passportDebug = in.readByte() != 0;
        online = in.readByte() != 0;

        // Read last, after the two flag bytes, because writeToParcel writes them last; moving
        // either side alone would shift every later read.
        helpHost = in.readString();
        webPreloadHost = in.readString();
    }

    /**
     * Required by Parcelable so the platform can rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<Environment> CREATOR = new Creator<Environment>() {
        @Override
        public Environment createFromParcel(Parcel in) {
            return new Environment(in);
        }

        @Override
        public Environment[] newArray(int size) {
            return new Environment[size];
        }
    };

    @Override
    public String toString() {
        // Labels carry an m prefix that the field and JSON names lack.
        return "Environment{" +
                "mType='" + type + '\'' +
                ", mApiHost='" + apiHost + '\'' +
                ", mShareUrl='" + shareUrl + '\'' +
                ", mH5Host='" + h5Host + '\'' +
                ", mLiveConnectionIp='" + liveConnectionIp + '\'' +
                ", mLiveConnectionPort='" + liveConnectionPort + '\'' +
                ", mPushUrl='" + pushUrl + '\'' +
                ", mIsPassportDebug=" + passportDebug +
                ", mIsOnline=" + online +
                ", mHelpHost='" + helpHost + '\'' +
                ", mWebPreloadHost='" + webPreloadHost + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(apiHost);
        dest.writeString(shareUrl);
        dest.writeString(h5Host);
        dest.writeString(liveConnectionIp);
        dest.writeString(liveConnectionPort);
        dest.writeString(pushUrl);
        dest.writeByte((byte) (passportDebug ? 1 : 0));
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeString(helpHost);
        dest.writeString(webPreloadHost);
    }
}
