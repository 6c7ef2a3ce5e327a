/*
 * Source-retained annotation that marks int parameters carrying a Bluetooth connection state code;
 * it declares no values.
 */
package com.didi.global.merchant.foundation.ability.bluetooth;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface BtConnectStatus {
    @Retention(RetentionPolicy.SOURCE)
    public @interface BluetoothConnectStatus {
    }
}
