/*
 * Reports the outcome of an order confirmation by either running the caller's retry action or
 * going through the failure list. Each failure becomes an alert dialog, a toast or a logout, and
 * every failure pass ends with one tracking event. One DialogController can be kept in file-level
 * state through the set, get and clear functions. The show functions do not read that state; they
 * use the controller passed to them.
 */
@file:JvmName("OrderDialogUtil")

package com.garmetro.didi.global.merchant.business.order.util

import android.view.View
import com.didi.app.nova.skeleton.conductor.ControllerChangeHandler
import com.didi.app.nova.skeleton.conductor.changehandler.PageChangeHandler
import com.didi.global.merchant.foundation.interconfig.MerchantLoginService
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController
import com.didi.global.merchant.foundation.utility.support.AppContextHolder
import com.didi.global.merchant.foundation.widget.toast.ToastUtils
import com.didi.soda.nova.util.json.JsonUtils
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.AlertDialogConfig
import com.garmetro.didi.global.merchant.business.order.model.OrderConfirmEntity
import com.garmetro.didi.global.merchant.business.order.model.OrderConfirmFailEntity
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper

/**
 * Shared by all callers of this file; it is null before setDialogController and after
 * clearDialogController, so getDialogController can return null.
 */
private var dialogController: DialogController? = null

fun setDialogController(dc: DialogController) {
    dialogController = dc
}

fun getDialogController(): DialogController? {
    return dialogController
}

fun clearDialogController() {
    dialogController = null
}

/**
 * If the confirmation has failures, they are reported and retryAction is not run. Otherwise only
 * retryAction runs, if one is given. submitIds is passed on as the order id for tracking.
 */
fun showOrderConfirm(
    dialogController: DialogController?,
    data: OrderConfirmEntity,
    retryAction: (() -> Unit)?
) {
    if (data.hasDetails()) {
        showFailItems(dialogController, data.submitIds, data.failIds)
    } else {
        retryAction?.invoke()
    }
}

private fun showFailItems(
    dialogController: DialogController?,
    orderId: String,
    failItems: List<OrderConfirmFailEntity>
) {
    // The logout is deferred until after tracking, so the monitoring event is still sent when a
    // type-2 failure is found.
    var needExit = false
    var type = 0
    for (item in failItems) {
        // The tracked code is the errno of the last item handled. For example, failures with errno
        // 5 then 7 report 7, and an empty list reports 0.
        type = item.errno
        // 1: show a dialog, 2: log out, anything else: show a toast
        when (item.type) {
            1 -> showFailDialog(
                dialogController,
                item.errmsg
            )
            2 -> {
                needExit = true
                // Items after a type-2 failure are neither shown as a dialog nor toasted.
                break
            }
            else -> ToastUtils.show(item.errmsg)
        }
    }
    // The JSON holds the whole failure list, including items skipped after the break.
    MerchantTrackHelper.trackMonitorWithOrderId(
        "order_confirm_error",
        type,
        "failIds ${
        JsonUtils.toJson(failItems)
        }",
        orderId
    )
    if (needExit) {
        MerchantLoginService.getInstance().logout()
    }
}

private fun showFailDialog(dialogController: DialogController?, tips: String) {
    val dialogConfig = AlertDialogConfig()
    dialogConfig.title = AppContextHolder.getAppContext().getString(R.string.merchant_common_fail_request)
    dialogConfig.message = tips
    dialogConfig.isClosable = false
    val view = View.OnClickListener { dialogController?.closeDialog() }
    // The only button closes the dialog through the same controller that showed it.
    dialogConfig.addButton(
        AppContextHolder.getAppContext().getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(), view
    )
    val dialog = object : DialogPage() {
        override fun getPushHandler(): ControllerChangeHandler? {
            return PageChangeHandler(false)
        }
    }
    dialog.init(dialogConfig)
    // Without a controller the dialog is built but never shown, and only a business error is
    // tracked.
    if (dialogController == null) {
        MerchantTrackHelper.trackBizError("order", "order_confirm_fail_dialog_null", "", "")
    } else {
        dialogController.showPage(dialog)
    }
}
