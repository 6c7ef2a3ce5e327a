/*
 * Turns an IMContent message into one of three dialog models: a picture page with up to two
 * buttons, or an alert with two or with one button. Each builder copies the title and message and
 * reads button titles from content.sodaButtons. It attaches click handlers that first report the
 * choice to the DialogCallback and then close the dialog through the DialogController when one was
 * passed. The controller may be null, in which case only the callback runs and closing is left to
 * the caller.
 */
package com.garmetro.didi.global.merchant.common.im;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.AlertDialogConfig;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.picture.PictureConfirmPage;
import com.garmetro.didi.global.merchant.business.common.ui.widget.pad.dialog.callback.DialogCallback;
import com.garmetro.didi.global.merchant.common.im.model.IMContent;

/**
 * Builds IM dialogs from IMContent. content.sodaButtons must be non-null in every builder.
 */
public final class ImDialogFactory {

    /**
     * Besides sodaButtons, both mPositiveBtn and mNegativeBtn must be non-null, because both
     * titles are read before any emptiness check. A button whose title is empty is left out, so
     * the page may end up with zero, one or two buttons.
     */
    public static PictureConfirmPage createOptionalButtonsDialog(DialogController controller, IMContent content, @NonNull DialogCallback callback) {
        PictureConfirmPage confirmPage = new PictureConfirmPage();

        confirmPage.setTitle(content.title);
        confirmPage.setMessage(content.content);
        confirmPage.setImageUrl(content.imgUrl);

        String positiveName = content.sodaButtons.mPositiveBtn.mTtitle;
        String negativeName = content.sodaButtons.mNegativeBtn.mTtitle;

        // The negative button is added first, so when both exist it comes before the positive one
        // in the page's button order.
        if (!TextUtils.isEmpty(negativeName)) {
            confirmPage.addButton(negativeName,
                    "BUTTON_TEXT_GREY", view -> onCancelClicked(callback, controller, view));
        }

        if (!TextUtils.isEmpty(positiveName)) {
            confirmPage.addButton(positiveName,
                    DialogStyles.buttonTextStyle(), view -> onConfirmClicked(callback, controller, view));
        }
        return confirmPage;
    }

    /**
     * The callback runs before closeDialog is called, so the caller learns of the cancel before
     * the controller is asked to close.
     */
    private static void onCancelClicked(@NonNull DialogCallback callback, DialogController controller, View view) {
        callback.onCanceled();
        if (controller != null) {
            controller.closeDialog();
        }
    }

    private static void onConfirmClicked(@NonNull DialogCallback callback, DialogController controller, View view) {
        callback.onConfirmed();
        if (controller != null) {
            controller.closeDialog();
        }
    }

    /**
     * Unlike the picture variant, both buttons are always added with no check on their titles,
     * negative first and then positive, and both button objects must be non-null.
     */
    public static AlertDialogConfig createTwoButtonDialog(DialogController controller, IMContent content, @NonNull DialogCallback callback) {
        AlertDialogConfig dialog = new AlertDialogConfig();
        dialog.setTitle(content.title);
        dialog.setMessage(content.content);

        String positiveName = content.sodaButtons.mPositiveBtn.mTtitle;
        dialog.addButton(content.sodaButtons.mNegativeBtn.mTtitle,
                "BUTTON_TEXT_GREY",
                view -> onDismissClicked(callback, controller, view));
        dialog.addButton(positiveName,
                DialogStyles.buttonTextStyle(),
                view -> onOkClicked(callback, controller, view));
        return dialog;
    }

    private static void onDismissClicked(@NonNull DialogCallback callback, DialogController controller, View view) {
        callback.onCanceled();
        if (controller != null) {
            controller.closeDialog();
        }
    }

    private static void onOkClicked(@NonNull DialogCallback callback, DialogController controller, View view) {
        callback.onConfirmed();
        if (controller != null) {
            controller.closeDialog();
        }
    }


    /**
     * Reads only mPositiveBtn, so mNegativeBtn may be absent here, and its single button reports
     * onConfirmed.
     */
    public static AlertDialogConfig createOneButtonDialog(DialogController controller, IMContent content, @NonNull DialogCallback callback) {
        AlertDialogConfig dialog = new AlertDialogConfig();
        dialog.setTitle(content.title);
        dialog.setMessage(content.content);

        dialog.addButton(content.sodaButtons.mPositiveBtn.mTtitle,
                DialogStyles.buttonTextStyle(),
                view -> onSingleOkClicked(callback, controller, view));
        return dialog;
    }

    private static void onSingleOkClicked(@NonNull DialogCallback callback, DialogController controller, View view) {
        callback.onConfirmed();
        if (controller != null) {
            controller.closeDialog();
        }
    }
}
