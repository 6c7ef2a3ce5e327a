/*
 * Holds image compression limits (target width and height, a quality value and a bitmap size) and
 * carries them between Android components as a Parcelable. Quality is fixed at construction, the
 * size limits are added through chained setters, and all four values are written to and read from
 * a Parcel in one fixed order.
 */
package com.garmetro.didi.global.merchant.common.gallery.config;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"MemberName", "DeclarationOrder"})
public class ImageCompressionConfig implements Parcelable {

    private int maxWidth;
    private int maxHeight;

    private float quality;

    private int maxBitmapSize;

    // Width, height and bitmap size stay 0 until their setters are called.
    public ImageCompressionConfig(float quality) {
        this.quality = quality;
    }

    // Returns this so calls can be chained after the constructor, e.g. new
    // ImageCompressionConfig(q).setMaxSize(1080, 1920).setMaxBitmapSize(n).
    public ImageCompressionConfig setMaxSize(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        return this;
    }

    public ImageCompressionConfig setMaxBitmapSize(int maxBitmapSize){
        this.maxBitmapSize = maxBitmapSize;
        return this;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public float getQuality() {
        return quality;
    }

    /**
     * Implement Parcelable
     */

    protected ImageCompressionConfig(Parcel in) {
        // Reads must follow the exact order used in writeToParcel (width, height, quality, bitmap
        // size); swapping two reads would silently put values into the wrong fields.
        maxWidth = in.readInt();
        maxHeight = in.readInt();
        quality = in.readFloat();
        maxBitmapSize = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(maxWidth);
        dest.writeInt(maxHeight);
        dest.writeFloat(quality);
        dest.writeInt(maxBitmapSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageCompressionConfig> CREATOR = new Creator<ImageCompressionConfig>() {
        @Override
        public ImageCompressionConfig createFromParcel(Parcel in) {
            return new ImageCompressionConfig(in);
        }

        @Override
        public ImageCompressionConfig[] newArray(int size) {
            return new ImageCompressionConfig[size];
        }
    };

    @Override
    public String toString() {
        return "ImageCompressionConfig{" +
                "maxWidth=" + maxWidth +
                ", maxHeight=" + maxHeight +
                ", quality=" + quality +
                ", maxBitmapSize=" + maxBitmapSize +
                '}';
    }
}
