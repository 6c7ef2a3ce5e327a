/*
 * Builds and shows four home-screen alert dialogs: a refund reminder, an order-timeout notice, a
 * first-missed-order prompt with a single-choice list, and a meal-time update prompt. Each public
 * method fills an AlertDialogConfig with a title, a message or custom view, and buttons. It wraps
 * that config in a DialogPage through init and hands the page to the given DialogController.
 * Button lambdas delegate to private handlers, which first close the dialog through the same
 * controller and then notify a callback, open a route, record tracking or start a request. The
 * refund reminder shares the OrderDomain selection flag with its page lifecycle so copies don't
 * stack.
 */
package com.garmetro.didi.global.merchant.business.home.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.utility.utils.TextSpanUtils;
import com.didi.global.merchant.foundation.utility.utils.TimeUtil;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.didi.global.merchant.foundation.widget.select.SingleSelectModel;
import com.didi.global.merchant.foundation.widget.select.SingleSelectView;
import com.didi.global.merchant.foundation.widget.select.item.SelectItem;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.didi.soda.router.Router;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.AlertDialogConfig;
import com.garmetro.didi.global.merchant.business.common.ui.widget.pad.dialog.callback.DialogCallback;
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.common.push.model.PushMessageEntity;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Static helpers only; the class keeps no state of its own, and the only shared state is the
 * OrderDomain flag and the values captured by the button lambdas.
 */
public final class MerchantHomeDialogs {

    /**
     * Show refund reminder dialog
     *
     * @param context       Context
     * @param dialogCtl     DialogController
     * @param dialogCallback DialogCallback
     */
    public static void showRefundReminderDialog(Context context, DialogController dialogCtl,
                                                final DialogCallback dialogCallback) {
        // Returns without showing anything while a refund reminder page is alive, because that
        // page holds the flag true from its onCreate to its onDestroy.
        if (OrderDomain.isSelectionFlag()) {
            return;
        }

        String refundDialogPlaceholder = context.getString(R.string.merchant_twenty_four_hours);
        String refundFullText = context.getString(R.string.merchant_reach_refund_dialog_content);
        // Passes the full message, the placeholder substring and Typeface.BOLD to TextSpanUtils so
        // that the placeholder is styled inside the message.
        CharSequence refundDialogContent = TextSpanUtils.buildStyledText(refundFullText,
                refundDialogPlaceholder, Typeface.BOLD);
        AlertDialogConfig alertDialogConfig = new AlertDialogConfig();

        alertDialogConfig.setTitle(context.getString(R.string.merchant_reach_refund_dialog_title));
        alertDialogConfig.setMessage(refundDialogContent);

        // Buttons are added in order, with the grey later button before the styled confirm button;
        // both handlers close the dialog before they notify the callback.
        alertDialogConfig.addButton(context.getString(R.string.merchant_handle_later),
                "BUTTON_TEXT_GREY", (view) -> MerchantHomeDialogs.onRefundLaterClick(dialogCtl, dialogCallback, view));
        alertDialogConfig.addButton(context.getString(R.string.merchant_immediate_processing),
                DialogStyles.buttonTextStyle(), (view) -> MerchantHomeDialogs.onRefundImmediateClick(dialogCtl, dialogCallback, view));

        // The flag is set while the dialog is shown so it is not shown twice
        DialogPage dialogPage = new DialogPage() {
            @Override
            public void onCreate(@NonNull View view) {
                super.onCreate(view);
                // Set in onCreate rather than before showPage, so the flag only reflects a page
                // that was created; onDestroy clears it so a later call can show the dialog again.
                OrderDomain.setSelectionFlag(true);
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                OrderDomain.setSelectionFlag(false);

            }
        };
        dialogPage.init(alertDialogConfig);
        dialogCtl.showPage(dialogPage);
    }

    private static void onRefundLaterClick(DialogController dialogCtl, DialogCallback dialogCallback, View view) {
        // Closing first means the callback runs after the dialog is gone; a null callback throws
        // only after the close has happened.
        dialogCtl.closeDialog();
        dialogCallback.onCanceled();
    }

    private static void onRefundImmediateClick(DialogController dialogCtl, DialogCallback dialogCallback, View view) {
        dialogCtl.closeDialog();
        dialogCallback.onConfirmed();
    }

