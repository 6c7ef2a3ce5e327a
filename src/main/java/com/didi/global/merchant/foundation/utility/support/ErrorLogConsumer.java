/*
 * RxJava error consumer that writes a Throwable's stack trace. When BaseConfigService reports
 * enabled, the trace goes to standard error; otherwise it is rendered into a string and logged
 * through Logger at info level.
 */
package com.didi.global.merchant.foundation.utility.support;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.interconfig.BaseConfigService;

import io.reactivex.functions.Consumer;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ErrorLogConsumer implements Consumer {
    @Override
    public void accept(Object o) throws Exception {
        // A value that is not a Throwable fails this cast with ClassCastException.
        logError((Throwable) o);
    }

    public void logError(Throwable t) throws Exception {
        if (BaseConfigService.getInstance().isEnabled()) {
            t.printStackTrace();
        } else {
            // Failures while building the log text are caught and printed, so logging never
            // rethrows.
            try {
                // 打log
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                t.printStackTrace(pw);
                Logger.info("OnLogErrorConsumer", "ERROR", new Object[]{sw.toString()});
                pw.close();
                sw.close();
            } catch (Exception e) {
                e.printStackTrace();// 保证不崩溃
            }
        }
    }
}
