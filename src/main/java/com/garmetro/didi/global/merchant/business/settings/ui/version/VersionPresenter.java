/*
 * Drives the version screen. When created, it shows a formatted version label. checkVersion shows
 * a loading indicator and asks SettingsFacade for an upgrade. The callback then hides the
 * indicator and takes one of three paths: a "latest version" toast when there is no entity, the
 * upgrade dialog from UpgradeHelper, or, on MDM-restricted devices, an alert whose confirm button
 * only closes the dialog.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.version;

import android.view.View;

import com.didi.foundation.sdk.upgrade.UpgradeEntity;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.AlertDialogConfig;
import com.garmetro.didi.global.merchant.business.settings.domain.SettingsFacade;

public class VersionPresenter extends VersionContract.Presenter {

    @Override
    protected void onCreate() {
        super.onCreate();

        // The format string gets the version label text and the literal "1.2.34", the same value
        // UpgradeHelper reports when tracking.
        getLogicView().showVersion(getLogicView().getString(R.string.merchant_setting_version_format,
                getLogicView().getString(R.string.merchant_verson_code),
                "1.2.34"));
    }

    @Override
    void checkVersion() {
        // Loading is shown before the asynchronous call; each callback path that runs on a live
        // page hides it before anything else.
        getLogicView().showLoading();
        SettingsFacade.checkAppUpgrade(getScopeContext(),
                getContext().getApplicationContext(), (entity, ex) -> {
                    onVersionChecked(entity, ex);
                });
    }

    private void onVersionChecked(UpgradeEntity entity, Throwable ex) throws Exception {
        // A callback that arrives after the page is destroyed returns without touching the view.
        if (isDestroyed()) return;
        getLogicView().hideLoading();
        // ex is not read, so any null entity gives the "latest" toast whatever ex holds.
        if (entity == null) {
            ToastUtils.showResId(getContext(), R.string.merchant_setting_update_version_latest);
            return;
        }
        // MDM-restricted devices never see the upgrade dialog; they get this alert instead.
        if (!AppUtils.isMdmRestricted(getContext())) {
            UpgradeHelper.showUpgradeDialog(getContext(), getDialogController(), entity);
        } else {
            AlertDialogConfig config = new AlertDialogConfig();
            config.setTitle(getContext().getString(R.string.merchant_mdm_version_dialog_title));
            config.setMessage(getContext().getString(R.string.merchant_mdm_version_dialog_content));
            config.addButton(getContext().getString(R.string.confirm),
                    DialogStyles.buttonTextStyle(), view -> onConfirmButtonClicked(view));
            DialogPage page = new DialogPage();
            page.init(config);
            getDialogController().showPage(page);
        }
    }

    /**
     * The alert's only button, which just closes the dialog.
     */
    private void onConfirmButtonClicked(View view) {
        getDialogController().closeDialog();
    }

}