    /**
     * Show order timeout dialog
     */
    public static void showOrderTimeoutDialog(Context context, DialogController dialogCtl, String content) {

        // Records the display with code 1; the confirm handler records code 2 under the same tag,
        // so the two events pair up.
        MerchantTrackHelper.trackPush(1, "order_timeout_offline");
        AlertDialogConfig alertDialogConfig = new AlertDialogConfig();
        alertDialogConfig.setTitle(context.getString(R.string.merchant_order_time_out_missed_dialog_title));
        alertDialogConfig.setMessage(content);
        // Marked not closable, which leaves the single confirm button as the intended exit.
        alertDialogConfig.setClosable(false);

        alertDialogConfig.addButton(context.getString(R.string.merchant_common_confirm),
                DialogStyles.buttonTextStyle(), (view) -> MerchantHomeDialogs.onTimeoutConfirmClick(dialogCtl, view));

        DialogPage dialogPage = new DialogPage();
        dialogPage.init(alertDialogConfig);
        dialogCtl.showPage(dialogPage);
    }

    private static void onTimeoutConfirmClick(DialogController dialogCtl, View view) {
        MerchantTrackHelper.trackPush(2, "order_timeout_offline");
        dialogCtl.closeDialog();
    }

    /**
     * Show first missed order dialog
     */
    public static void showFirstMissedOrderDialog(Context context, DialogController dialogCtl, PushMessageEntity pushMessageEntity) {

        // Lambdas can only capture effectively final locals, so the chosen item is kept in an
        // AtomicReference shared by the select listener and the confirm handler; it stays null
        // until the user picks an option.
        final AtomicReference<SelectItem> selectItem = new AtomicReference<>();

        // 创建自定义内容布局
        View customView = LayoutInflater.from(context).inflate(R.layout.merchant_dialog_first_missed_order, null);

        TextView tvTitle = customView.findViewById(R.id.merchant_tv_business_hours_title);
        TextView tvContent = customView.findViewById(R.id.merchant_tv_business_hours_content);
        SingleSelectView selectView = customView.findViewById(R.id.merchant_custom_ssv_selected);
        Button btnConfirm = customView.findViewById(R.id.merchant_btn_confirm);
        // Title and body come straight from the push message; a null entity throws here, before
        // anything is shown.
        tvTitle.setText(pushMessageEntity.title);
        tvContent.setText(pushMessageEntity.body);

        // 设置选择器回调和样式
        selectView.setOnSelectListener((item, itemPos) -> {
            MerchantHomeDialogs.onBusinessHourSelected(selectItem, btnConfirm, item, itemPos);
        });
        selectView.setStyle("STYLE_MAX");
        // 设置选择器数据
        List<SelectItem> items = new ArrayList<>();
        SelectItem selectItem1 = new SelectItem();
        // The values "1" to "3" are what the confirm handler compares against, so changing them
        // changes which options navigate.
        selectItem1.value = "1";
        selectItem1.text = context.getString(R.string.FoodB_Optimize_Wrong_go_Wmhk);

        SelectItem selectItem2 = new SelectItem();
        selectItem2.value = "2";
        selectItem2.text = context.getString(R.string.FoodB_Optimize_Current_vacation_GuFA);

        SelectItem selectItem3 = new SelectItem();
        selectItem3.value = "3";
        selectItem3.text = context.getString(R.string.FoodB_Optimize_Incorrect_Asup);

        items.add(selectItem1);
        items.add(selectItem2);
        items.add(selectItem3);

        SingleSelectModel singleSelectModel = new SingleSelectModel();
        singleSelectModel.setItems(items);
        selectView.setModel(singleSelectModel);

        // Disabled until onBusinessHourSelected runs, so confirm normally fires with a selection
        // in place.
        btnConfirm.setEnabled(false);

        btnConfirm.setOnClickListener((v) -> MerchantHomeDialogs.onFirstMissedConfirmClick(dialogCtl, selectItem, v));

        // 配置对话框
        AlertDialogConfig alertDialogConfig = new AlertDialogConfig();
        alertDialogConfig.setTitle(context.getString(R.string.FoodB_Optimize_Store_offline_WzhW));
        alertDialogConfig.setCustomView(customView);
        alertDialogConfig.setClosable(false);

        // Together with setClosable(false), swallowing back leaves the confirm button as the only
        // dismissal path built here.
        DialogPage dialogPage = new DialogPage() {
            /**
             * Intercept back button so the dialog can't be dismissed with it
             */
            @Override
            public boolean onHandleBack() {
                return true;
            }
        };
        dialogPage.init(alertDialogConfig);
        dialogCtl.showPage(dialogPage);
    }

    private static void onBusinessHourSelected(AtomicReference<SelectItem> selectItem, Button btnConfirm, SelectItem item, int itemPos) {
        // Each pick, including a switch to another option, overwrites the held item; the button
        // stays enabled afterwards.
        selectItem.set(item);
        btnConfirm.setEnabled(true);
    }

