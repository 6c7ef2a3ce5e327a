/*
 * Drives the printer scan dialog: it runs a Bluetooth search, collects the printers it finds into
 * a list, and handles the user's connect and replace requests. The adapter and the DataListManager
 * are linked in the constructor, so each add or set on deviceList reaches the list on screen.
 * onCreate subscribes to Bluetooth state changes and builds the scanner; onResume starts the
 * search and onPause stops it. The search listener switches the view between its searching, list
 * and no-device states. selectedDevice records the last device the user picked, and its row is
 * rebuilt when the Bluetooth state changes.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer.scan.component;

import android.bluetooth.BluetoothDevice;

import com.didi.app.nova.support.view.recyclerview.adapter.NovaRecyclerAdapter;
import com.didi.app.nova.support.view.recyclerview.data.DataListManager;
import com.didi.global.merchant.foundation.ability.bluetooth.BleManager;
import com.didi.global.merchant.foundation.ability.bluetooth.DeviceSearchListener;
import com.didi.global.merchant.foundation.ability.bluetooth.SearchOperator;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.didi.sdk.util.StringUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.settings.ui.printer.scan.device.PrinterDevice;
import com.garmetro.didi.global.merchant.common.printer.LEDeviceRepo;
import com.garmetro.didi.global.merchant.common.printer.MerchantPrinter;

import java.util.ArrayList;

class PrinterScanPresenter extends DialogPage2<PrinterScanView> {
    private Logger logger = Logger.getLogger("PrinterScan");

    private NovaRecyclerAdapter adapter = new NovaRecyclerAdapter();
    /**
     * Backed by a fresh ArrayList; equality of items comes from PrinterDevice.equals, which
     * compares only the BluetoothDevice.
     */
    private DataListManager<PrinterDevice> deviceList = new DataListManager<>(adapter, new ArrayList<>());

    public NovaRecyclerAdapter getAdapter() {
        return adapter;
    }

    private SearchOperator scanner;

    public PrinterScanPresenter(){
        adapter.addDataManager(deviceList);
    }

    /**
     * Set by connectDevice and replaceDevice; refreshSelectedDevice does nothing while it is null.
     */
    private BluetoothDevice selectedDevice;

    @Override
    protected void onCreate() {
        super.onCreate();

        /**
         * 这里监听BLE的状态变化
         */
        BleManager.getInstance().subscribe(getScopeContext(), this::onBluetoothStateChanged);

        // With Bluetooth off, the method returns before scanner is assigned, so scanner stays
        // null; the startSearch call in onResume then throws, and its catch shows the no-device
        // notice again.
        if (!BleManager.getInstance().isEnabled()) {
            // 蓝牙不可用
            getLogicView().showNoDeviceNotice();
            return;
        }

        scanner = BleManager.getInstance().createSearchOperator(getContext(), 10 * 1000L, new DeviceSearchListener() {
            @Override
            public void onDeviceFound(BluetoothDevice device) {
                PrinterDevice item = new PrinterDevice(device);
                // A device already in the list, or one whose name is null or empty, is skipped, so
                // repeated scan results never add duplicate rows.
                if (deviceList.indexOf(item) == -1 && !StringUtils.isEmpty(item.name)) {
                    // 不包含该元素，且device的name不为空
                    deviceList.add(item);
                    getLogicView().showDeviceList();
                }
            }

            @Override
            public void onStartSearch() {
                // The searching state is shown only while the list is empty, so a new search does
                // not hide rows already found.
                if (deviceList.size() == 0) {
                    getLogicView().showSearching();
                }
            }

            @Override
            public void onStopSearch(int scanStatus) {
                // 扫描结束仍未发现设备时进行提示
                if (deviceList.size() == 0) {
                    getLogicView().showNoDeviceNotice();
                    ToastUtils.showResIdError(getContext(), R.string.MERCHANT_ERROR_CODE_FAIL);
                }
            }
        });
    }

    /**
     * The state value is not read; any change just rebuilds the selected row, so it picks up the
     * current connection state.
     */
    private void onBluetoothStateChanged(Integer state) throws Exception {
        refreshSelectedDevice();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 查找设备
        try {
            scanner.startSearch();
        } catch (Exception e) {
            getLogicView().showNoDeviceNotice();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        try {
            scanner.stopSearch();
        } catch (Exception e) {
            logger.debug("printer scan onPause error", new Object[0]);
        }
    }

    /**
     * Stops here while another device is still connecting. Otherwise the search is stopped before
     * MerchantPrinter.connect is called, so no scan is running while the connection is made.
     */
    void connectDevice(BluetoothDevice device) {
        if (!prepareForConnect()) {
            return;
        }
        selectedDevice = device;

        if (scanner != null) {
            scanner.stopSearch();
        }

        MerchantPrinter.connect(selectedDevice);
    }

    /**
     * Disconnects, clears the device stored in LEDeviceRepo, then rebuilds this device's row; its
     * new PrinterDevice then reads state 1 unless BleManager still reports it as connected or
     * connecting.
     */
    void replaceDevice(BluetoothDevice device) {
        BleManager.getInstance().disconnect();
        LEDeviceRepo repo = RepoFactory.getRepo(LEDeviceRepo.class);
        repo.setDevice((BluetoothDevice) null);
        selectedDevice = device;
        refreshSelectedDevice();
    }

    /**
     * Builds a new PrinterDevice to read the device's current name and state, and puts it in place
     * of the old item at the same index; a device that is not in the list is left alone.
     */
    private void refreshSelectedDevice() {
        if (selectedDevice == null) {
            return;
        }

        PrinterDevice item = new PrinterDevice(selectedDevice);
        int index = deviceList.indexOf(item);
        if (index == -1) {
            return;
        }
        deviceList.set(index, item);
    }

    // 准备连接
    private boolean prepareForConnect() {
        BluetoothDevice connectedDevice = BleManager.getInstance().getConnectedDevice();
        if (connectedDevice == null) {
            return true;
        }
        if (BleManager.getInstance().isDeviceConnecting(connectedDevice)) {
            return false;
        }
        if (BleManager.getInstance().isDeviceConnected(connectedDevice)) {
            replaceDevice(connectedDevice);
        }
        return true;
    }
}
