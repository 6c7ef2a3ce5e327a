/*
 * Runs a classic Bluetooth scan that reports paired devices first, then devices from discovery
 * broadcasts, to a DeviceSearchListener. startSearch sets the searching flag, registers a receiver
 * for found and discovery-finished broadcasts, starts discovery on a pool thread and, for a
 * positive timeout, schedules timeoutRunnable on the main handler. Each discovery-finished
 * broadcast starts discovery again, so scanning continues until stopSearch runs, called directly
 * or by the timeout. stopSearch clears the flag, cancels the timeout and discovery, unregisters
 * the receiver and posts onStopSearch(-1) if a search was active.
 */
package com.didi.global.merchant.foundation.ability.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.global.merchant.foundation.utility.support.BroadcastRegistrar;

import java.util.Set;
import java.util.concurrent.Executors;

public class ClassicSearchOperator extends SearchOperator {
    /**
     * 搜索回调
     */
    private DeviceSearchListener listener;

    /**
     * 超时时间
     */
    private long timeoutMillis;

    /**
     * 搜索广播的注册句柄
     */
    private BroadcastRegistrar searchReceiver;

    ClassicSearchOperator(Context context, BluetoothAdapter adapter, long timeoutMillis, DeviceSearchListener listener) {
        super(context, adapter);
        this.timeoutMillis = timeoutMillis;
        this.listener = listener;
    }

    @Override
    public void startSearch() {
        // A second start without a stop throws, so each search has one receiver and one timeout.
        if (searching) {
            throw new IllegalStateException("is searching devices now.");
        }
        log.info("====================BT-SEARCH_START====================\n蓝牙开始扫描");
        searching = true;
        listener.onStartSearch();
        reportBondedDevices();
        // 注册广播接收器，用于发现设备
        searchReceiver = BroadcastRegistrar.from(context)
                .addAction(BluetoothDevice.ACTION_FOUND)
                .addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
                .register(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                            log.info("发现蓝牙设备（"
                                    + device.getAddress() +
                                    "）");
                            listener.onDeviceFound(device);
                        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                            // Restarting here makes discovery run in repeated passes until
                            // stopSearch cancels it.
                            startDiscoveryAsync();
                        }
                    }
                });
        // 开始搜索
        startDiscoveryAsync();
        // 等待超时
        if (timeoutMillis > 0) {
            // A timeout of zero or less schedules nothing, so the scan runs until stopSearch is
            // called.
            mainHandler.postDelayed(timeoutRunnable, timeoutMillis);
        }
    }

    /**
     * Paired devices are reported synchronously on the calling thread before discovery starts, and
     * nothing here filters duplicates between the two sources.
     */
    private void reportBondedDevices() {
        // 查询配对设备
        Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();
        // 如果有已配对设备，直接公开
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                listener.onDeviceFound(device);
            }
        }
    }

    @SuppressLint("Thread")
    private void startDiscoveryAsync() {
        // adapter.startDiscovery runs on a pool thread instead of the calling thread.
        Executors.newCachedThreadPool().execute(this::startDiscovery);
    }

    /**
     * 开启蓝牙搜索
     */
    private void startDiscovery() {
        adapter.startDiscovery();
    }

    @Override
    public void stopSearch() {
        log.info("蓝牙停止扫描\n====================BT-SEARCH_END====================\n");
        // onStopSearch is posted only when a search was running, so a second stopSearch posts
        // nothing, and posting keeps the listener call on the main thread.
        if (searching) {
            mainHandler.post(this::notifyStopSearch);
        }
        searching = false;
        // 清理超时任务
        mainHandler.removeCallbacks(timeoutRunnable);
        adapter.cancelDiscovery();
        searchReceiver.unregister();
    }

    private void notifyStopSearch() {
        // -1 is the only reason value this class passes.
        listener.onStopSearch(-1);
    }
}
