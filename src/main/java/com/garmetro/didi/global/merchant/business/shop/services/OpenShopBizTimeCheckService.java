/*
 * Asks the server whether the shop is inside business hours before it opens, and reports the
 * outcome through a Callback. A global loading indicator covers the RPC. When the result's
 * inBizTime is 1, the caller's onConfirm runs at once. Any other value opens a confirm dialog
 * built from the server's tips and button texts. That dialog is either a CommonChangeConfirmDialog
 * shown through the DialogController or a PopupDialog shown through the page navigator, chosen by
 * environment, and only its confirm button reaches onConfirm. A separate entry point shows a
 * one-button alert when the device is not charging.
 */
package com.garmetro.didi.global.merchant.business.shop.services;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.app.nova.skeleton.support.dialog.PopupDialog;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.repo.ErrorRepo;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenConfirmEntity;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.AlertDialogConfig;
import com.garmetro.didi.global.merchant.business.common.ui.widget.pad.dialog.CommonChangeConfirmDialog;
import com.garmetro.didi.global.merchant.business.common.ui.widget.pad.dialog.callback.DialogCallback;
import com.garmetro.didi.global.merchant.common.doctor.event.handler.BatteryEventHandler;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.io.IOException;

import rui.widget.popup.type.confirm.ConfirmPopupModel;

/**
 *
 * 非营业时间拦截
 */

public final class OpenShopBizTimeCheckService {
    /**
     * One static logger for every call; the RPC callback uses it to record which business-hours
     * branch was taken.
     */
    private static Logger logger = Logger.getLogger("OpenShopBizTimeCheckService");

    /**
     * onConfirm is called on only two paths: right away when inBizTime is 1, or later when the
     * user confirms the out-of-hours dialog. On RPC failure or cancel it is never called, so
     * callers must not treat it as a completion signal.
     */
    public static void checkBizTime(final Context context, final NovaPage scopeContext, final DialogController dialogController, final Callback onConfirm) {
        MerchantLoading.show();
        RepoFactory.getRepo(MerchantRepo.class).fetchShopOpenTimeCheck(scopeContext, new BaseRpcCallback<ShopOpenConfirmEntity>() {
            @Override
            public void onRpcSuccess(final ShopOpenConfirmEntity result) {
                // The spinner is hidden before branching, so it is gone before the callback runs
                // or the dialog opens.
                MerchantLoading.hide();
                // Only exactly 1 counts as inside hours. Any other value, for example 0, leads to
                // the dialog, and that same value is what onConfirm later receives.
                if (result.inBizTime == 1) {
                    // 在营业时间内
                    logger.info("in biz time");
                    onConfirm.onOpenConfirm(result.inBizTime);
                } else {
                    // 不在营业时间内
                    logger.info("not in biz time");
                    showNotInBizTimeDialog(context, scopeContext, dialogController, onConfirm, result);
                }
            }

            @Override
            public void onFailure(IOException ioException) {
                // The base class's failure handling runs first. Hiding the spinner afterwards
                // keeps it from staying on screen. The caller's callback is not invoked on this
                // path.
                super.onFailure(ioException);
                MerchantLoading.hide();
            }
        });
    }

    /**
     * selectByEnv gets null as its input plus two functions and runs one of them according to the
     * environment. Both functions ignore the input and return null. They exist only to show one of
     * the two dialog styles with the same result and callback.
     */
    private static void showNotInBizTimeDialog(final Context context, final NovaPage scopeContext, final DialogController dialogController, final Callback onConfirm, final ShopOpenConfirmEntity result) {

        // 根据环境选择弹窗样式
        ConditionalFuncUtils.selectByEnv(null,
                unused -> showChangeConfirmDialog(result, onConfirm, dialogController, unused),
                o -> showNavigationPopup(context, result, onConfirm, scopeContext, o));
    }

    /**
     * The dialog has an empty title and the server tips as its message. Only onConfirmed is
     * overridden, so onConfirm runs for the confirm button alone. The Object parameter and the
     * null return value only let this method serve as the function passed to selectByEnv.
     */
    private static Object showChangeConfirmDialog(final ShopOpenConfirmEntity result, final Callback onConfirm, DialogController dialogController, Object unused) {
        CommonChangeConfirmDialog dialog = new CommonChangeConfirmDialog("", result.tips, new DialogCallback() {
            @Override
            public void onConfirmed() {
                onConfirm.onOpenConfirm(result.inBizTime);
            }
        });
        dialog.setConfirmText(result.sureText);
        dialog.setCancelText(result.cancelText);
        dialogController.showPage(dialog);
        return null;
    }

