/*
 * Holds one IM message as public fields, with an optional pair of nested buttons. Each field
 * starts at the Java default; the reading adapters in this package replace those defaults with ""
 * or -1 before parsing.
 */
package com.garmetro.didi.global.merchant.common.im.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IMContent {

    public static class SodaButton {

        public IMButton mNegativeBtn;

        public IMButton mPositiveBtn;
    }

    public static class IMButton {

        /**
         * The button adapter maps this field to the JSON key "title".
         */
        public String mTtitle;

        public String mUrl;

        public int mType;

    }

    /**
     * Source retention means the compiler discards this annotation, so it has no effect at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonActionType {
    }

    public String action;

    public String content;

    public int luncherMode;

    public long overTime;

    public int template;

    public long timestamp;

    public String title;

    public long type;

    public int sodaMsgType;

    public SodaButton sodaButtons;

    public String shopId;

    public String imgUrl;

    public String payload;
}
