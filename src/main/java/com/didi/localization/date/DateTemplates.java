/*
 * Maps a locale tag to one of several fixed date and time pattern strings. Each nested
 * DateFormatProvider hands its five candidate patterns, in zh-CN, en-US, es-MX, pt-BR, ja-JP
 * order, to the shared selectFormat, which picks one by exact tag match. The nested classes hold
 * no state and differ only in which date and time fields their patterns contain.
 */
package com.didi.localization.date;

public class DateTemplates {

    /**
     * Time of day only: 12-hour with a marker for en-US, es-MX and pt-BR, and 24-hour for zh-CN
     * and ja-JP.
     */
    public static class DateTemplate1 implements DateFormatProvider  {

        @Override
        public String provideFormat(String localeStr) {

            return selectFormat(localeStr,
                    "HH:mm",
                    "hh:mm a",
                    "hh:mm a",
                    "hh:mm a",
                    "HH:mm");
        }
    }

    /**
     * Same as DateTemplate1 except that es-MX and pt-BR get the 24-hour pattern, so only en-US
     * shows 12-hour time.
     */
    @Deprecated
    public static class DateTemplate2 implements DateFormatProvider {

        @Override
        public String provideFormat(String localeStr) {

            return selectFormat(localeStr,
                    "HH:mm",
                    "hh:mm a",
                    "HH:mm",
                    "HH:mm",
                    "HH:mm");
        }

    }

    /**
     * Month and day with no year; es-MX and pt-BR put the day first.
     */
    public static class DateTemplate3 implements DateFormatProvider {

        @Override
        public String provideFormat(String localeStr) {
            return selectFormat(localeStr,
                    "MM-dd",
                    "MM-dd",
                    "dd-MM",
                    "dd-MM",
                    "MM月dd日");

        }

    }

    /**
     * Same field order as DateTemplate3, but dot-separated for en-US, es-MX and pt-BR, while zh-CN
     * switches to the 月/日 form that ja-JP already uses.
     */
    public static class DateTemplate4 implements DateFormatProvider {

        @Override
        public String provideFormat(String localeStr) {
            return selectFormat(localeStr,
                    "MM月dd日",
                    "MM.dd",
                    "dd.MM",
                    "dd.MM",
                    "MM月dd日");

        }

    }

    /**
     * Combines DateTemplate3's month-day order with a clock, e.g. "pt-BR" yields "dd-MM hh:mm a",
     * while zh-CN and ja-JP keep 24-hour time.
     */
    public static class DateTemplate5 implements DateFormatProvider {

        @Override
        public String provideFormat(String localeStr) {
            return selectFormat(localeStr,
                    "MM-dd HH:mm",
                    "MM-dd hh:mm a",
                    "dd-MM hh:mm a",
                    "dd-MM hh:mm a",
                    "MM月dd日 HH:mm");

        }

    }

    @Deprecated
    public static class DateTemplate6 implements DateFormatProvider {

        @Override
        public String provideFormat(String localeStr) {
            return selectFormat(localeStr,
                    "yyyy年MM月dd日 HH:mm",
                    "MMM dd,yyyy,hh:mm a",
                    "MMMMM dd,yyyy,hh:mm a",
                    "MMMMM dd,yyyy,hh:mm a",
                    "yyyy/MM/dd HH:mm");
        }

    }

    /**
     * Full date and time; it matches DateTemplate9 except in the zh-CN slot, which is hyphenated
     * here instead of using 年/月/日.
     */
    public static class DateTemplate7 implements DateFormatProvider {

        @Override
        public String provideFormat(String localeStr) {
            return selectFormat(localeStr,
                    "yyyy-MM-dd HH:mm",
                    "MM-dd-yyyy hh:mm a",
                    "dd-MM-yyyy hh:mm a",
                    "dd-MM-yyyy hh:mm a",
                    "yyyy/MM/dd HH:mm");
        }

    }

    /**
     * Date only, with the year last for en-US, es-MX and pt-BR and set off by a space;
     * DateTemplate10 is the fully hyphenated variant.
     */
    public static class DateTemplate8 implements DateFormatProvider {

        @Override
        public String provideFormat(String localeStr) {
            return selectFormat(localeStr,
                    "yyyy年MM月dd日",
                    "MM-dd yyyy",
                    "dd-MM yyyy",
                    "dd-MM yyyy",
                    "yyyy/MM/dd");
        }

    }

    public static class DateTemplate9 implements DateFormatProvider {

        @Override
        public String provideFormat(String localeStr) {
            return selectFormat(localeStr,
                    "yyyy年MM月dd日 HH:mm",
                    "MM-dd-yyyy hh:mm a",
                    "dd-MM-yyyy hh:mm a",
                    "dd-MM-yyyy hh:mm a",
                    "yyyy/MM/dd HH:mm");
        }

    }

    public static class DateTemplate10 implements DateFormatProvider {

        @Override
        public String provideFormat(String localeStr) {
            return selectFormat(localeStr,
                    "yyyy年MM月dd日",
                    "MM-dd-yyyy",
                    "dd-MM-yyyy",
                    "dd-MM-yyyy",
                    "yyyy/MM/dd");
        }

    }

    /**
     * The String switch matches exact, case-sensitive tags, so "zh_CN", "zh-cn" or plain "zh" fall
     * through to the en-US pattern, and a null tag makes the switch throw NullPointerException.
     */
    private static String selectFormat(String localeStr, String formatZhCn, String formatEnUs, String formatEsMx, String formatPtBr, String formatJaJp) {
        // Any tag outside the five cases keeps this value, e.g. "fr-FR" with DateTemplate8 yields
        // "MM-dd yyyy".
        String format = formatEnUs;//default
        switch (localeStr) {
            case "zh-CN": {
                format = formatZhCn;
                break;
            }
            case "en-US": {
                format = formatEnUs;
                break;
            }
            case "es-MX": {
                format = formatEsMx;
                break;
            }
            case "pt-BR": {
                format = formatPtBr;
                break;
            }
            case "ja-JP": {
                format = formatJaJp;
                break;
            }
        }
        return format;
    }

}
