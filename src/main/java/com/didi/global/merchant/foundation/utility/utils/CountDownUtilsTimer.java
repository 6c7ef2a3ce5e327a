/*
 * Counts down as an Android CountDownTimer, turning the remaining milliseconds into minutes and
 * seconds. It formats them with a string resource and forwards the text to the listener of its
 * owning CountDownUtils.
 */
package com.didi.global.merchant.foundation.utility.utils;

import android.os.CountDownTimer;

import com.didi.global.merchant.R;
import com.didi.global.merchant.foundation.utility.support.AppContextHolder;

class CountDownUtilsTimer extends CountDownTimer {

    final CountDownUtils outer;

    CountDownUtilsTimer(CountDownUtils outer, long millisecond, long interval) {
        super(millisecond, interval);
        this.outer = outer;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String format;
        // Truncating to whole seconds: 125400 ms becomes 125, which splits below into 2 minutes
        // and 5 seconds.
        millisUntilFinished /= 1000;
        // Under one second, for example 400 ms truncating to 0, the display is held at 1 second,
        // so a tick never shows zero.
        if (millisUntilFinished <= 0) {
            millisUntilFinished = 1;
        }
        long min = millisUntilFinished / 60;
        long sec = millisUntilFinished % 60;
        format = String.format(AppContextHolder.getAppContext().getString(R.string.merchant_count_down_second_format), min, sec);
        // Without a listener the formatted text is simply dropped.
        if (outer.listener != null) {
            outer.listener.onTick(format);
        }
    }

    @Override
    public void onFinish() {
        String format;
        int min = 0;
        int sec = 1;
        // Finish shows 0 minutes 1 second, the same as the lowest value onTick can show.
        format = String.format(AppContextHolder.getAppContext().getString(R.string.merchant_count_down_second_format), min, sec);
        if (outer.listener != null) {
            outer.listener.onFinish(format);
        }
    }
}
