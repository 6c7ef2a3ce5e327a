/*
 * Builds the IM setting screen and mirrors the setting on a single switch. inflateLayout finds the
 * title bar, the title text and the switch. onCreate then sets the title's visibility and text.
 * The presenter calls showSwitchStatus with each known state, and the switch's listener sends the
 * merchant's taps back through setIMStatus.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.im.kt

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils
import com.didi.rfusion.widget.rswitch.RFSwitch
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.settings.entity.IntFlag

@SuppressLint("ParameterName")
class IMSettingView : KIMSettingContract.View() {

    internal lateinit var mTitle: ConstraintLayout
    internal lateinit var mTitleText: TextView

    internal lateinit var mBtnSwitch: RFSwitch


    override fun onCreate() {
        super.onCreate()
        // selectByEnv returns the result of one of two lambdas, here View.GONE or View.VISIBLE,
        // and that result becomes the title bar's visibility.
        mTitle.visibility = ConditionalFuncUtils.selectByEnv(null, { View.GONE }, { View.VISIBLE })
        mTitleText.setText(R.string.merchant_im_switch_setting)
    }

    /**
     * The lateinit fields are assigned only here, and onCreate and showSwitchStatus read them, so
     * this must run first or Kotlin throws on first access.
     */
    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.merchant_layout_setting_im, container, false)
        mTitle = view.findViewById(R.id.merchant_include_title)
        mTitleText = view.findViewById(R.id.merchant_tv_page_title)
        mBtnSwitch = view.findViewById(R.id.merchant_custom_im_btn_switch)
        return view
    }

    override fun showSwitchStatus(isOn: Boolean) {
        // Showing the shop's state is no change of it: only the merchant's taps send the new state
        // to the presenter, as an Int converted by IntFlag.toInt.
        mBtnSwitch.setOnCheckedChangeListener(null)
        mBtnSwitch.isChecked = isOn
        // The listener is attached again after each update, so it stays on the switch until the
        // next state arrives.
        mBtnSwitch.setOnCheckedChangeListener { view, isChecked ->
            presenter.setIMStatus(IntFlag.toInt(isChecked))
        }
    }
}
