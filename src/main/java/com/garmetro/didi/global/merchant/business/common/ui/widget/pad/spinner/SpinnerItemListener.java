/*
 * Receives a spinner item's name when that item is selected or deselected.
 */
package com.garmetro.didi.global.merchant.business.common.ui.widget.pad.spinner;

public interface SpinnerItemListener {

    void onSpinnerItemSelected(String itemName);

    void onSpinnerItemCancelSelected(String itemName);

}
