/*
 * Carries a single times count that can cross Android component boundaries as a Parcelable. The
 * parcel holds only that one int, written and read back at the same position.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("DeclarationOrder")
public class PicAddModel implements Parcelable {
    public int times;

    /**
     * Leaves times at 0; the JSON adapter starts from this constructor and then sets times to -1.
     */
    public PicAddModel() {

    }

    public PicAddModel(int times) {
        this.times = times;
    }

    /**
     * Reads in the same order writeToParcel writes, so adding a field means changing both methods
     * together.
     */
    protected PicAddModel(Parcel in) {
        times = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(times);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<PicAddModel> CREATOR = new Creator<PicAddModel>() {
        @Override
        public PicAddModel createFromParcel(Parcel in) {
            return new PicAddModel(in);
        }

        @Override
        public PicAddModel[] newArray(int size) {
            return new PicAddModel[size];
        }
    };
}
