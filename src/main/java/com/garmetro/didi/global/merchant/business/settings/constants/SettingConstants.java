/*
 * Groups the integer codes used by settings code into nested holder classes: print trigger kinds,
 * receipt template kinds, and result codes from an internal printing step. Each group also carries
 * an empty nested annotation type named after it.
 */
package com.garmetro.didi.global.merchant.business.settings.constants;

import android.annotation.SuppressLint;

@SuppressLint("HideUtilityClassConstructor")
public final class SettingConstants {
    /**
     * PrintType and Template both number their values 0 to 2 in the same order: the automatic or
     * normal case, then manual or cancel, then a test case.
     */
    public static class PrintType {
        public static final int PRINT_AUTO = 0;
        public static final int PRINT_MANUAL = 1;
        public static final int PRINT_TEST = 2;

        public @interface Type {
        }
    }

    public static class Template {
        public static final int TEMPLATE_NORMAL = 0;
        public static final int TEMPLATE_CANCEL = 1;
        public static final int TEMPLATE_TEST = 2;

        public @interface Type {
        }
    }

    public static class InnerResult {
        /**
         * Success is 1, not 0. The error codes run without gaps from 2 to 13, so any value other
         * than RESULT_SUCCESS is one of the listed errors.
         */
        public static final int RESULT_SUCCESS = 1;
        public static final int RESULT_ERR_UNKNOWN = 2;
        public static final int RESULT_ERR_OPEN_PORT = 3;
        public static final int RESULT_ERR_BEGIN_CHECKED_BLOCK = 4;
        public static final int RESULT_ERR_END_CHECKED_BLOCK = 5;
        public static final int RESULT_ERR_WRITE_PORT = 6;
        public static final int RESULT_ERR_READ_PORT = 7;
        public static final int RESULT_ERR_COVER_OPEN = 8;
        public static final int RESULT_ERR_PAPER_EMPTY = 9;
        public static final int RESULT_ERR_OFFLINE = 10;
        public static final int RESULT_ERR_CONNECT_INFO_NULL = 11;
        public static final int RESULT_ERR_MAC_ADDRESS_DIFFERENT = 12;
        public static final int RESULT_ERR_PORT_NAME_NULL = 13;


        public @interface Result {
        }
    }

}
