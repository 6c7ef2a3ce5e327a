/*
 * Carries the image id, url and fit type that ImagePreviewPage shows. It travels to that page
 * inside a Bundle as a Parcelable. The Parcel constructor reads imageId and then url, in the order
 * that writeToParcel writes them.
 */
package com.garmetro.didi.global.merchant.common.gallery.preview;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"MemberName", "DeclarationOrder"})
public class ImagePreviewModel implements Parcelable {

    public int imageId;
    public String url;
    // Read by ImagePreviewPage to pick a crop ratio: 1 is 1:1, 2 is 4:3, and any other value keeps
    // the original ratio.
    public int fitType;

    public ImagePreviewModel() {
    }

    protected ImagePreviewModel(Parcel in) {
        imageId = in.readInt();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(imageId);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ImagePreviewModel{" + "id='" + imageId + '\'' + ", url='" + url + '\'' + ", fitType=" + fitType + '}';
    }

    public static final Creator<ImagePreviewModel> CREATOR = new Creator<ImagePreviewModel>() {
        @Override
        public ImagePreviewModel createFromParcel(Parcel in) {
            return new ImagePreviewModel(in);
        }

        @Override
        public ImagePreviewModel[] newArray(int size) {
            return new ImagePreviewModel[size];
        }
    };
}
