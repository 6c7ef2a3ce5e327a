/*
 * Static entry point for Bluetooth printing, backed by one instance whose SerialTaskQueue runs
 * connect and print tasks in order. init must run first: it creates that instance and subscribes
 * to BleManager status changes. Those changes publish the connection state to ErrorRepo and
 * LEDeviceRepo and retry a dropped connection once. print queues a connect to the current device
 * and then a print task, subject to the printer settings.
 */
package com.garmetro.didi.global.merchant.common.printer;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.didi.global.merchant.foundation.ability.bluetooth.BleManager;
import com.didi.global.merchant.foundation.repo.ErrorRepo;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.didi.nova.assembly.serial.SerialTaskQueue;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.setting.SettingServiceImpl;
import com.garmetro.didi.global.merchant.business.setting.storage.SettingConfig;
import com.garmetro.didi.global.merchant.business.settings.constants.SettingConstants;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

//商户打印机器
public class MerchantPrinter {

    private static PrinterLogger logger = PrinterLogger.create();
    //使用队列保证打印任务次序
    private SerialTaskQueue taskQueue = new SerialTaskQueue();

    private static MerchantPrinter instance;

    /**
     * Counts reconnect attempts since the last status 3, where it is reset to zero.
     */
    private int retryCount = 0;

    public static void init(Application application) {
        logger.info("init");
        BleManager.getInstance().init(application);
        // Repeated init calls keep the first instance but initialise BleManager and subscribe to
        // status changes again each time.
        if (instance == null) {
            instance = new MerchantPrinter();
        }
        registerStatusCallback(application);
    }

    private static void registerStatusCallback(Application application) {
        BleManager.getInstance().subscribe(null, status -> onStatusChanged(application, status));
    }

    private static void onStatusChanged(Application application, Integer status) throws Exception {
        logger.info("Printer status:" + status);
        // Status 3 resets the retry counter and records the connected device as on; statuses 1 and
        // 10 record it as off.
        if (status == 3) {
            instance.retryCount = 0;
            MerchantTrackHelper.trackBluetoothConnected(true);
            notifyConnectionState(true, BleManager.getInstance().getConnectedDevice());
        } else if (status == 1 || status == 10) {
            MerchantTrackHelper.trackBluetoothConnected(false);
            notifyConnectionState(false, null);
            // For example, status 1 with retryCount 0 reconnects and sets the counter to 1; a
            // second status 1 then shows the failure toast if printerEnable is set.
            if (instance.retryCount < 1) {
                // If BleManager returns a null device here, connect does nothing, but the counter
                // still goes up.
                connect(BleManager.getInstance().getConnectedDevice());
                instance.retryCount++;
            } else {
                SettingConfig config = RepoFactory.getRepo(SettingServiceImpl.class).getSettingConfig();
                if (config.printerEnable && status == 1) {
                    ToastUtils.showResIdError(application, R.string.merchant_setting_printer_connect_fail);
                }
            }
        }

        // The status is tracked only while the default adapter is enabled.
        if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            MerchantTrackHelper.trackMonitor("bluetooth_state", status, "");
        }
    }

    private static void notifyConnectionState(boolean on, BluetoothDevice device) {
        RepoFactory.getRepo(ErrorRepo.class).setNotificationOn(on);
        // A null device makes LEDeviceRepo emit status 0 to its observers.
        RepoFactory.getRepo(LEDeviceRepo.class).setDevice(device);
    }

    public static void print(String orderId, @SettingConstants.PrintType.Type int printType) {
        Shop shop = RepoFactory.getRepo(MerchantRepo.class).getShop();
        // Without a shop, nothing is connected or queued.
        if (shop == null) {
            return;
        }
        BluetoothDevice device = BleManager.getInstance().getConnectedDevice();
        // The connect task is appended before the print task, so the serial queue handles the
        // connection first.
        connect(device);
        appendWriteTask(shop.getShopName(), orderId, printType);
        // The device name is tracked only for print type 2.
        if (2 == printType) {
            reportDeviceName(device);
        }
    }

    public static void connect(BluetoothDevice device) {
        connect(device,false);
    }

    public static void connect(BluetoothDevice device, boolean forceConnect) {
        connect(device, forceConnect, true);
    }

    public static void connect(BluetoothDevice device, boolean forceConnect, boolean reportErrors) {
        if (device == null) {
            return;
        }
        MerchantTrackHelper.trackMonitor("bluetooth_connect_start", 0, "");
        // This needs init to have run, since instance is created only there.
        instance.taskQueue.append(new ConnectTask(device, forceConnect, reportErrors), SerialTaskQueue.AppendMode.DiscardStrict);
    }


    private static void reportDeviceName(BluetoothDevice device) {
        if (device != null) {
            MerchantTrackHelper.trackPrintDevice(device.getName(), BleManager.getInstance().getDeviceState(device));
        }
    }

    private static void appendWriteTask(String shopName, String orderId, @SettingConstants.PrintType.Type int printType) {

        SettingConfig config = RepoFactory.getRepo(SettingServiceImpl.class).getSettingConfig();
        // With printing disabled, types 1 and 2 show an error toast and type 0 returns quietly.
        if (!config.printerEnable) {
            if (1 == printType || 2 == printType) {
                ToastUtils.showResIdError(AppContextHolder.getAppContext(), R.string.merchant_printer_connect_disable);
            }
            return;
        }
        // Type 0 is queued only when autoPrintReceipt is on.
        if (printType == 0 && !config.autoPrintReceipt) {
            return;
        }
        try {
            int printAmount = config.printAmount;
            int printSize = config.printSize;
            logger.info("将打印任务添加到队列 -> appendWriteTask -> orderId : "
                            + orderId
                            + " ,isManual : "
                            + printType
            );
            // Amount and size are copied at queue time, so later setting changes do not affect
            // tasks already queued.
            instance.taskQueue.append(new TicketPrintTask(printAmount, orderId, shopName, printType, printSize), SerialTaskQueue.AppendMode.DiscardStrict);
        } catch (Exception e) {
            e.printStackTrace();
            MerchantTrackHelper.trackBizError("printer", "append_write_task_failed", "", "");
            logger.error("appendWriteTask", e);
        }
    }

    public static void clearTasks() {
        instance.taskQueue.clear();
    }
}
