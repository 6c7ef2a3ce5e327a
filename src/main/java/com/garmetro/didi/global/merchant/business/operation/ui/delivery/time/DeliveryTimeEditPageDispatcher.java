/*
 * Supplies the delivery-time edit screen as a tablet page or a phone page; both build the same
 * view and presenter and delegate to the shared static helpers. On creation each reads the time
 * list from its arguments and hands it to the presenter. On back each asks the presenter whether
 * anything changed and either asks for confirmation with a cancel-edit dialog or finishes
 * directly.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.delivery.time;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.didi.soda.nova.util.json.JsonUtils;
import com.google.gson.reflect.TypeToken;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.DialogFactory;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.AlertDialogConfig;
import com.garmetro.didi.global.merchant.business.operation.entity.DeliveryTimeEntity;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad;

import java.util.ArrayList;
import java.util.List;

public class DeliveryTimeEditPageDispatcher extends BiClientPageDispatcher {
    @Override
    public Page createTabletPage() {
        return new PadPage();
    }

    @Override
    public Page createPhonePage() {
        return new AppPage();
    }

    /**
     * Phone variant; PadPage differs only in its base class.
     */
    public static class AppPage extends BaseMvpPage<DeliveryTimeEditPage, DeliveryTimeEditPresenter> {

        @Override
        protected DeliveryTimeEditPage createV(View rootView) {
            return new DeliveryTimeEditPage();
        }

        @Override
        protected DeliveryTimeEditPresenter createP() {
            return new DeliveryTimeEditPresenter();
        }

        @Override
        public void onCreate(@NonNull View contentView) {
            super.onCreate(contentView);
            // Loading the list also fixes the baseline that hasChanges later compares against.
            DeliveryTimeEditPageDispatcher.restoreTimeList(getArgs(), getLogicView(), getPresenter());
        }

        @Override
        public boolean onHandleBack() {
            return DeliveryTimeEditPageDispatcher.handleBackPress(this, getDialogController(),
                    getApplicationContext(), getPresenter());
        }
    }

    public static class PadPage extends BaseNavigationSubPagePad<DeliveryTimeEditPage, DeliveryTimeEditPresenter> {

        @Override
        protected DeliveryTimeEditPage createV(View rootView) {
            return new DeliveryTimeEditPage();
        }

        @Override
        protected DeliveryTimeEditPresenter createP() {
            return new DeliveryTimeEditPresenter();
        }

        @Override
        public void onCreate(@NonNull View contentView) {
            super.onCreate(contentView);
            DeliveryTimeEditPageDispatcher.restoreTimeList(getArgs(), getLogicView(), getPresenter());
        }

        @Override
        public boolean onHandleBack() {
            return DeliveryTimeEditPageDispatcher.handleBackPress(this, getDialogController(),
                    getApplicationContext(), getPresenter());
        }
    }

    /**
     * Always returns true, so the back press is consumed. With changes, the dialog's confirm
     * action closes it and finishes the page, while its cancel action only closes it.
     */
    @SuppressLint("DeclarationOrder")
    public static boolean handleBackPress(Page page, DialogController dialogController, Context context, DeliveryTimeEditPresenter presenter) {
        if (presenter.hasChanges()) {
            AlertDialogConfig config = DialogFactory.createCancelEditDialog(context, () -> DeliveryTimeEditPageDispatcher.dismissDialogAndFinish(dialogController, page), dialogController::closeDialog);
            DialogPage alertPage = new DialogPage();
            alertPage.init(config);
            dialogController.showPage(alertPage);
        } else {
            page.finish();
        }
        return true;
    }

    /**
     * The dialog is closed before the page finishes.
     */
    private static void dismissDialogAndFinish(DialogController dialogController, Page page) {
        dialogController.closeDialog();
        page.finish();
    }

    @SuppressLint("DeclarationOrder")
    public static void restoreTimeList(Bundle data, DeliveryTimeEditPage page, DeliveryTimeEditPresenter presenter) {
        String jsonStr = data.getString("payload");
        List<DeliveryTimeEntity> timeList = (List<DeliveryTimeEntity>) JsonUtils.fromJson(jsonStr, new TypeToken<ArrayList<DeliveryTimeEntity>>() {
        }.getType());
        presenter.setTimeList(timeList);
    }
}
