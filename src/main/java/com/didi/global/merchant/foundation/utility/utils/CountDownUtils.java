/*
 * Holds the listener that CountDownUtilsTimer notifies with formatted remaining time.
 */
package com.didi.global.merchant.foundation.utility.utils;

public class CountDownUtils {

    CountDownListener listener;

    public interface CountDownListener {
        void onTick(String second);

        void onFinish(String second);
    }

}
