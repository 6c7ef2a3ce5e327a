/*
 * Groups three empty marker annotations, for text size, alignment and line height.
 */
package com.garmetro.didi.global.merchant.common.printer;

public class LEPrintData {
    public @interface TextSize {
    }

    public @interface TextAlignment {
    }

    public @interface LineHeight {
    }
}
