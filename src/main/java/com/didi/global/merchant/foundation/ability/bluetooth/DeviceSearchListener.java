package com.didi.global.merchant.foundation.ability.bluetooth;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.MainThread;

public interface DeviceSearchListener {

    /**
     * 开始搜索
     */
    @MainThread
    void onStartSearch();

    /**
     * 发现设备
     *
     * @param device 设备信息
     */
    @MainThread
    void onDeviceFound(BluetoothDevice device);

    /**
     * 结束搜索
     *
     * @param reason 结束原因
     */
    @MainThread
    void onStopSearch(int reason);
}
