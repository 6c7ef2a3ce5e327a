/*
 * Holds the dialog settings for the date range picker, storing the given NoOpDatePickerFactory as
 * the renderer the base config uses.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.datepicker;

import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogConfig;

class DatePickerDialogConfig extends DialogConfig<NoOpDatePickerFactory> {

    public DatePickerDialogConfig(NoOpDatePickerFactory factory) {
        super();
        this.mFactory = factory;
    }
}
