/*
 * Prints through the Star SDK: buildPrintData renders a ticket's detail with StarTicketPrinter,
 * and sendData opens a Bluetooth port from the stored ConnectInfo, writes the bytes inside a
 * checked block, reads the printer status and releases the port. Each failure surfaces as an
 * IllegalStateException whose text comes from PrintResult.describeResult for a step value and an
 * error code. One shared lock serializes sends.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer.print;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.starmicronics.stario.StarIOPort;
import com.starmicronics.stario.StarIOPortException;
import com.starmicronics.stario.StarPrinterStatus;
import com.garmetro.didi.global.merchant.business.settings.entity.TicketInstructionEntity;
import com.garmetro.didi.global.merchant.business.settings.ui.printer.print.star.ConnectInfo;
import com.garmetro.didi.global.merchant.business.settings.ui.printer.print.star.PrintResult;
import com.garmetro.didi.global.merchant.business.settings.ui.printer.print.star.StarTicketPrinter;
import com.garmetro.didi.global.merchant.common.printer.PrinterLogger;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

@SuppressLint("ReturnCount")
public class StarPrintDriver implements PrintDriver {

    protected PrinterLogger printerLog = PrinterLogger.create();

    /**
     * Static, so only one send at a time holds a Star port across all instances of this driver.
     */
    private static final Object lock = new Object();

    @Override
    public byte[] buildPrintData(TicketInstructionEntity entity) {
        // A missing detail is tracked and yields an empty array instead of failing.
        if (entity.detail == null) {
            MerchantTrackHelper.trackMonitorBiz("ticker_info_error", 0, "JP printData null");
            return new byte[0];
        } else {
            return new StarTicketPrinter().addTicket(entity).buildBytes();
        }
    }

    @Override
    public void sendData(byte[] data) throws Exception {
        int result = 0;
        int code = 0;
        String errorMsg = "";

        ConnectInfo info = PrinterConnectHelper.getStarConnectInfo();
        // The connection info must already have been saved by PrinterConnectHelper's Star connect;
        // without it the send fails at once.
        if (info == null) {
            printerLog.info("ConnectInfo is null");
            throwError(11, -1);
            return;
        } else {
            printerLog.info("ConnectInfo is " + info.toString());
        }

        // The port's MAC must match the paired device address stored with it, so a port found for
        // a different printer is not used.
        if (!info.macAddress.equals(info.deviceAddress)) {
            printerLog.info("mac Address is different");
            throwError(12, -1);
            return;
        }

        // These defaults apply when the stored info leaves the port name or settings empty.
        String portName = "BT:";
        String portSettings = "";

        if (!TextUtils.isEmpty(info.portName)) {
            portName = info.portName;
        }

        if (!TextUtils.isEmpty(info.portSettings)) {
            portSettings = info.portSettings;
        }

        StarIOPort starIOPort = null;

        synchronized (lock) {
            try {
                // result holds the running step, reported when a Star call fails
                result = 3;
                if (TextUtils.isEmpty(portName)) {
                    throwError(13, -1);
                    return;
                }

                // open port
                starIOPort = StarIOPort.getPort(portName, portSettings, 10000, AppContextHolder.getAppContext());

                if (starIOPort == null) {
                    printerLog.info("starIOPort is null");
                    throwError(3, -1);
                    return;
                }

                // start commit
                result = 4;
                StarPrinterStatus status = starIOPort.beginCheckedBlock();
                // An offline status before writing fails without sending any data.
                if (status.offline) {
                    throwError(10, -1);
                    return;
                }

                result = 6;
                starIOPort.writePort(data, 0, data.length);

                result = 5;
                // endCheckedBlock waits up to 30000 ms for the printer to finish and returns its
                // status; cover open, paper empty and offline are checked in that order, and only
                // the first flag found is reported.
                starIOPort.setEndCheckedBlockTimeoutMillis(30000);
                status = starIOPort.endCheckedBlock();

                if (status.coverOpen) {
                    throwError(8, -1);
                } else if (status.receiptPaperEmpty) {
                    throwError(9, -1);
                } else if (status.offline) {
                    throwError(10, -1);
                }

                // Reached only when no check threw; the IllegalStateException from throwError is
                // not a StarIOPortException, so it leaves the try directly and the port is still
                // released in finally.
                result = 1;

            } catch (StarIOPortException e) {
                printerLog.error("Star print error: msg is " + e.getMessage() + ",code is " + e.getErrorCode());
                // On an SDK exception, result keeps the step reached, e.g. 6 when writePort fails,
                // and code takes the SDK error code.
                code = e.getErrorCode();
                errorMsg = "exception:" + e.getMessage();
            } finally {
                if (starIOPort != null) {
                    try {
                        printerLog.info("printer release port");
                        StarIOPort.releasePort(starIOPort);
                    } catch (StarIOPortException e) {
                        printerLog.info("printer release error :" + e.getMessage());
                        // A release failure overwrites code, even after a print that succeeded,
                        // and that code feeds the result check below.
                        code = e.getErrorCode();
                    }
                }
            }
        }

        // PrintResult, built from the step and code, decides whether the send throws; any
        // exception message is appended to its description.
        PrintResult printResult = buildResult(result, code);
        if (printResult.getErrorCode() != 0) {
            String resultString = PrintResult.describeResult(printResult);
            if (!TextUtils.isEmpty(errorMsg)) {
                resultString += errorMsg;
            }
            throw new IllegalStateException(resultString);
        }

    }

    private PrintResult buildResult(int result, int code) {
        printerLog.info("buildResult: result is " + result + ", code is " + code);
        return new PrintResult(result, code);
    }

    /**
     * Always throws, passing -1 as the code for these checks.
     */
    private void throwError(int result, int code) {
        PrintResult printResult = buildResult(result, code);
        String resultString = PrintResult.describeResult(printResult);
        throw new IllegalStateException(resultString);
    }
}
