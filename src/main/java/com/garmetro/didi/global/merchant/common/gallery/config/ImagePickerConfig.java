/*
 * Bundles the settings of an image picker: the selection mode, the limit for multi-select, the
 * grid column count, and optional nested crop and compression configs. Only the mode is set at
 * construction; the other fields are filled by plain setters and stay 0 or null until then. The
 * whole object, nested configs included, is flattened into a Parcel in a fixed order so it can be
 * passed as a Parcelable.
 */
package com.garmetro.didi.global.merchant.common.gallery.config;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressLint({"MemberName", "TypeName", "DeclarationOrder", "InnerTypeLast"})
public class ImagePickerConfig implements Parcelable {

    // Source-retention marker used only to tag the mode int; it is dropped after compilation and
    // does not restrict which values are passed.
    @Retention(RetentionPolicy.SOURCE)
    public @interface MODE {
    }

    /**
     * 选择模式
     */
    private @MODE
    int mode;

    /**
     * 多选最大可选择图片数量
     */
    private int selectLimit;

    /**
     * 图片Grid布局一行展示数量
     */
    private int spanCount;

    /**
     * 图片裁切配置
     */
    private ImageCropperConfig cropperConfig;

    /**
     * 图片压缩配置
     */
    private ImageCompressionConfig compressionConfig;

    public ImagePickerConfig(@MODE int mode) {
        this.mode = mode;
    }

    public boolean isSingleSelection() {
        // mode 0 is single image selection
        return mode == 0;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public ImageCropperConfig getCropperConfig() {
        return cropperConfig;
    }

    public void setCropperConfig(ImageCropperConfig cropperConfig) {
        this.cropperConfig = cropperConfig;
    }

    public ImageCompressionConfig getCompressionConfig() {
        return compressionConfig;
    }

    public void setCompressionConfig(ImageCompressionConfig compressionConfig) {
        this.compressionConfig = compressionConfig;
    }

    // ----------------------- while define Parcelable stuff
    // ----------------------- >

    protected ImagePickerConfig(Parcel in) {
        mode = in.readInt();
        selectLimit = in.readInt();
        spanCount = in.readInt();
        // Nested configs are read with their own class loaders, in the same order they are
        // written; either one comes back null if it was never set, because writeParcelable stores
        // a null marker and readParcelable returns null for it.
        cropperConfig = in.readParcelable(ImageCropperConfig.class.getClassLoader());
        compressionConfig = in.readParcelable(ImageCompressionConfig.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mode);
        dest.writeInt(selectLimit);
        dest.writeInt(spanCount);
        dest.writeParcelable(cropperConfig, flags);
        dest.writeParcelable(compressionConfig, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImagePickerConfig> CREATOR = new Creator<ImagePickerConfig>() {
        @Override
        public ImagePickerConfig createFromParcel(Parcel in) {
            return new ImagePickerConfig(in);
        }

        @Override
        public ImagePickerConfig[] newArray(int size) {
            return new ImagePickerConfig[size];
        }
    };
}