    private static void onFirstMissedConfirmClick(DialogController dialogCtl, AtomicReference<SelectItem> selectItem, View v) {
        dialogCtl.closeDialog();
        // The dialog is already closed, so a missing selection simply ends here with no navigation
        // or tracking.
        if (selectItem.get() == null) {
            return;
        }
        // Options "1" and "2" open the business hour page
        if ("1".equals(selectItem.get().value) || "2".equals(selectItem.get().value)) {
            // selectByEnv chooses between the two lambdas. One opens the scheme route with
            // subPathName businessHour, and the other opens the plain /businessHour path. Each
            // returns null as a function result.
            ConditionalFuncUtils.selectByEnv(null,
                    (o) -> {
                        Router.getInstance().path("gsodamerchant://router.example/storeManage")
                                .putString("subPathName", "businessHour").open();
                        return null;
                    }, (o) -> {
                        Router.getInstance().path("/businessHour").open();
                        return null;
                    });
        }
        // Runs for every non-null selection, so option "3" is tracked without any navigation.
        MerchantTrackHelper.trackOptConfirm(selectItem.get().value);

    }

    /**
     * Show update meal time dialog
     */
    public static void showUpdateMealTimeDialog(Context context, NovaPage novaPage, DialogController dialogCtl, int mealTime) {
        AlertDialogConfig alertDialogConfig = new AlertDialogConfig();

        alertDialogConfig.setTitle(context.getString(R.string.merchant_update_meal_time_dialog_title));
        // The appended blank line separates the tip from the turnaround line, and because tip
        // keeps it, tip.length() marks exactly where bolding starts.
        String tip = context.getString(R.string.merchant_update_meal_time_dialog_tip) + "\n\n";
        String time = context.getString(R.string.merchant_update_meal_time_turnaround) +
                TimeUtil.secondsToMinutes(mealTime) + context.getString(R.string.merchant_common_minute);
        String content = tip + time;
        SpannableString spannableString = new SpannableString(content);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // Bolds only the turnaround line. For a 5-character tip resource, tip is 7 characters with
        // the two newlines, so the span runs from index 7 to the end of content.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unbolded.
        spannableString.setSpan(styleSpan, tip.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        alertDialogConfig.setMessage(spannableString);

        alertDialogConfig.setClosable(false);

        alertDialogConfig.addButton(context.getString(R.string.merchant_update_meal_time_edit),
                "BUTTON_TEXT_GREY", (view) -> MerchantHomeDialogs.onMealTimeEditClick(dialogCtl, view));
        // The same raw mealTime that is shown converted above is passed unchanged to the update
        // request.
        alertDialogConfig.addButton(context.getString(R.string.merchant_update_meal_time_confirm),
                DialogStyles.buttonTextStyle(),
                (view) -> MerchantHomeDialogs.onMealTimeConfirmClick(dialogCtl, novaPage, mealTime, context, view));

        DialogPage dialogPage = new DialogPage();
        dialogPage.init(alertDialogConfig);
        dialogCtl.showPage(dialogPage);
    }

    private static void onMealTimeEditClick(DialogController dialogCtl, View view) {
        dialogCtl.closeDialog();
        // Same two-way route choice as the business-hour option, but targeting the meal-time
        // section of store management.
        ConditionalFuncUtils.selectByEnv(null,
                (o) -> {
                    Router.getInstance().path("gsodamerchant://router.example/storeManage")
                            .putString("subPathName", "mealTime").open();
                    return null;
                }, (Object o) -> {
                    Router.getInstance().path("/storeManageMealTime").open();
                    return null;
                });
        MerchantTrackHelper.trackTimeoutNotificationEdit();
    }

    private static void onMealTimeConfirmClick(DialogController dialogCtl, NovaPage novaPage, int mealTime, Context context, View view) {
        dialogCtl.closeDialog();
        // Loading is shown before the request so it covers the whole call. The success callback
        // hides it through showUpdateSuccessToast, and the other callback passed here hides it
        // directly.
        MerchantLoading.show();
        ShopOperationFacade.updateMealTime(novaPage, mealTime,
                () -> MerchantHomeDialogs.showUpdateSuccessToast(context), MerchantLoading::hide);
        // Tracking runs right after the request is started, not after it completes.
        MerchantTrackHelper.trackTimeoutNotificationSubmit();
    }

    private static void showUpdateSuccessToast(Context context) {
        MerchantLoading.hide();
        ToastUtils.showResId(context, R.string.merchant_common_update_success);
    }

}
