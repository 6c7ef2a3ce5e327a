/*
 * Defines the event keys that the TTS player accepts. They are string constants grouped by new
 * orders, business hours, reminders, cancellations, device errors and merchant or shop state. A
 * StringDef annotation lets lint flag any other string passed where a Type is expected. The
 * annotation has SOURCE retention, so it exists only at compile time. MerchantTtsPlayer switches
 * on these exact values to choose the audio to play.
 */
package com.garmetro.didi.global.merchant.common.tts;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Has no state or behavior of its own and serves only as a namespace for the Type annotation.
 */
public class MerchantTtsConst {

    /**
     * A constant must be listed here as well as declared below; one that is declared but not
     * listed fails lint at call sites annotated with Type.
     */
    @StringDef({
            Type.NEW_ORDER_ARRIVAL,
            Type.NEW_ORDER_NEED_CONFIRM,

            Type.BUSINESS_HOUR_OPEN,
            Type.BUSINESS_HOUR_CLOSE_AUTO_PROGRESSING,
            Type.BUSINESS_HOUR_CLOSE_AUTO,
            Type.BUSINESS_HOUR_CLOSE_MANUAL,

            Type.ORDER_REMIND_ORDER_DELAY,
            Type.ORDER_REMIND_ORDER_REFUND,
            Type.ORDER_CUSTOMER_URGE_REQUEST,
            Type.ORDER_CUSTOMER_CANCEL_REQUEST,

            Type.ORDER_CANCEL_SYSTEM_CANCEL,
            Type.ORDER_CANCEL_CUSTOMER_CANCEL,
            Type.ORDER_TIME_OUT_MISSED_AUTO_OFFLINE,

            Type.DEVICE_ERROR_NETWORK_DISCONNECTED,
            Type.DEVICE_ERROR_PRINTER_DISCONNECTED,
            Type.DEVICE_ERROR_PRINT_FAILED,

            Type.MERCHANT_START_TAKE_ORDER,
            Type.MERCHANT_STOP_TAKE_ORDER,
            Type.MERCHANT_STOP_TAKE_ORDER_PROGRESSING,
            Type.MERCHANT_RIDER_ARRIVAL,
            Type.MERCHANT_ETA_ARRIVAL,

            Type.MERCHANT_SOLD_OUT_RISK,
            Type.MERCHANT_SHOP_SUSPENDED,
            Type.MERCHANT_SHOP_RESTART,

            Type.MERCHANT_SHOP_OFFLINE_BY_PLAFORM,
            Type.MERCHANT_DELIVER_ETA
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        // Each value is the same text as its constant name, and the player passes it unchanged to
        // its tracking call.
        String NEW_ORDER_ARRIVAL = "NEW_ORDER_ARRIVAL";
        String NEW_ORDER_NEED_CONFIRM = "NEW_ORDER_NEED_CONFIRM";

        String BUSINESS_HOUR_OPEN = "BUSINESS_HOUR_OPEN";
        String BUSINESS_HOUR_CLOSE_AUTO_PROGRESSING = "BUSINESS_HOUR_CLOSE_AUTO_PROGRESSING";
        String BUSINESS_HOUR_CLOSE_AUTO = "BUSINESS_HOUR_CLOSE_AUTO";
        String BUSINESS_HOUR_CLOSE_MANUAL = "BUSINESS_HOUR_CLOSE_MANUAL";

        String ORDER_REMIND_ORDER_DELAY = "ORDER_REMIND_ORDER_DELAY";
        String ORDER_REMIND_ORDER_REFUND = "ORDER_REMIND_ORDER_REFUND";
        String ORDER_CUSTOMER_URGE_REQUEST = "ORDER_CUSTOMER_URGE_REQUEST";
        String ORDER_CUSTOMER_CANCEL_REQUEST = "ORDER_CUSTOMER_CANCEL_REQUEST";

        String ORDER_CANCEL_SYSTEM_CANCEL = "ORDER_CANCEL_SYSTEM_CANCEL";
        String ORDER_CANCEL_CUSTOMER_CANCEL = "ORDER_CANCEL_CUSTOMER_CANCEL";
        String ORDER_TIME_OUT_MISSED_AUTO_OFFLINE = "ORDER_TIME_OUT_MISSED_AUTO_OFFLINE";

        String DEVICE_ERROR_NETWORK_DISCONNECTED = "DEVICE_ERROR_NETWORK_DISCONNECTED";
        String DEVICE_ERROR_PRINTER_DISCONNECTED = "DEVICE_ERROR_PRINTER_DISCONNECTED";
        String DEVICE_ERROR_PRINT_FAILED = "DEVICE_ERROR_PRINT_FAILED";

        String MERCHANT_START_TAKE_ORDER = "MERCHANT_START_TAKE_ORDER";
        String MERCHANT_STOP_TAKE_ORDER = "MERCHANT_STOP_TAKE_ORDER";
        // The player voices this event with the manual business-hour-close progressing clip, while
        // BUSINESS_HOUR_CLOSE_AUTO_PROGRESSING uses the automatic one.
        String MERCHANT_STOP_TAKE_ORDER_PROGRESSING = "MERCHANT_STOP_TAKE_ORDER_PROGRESSING";
        String MERCHANT_RIDER_ARRIVAL = "MERCHANT_RIDER_ARRIVAL";
        String MERCHANT_ETA_ARRIVAL = "MERCHANT_ETA_ARRIVAL";

        String MERCHANT_SOLD_OUT_RISK = "MERCHANT_SOLD_OUT_RISK";
        String MERCHANT_SHOP_SUSPENDED = "MERCHANT_SHOP_SUSPENDED";
        String MERCHANT_SHOP_RESTART = "MERCHANT_SHOP_RESTART";

        // The player matches this value by exact string equality in its switch, so any caller must
        // pass this exact spelling.
        String MERCHANT_SHOP_OFFLINE_BY_PLAFORM = "MERCHANT_SHOP_OFFLINE_BY_PLAFORM";
        String MERCHANT_DELIVER_ETA = "MERCHANT_DELIVER_ETA";
    }
}
