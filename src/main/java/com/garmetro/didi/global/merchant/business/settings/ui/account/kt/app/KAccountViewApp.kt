/*
 * Phone layout of the account page: it inflates its layout, shows the title and the account's
 * access key, and forwards the three row taps to the presenter. Its four views are injected by
 * ButterKnife, and the presenter hides or shows two of them through the visibility setters.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.account.kt.app

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.didi.global.merchant.foundation.interconfig.MerchantLoginService
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.settings.ui.account.kt.KAccountContract

class KAccountViewApp : KAccountContract.View() {

    /**
     * These lateinit fields are set by view binding; reading one before binding throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.merchant_tv_title)
    lateinit var mTitle: TextView

    @BindView(R.id.merchant_tv_account_number)
    lateinit var mAccountNumber: TextView

    @BindView(R.id.merchant_fl_account_delete)
    lateinit var mDeleteAccount: FrameLayout

    @BindView(R.id.merchant_fl_modify_password)
    lateinit var mModifyPwd: FrameLayout

    override fun setModifyPwdVisibility(visibility: Boolean) {
        // GONE rather than INVISIBLE, so a hidden row takes no space and the rows below move up.
        mModifyPwd.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    override fun setDeleteAccountVisibility(visibility: Boolean) {
        mDeleteAccount.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    override fun inflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View = inflater.inflate(R.layout.merchant_layout_settings_account_app, container, false)

    override fun onCreate() {
        super.onCreate()
        mTitle.setText(R.string.merchant_navigation_account_manage)
        val merchantLoginService = MerchantLoginService.getInstance()
        val account: CharSequence? = merchantLoginService.accessKey
        // A null or empty access key is shown as empty text.
        mAccountNumber.text = if (TextUtils.isEmpty(account)) "" else account

    }

    @OnClick(R.id.merchant_fl_modify_password)
    fun onChangePasswordClicked() {
        presenter.onChangePassword()
    }

    @OnClick(R.id.merchant_fl_logout_account)
    fun onLogoutClicked() {
        presenter.onLogout()
    }


    @OnClick(R.id.merchant_fl_account_delete)
    fun onDeleteAccount() {
        presenter.onDeleteAccount()
    }
}
