/*
 * Drives the account page on both layouts: it sets which rows the view shows and runs the logout,
 * password-change and account-deletion flows. Password change and account deletion both call
 * onLogout on success, so each finished flow ends in the same server logout and local sign-out.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.account.kt

import android.app.Activity

import com.didi.foundation.sdk.login.LoginCallbacks
import com.didi.foundation.sdk.net.SFRpcException
import com.didi.global.merchant.foundation.ability.log.Logger
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback
import com.didi.global.merchant.foundation.interconfig.MerchantLoginService
import com.didi.global.merchant.foundation.repo.RepoFactory
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading
import com.didi.unifylogin.api.LoginApi
import com.didi.unifylogin.listener.LoginListeners
import com.didichuxing.apollo.sdk.Apollo
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper

class AccountPresenter : KAccountContract.Presenter() {

    /**
     * The loading overlay is hidden in both callbacks. Only a successful server logout runs the
     * local MerchantLoginService logout. On failure the base callback's handling runs and the
     * local logout is skipped.
     */
    override fun onLogout() {
        MerchantLoading.show()
        val repo = RepoFactory.getRepo(MerchantRepo::class.java)
        repo.logout(object : BaseRpcCallback<Any?>() {
            override fun onRpcSuccess(data: Any?) {
                MerchantLoading.hide()
                val merchantLoginService = MerchantLoginService.getInstance()
                merchantLoginService.logout()
            }

            override fun onRpcFailure(ex: SFRpcException) {
                super.onRpcFailure(ex)
                MerchantLoading.hide()
            }
        })
    }

    override fun onChangePassword() {
        val merchantLoginService = MerchantLoginService.getInstance()
        merchantLoginService.showModifyPassword(
            context,
            object : LoginCallbacks.ModifyPasswordListener {
                override fun onSuccess(activity: Activity) {
                    // A changed password ends the session through the normal logout.
                    onLogout()
                }

                override fun onCancel() {}
            })
    }

    override fun onDeleteAccount() {
        MerchantTrackHelper.trackDeleteAccountClick()
        // The tap is tracked before the deletion flow opens. Only a completed deletion logs out; a
        // cancel just writes a log line.
        LoginApi.getInstance()
            .cancelAccount(context, object : LoginListeners.CancelAccFinishListener {
                override fun onSuccess(activity: Activity) {
                    Logger.getLogger("AccountPresenter").info("账号注销成功")
                    onLogout()
                }

                override fun onCancel() {
                    Logger.getLogger("AccountPresenter").info("账号注销取消")
                }
            })
    }

    override fun onCreate() {
        val merchantLoginService = MerchantLoginService.getInstance()
        val isPwdSet = merchantLoginService.isPasswordSet
        // Delete needs a set password and an allowing Apollo toggle. With a password but the
        // toggle denied, modify-password shows and delete hides; with no password both hide.
        logicView.setDeleteAccountVisibility(isPwdSet && Apollo.getToggle("B_Android_Delete_Account", true).allow())
        logicView.setModifyPwdVisibility(isPwdSet)
    }
}
