/*
 * Callback that a row invokes with its bound value when tapped.
 */
package com.garmetro.didi.global.merchant.business.common.page.app.select.widget;

public interface ItemClickListener {
    void onClick(Object data);
}