    /**
     * The cancel button is added before the confirm button. Both lambdas capture the same
     * PopupDialog instance, so either button dismisses the popup that is actually shown. This path
     * displays through scopeContext's navigator and never touches the DialogController.
     */
    private static Object showNavigationPopup(Context context, final ShopOpenConfirmEntity result, final Callback onConfirm, NovaPage scopeContext, Object o) {
        PopupDialog navigationView = new PopupDialog(context);
        ConfirmPopupModel simpleLinkPopupData = new ConfirmPopupModel();
        simpleLinkPopupData.message = result.tips;
        // Cancel only dismisses the popup; no callback is made.
        simpleLinkPopupData.addButton(result.cancelText, "BUTTON_GHOST_DARK", v -> closeNavigationPopup(navigationView, v));
        // selectByBrand picks the confirm button style by brand, choosing between the main orange
        // and gradient dark style names returned by the helpers below.
        simpleLinkPopupData.addButton(result.sureText, ConditionalFuncUtils.selectByBrand(
                null,
                o1 -> mainOrangeButtonStyle(o1),
                o12 -> gradientDarkButtonStyle(o12)),
                v -> confirmPopup(navigationView, onConfirm, result, v));
        navigationView.setModel(simpleLinkPopupData);
        // The popup is registered with the navigator under the tag "NavigationView".
        scopeContext.getNavigator().showDialog(navigationView,"NavigationView");
        return null;
    }

    private static void closeNavigationPopup(PopupDialog navigationView, View v) {
        navigationView.dismiss();
    }

    /**
     * The popup is dismissed before the callback runs, so it is already closed if the callback
     * opens another page.
     */
    private static void confirmPopup(PopupDialog navigationView, Callback onConfirm, ShopOpenConfirmEntity result, View v) {
        navigationView.dismiss();
        onConfirm.onOpenConfirm(result.inBizTime);
    }

    /**
     * Exits without any UI or tracking when the battery status cannot be read or the device is
     * charging. Otherwise it tracks an event with 1, then shows a non-closable alert with a single
     * acknowledgement button. It does not depend on the business-hours check.
     */
    public static void showBatteryEduDialog(Context context, NovaPage scopeContext, DialogController dialogController) {
        // 检查充电状态，未连接充电弹出 dialog
        Intent batteryIntent = BatteryEventHandler.queryBatteryIntent();
        // A null intent means the battery query failed, and that is treated as nothing to show.
        if (batteryIntent == null) {
            // 忽略查询失败
            return;
        }
        boolean isCharging = BatteryEventHandler.isCharging(batteryIntent);
        if (isCharging) {
            // 正在充电
            return;
        }
        // 上报监控数据
        MerchantTrackHelper.trackPush(1, "batteryEdu");
        // 未充电，弹出 dialog
        AlertDialogConfig alertDialogConfig = new AlertDialogConfig();
        alertDialogConfig.setTitle(context .getString(R.string.merchant_error_tips_not_charging_dialog_title));
        alertDialogConfig.setMessage(context .getString(R.string.merchant_error_tips_not_charging_dialog_content));
        // The alert is marked not closable. The follow-up steps in closePopup are tied to its
        // button handler.
        alertDialogConfig.setClosable(false);
        // The button style is chosen by brand from the two text style helpers, and the button's
        // click runs closePopup.
        alertDialogConfig.addButton(context .getString(R.string.merchant_common_known_it), ConditionalFuncUtils.selectByBrand(null,
                o -> orangeButtonStyle(o),
                o1 -> yellowButtonStyle(o1)),
                v -> closePopup(dialogController, v));

        DialogPage dialogPage = new DialogPage();
        // The page gets the config through init before showPage hands it to the controller.
        dialogPage.init(alertDialogConfig);
        dialogController.showPage(dialogPage);
    }

    /**
     * Closes the alert through the controller, then turns on full trace reporting in ErrorRepo,
     * then tracks with 2. These steps run only when the button is tapped, not when the alert is
     * shown.
     */
    private static void closePopup(DialogController dialogController, View v) {
        dialogController.closeDialog();
        // 打开日志完整的上报开关
        RepoFactory.getRepo(ErrorRepo.class).setTraceEnabled(true);
        // 反馈监控
        MerchantTrackHelper.trackPush(2, "batteryEdu");
    }

    /**
     * Each style helper ignores its argument and returns a fixed style name. The Object parameter
     * only gives it the function shape that selectByBrand expects.
     */
    private static String yellowButtonStyle(Object o1) {
        return "BUTTON_TEXT_YELLOW";
    }

    private static String orangeButtonStyle(Object o) {
        return "BUTTON_TEXT_ORANGE";
    }

    private static String gradientDarkButtonStyle(Object o12) {
        return "BUTTON_GRADIENT_DARK";
    }

    private static String mainOrangeButtonStyle(Object o1) {
        return "BUTTON_MAIN_ORANGE";
    }

    /**
     * Despite the parameter name, every call in this class passes the check result's inBizTime: 1
     * on the in-hours path, or the server's other value when the user confirms out of hours.
     */
    public interface Callback {
        void onOpenConfirm(int cancelCheckOutReason);
    }
}
