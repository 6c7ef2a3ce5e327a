/*
 * Turns "HH:mm" text into a minute count after midnight and returns -1 for anything else.
 */
package com.didi.app.nova.support.util;

/**
 * Reads clock times written "HH:mm".
 */
public final class TimeStringUtils {

    private TimeStringUtils() {
    }

    /** Minutes after midnight of "HH:mm"; -1 when the text is not such a time. */
    public static int parseTime(String time) {
        if (time == null) {
            return -1;
        }
        // Surrounding spaces are trimmed first, so " 08:15 " parses; text with no colon or with
        // more than one colon yields a length other than 2.
        String[] parts = time.trim().split(":");
        try {
            // For example, "09:30" gives 9*60+30 = 570. Parts are not range-checked, so "25:70"
            // gives 1570.
            return parts.length == 2 ? Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]) : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
