/*
 * Pairs the value returned on selection with the label shown for it.
 */
package com.garmetro.didi.global.merchant.business.common.page.app.select;

public class SelectOption {
    public Object value;
    public String label;
}
