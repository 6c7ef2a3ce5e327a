/*
 * A common type with no members for pay list entries; each binder claims items by their concrete
 * class.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pay.item;

public interface PayItem {
}
