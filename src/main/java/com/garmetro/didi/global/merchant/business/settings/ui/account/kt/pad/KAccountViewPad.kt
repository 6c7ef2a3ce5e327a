/*
 * Tablet layout of the account page, mirroring the phone view with its own layout and
 * ConstraintLayout rows. It sets the title, shows the access key and passes the modify-password,
 * delete and logout taps to the presenter. The row ids differ from the phone view's, so each
 * layout binds and listens to its own ids.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.account.kt.pad

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.OnClick

import com.didi.global.merchant.foundation.interconfig.MerchantLoginService
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.settings.ui.account.kt.KAccountContract

class KAccountViewPad : KAccountContract.View() {

    @BindView(R.id.merchant_tv_title)
    lateinit var mTitle: TextView

    @BindView(R.id.merchant_tv_account_number)
    lateinit var mAccountNumber: TextView

    @BindView(R.id.merchant_cl_account_delete)
    lateinit var mDeleteAccount: ConstraintLayout

    /**
     * The whole container is hidden or shown, so its child views go with it.
     */
    @BindView(R.id.merchant_cl_modify_password)
    lateinit var mModifyPwd: ConstraintLayout

    override fun setModifyPwdVisibility(visibility: Boolean) {
        mModifyPwd.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    override fun setDeleteAccountVisibility(visibility: Boolean) {
        // true maps to VISIBLE and false to GONE, so a hidden row leaves no gap.
        mDeleteAccount.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    override fun inflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View = inflater.inflate(R.layout.merchant_layout_settings_account_pad, container, false)

    override fun onCreate() {
        super.onCreate()
        mTitle.setText(R.string.merchant_navigation_account_manage)
        val merchantLoginService = MerchantLoginService.getInstance()
        val account: CharSequence? = merchantLoginService.accessKey
        // TextUtils.isEmpty covers both null and empty values, so a missing access key yields an
        // empty label.
        mAccountNumber.text = if (TextUtils.isEmpty(account)) "" else account
    }

    @OnClick(R.id.merchant_cl_modify_password)
    fun onChangePasswordClicked() {
        presenter.onChangePassword()
    }

    @OnClick(R.id.merchant_cl_account_delete)
    fun onDeleteAccount() {
        presenter.onDeleteAccount()
    }

    @OnClick(R.id.merchant_cl_logout_account)
    fun onLogoutClicked() {
        presenter.onLogout()
    }
}
