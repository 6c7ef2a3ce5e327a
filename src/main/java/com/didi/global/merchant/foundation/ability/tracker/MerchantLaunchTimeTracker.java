/*
 * Collects named launch-stage durations in two static maps and hands them once to the launch-time
 * reporter. recordMainEvent and recordSubEvent fill the main or sub map until report runs. report
 * then sets a flag that makes later records and reports no-ops until reset. All of this state is
 * static, so every caller in the process shares it.
 */
package com.didi.global.merchant.foundation.ability.tracker;

import androidx.annotation.NonNull;

import com.didi.foundation.sdk.app.LaunchTimeReporter;
import com.didi.global.merchant.foundation.ability.locale.MerchantLocale;
import com.didi.global.merchant.foundation.ability.log.Logger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 监控进入主页面的耗时
 */
public class MerchantLaunchTimeTracker {
    private static Logger logger = Logger.getLogger("MerchantLaunchTime");
    /**
     * Once true, recordEvent drops new timings and report does nothing; only reset clears it.
     */
    private static boolean reported;
    private static Map<String, Object> mainEventTimes = new HashMap<>();
    private static Map<String, Object> subEventTimes = new HashMap<>();

    /**
     * Clears only the flag; timings recorded earlier stay in both maps and go into the next report
     * unless they are overwritten.
     */
    public static void reset() {
        reported = false;
    }

    public static void report(OnReportStatus onReportStatus) {
        if (!reported) {
            // The flag is set before reporting, so a report that throws is not retried until
            // reset.
            reported = true;
            reportInternal(onReportStatus);
        }
    }

    /**
     * Durations are keyed by name, so recording the same name again overwrites the earlier value.
     */
    public static void recordMainEvent(String eventName, long time) {
        recordEvent("mainevents", eventName, time);
    }

    public static void recordSubEvent(String eventName, long time) {
        recordEvent("subevents", eventName, time);
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface EventType {}

    /**
     * Other event types fall through the switch and are not stored, but they are still logged.
     */
    private static void recordEvent(@EventType @NonNull String eventType, String eventName,
            long duration) {
        if (!reported) {
            switch (eventType) {
                case "mainevents":
                    mainEventTimes.put(eventName, duration);
                    break;

                case "subevents":
                    subEventTimes.put(eventName, duration);
                    break;

                default:
                    break;
            }
            logEvent(eventType, eventName, duration);
        }
    }

    private static void logEvent(String eventType, String eventName, long duration) {
        // Formats the duration with the app's current locale.
        logger.debug(String.format(MerchantLocale.getInstance().getCurrentLocale(), "%s--->%s = %d", eventType, eventName, duration), new Object[0]);
    }

    private static void reportInternal(OnReportStatus onReportStatus) {
        try {
            if (mainEventTimes != null && subEventTimes != null) {
                // Both SplashActivity and MainActivity must be in the main map; if either is
                // missing, unboxing null throws, the catch prints the stack trace, and no callback
                // is made.
                long mainOnCreate = (Long) mainEventTimes.get("SplashActivity");
                long subOnCreate = (Long) mainEventTimes.get("MainActivity");
                // These two timings are passed as a list together with both maps; the total
                // returned here is what the callback receives as duration.
                long duration = LaunchTimeReporter.report(Arrays.asList(mainOnCreate, subOnCreate), mainEventTimes, subEventTimes);
                if (onReportStatus != null) {
                    onReportStatus.onReportComplete(duration, mainOnCreate, subOnCreate);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnReportStatus {

        /**
         * @param duration     总耗时
         * @param mainOnCreate SplashActivity 记录的时间
         * @param subOnCreate  MainActivity 记录的时间
         */
        void onReportComplete(long duration, long mainOnCreate, long subOnCreate);
    }
}
