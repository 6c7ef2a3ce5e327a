/*
 * Appends tagged log lines to a file on external storage. Writing is gated by a remote feature
 * toggle and runs on a background executor, so callers do not wait on file I/O.
 */
package com.didi.global.merchant.foundation.utility.utils;

import android.os.Environment;

import com.didi.nova.assembly.serial.Dispatcher;
import com.didi.sdk.util.FileUtils;
import com.didichuxing.apollo.sdk.Apollo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ServiceLogUtils {
    /**
     * 抓取service出现的log
     */
    public static void logServiceMessage(final String name, final String message) {
        if (!Apollo.getToggle("B_Android_Service_Log_Grab").allow()) {
            return;
        }
        try {
            // Exceptions from scheduling are printed and dropped; failures inside writeLogFile
            // happen on the executor and are not caught here.
            Dispatcher.execute(Dispatcher.getExecutor(), () -> writeLogFile(name, message));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static void writeLogFile(String name, String message) {
        String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String mPath = absolutePath + "/services_log";
        FileUtils.createFile(mPath, false);
        // createFile runs before each append. Each line carries a second-precision timestamp, from
        // the current time in seconds times 1000, followed by the tag and the message.
        FileUtils.writeToFile(mPath, "TIME: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(LocalizationUtils.DateUtils.getCurrentTimestampSeconds() * 1000)) + ", TAG: " + name + ", MSG: " + message + "\n");
    }
}
