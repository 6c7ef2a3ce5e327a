/*
 * Static entry point for locale-aware formatting that adds no logic of its own. It holds shared
 * date-pattern providers and forwards phone-number checks, relative, range, pair and count
 * formatting, and time-zone formatting to helper classes. Zoned formatting goes through
 * TimeFormatter, which takes timestamps in seconds.
 */
package com.didi.localization;

import com.didi.localization.date.DateFormatProvider;
import com.didi.localization.date.DateTemplates;

public class DateFormats {
    /**
     * Shared provider instances that can be passed as the formatProvider argument of formatZoned
     * and formatZonedOffset.
     */
    public static final DateFormatProvider template1 = new DateTemplates.DateTemplate1();
    @Deprecated
    public static final DateFormatProvider template2 = new DateTemplates.DateTemplate2();
    public static final DateFormatProvider template3 = new DateTemplates.DateTemplate3();
    public static final DateFormatProvider template4 = new DateTemplates.DateTemplate4();
    public static final DateFormatProvider template5 = new DateTemplates.DateTemplate5();
    @Deprecated
    public static final DateFormatProvider template6 = new DateTemplates.DateTemplate6();
    public static final DateFormatProvider template7 = new DateTemplates.DateTemplate7();
    public static final DateFormatProvider template8 = new DateTemplates.DateTemplate8();
    public static final DateFormatProvider template9 = new DateTemplates.DateTemplate9();
    public static final DateFormatProvider template10 = new DateTemplates.DateTemplate10();
    /**
     * Public and mutable, so any caller can change it for every other caller.
     */
    public static String defaultLocale = "en-US";

    public static boolean isWithinRange(int countryCallingCode, long phoneNumber) {
        return PhoneNumberValidator.isValidNumber2(countryCallingCode, phoneNumber);
    }

    public static boolean isWithinRangeFor(String isoRegion, long phoneNumber) {
        return PhoneNumberValidator.isValidRegionNumber(isoRegion, phoneNumber);
    }

    public static String formatRelative(String localeTag, long timestamp, int flags) {
        return LocaleFormatter.formatDuration(localeTag, timestamp, flags);
    }

    public static String formatRange(String localeTag, String from, long startFlags, int endFlags, String to, boolean hyphenate) {
        return LocaleFormatter.formatAmount(localeTag, from, startFlags, endFlags, to, hyphenate);
    }

    public static String formatPair(String localeTag, String from, String to) {
        return LocaleFormatter.formatCurrency(localeTag, from, to);
    }

    public static String formatCount(String localeTag, int count) {
        return LocaleFormatter.formatCents(localeTag, count);
    }

    /**
     * timeZoneId goes to TimeZone.getTimeZone, which falls back to GMT for an unknown id;
     * timestamp is in seconds, e.g. 60 becomes 60000 ms.
     */
    public static String formatZoned(String localeTag, String timeZoneId, long timestamp, DateFormatProvider formatProvider) {
        return TimeFormatter.formatTimestamp(localeTag, timeZoneId, timestamp, formatProvider);
    }

    /**
     * utcOffsetSec is applied as a fixed offset with no daylight rules, e.g. 3600 formats one hour
     * ahead of UTC.
     */
    public static String formatZonedOffset(String localeTag, long timestamp, long utcOffsetSec, DateFormatProvider formatProvider) {
        return TimeFormatter.formatTimestampWithOffset(localeTag, timestamp, utcOffsetSec, formatProvider);
    }

    /**
     * Minutes east of UTC for the device's default zone, raised by 60 while daylight time is in
     * effect.
     */
    public static int getTimezoneOffset() {
        return TimeFormatter.getDefaultOffsetMinutes();
    }
}
