/*
 * A stateless item whose class alone routes it to PayItemEmptyBinder's blank cell.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pay.item;

public class PayEmptyItem implements PayItem {
}
