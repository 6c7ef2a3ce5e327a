/*
 * A serial task that starts a Bluetooth connection to one device on the work thread. A null device
 * is tracked as an error and skipped. Unless forceConnect is set, a device that BleManager reports
 * as connecting or connected is also skipped. In every other case it opens Bluetooth and calls
 * connect with the device type, and connection failures reach tracking only when reportErrors is
 * true.
 */
package com.garmetro.didi.global.merchant.common.printer;

import android.bluetooth.BluetoothDevice;

import com.didi.global.merchant.foundation.ability.bluetooth.BleManager;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.didi.nova.assembly.serial.SerialTask;
import com.garmetro.didi.global.merchant.business.settings.ui.printer.print.PrinterConnectHelper;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

public class ConnectTask extends SerialTask {
    private Logger logger = Logger.getLogger("ConnectTask");
    private BluetoothDevice device;
    private boolean forceConnect;
    private int deviceType;
    private boolean reportErrors;

    public ConnectTask(BluetoothDevice device, boolean forceConnect, boolean reportErrors) {
        this.device = device;
        this.forceConnect = forceConnect;
        // The type is resolved at construction, before onWorkThread checks the device for null.
        this.deviceType = PrinterConnectHelper.getConnectType(this.device);
        this.reportErrors = reportErrors;
    }

    @Override
    public void onWorkThread() {
        if (device == null) {
            logger.info("连接时无设备");
            MerchantTrackHelper.trackBizError("printer", "connect_task_device_null", "", "");
            return;
        }
        if (!forceConnect && (BleManager.getInstance().isDeviceConnecting(device) || BleManager.getInstance().isDeviceConnected(device))) {
            logger.info("设备已连接或正在连接，设备名：" + device.getName());
            return;
        }
        try {
            // When openBluetooth returns false, no connection is attempted and nothing is
            // reported.
            if (BleManager.getInstance().openBluetooth()) {
                BleManager.getInstance().connect(this.deviceType, AppContextHolder.getAppContext(), device, this::reportConnectError);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * BleManager.connect calls this back; only failures are tracked, and only when reportErrors
     * was set.
     */
    private void reportConnectError(boolean failed, String error) {
        if (failed && reportErrors) {
            MerchantTrackHelper.trackMonitor("bluetooth_connect_error", 0, error);
        }
    }

    @Override
    public void onMainThread() {

    }

    @Override
    public void onCancel() {

    }

}
