/*
 * Describes one crop request and passes it between components as a Parcelable: whether cropping is
 * wanted, the Uri the cropped image is saved to, and the target aspect ratio. The destination is
 * set at construction, and the crop options are set together through one chained setter.
 */
package com.garmetro.didi.global.merchant.common.gallery.config;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"MemberName", "DeclarationOrder"})
public class ImageCropperConfig implements Parcelable {
    /**
     * 是否需要图片裁剪
     */
    private boolean needCrop;

    /**
     * 图片裁剪后的目标路径
     */
    private Uri destination;

    /**
     * 裁剪宽高比
     */
    private float aspectRatioX;
    private float aspectRatioY;

    public ImageCropperConfig(Uri destination) {
        this.destination = destination;
    }

    // Both ratio parts are read by CropperManager.startCrop, where a 0 in either one switches to
    // free-style cropping instead of a fixed ratio.
    public ImageCropperConfig setCropOptions(boolean needCrop, float aspectRatioX, float aspectRatioY) {
        this.needCrop = needCrop;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        return this;
    }

    public Uri getDestination() {
        return destination;
    }

    public float getAspectRatioX() {
        return aspectRatioX;
    }

    public float getAspectRatioY() {
        return aspectRatioY;
    }

    // ----------------------- while define Parcelable stuff
    // ----------------------- >

    protected ImageCropperConfig(Parcel in) {
        // The boolean travels as a single byte (1 for true, 0 for false) to match writeByte on the
        // write side, and the field order here must match writeToParcel exactly.
        needCrop = in.readByte() != 0;
        // Uri is itself parcelable, so its class loader is passed to restore it; a null
        // destination written by writeParcelable comes back as null.
        destination = in.readParcelable(Uri.class.getClassLoader());
        aspectRatioX = in.readFloat();
        aspectRatioY = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (needCrop ? 1 : 0));
        dest.writeParcelable(destination, flags);
        dest.writeFloat(aspectRatioX);
        dest.writeFloat(aspectRatioY);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageCropperConfig> CREATOR = new Creator<ImageCropperConfig>() {
        @Override
        public ImageCropperConfig createFromParcel(Parcel in) {
            return new ImageCropperConfig(in);
        }

        @Override
        public ImageCropperConfig[] newArray(int size) {
            return new ImageCropperConfig[size];
        }
    };

    @Override
    public String toString() {
        return "ImageCropperConfig{" +
                "needCrop=" + needCrop +
                ", destination=" + destination +
                ", aspectRatioX=" + aspectRatioX +
                ", aspectRatioY=" + aspectRatioY +
                '}';
    }
}
