/*
 * Builds alert-dialog configurations with a title, a message and two buttons, cancel then confirm,
 * and marks them not closable. The cancel-edit variant takes its title and message from string
 * resources.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog;

import android.content.Context;
import android.view.View;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.AlertDialogConfig;

public final class DialogFactory {
    public static AlertDialogConfig createCancelEditDialog(Context context, Runnable yes, Runnable no) {
        // Returns only the configuration; showing the dialog is left to the caller.
        return createDialog(context, context.getString(R.string.merchant_common_popup_cancel_edit), context.getString(R.string.merchant_common_popup_cancel_edit_message), yes, no);
    }

    public static AlertDialogConfig createDialog(Context context, String title, String message, Runnable yes, Runnable no) {
        AlertDialogConfig dialogConfig = new AlertDialogConfig();
        dialogConfig.setTitle(title);
        dialogConfig.setMessage(message);
        dialogConfig.setClosable(false);
        // Each button runs its Runnable directly, so the matching argument must be non-null by the
        // time that button is pressed.
        dialogConfig.addButton(context.getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY", view -> runCancelAction(no, view));
        dialogConfig.addButton(context.getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(), view -> runConfirmAction(yes, view));
        return dialogConfig;
    }

    private static void runCancelAction(Runnable cancelAction, View view) {
        cancelAction.run();
    }

    private static void runConfirmAction(Runnable confirmAction, View view) {
        confirmAction.run();
    }
}
