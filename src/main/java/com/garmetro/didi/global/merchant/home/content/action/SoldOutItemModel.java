/*
 * One row of the sold-out list. It holds the id of a dish or sub-dish, its parent's id, display
 * text, image and selection state, and it can be written to a Parcel and copied. A row's identity
 * is its itemId alone, which lets the page find a copy's master entry whatever the copy's
 * selection.
 */
package com.garmetro.didi.global.merchant.home.content.action;

import android.os.Parcel;
import android.os.Parcelable;

public class SoldOutItemModel implements Parcelable, Cloneable {
    public String itemId;
    /**
     * Null for a parent row. For a sub-dish it holds the parent's itemId, and the row binders and
     * toggleItem branch on it.
     */
    public String parentId;
    public String name;
    public String imageUrl;
    public boolean selected;
    /**
     * Set from the dish's isSpecial when the page loads. Such rows start selected.
     */
    public boolean originallySoldOut;

    /**
     * Goes through copy(), which calls Object.clone directly, so the two methods do not recurse.
     */
    protected Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public SoldOutItemModel() {
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them, so the two must change
     * together.
     */
    public SoldOutItemModel(Parcel in) {
        itemId = in.readString();
        parentId = in.readString();
        name = in.readString();
        imageUrl = in.readString();
        originallySoldOut = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(parentId);
        dest.writeString(name);
        dest.writeString(imageUrl);
        // Each boolean is stored as one byte, 1 for true, and read back as true when nonzero.
        dest.writeByte((byte) (originallySoldOut ? 1 : 0));
        dest.writeByte(( byte) (selected? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SoldOutItemModel> CREATOR = new Creator<SoldOutItemModel>() {
        @Override
        public SoldOutItemModel createFromParcel(Parcel in) {
            return new SoldOutItemModel(in);
        }

        @Override
        public SoldOutItemModel[] newArray(int size) {
            return new SoldOutItemModel[size];
        }
    };

    /**
     * Compares itemId only, so two rows with the same id are equal even if their selection or text
     * differ. hashCode follows the same rule.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SoldOutItemModel model = ( SoldOutItemModel) o;

        return itemId != null ? itemId.equals(model.itemId) : model.itemId == null;
    }

    @Override
    public int hashCode() {
        int result = itemId != null ? itemId.hashCode() : 0;
        return result;
    }

    /**
     * Makes a shallow copy. The String fields are shared, but Strings are immutable, so no change
     * can leak between copies. The catch branch builds the same copy by hand.
     */
    protected SoldOutItemModel copy() {
        SoldOutItemModel model;

        try {
            model = ( SoldOutItemModel) super.clone();
        } catch (CloneNotSupportedException e) {
            model = new SoldOutItemModel();
            model.itemId = itemId;
            model.name = name;
            model.parentId = parentId;
            model.imageUrl = imageUrl;
            model.selected = selected;
            model.originallySoldOut = originallySoldOut;
        }

        return model;
    }
}
