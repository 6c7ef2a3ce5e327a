/*
 * Static time-unit conversions and Calendar comparisons that work only on their arguments and
 * constants. The BigDecimal-based conversions catch exceptions and return a fallback value, and
 * getDaysBetween uses getNextMidnight to count calendar-day boundaries.
 */
package com.didi.global.merchant.foundation.utility.utils;

import java.math.BigDecimal;
import java.util.Calendar;

public class TimeUtil {

    private static final BigDecimal SECONDS_PER_MINUTE = new BigDecimal("60");

    private static final BigDecimal SECONDS_PER_DAY = new BigDecimal(86400);

    private static final BigDecimal MILLIS_PER_SECOND = new BigDecimal(1000);

    public static long millisToSeconds(long milliSeconds) {
        return milliSeconds / 1000L;
    }

    public static int minutesToSeconds(String minutes) {
        try {
            // intValue drops the fraction, so "1.5" gives 90 and "0.01" gives 0; unparsable or
            // null input is logged and returns 0.
            return new BigDecimal(minutes).multiply(SECONDS_PER_MINUTE).intValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int secondsToMinutes(int seconds) {
        // Integer division truncates toward zero: 119 gives 1 and -59 gives 0.
        return seconds / 60;
    }

    public static long daysToSeconds(int days) {
        try {
            return new BigDecimal(days).multiply(SECONDS_PER_DAY).longValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Indexes run from Monday = 0 to Sunday = 6, unlike Calendar.DAY_OF_WEEK, where SUNDAY is 1.
     */
    static class DayIndex {

        static final int INDEX_MONDAY = 0;

        static final int INDEX_TUESDAY = 1;

        static final int INDEX_WEDNESDAY = 2;

        static final int INDEX_THURSDAY = 3;

        static final int INDEX_FRIDAY = 4;

        static final int INDEX_SATURDAY = 5;

        static final int INDEX_SUNDAY = 6;
    }

    /**
     * 转化秒为分钟
     */
    public static int toMinutesRounded(int seconds) {
        try {
            BigDecimal originTime = new BigDecimal(String.valueOf(seconds));
            // Only positive values are rounded, half up: 90 gives 2 and 89 gives 1; zero and
            // negative values come back unchanged, still in seconds.
            if (seconds > 0) {
                return originTime.divide(SECONDS_PER_MINUTE, 0, BigDecimal.ROUND_HALF_UP).intValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return seconds;
    }

    /**
     * 获取日期相隔天数
     */
    public static int getDaysBetween(Calendar startDate, Calendar endDate) {
        long start = startDate.getTimeInMillis();
        long end = endDate.getTimeInMillis();
        int extra = 0;
        // One day is added when end is closer to its next midnight than start is, which means the
        // leftover span crosses midnight: 22:00 to 02:00 the next day is 4 hours, which truncates
        // to 0, and then 2h < 22h adds 1.
        if (getNextMidnight(startDate) - start < getNextMidnight(endDate) - end) {
            extra = 1;
        }
        return (int) ((end - start) / (1000 * 60 * 60 * 24)) + extra;
    }

    /**
     * 比较两个时间大小，startDate是否大于endDate
     */
    public static int compareTime(Calendar startDate, Calendar endDate) {
        long start = startDate.getTimeInMillis();
        long end = endDate.getTimeInMillis();
        if (start == end) {
            return 0;
        } else {
            return start > end ? 1 : -1;
        }
    }

    /**
     * 比较两个日期（只比较年月日）：startDate 在 endDate 之后为 1，同一天为 0，之前为 -1
     */
    public static int compareDay(Calendar startDate, Calendar endDate) {
        // Fields are read in each calendar's own time zone, so two calendars for the same instant
        // in different zones can compare as unequal.
        int byYear = Integer.compare(startDate.get(Calendar.YEAR), endDate.get(Calendar.YEAR));
        return byYear != 0 ? byYear
                : Integer.compare(startDate.get(Calendar.DAY_OF_YEAR), endDate.get(Calendar.DAY_OF_YEAR));
    }

    private static long getNextMidnight(Calendar calendar) {
        // Works on a clone so the caller's calendar is left unchanged; a time of exactly midnight
        // returns its own instant, a distance of 0.
        Calendar clone = (Calendar) calendar.clone();
        clone.set(Calendar.HOUR_OF_DAY, 0);
        clone.set(Calendar.MINUTE, 0);
        clone.set(Calendar.SECOND, 0);
        clone.set(Calendar.MILLISECOND, 0);
        if (clone.getTimeInMillis() < calendar.getTimeInMillis()) {
            clone.add(Calendar.DAY_OF_YEAR, 1);
        }
        return clone.getTimeInMillis();
    }

    public static class TimeInterval {

        long mStart;

        long mEnd;

        /**
         * Stores start and end as given, with no ordering check.
         */
        public TimeInterval(long start, long end) {
            mStart = start;
            mEnd = end;
        }
    }
}
