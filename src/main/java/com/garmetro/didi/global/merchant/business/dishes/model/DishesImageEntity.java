/*
 * Holds one dish image and lets it travel in an Android Parcel. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them: imageId, imageName, downloadUrl, then
 * selected as a single byte. Equality and hashing look only at imageId and downloadUrl.
 */
package com.garmetro.didi.global.merchant.business.dishes.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DishesImageEntity implements Parcelable {
    public static final Parcelable.Creator<DishesImageEntity> CREATOR = new Parcelable.Creator<DishesImageEntity>() {
        @Override
        public DishesImageEntity createFromParcel(Parcel in) {
            return new DishesImageEntity(in);
        }

        @Override
        public DishesImageEntity[] newArray(int size) {
            return new DishesImageEntity[size];
        }
    };
    public String downloadUrl;
    public String imageId;
    public String imageName;
    public boolean selected;

    public DishesImageEntity() {
    }

    protected DishesImageEntity(Parcel in) {
        this.imageId = in.readString();
        this.imageName = in.readString();
        this.downloadUrl = in.readString();
        // Any nonzero byte reads back as true, matching the 1 or 0 written for selected.
        this.selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageId);
        dest.writeString(this.imageName);
        dest.writeString(this.downloadUrl);
        dest.writeByte(this.selected ? (byte) 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two images are equal when imageId and downloadUrl both match, with null matching only null.
     * imageName and selected are ignored, so a selected and an unselected copy of the same image
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DishesImageEntity image = (DishesImageEntity) o;
        String str = this.imageId;
        if (str != null) {
            if (!str.equals(image.imageId)) {
                return false;
            }
        } else if (image.imageId != null) {
            return false;
        }
        String str2 = this.downloadUrl;
        if (str2 != null) {
            return str2.equals(image.downloadUrl);
        }
        if (image.downloadUrl != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.imageId;
        int i = 0;
        // Uses the same two fields as equals, so equal images hash alike. The result is 31 times
        // the imageId hash plus the downloadUrl hash, with null counting as 0; an image with both
        // fields null hashes to 0.
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.downloadUrl;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return result + i;
    }

    @Override
    public String toString() {
        return "DishesImageEntity{id='" + this.imageId + "', name='" + this.imageName + "', url='" + this.downloadUrl + "', isSelected=" + this.selected + '}';
    }
}
