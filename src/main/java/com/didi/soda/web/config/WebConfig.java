/*
 * A Parcelable bundle of page-opening options. The Parcel constructor and writeToParcel must keep
 * the same field order (url, title, showTitleBar, fullScreen), or values land in the wrong fields.
 */
package com.didi.soda.web.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a web page opens: its URL, its title, whether the title bar shows and whether it fills the
 * screen. Passed to WebPage under "WebPage.Key.WebConfig".
 */
public class WebConfig implements Parcelable {

    public String url;
    public String title;
    /**
     * The default is true, so a default-constructed config, which WebPage uses when none is
     * passed, shows the bar.
     */
    public boolean showTitleBar = true;
    public boolean fullScreen;

    public WebConfig() {
    }

    protected WebConfig(Parcel in) {
        url = in.readString();
        title = in.readString();
        // Each boolean is written as a byte 1 or 0, and any non-zero byte reads back as true.
        showTitleBar = in.readByte() != 0;
        fullScreen = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeByte((byte) (showTitleBar ? 1 : 0));
        dest.writeByte((byte) (fullScreen ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds the object through this field, which must be public, static and named
     * CREATOR.
     */
    public static final Creator<WebConfig> CREATOR = new Creator<WebConfig>() {
        @Override
        public WebConfig createFromParcel(Parcel in) {
            return new WebConfig(in);
        }

        @Override
        public WebConfig[] newArray(int size) {
            return new WebConfig[size];
        }
    };
}
