/*
 * Builds the export dialog's input page and runs the export as two chained server calls, a task
 * lookup then a task update, under a loading indicator. Every end path hides the loading: empty
 * ranges, success, and any failure through Result. Only success closes the dialog, so a bad
 * address or a failed call leaves the input open to try again.
 */
package com.garmetro.didi.global.merchant.business.order.dialog.export;

import android.content.Context;
import android.text.InputType;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.model.NullData;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.model.Merchant;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.input.TextInputPage;
import com.garmetro.didi.global.merchant.business.statistics.StatisticsRepo;
import com.garmetro.didi.global.merchant.business.statistics.model.StatisticsTaskInfoEntity;
import com.garmetro.didi.global.merchant.business.statistics.model.StatisticsTaskInfoTimeEntity;
import com.garmetro.didi.global.merchant.common.constant.MerchantModelConst.StatisticsTaskType;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

/**
 * Export of the order history: the file goes to the e-mail in the field, the signed-in merchant's
 * until changed. Confirm takes the shop's order-history report task and its range from the server
 * and sets it with that e-mail, which sends the file; the dialog closes once it is sent.
 */
public final class OrderHistoryExportDialog {

    /**
     * Static entry points only.
     */
    private OrderHistoryExportDialog() {
    }

    public static void show(DialogController dialogController) {
        showDialog(dialogController);
    }

    public static void showDialog(DialogController dialogController) {
        // Tracked on every open, before any input.
        MerchantTrackHelper.trackHistoryOrderExport();
        Context context = AppContextHolder.getAppContext();
        Merchant merchant = RepoFactory.getRepo(MerchantRepo.class).getMerchant();
        TextInputPage input = new TextInputPage();
        input.setTitle(context.getString(R.string.merchant_order_history_export_title));
        input.setHint(context.getString(R.string.FoodB_add_Mail_address_zzlt));
        input.setDefaultText(merchant == null ? null : merchant.email);
        // The e-mail variation of a text field, so the keyboard offers e-mail keys.
        input.setKeyboardType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        input.addButton(context.getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY",
                view -> dialogController.closeDialog());
        // The address is read when confirm is tapped, so edits made after the page opens are used.
        input.addButton(context.getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(),
                view -> export(dialogController, input.getText().toString()));
        DialogPage page = new DialogPage();
        page.init(input);
        dialogController.showPage(page);
    }

    /**
     * Validates the address, then chains getTaskInfo into setTask with the same shop, task type
     * and address. The task id and the range come from the first reply.
     */
    private static void export(DialogController dialogController, String email) {
        Context context = AppContextHolder.getAppContext();
        // A malformed address stops here with a tip, before tracking and before any request, and
        // the dialog stays open.
        if (!StringUtils.isEmail(email)) {
            ToastUtils.show(context.getString(R.string.merchant_order_history_export_email_tip));
            return;
        }
        MerchantTrackHelper.trackHistoryOrderSendReport();
        // Requires a current shop in MerchantRepo, because its id is read without a check.
        String shopId = RepoFactory.getRepo(MerchantRepo.class).getShop().getShopId();
        StatisticsRepo repo = RepoFactory.getRepo(StatisticsRepo.class);
        // Shown once for both calls, so each exit below must hide it.
        MerchantLoading.show();
        repo.getTaskInfo(null, shopId, StatisticsTaskType.TYPE_ORDER_HISTORY, new Result<StatisticsTaskInfoEntity>() {
            @Override
            public void onRpcSuccess(StatisticsTaskInfoEntity task) {
                // No range means nothing to export: the loading ends with an empty-data tip and
                // setTask is never called.
                if (task.timeRanges.isEmpty()) {
                    MerchantLoading.hide();
                    ToastUtils.show(context.getString(R.string.merchant_error_message_data_empty));
                    return;
                }
                // Only the first range is used; any later ranges are ignored.
                StatisticsTaskInfoTimeEntity range = task.timeRanges.get(0);
                // A one-off export: autoSend off, so the task sends no reports later on its own.
                repo.setTask(null, shopId, StatisticsTaskType.TYPE_ORDER_HISTORY, task.taskId,
                        range.startTime, range.endTime, email, false, new Result<NullData>() {
                            @Override
                            public void onRpcSuccess(NullData result) {
                                MerchantLoading.hide();
                                ToastUtils.show(context.getString(R.string.merchant_order_action_success));
                                // The only path after confirm that closes the dialog.
                                dialogController.closeDialog();
                            }
                        });
            }
        });
    }

    /**
     * A step of the export: on failure the loading ends and the dialog stays open; the app's error
     * handler shows the server's message, as for the other order dialogs.
     */
    private abstract static class Result<T> extends BaseRpcCallback<T> {
        /**
         * Shared by both calls, so a failure at either step ends the same way.
         */
        @Override
        public void onRpcFailure(SFRpcException e) {
            // The base handling runs first, then the loading is hidden.
            super.onRpcFailure(e);
            MerchantLoading.hide();
        }
    }
}
