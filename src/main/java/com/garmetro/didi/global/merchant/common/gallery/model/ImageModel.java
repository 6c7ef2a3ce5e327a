/*
 * Describes one picked image: its original path and byte size, the path and size of a compressed
 * copy, its pixel dimensions, a type flag and its MIME type. It can be passed between components
 * as a Parcelable. The Parcel constructor reads the fields in exactly the order that writeToParcel
 * writes them. Changing one side without the other shifts every later field. getMimeType and
 * getImageType derive their values at read time instead of returning the raw fields.
 */
package com.garmetro.didi.global.merchant.common.gallery.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressLint({"MemberName", "TypeName", "DeclarationOrder"})
public class ImageModel implements Parcelable {

    private String filePath;
    private long fileSize;
    private String compressPath;
    private long compressFileSize;
    private int height;
    private int width;
    private int imageType;
    private String mimeType;

    public ImageModel() {
    }

    // File.length() returns 0 for a path that does not exist, so fileSize is 0 in that case.
    public ImageModel(@NonNull File file) {
        this.filePath = file.getAbsolutePath();
        this.fileSize = file.length();
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public long getCompressFileSize() {
        return compressFileSize;
    }

    public void setCompressFileSize(long compressFileSize) {
        this.compressFileSize = compressFileSize;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    // 1 means png
    @IMAGE_TYPE
    public int getImageType() {
        // getMimeType never returns null, so an unset mimeType is read as "image/jpeg" and gives
        // the stored imageType. "image/png" gives 1 whatever imageType holds.
        if (getMimeType().contains("png")) {
            return 1;
        }
        // imageType is assigned only by the Parcel constructor, so a model built with new returns
        // 0 here for non-PNG types.
        return imageType;
    }

    public boolean isPng() {
        return getImageType() == 1;
    }

    public String getMimeType() {
        // Both null and "" fall back to "image/jpeg". toString prints the raw field, so it can
        // show null while this getter reports JPEG.
        if (TextUtils.isEmpty(mimeType)) {
            return "image/jpeg";
        }
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // The read order must match writeToParcel: filePath, fileSize, compressPath, compressFileSize,
    // height, width, imageType, mimeType.
    protected ImageModel(Parcel in) {
        filePath = in.readString();
        fileSize = in.readLong();
        compressPath = in.readString();
        compressFileSize = in.readLong();
        height = in.readInt();
        width = in.readInt();
        imageType = in.readInt();
        mimeType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeLong(fileSize);
        dest.writeString(compressPath);
        dest.writeLong(compressFileSize);
        dest.writeInt(height);
        dest.writeInt(width);
        dest.writeInt(imageType);
        dest.writeString(mimeType);
    }

    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };

    @Override
    public String toString() {
        return "ImageModel{" + "filePath='" + filePath + '\'' + ", fileSize=" + fileSize + ", compressPath='" + compressPath + '\''
                + ", compressFileSize='" + compressFileSize + '\'' + ", height=" + height + ", width=" + width + ", imageType=" + imageType
                + ", mimeType='" + mimeType + '\'' + '}';
    }

    // Source-only marker for int image-type values. It has no members and is not present at
    // runtime.
    @Retention(RetentionPolicy.SOURCE)
    public @interface IMAGE_TYPE {
    }
}
