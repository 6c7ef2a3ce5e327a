/*
 * A SheetModel whose renderer is a ButtonSheet, so sheets built from it draw that button column.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.type.sheet;

import rui.widget.popup.type.sheet.buttons.SheetModel;

public class ButtonSheetFactory extends SheetModel {
    public ButtonSheetFactory() {
        renderer = new ButtonSheet();
    }
}
