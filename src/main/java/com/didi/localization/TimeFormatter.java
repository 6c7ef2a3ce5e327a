/*
 * Formats second-based timestamps with a locale-specific pattern in either a named zone or a fixed
 * UTC offset, and reports a zone's current offset in minutes. Each call builds its own
 * SimpleDateFormat, so no formatter state is shared between calls or threads.
 */
package com.didi.localization;

import com.didi.localization.date.DateFormatProvider;
import com.didi.localization.locale.LocaleParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

class TimeFormatter {
    private static final String TAG = "b";

    public static String formatTimestamp(String localeTag, String timeZone, long timestamp, DateFormatProvider formatProvider) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatProvider.provideFormat(localeTag), LocaleParser.parseLocale(localeTag));
        sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
        return sdf.format(Long.valueOf(TimeUnit.SECONDS.toMillis(timestamp)));
    }

    public static String formatTimestampWithOffset(String localeTag, long timestamp, long utcOffsetSec, DateFormatProvider formatProvider) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatProvider.provideFormat(localeTag), LocaleParser.parseLocale(localeTag));
        // The offset is converted to milliseconds, e.g. 19800 s becomes 19800000 ms, five and a
        // half hours east; this zone has no daylight rules.
        sdf.setTimeZone(new SimpleTimeZone((int) TimeUnit.SECONDS.toMillis(utcOffsetSec), "UTC"));
        return sdf.format(Long.valueOf(TimeUnit.SECONDS.toMillis(timestamp)));
    }

    public static int getDefaultOffsetMinutes() {
        return getOffsetMinutes(TimeZone.getDefault());
    }

    public static int getOffsetMinutes(TimeZone timeZone) {
        if (timeZone != null) {
            int offsetMinutes = timeZone.getRawOffset() / 60000;
            // Adds a flat hour when daylight time applies now, e.g. a raw offset of -18000000 ms
            // gives -300, then -240.
            if (timeZone.inDaylightTime(new Date())) {
                return offsetMinutes + 60;
            }
            return offsetMinutes;
        }
        // A null zone yields -1.
        return -1;
    }
}
