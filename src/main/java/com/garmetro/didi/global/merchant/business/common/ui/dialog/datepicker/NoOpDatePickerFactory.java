/*
 * Serves as the renderer type the date picker config expects. create does nothing, so the dialog
 * supplies an anonymous subclass that overrides create to inflate its content.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.datepicker;

import android.widget.LinearLayout;

import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.factory.DialogRenderer;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;

class NoOpDatePickerFactory extends DialogRenderer<DatePickerDialogConfig> {

    @Override
    public void create(DialogPage.DialogPageAbilities dialogPageAbilities, LinearLayout container,
                       DatePickerDialogConfig config) {

    }
}
