/*
 * Decides whether the current Bluetooth printer is driven as a Star printer or through the common
 * BLE path, and stores per-device printer model and Star connection details in
 * MerchantStorageManager. Keys start from a fixed prefix and get the device MAC, with colons
 * stripped, as a suffix. Lookups fall back to a key built from the cleaned device name, or to the
 * bare prefix when no device or address is known. updateConnect2 reads the stored model to pick a
 * path; the Star path searches Bluetooth Star ports, builds a ConnectInfo and saves it, and
 * StarPrintDriver reads it back through getStarConnectInfo.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer.print;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.didi.global.merchant.foundation.ability.bluetooth.BleManager;
import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.starmicronics.stario.PortInfo;
import com.starmicronics.stario.StarIOPort;
import com.starmicronics.stario.StarIOPortException;
import com.garmetro.didi.global.merchant.business.settings.entity.ModelEntity;
import com.garmetro.didi.global.merchant.business.settings.ui.printer.print.star.ConnectInfo;
import com.garmetro.didi.global.merchant.business.settings.ui.printer.print.star.StarCapability;
import com.garmetro.didi.global.merchant.common.printer.MerchantPrinter;
import com.garmetro.didi.global.merchant.common.printer.PrinterLogger;
import com.garmetro.didi.global.merchant.common.storage.MerchantStorageManager;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 打印机型号工具
 */
@SuppressLint("StaticVariableName")
public final class PrinterConnectHelper {

    protected static PrinterLogger printerLog = PrinterLogger.create();

    /**
     * 获取当前连接使用的方式
     *
     * @return 1 表示星形打印机连接，否则为 0
     */
    public static int getConnectType() {
        // Uses whatever BleManager returns for getDevice(false); a null device is then handled
        // inside getModel.
        return getConnectType(BleManager.getInstance().getDevice(false));
    }

    public static int getConnectType(BluetoothDevice device) {

        // The flag comes from selectByCountry given the three helpers below, which return false,
        // true and false whatever the argument; this flag alone does not choose Star.
        boolean isStar = ConditionalFuncUtils.selectByCountry(null,
                arg -> isNotStar(arg),
                arg -> isCommonConnect(arg),
                arg -> isNotCommon(arg)
        );

        if (!isStar) {
            return 0;
        }

        // Returns 1 only when the flag is true and the model stored for this device has a non-zero
        // modelId; a missing model or modelId 0 gives 0.
        ModelEntity entity = getModel(device);
        if (entity == null) {
            return 0;
        }

        return entity.modelId != 0 ? 1 : 0;

    }

    private static Boolean isNotCommon(Object arg) {
        return false;
    }

    private static Boolean isCommonConnect(Object arg) {
        return true;
    }

    private static Boolean isNotStar(Object arg) {
        return false;
    }

    public static void saveModel(ModelEntity model) {

        if (model != null) {
            printerLog.info("saveModel(): " + model.toString());
        }

        // Without a device address the model goes under the bare key, shared by every such device;
        // otherwise the address suffix is added, e.g. AA:BB:CC:DD:EE:FF gives the prefix plus
        // AABBCCDDEEFF. A null model is still passed to putObject.
        BluetoothDevice device = BleManager.getInstance().getDevice(false);
        if (device == null || TextUtils.isEmpty(device.getAddress())) {
            printerLog.info("saveModel as default");
            MerchantStorageManager.getInstance().putObject(0, "storage.common.printer.model", model);
        } else {
            printerLog.info("saveModel as device");
            MerchantStorageManager.getInstance().putObject(0, "storage.common.printer.model" + addressKey(device.getAddress()), model);
        }
    }

    public static ModelEntity getModel() {
        return getModel(BleManager.getInstance().getDevice(false));
    }

    public static ModelEntity getModel(BluetoothDevice device) {
        // A null argument falls back to the current BleManager device, so getModel(null) behaves
        // like getModel().
        if (device == null) {
            device = BleManager.getInstance().getDevice(false);
        }

        if (device == null || TextUtils.isEmpty(device.getAddress())) {
            printerLog.info("getModel as default");
            return MerchantStorageManager.getInstance().getData(0, "storage.common.printer.model", ModelEntity.class);
        } else {
            printerLog.info("getModel as device");
            ModelEntity model = MerchantStorageManager.getInstance().getData(0, "storage.common.printer.model" + addressKey(device.getAddress()), ModelEntity.class);
            if (model != null) {
                return model;
            } else {
                // Nothing is stored under the address key, so the lookup retries with the cleaned
                // device name alone as the key, without the model prefix.
                return MerchantStorageManager.getInstance().getData(0, deviceNameKey(device.getName()), ModelEntity.class);
            }
        }

    }

    /**
     * Returns -1 when nothing is stored; updateConnect2 then takes the common path.
     */
    public static int getModelType() {
        ModelEntity model = getModel();
        if (model == null) {
            return -1;
        }
        return model.modelId;
    }

    public static void saveStarConnectInfo(ConnectInfo info) {
        printerLog.info("saveStarConnectInfo: " + info.toString());
        // The key uses info.deviceAddress, the paired device address, not the MAC reported by the
        // Star port.
        String key = "storage.common.printer.info" + addressKey(info.deviceAddress);
        MerchantStorageManager.getInstance().putObject(0, key, info);
    }

