/*
 * Parcelable holder for a single BluetoothDevice, persisted by LEDeviceRepo's storage.
 * writeToParcel and the Parcel constructor must handle fields in the same order.
 */
package com.garmetro.didi.global.merchant.common.printer;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

public class LEPrinterConfig implements Parcelable {
    BluetoothDevice device;
    /**
     * A config made here starts with a null device.
     */
    LEPrinterConfig() {
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(device, flags);
    }

    protected LEPrinterConfig(Parcel in) {
        // Mirrors the writeParcelable call above, using BluetoothDevice's class loader; a null
        // that was written reads back as null.
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
    }

    public static final Creator<LEPrinterConfig> CREATOR = new Creator<LEPrinterConfig>() {
        @Override
        public LEPrinterConfig createFromParcel(Parcel source) {
            return new LEPrinterConfig(source);
        }

        @Override
        public LEPrinterConfig[] newArray(int size) {
            return new LEPrinterConfig[size];
        }
    };
}
