/*
 * Handles the common BLE print path: buildPrintData Base64-decodes the server's print
 * instructions, logs them and turns them into printer bytes with PrinterInstructionParser, and
 * sendData writes those bytes through the BleManager singleton.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer.print;

import android.text.TextUtils;
import android.util.Base64;

import com.didi.global.merchant.foundation.ability.bluetooth.BleManager;
import com.didi.global.merchant.foundation.utility.support.PrinterInstructionParser;
import com.garmetro.didi.global.merchant.business.settings.entity.TicketInstructionEntity;
import com.garmetro.didi.global.merchant.common.printer.PrinterLogger;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

public class CommonPrintDriver implements PrintDriver {

    protected PrinterLogger printerLog = PrinterLogger.create();

    @Override
    public byte[] buildPrintData(TicketInstructionEntity entity) {
        byte[] data = new byte[0];
        if (!TextUtils.isEmpty(entity.printData)) {
            // Decoding uses NO_WRAP, and the decoded bytes become a String in the platform default
            // charset before parsing.
            String printData = new String(Base64.decode(entity.printData, Base64.NO_WRAP));
            printerLog.info("TicketDetailsServer -> " + printData);
            data = PrinterInstructionParser.parse(printData);
        } else {
            // Null or empty printData is tracked as an error and the empty array created above is
            // returned.
            MerchantTrackHelper.trackMonitorBiz("ticker_info_error", 0, "Global printData null");
        }
        return data;
    }

    @Override
    public void sendData(byte[] data) throws Exception {
        BleManager.getInstance().writeData(data);
    }
}