    public static ConnectInfo getStarConnectInfo() {
        BluetoothDevice device = BleManager.getInstance().getDevice(false);

        // A null device reads the bare prefix key.
        String key = device == null ? "storage.common.printer.info" : "storage.common.printer.info" + addressKey(device.getAddress());
        ConnectInfo entity =  MerchantStorageManager.getInstance().getData(0, key, ConnectInfo.class);
        if (entity != null) {
            return entity;
        }
        // Without a device there is no name to fall back on.
        if (device == null) {
            return null;
        }

        // Unlike the name fallback in getModel, this key keeps the info prefix.
        String nameKey = "storage.common.printer.info" + deviceNameKey(device.getName());
        return MerchantStorageManager.getInstance().getData(0, nameKey, ConnectInfo.class);
    }

    public static void updateConnect2() {
        // Only a device that is actually connected is considered; without one nothing changes.
        BluetoothDevice curDevice = BleManager.getInstance().getConnectedDevice();
        if (curDevice == null) {
            printerLog.info("updateConnect(): curDevice == null");
            return;
        }
        // A stored model with a non-zero model type goes to Star; no stored model stays common. The
        // BLE link is dropped without notice before the Star SDK opens its own port.
        ModelEntity storedModel = PrinterConnectHelper.getModel();
        if (storedModel != null && storedModel.modelId != 0) {
            printerLog.info("common switch star");
            BleManager.getInstance().disconnectWithoutNotice();
            connectStar(curDevice);
        } else { // 曾经是星形打印机，切换成通用打印机时需要重新连接
            printerLog.info("star switch common");
            MerchantPrinter.connect(curDevice, true);
        }
    }

    /**
     * 连接星形打印机
     */
    private static void connectStar(BluetoothDevice curDevice) {
        MerchantTrackHelper.trackMonitor("bluetooth_connect_start", 0, "star connect begin");
        List<PortInfo> portInfoList = null;

        if (curDevice == null) {
            return;
        } else {
            try {
                // Only Bluetooth ports are searched; a search failure is logged, tracked and
                // treated as an empty list, which then ends the attempt with a second tracked
                // error.
                portInfoList = StarIOPort.searchPrinter("BT:", AppContextHolder.getAppContext());
            } catch (StarIOPortException e) {
                printerLog.info("StarIOPortException:" + e.getMessage());
                portInfoList = new ArrayList<>();
                trackConnectError("star:" + e.getMessage());
            }
            if (portInfoList.size() <= 0) {
                printerLog.info("portInfoList is null");
                trackConnectError("star:print device is not star model");
                return;
            }
        }

        ConnectInfo info = null;

        // Stops at the first port whose MAC equals the device address; with no match each pass
        // overwrites info, so the last port found is saved. The list is non-empty here, so info is
        // set before the save.
        for (PortInfo portInfo : portInfoList) {
            String name = curDevice.getName();

            if (!TextUtils.isEmpty(portInfo.getMacAddress()) && !TextUtils.isEmpty(curDevice.getAddress()) && portInfo.getMacAddress().equals(curDevice.getAddress())) {
                printerLog.info("hit the target device");
                // 命中目标
                info = buildConnectInfo(portInfo, name, curDevice.getAddress());
                break;
            } else {
                // 读内容到最后一条
                printerLog.info("read the last device");
                info = buildConnectInfo(portInfo, name, curDevice.getAddress());
            }
        }

        saveStarConnectInfo(info);
    }

    private static void trackConnectError(String errMsg) {
        MerchantTrackHelper.trackMonitor("bluetooth_connect_error", 0, errMsg);
    }

    private static ConnectInfo buildConnectInfo(PortInfo portInfo, String name, String address) {
        String modelName;
        String portName;

        // A port named like BT:TSP100 gives model name TSP100, and its port name is rebuilt from
        // the MAC, e.g. BT:00:11:22:33:44:55; other ports keep the SDK's model and port names.
        if (portInfo.getPortName().startsWith("BT:")) {
            modelName = portInfo.getPortName().substring("BT:".length());
            portName = "BT:" + portInfo.getMacAddress();
        } else {
            modelName = portInfo.getModelName();
            portName = portInfo.getPortName();
        }

        String macAddress = portInfo.getMacAddress();
        // Port settings depend on the model type stored for the current BleManager device, which
        // is -1 when none is stored.
        String portSettings = StarCapability.getDefaultPortSettings(getModelType());

        // The cleaned device name and paired address are stored alongside; StarPrintDriver checks
        // that macAddress equals deviceAddress before printing.
        return new ConnectInfo(modelName, portName, macAddress, portSettings, deviceNameKey(name), address);
    }

    private static String deviceNameKey(String deviceName) {
        // Null or empty names give an empty key; slashes are removed before trimming, e.g. "
        // TSP/100 " becomes "TSP100".
        String key = "";
        if (!TextUtils.isEmpty(deviceName)) {
            // 如果名称中有斜杆的话，需要去掉
            key = deviceName.replace("/", "").trim();
        }
        printerLog.info("deviceName key is " + key);
        return key;
    }

    private static String addressKey(String address) {
        String key = "";
        if (!TextUtils.isEmpty(address)) {
            // Colons are removed so the MAC becomes a compact key suffix; null or empty input
            // gives an empty suffix.
            key = address.replace(":", "").trim();
        }
        printerLog.info("address key is " + key);
        return key;
    }



}
