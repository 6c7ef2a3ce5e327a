/*
 * Holds a list of shop images, each of which can be written to and restored from an Android Parcel
 * and is compared by id and download URL.
 */
package com.garmetro.didi.global.merchant.business.account.shop.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopImageEntity {

    public List<ShopImage> images;

    public static class ShopImage implements Parcelable {

        public int id;
        public int type;
        public String imageName;
        public String downloadUrl;
        public int total;
        public boolean isSelected;

        public ShopImage() {

        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; changing one order without
         * the other misreads every later field.
         */
        protected ShopImage(Parcel in) {
            id = in.readInt();
            type = in.readInt();
            imageName = in.readString();
            downloadUrl = in.readString();
            total = in.readInt();
            // Any non-zero byte reads back as true; writeToParcel writes 1 or 0.
            isSelected = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(type);
            dest.writeString(imageName);
            dest.writeString(downloadUrl);
            dest.writeInt(total);
            dest.writeByte((byte) (isSelected ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ShopImage> CREATOR = new Creator<ShopImage>() {
            @Override
            public ShopImage createFromParcel(Parcel in) {
                return new ShopImage(in);
            }

            @Override
            public ShopImage[] newArray(int size) {
                return new ShopImage[size];
            }
        };

        /**
         * Equality uses only id and downloadUrl, so two images that differ in type, imageName,
         * total or isSelected count as equal; two null URLs match.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            ShopImage that = (ShopImage) o;

            if (id != that.id) {
                return false;
            }

            return downloadUrl != null ? downloadUrl.equals(that.downloadUrl) : that.downloadUrl == null;
        }

        /**
         * Combines the same two fields as equals, keeping the hashes of equal images equal; e.g.
         * id 3 with a null URL gives 31 * 3 + 0 = 93.
         */
        @Override
        public int hashCode() {
            int result = id;
            result = 31 * result + (downloadUrl != null ? downloadUrl.hashCode() : 0);
            return result;
        }
    }
}
