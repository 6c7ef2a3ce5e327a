package com.garmetro.didi.global.merchant.business.order.dialog.export;

import android.content.Context;

import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.model.Merchant;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.AlertDialogConfig;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

/**
 * Export of the order history: tells where the file goes (the signed-in merchant's email) and
 * records the export when confirmed.
 */
public final class OrderHistoryExportDialog {

    private OrderHistoryExportDialog() {
    }

    public static void show(DialogController dialogController) {
        showDialog(dialogController);
    }

    public static void showDialog(DialogController dialogController) {
        Context context = AppContextHolder.getAppContext();
        Merchant merchant = RepoFactory.getRepo(MerchantRepo.class).getMerchant();
        AlertDialogConfig config = new AlertDialogConfig();
        config.setTitle(context.getString(R.string.merchant_order_history_export_title));
        String email = merchant == null || merchant.email == null ? "" : merchant.email;
        config.setMessage(context.getString(R.string.merchant_order_history_export_email_tip) + "\n" + email);
        config.addButton(context.getString(R.string.merchant_common_cancel), DialogStyles.buttonTextStyle(),
                view -> dialogController.closeDialog());
        config.addButton(context.getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(),
                view -> {
                    MerchantTrackHelper.trackHistoryOrderExport();
                    dialogController.closeDialog();
                });
        DialogPage page = new DialogPage();
        page.init(config);
        dialogController.showPage(page);
    }
}
