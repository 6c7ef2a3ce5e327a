/*
 * A base serial task that builds print bytes on the work thread and sends them to a print driver
 * once per copy. The constructor picks the driver from PrinterConnectHelper's connect type: a Star
 * driver for type 1, the common driver otherwise. A failed send is retried until the fourth
 * failure, which is tracked and passed to onPrintError. Subclasses supply buildData and
 * onPrintComplete.
 */
package com.garmetro.didi.global.merchant.common.printer;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.CallSuper;

import com.didi.global.merchant.foundation.ability.bluetooth.BleManager;
import com.didi.global.merchant.foundation.ability.net.RpcExceptionHelper;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.nova.assembly.serial.SerialTask;
import com.garmetro.didi.global.merchant.business.settings.ui.printer.print.CommonPrintDriver;
import com.garmetro.didi.global.merchant.business.settings.ui.printer.print.PrinterConnectHelper;
import com.garmetro.didi.global.merchant.business.settings.ui.printer.print.PrintDriver;
import com.garmetro.didi.global.merchant.business.settings.ui.printer.print.StarPrintDriver;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

public abstract class PrintTask extends SerialTask {

    protected PrinterLogger logger = PrinterLogger.create();
    protected PrintDriver printer;
    private int copies;
    private int retryCount = 0;
    private int printerType;

    public PrintTask(int copies) {
        this.copies = copies;
        printerType = PrinterConnectHelper.getConnectType();
        if (1 == printerType) { //星
            printer = new StarPrintDriver();
        } else {
            printer = new CommonPrintDriver();
        }
    }

    @CallSuper
    protected void onPrintError(Exception e) {
        e.printStackTrace();
        BluetoothDevice device = BleManager.getInstance().getConnectedDevice();
        if (device != null) {
            MerchantTrackHelper.trackPrinterPrintError(device.getName(), BleManager.getInstance().getDeviceState(device));
        }
    }

    /**
     * Gives "JP_Star" only when selectByCountry chooses its second function; the other two choices
     * give an empty name.
     */
    protected String getModelName() {
        return ConditionalFuncUtils.selectByCountry(
                null,
                ignore -> false,
                ignore -> true,
                ignore -> false
        ) ? "JP_Star" : "";
    }

    protected String getCommandName() {
        return ConditionalFuncUtils.selectByCountry(
                null,
                ignore -> false,
                ignore -> true,
                ignore -> false
        ) ? "JPStarCmd" : "";
    }

    private void retryPrint(byte[] data) {
        logger.info("broken pipe retry");
        // Resends only while BleManager reports an active operator and the data is non-empty;
        // otherwise the exception thrown here reaches sendData's inner catch and then
        // onPrintError.
        if (BleManager.getInstance().isOperatorActive() && data.length > 0) {
            sendData(data);
        } else {
            throw new IllegalStateException("retry failed.");
        }
    }

    private void sendData(byte[] data) {
        try {
            logger.info("打印数量为：" + copies);
            // A retry sends every copy again, so with copies 2 a failure on the second copy
            // resends both.
            for (int i = 0; i < copies; i++) {
                printer.sendData(data);
            }
            logger.info("print ticket success.");
            // This runs inside the try, so an exception from onPrintComplete counts as a failed
            // send and causes a resend.
            onPrintComplete();
        } catch (Exception e) {
            try {
                MerchantTrackHelper.trackBizError("printer","print_task_execute_failed","",e.getMessage());
                logger.info(RpcExceptionHelper.stackTraceToString(e));
                retryCount++;
                // Failures one to three each call retryPrint; the fourth failure raises retryCount
                // to 4, and this throw reaches onPrintError once, after tracking.
                if (retryCount > 3) {
                    MerchantTrackHelper.trackMonitorWithPrintType(
                        "ticker_print_error",
                        0,
                        "execute failed " + e.getMessage(),
                        printerType
                    );
                    throw new IllegalStateException("print failed after three times' retry.");
                }
                // retryPrint calls sendData again, and every nested failure increments the same
                // task-wide retryCount.
                retryPrint(data);
            } catch (Exception err) {
                onPrintError(err);
            }
        }
    }


    protected abstract byte[] buildData();

    protected abstract void onPrintComplete();

    protected int getCopies() {
        return 1;
    }

    @Override
    public void onWorkThread() {
        // Zero or negative copies skip building, sending and tracking entirely.
        if (copies <= 0) {
            return;
        }
        byte[] data;
        try {
            data = buildData();
            // A null or empty buffer is treated like a build failure and reported through
            // onPrintError.
            if (data == null || data.length <= 0) {
                throw new IllegalArgumentException("data is empty array.");
            }
        } catch (Exception e) {
            onPrintError(e);
            return;
        }
        MerchantTrackHelper.trackMonitorWithPrintType(
            "ticker_print_start",
            0,
            BleManager.getInstance().getDeviceName(BleManager.getInstance().getDevice(false)),
            printerType
        );
        sendData(data);
    }

    @Override
    public void onMainThread() {

    }

    @Override
    public void onCancel() {

    }
}
