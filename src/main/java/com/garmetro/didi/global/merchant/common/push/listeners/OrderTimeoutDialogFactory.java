/*
 * Builds the alert shown when an order timeout has taken the shop offline. It records one tracking
 * event when the dialog config is built and another when the confirm button is tapped, and then
 * runs the caller's confirm action.
 */
package com.garmetro.didi.global.merchant.common.push.listeners;

import android.content.Context;
import android.view.View;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.AlertDialogConfig;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

public final class OrderTimeoutDialogFactory {

    /**
     * Title and message come from string resources. setClosable(false) leaves the single confirm
     * button as the only exit defined here.
     */
    public static AlertDialogConfig createOrderTimeoutDialog(Context context, Runnable onConfirm) {
        MerchantTrackHelper.trackPush(1, "order_timeout_offline");

        AlertDialogConfig config = new AlertDialogConfig();
        config.setTitle(context.getString(R.string.merchant_order_time_out_missed_dialog_title));
        config.setMessage(context.getString(R.string.merchant_order_time_out_missed_dialog_message));
        config.setClosable(false);
        config.addButton(
            context.getString(R.string.merchant_common_confirm),
            DialogStyles.buttonTextStyle(),
            v -> onConfirmClick(onConfirm, v)
        );
        return config;
    }

    /**
     * A null onConfirm is allowed, and the click is still tracked in that case.
     */
    private static void onConfirmClick(Runnable onConfirm, View v) {
        MerchantTrackHelper.trackPush(2, "order_timeout_offline");
        if (onConfirm != null) {
            onConfirm.run();
        }
    }
}
