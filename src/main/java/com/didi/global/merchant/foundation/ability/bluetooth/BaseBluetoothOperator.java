/*
 * Gives each Bluetooth operator a printer-tagged logger and a Handler on the main looper, built in
 * the constructor, for posting work to the main thread.
 */
package com.didi.global.merchant.foundation.ability.bluetooth;

import android.os.Handler;
import android.os.Looper;

import com.didi.global.merchant.foundation.ability.log.Logger;

public abstract class BaseBluetoothOperator {

    /**
     * 日志处理器
     */
    protected Logger log = Logger.getLogger("merchant_printer_log_tag");

    /**
     * 处理异步调用的handler
     */
    protected Handler mainHandler;

    protected BaseBluetoothOperator() {
        mainHandler = new Handler(Looper.getMainLooper());
    }
}
