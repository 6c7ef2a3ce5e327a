/*
 * Renders the remark-setting screen. inflateLayout looks up the title, subtitle and switch, so it
 * must run before onCreate fills in the texts and wires the switch. User toggles go to the
 * presenter as status 1 or 2. The presenter drives the switch back through showSwitchStatus and
 * the loading calls.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.remark.kt

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading
import com.didi.rfusion.widget.rswitch.RFSwitch
import com.garmetro.didi.global.merchant.R

@SuppressLint("ParameterName")
class RemarkSettingView : KRemarkSettingContract.View() {

    /**
     * Assigned in inflateLayout; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleBar: ConstraintLayout
    lateinit var mTitleText: TextView
    lateinit var mTvSubTitle: TextView
    lateinit var mBtnSwitch: RFSwitch

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup): android.view.View {
        val view = inflater.inflate(R.layout.merchant_layout_store_setting_remark, container, false)

        titleBar = view.findViewById(R.id.merchant_include_title)
        mTitleText = view.findViewById(R.id.merchant_tv_page_title)
        mTvSubTitle = view.findViewById(R.id.merchant_tv_page_sub_title)
        mBtnSwitch = view.findViewById(R.id.merchant_custom_im_btn_switch)
        return view
    }

    override fun onCreate() {
        super.onCreate()

        mTitleText.setText(R.string.merchant_store_manage_remark_setting)
        mTvSubTitle.visibility = android.view.View.VISIBLE
        mTvSubTitle.setText(R.string.merchant_store_manage_remark_setting_sub_title)
        mBtnSwitch.setOnCheckedChangeListener { button, checked ->
            if (button.isPressed) {
                // Off is sent as 2, not 0.
                val status = if (checked) 1 else 2
                presenter.setRemarkStatus(status)
            }
        }
    }

    override fun showLoading() {
        MerchantLoading.show()
    }

    override fun hideLoading() {
        MerchantLoading.hide()
    }

    override fun showSwitchStatus(status: Boolean) {
        mBtnSwitch.isChecked = status
    }
}
