/*
 * Single-method callback that receives an integer action id.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content;

public interface OrderContentActionListener {
    void handleAction(int action);
}
