/*
 * Wraps a BluetoothDevice as a scan-list item with its name and connection state, read from
 * BleManager when it is built. State is 3 when the device is connected, 2 when it is connecting
 * and 1 otherwise; connected is checked first. The values are not updated afterwards, so callers
 * build a new instance to refresh them. Equality and hashCode use only the wrapped device, so an
 * item with a new state still finds its old row through indexOf.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer.scan.device;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import com.didi.global.merchant.foundation.ability.bluetooth.BleManager;

public class PrinterDevice {
    public BluetoothDevice device;
    public String name;
    // 1: 可连接, 2: 连接中, 3: 已连接
    public int state;

    public PrinterDevice(@NonNull BluetoothDevice device) {
        this.device = device;
        this.name = BleManager.getInstance().getDeviceName(this.device);
        if (BleManager.getInstance().isDeviceConnected(device)) {
            this.state = 3;
        } else if (BleManager.getInstance().isDeviceConnecting(device)) {
            this.state = 2;
        } else {
            this.state = 1;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof PrinterDevice) {
            PrinterDevice dev = (PrinterDevice) o;
            return this.device.equals(dev.device);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.device.hashCode();
    }
}
