/*
 * Asks the server whether this device must be signed for the shop, and drives the dialogs that
 * follow. checkDeviceSign gathers whichever device identifiers are non-empty, sends them as a JSON
 * array through MerchantRepo.fetchShopCheck, and branches on the returned code: 1 opens a confirm
 * dialog, 2 opens an error dialog. Both dialogs are non-cancelable. Their leave buttons close the
 * dialog and go to shop selection when the merchant has several shops, or else log out. Confirming
 * the signature calls signPad under a loading indicator and closes the dialog only on success.
 */
package com.garmetro.didi.global.merchant.business.home.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.didi.app.nova.skeleton.NovaPage
import com.didi.foundation.sdk.net.SFRpcException
import com.didi.global.merchant.foundation.ability.log.Logger
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback
import com.didi.global.merchant.foundation.interconfig.MerchantLoginService
import com.didi.global.merchant.foundation.repo.RepoFactory
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController
import com.didi.global.merchant.foundation.utility.support.RequestCallback
import com.didi.global.merchant.foundation.utility.utils.DeviceInfoUtils
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading
import com.didi.sdk.util.StringUtils
import com.didi.soda.nova.util.json.JsonUtils
import com.didi.soda.router.Router
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpTag
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.AlertDialogConfig

@SuppressLint("TypeName")
object DeviceSignChecker {

    /**
     * The order is device id, serial number, then Android id, with empty values skipped, so the
     * list holds zero to three entries.
     */
    private fun collectDeviceIds(): List<String> {
        val uniqueIds = mutableListOf<String>()
        var androidId = DeviceInfoUtils.getAndroidId()
        var deviceId = DeviceInfoUtils.getDeviceId()
        var serialNumber = DeviceInfoUtils.getSerialNumber()
        if (!StringUtils.isEmpty(deviceId)) {
            uniqueIds.add(deviceId)
        }
        if (!StringUtils.isEmpty(serialNumber)) {
            uniqueIds.add(serialNumber)
        }
        if (!StringUtils.isEmpty(androidId)) {
            uniqueIds.add(androidId)
        }
        return uniqueIds
    }

    fun checkDeviceSign(
            scopeContext: NovaPage,
            context: Context,
            controller: DialogController
    ) {
        // With no identifier available, no request is sent and no dialog appears.
        if (collectDeviceIds().isEmpty()) {
            return
        }
        // The list is turned into JSON text, logged, and passed as the check request's id
        // parameter.
        val ids = JsonUtils.toJson(collectDeviceIds())
        Logger.getLogger("DeviceSignChecker").info("current_unique_ids:$ids")
        RepoFactory.getRepo(MerchantRepo::class.java).fetchShopCheck(
                scopeContext,
                ids,
                object : BaseRpcCallback<ShopSignUpTag>() {
                    override fun onRpcSuccess(data: ShopSignUpTag?) {
                        // Inside branch 2, data is known to be non-null because data?.code matched
                        // 2, so data.label needs no null check; null data or any other code shows
                        // nothing.
                        when (data?.code) {
                            1 -> buildSignConfirmDialog(scopeContext, context, controller)
                            2 -> buildSignErrorDialog(
                                    context,
                                    controller,
                                    data.label
                            )
                        }
                    }
                })
    }

    private fun navigateToShopOrLogin() {
        // The shop is cleared after the selection route opens with resetRoot and needRequest set.
        if ((RepoFactory.getRepo(MerchantRepo::class.java) as MerchantRepo).hasMultipleShops()) {
            Router.getInstance().path("/shopSelection")
                    .putBoolean("resetRoot", true)
                    .putBoolean("needRequest", true)
                    .open()
            RepoFactory.getRepo(MerchantRepo::class.java).clearShop()
        } else {
            MerchantLoginService.getInstance().logout()
        }
    }

    private fun sendSignature(scopeContext: NovaPage, callback: RequestCallback?) {
        // The loading indicator is hidden on both the success and failure paths, so it does not
        // outlive the request.
        MerchantLoading.show()
        RepoFactory.getRepo(MerchantRepo::class.java).signPad(scopeContext,
                object : BaseRpcCallback<Any>() {
                    override fun onRpcFailure(ex: SFRpcException) {
                        // Calling super keeps the base callback's failure handling before the
                        // caller is told.
                        super.onRpcFailure(ex)
                        MerchantLoading.hide()
                        callback?.onFailure(ex)
                    }

                    override fun onRpcSuccess(t: Any?) {
                        MerchantLoading.hide()
                        callback?.onSuccess()
                    }
                })
    }

    private fun buildSignErrorDialog(
            context: Context,
            controller: DialogController,
            msg: String
    ) {
        var config = AlertDialogConfig()
        config.setTitle(context.getString(R.string.FoodB_PAD_Pad_Sign_blOR))
        // An empty label from the server falls back to the built-in device message.
        config.setMessage(
                if (TextUtils.isEmpty(msg)) context.getString(R.string.
                        FoodB_PAD_This_device_hJoo) else msg)
        // Not cancelable, so the confirm button is the only way out, and it always leads to
        // navigateToShopOrLogin.
        config.setCancelable(false)
        config.addButton(context.getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(), View.OnClickListener {
            controller.closeDialog()
            navigateToShopOrLogin()
        })
        controller.showPage(DialogPage().apply {
            init(config)
        })
    }

    private fun buildSignConfirmDialog(
            scopeContext: NovaPage,
            context: Context,
            controller: DialogController
    ) {
        var config = AlertDialogConfig()
        config.setTitle(context.getString(R.string.FoodB_PAD_Pad_Sign_blOR))
        config.setMessage(context.getString(R.string.FoodB_PAD_Please_confirm_HIZe))
        config.setCancelable(false)
        // The grey Return button leaves the same way as the error dialog, without sending a
        // signature.
        config.addButton(context.getString(R.string.FoodB_PAD_Return_gxgK), "BUTTON_TEXT_GREY", object : View.OnClickListener {
            override fun onClick(v: View?) {
                controller.closeDialog()
                navigateToShopOrLogin()
            }
        })
        config.addButton(
                context.getString(R.string.FoodB_PAD_Confirm_Signature_rSAv), DialogStyles.buttonTextStyle(), object : View.OnClickListener {
            override fun onClick(v: View?) {
                // On failure the dialog stays open, so the confirm button can be pressed again or
                // Return chosen.
                sendSignature(scopeContext, object : RequestCallback {
                    override fun onSuccess() {
                        controller.closeDialog()
                    }

                    override fun onFailure(ex: SFRpcException) {

                    }
                })
            }
        })
        // The dialog page is configured before showPage receives it.
        controller.showPage(DialogPage().apply {
            init(config)
        })
    }


}
