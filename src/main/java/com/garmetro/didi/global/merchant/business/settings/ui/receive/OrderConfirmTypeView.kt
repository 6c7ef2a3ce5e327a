/*
 * Shows the order-confirmation setting page, where the merchant picks manual or automatic
 * confirmation and sees two status indicators with buttons that lead to a printer page.
 * inflateLayout binds every lateinit field and wires the two option containers and both connect
 * buttons to onClick, so onCreate and the presenter's update calls must come after it. State comes
 * in from the presenter through updateCheckboxState, updateEleStatusIcon and
 * updatePrinterStatusIcon. User actions go out either by asking the presenter for a dialog model
 * and showing it through dialogController, or by calling openPrinterPage.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.receive

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils
import com.didi.global.merchant.foundation.widget.IconTextView
import com.didi.rfusion.widget.button.RFGhostButton
import com.didi.rfusion.widget.selector.RFRadio
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.AlertDialogConfig

@SuppressLint("ParameterName")
internal class OrderConfirmTypeView : KOrderConfirmContract.View(), View.OnClickListener {

    private lateinit var titleLayout: ConstraintLayout
    private lateinit var titleText: TextView

    private lateinit var eleStatusView: IconTextView

    private lateinit var printerStatusView: IconTextView

    private lateinit var btnConnectApp: RFGhostButton
    private lateinit var btnConnectPad: RFGhostButton

    private lateinit var manualContainer: FrameLayout
    private lateinit var autoContainer: FrameLayout

    private lateinit var manualRadio: RFRadio
    private lateinit var autoRadio: RFRadio

    override fun inflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View {
        val view = inflater.inflate(
            R.layout.merchant_layout_settings_order_conform_type,
            container,
            false
        )
        titleLayout =
            view.findViewById(R.id.merchant_include_title) as ConstraintLayout
        titleText =
            view.findViewById(R.id.merchant_tv_page_title) as TextView
        manualContainer =
            view.findViewById(R.id.merchant_fl_order_confirm_type_manual) as FrameLayout
        manualRadio =
            view.findViewById(R.id.merchant_custom_order_confirm_type_manual) as RFRadio
        // The radios are made non-clickable so a tap falls through to the surrounding container's
        // listener. Their checked state only changes through updateCheckboxState.
        manualRadio.isClickable = false
        autoContainer =
            view.findViewById(R.id.merchant_fl_order_confirm_type_auto) as FrameLayout
        autoRadio =
            view.findViewById(R.id.merchant_custom_order_confirm_type_auto) as RFRadio
        autoRadio.isClickable = false
        eleStatusView =
            view.findViewById(R.id.merchant_custom_order_confirm_auto_status_ele) as IconTextView
        printerStatusView =
            view.findViewById(R.id.merchant_custom_order_confirm_auto_status_bt) as IconTextView
        btnConnectApp = view.findViewById(R.id.merchant_btn_order_confirm_connect_app) as RFGhostButton
        btnConnectPad = view.findViewById(R.id.merchant_btn_order_confirm_connect_pad) as RFGhostButton
        manualContainer.setOnClickListener(this)
        autoContainer.setOnClickListener(this)
        btnConnectApp.setOnClickListener(this)
        btnConnectPad.setOnClickListener(this)
        return view
    }

    /**
     * Only 0 and 1 are handled, and each branch checks exactly one radio; any other value leaves
     * both radios as they were.
     */
    override fun updateCheckboxState(isAuto: Int) {
        if (isAuto == 1) {
            manualRadio.isChecked = true
            autoRadio.isChecked = false
        } else if (isAuto == 0) {
            manualRadio.isChecked = false
            autoRadio.isChecked = true
        }
    }

    override fun updateEleStatusIcon(haveEleAuth: Boolean) {
        // One boolean picks both the icon string and its colour, so the glyph and colour always
        // change together.
        eleStatusView.setText(if (haveEleAuth) R.string.merchant_common_icon_yes02 else R.string.merchant_common_icon_warn01)
        eleStatusView.setTextColor(getColor(if (haveEleAuth) R.color.merchant_color_0EAE7E else R.color.merchant_color_F93F3F))
    }

    override fun updatePrinterStatusIcon(havePrinterAuth: Boolean) {
        printerStatusView.setText(if (havePrinterAuth) R.string.merchant_common_icon_yes02 else R.string.merchant_common_icon_warn01)
        printerStatusView.setTextColor(getColor(if (havePrinterAuth) R.color.merchant_color_0EAE7E else R.color.merchant_color_F93F3F))
        // selectByEnv decides which lambda runs. Each lambda hides one connect button and shows
        // the other only when isPad is false, so at most one button is visible, and none when
        // isPad is true. Their null results go unused here.
        ConditionalFuncUtils.selectByEnv(
            havePrinterAuth,
            { isPad ->
                btnConnectApp.visibility = View.GONE
                btnConnectPad.visibility = if (isPad) View.GONE else View.VISIBLE
                null
            },
            { isPad ->
                btnConnectApp.visibility = if (isPad) View.GONE else View.VISIBLE
                btnConnectPad.visibility = View.GONE
                null
            }
        )
    }

    override fun onCreate() {
        super.onCreate()
        // The title bar's visibility is whichever of GONE or VISIBLE selectByEnv yields, and the
        // cast throws if it yields anything else. titleLayout must already be set by
        // inflateLayout.
        titleLayout.visibility =
            ConditionalFuncUtils.selectByEnv(null, { View.GONE }, { View.VISIBLE }) as Int
        titleText.setText(R.string.merchant_order_setting)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.merchant_fl_order_confirm_type_manual -> selectManual()
            R.id.merchant_fl_order_confirm_type_auto -> selectAuto()
            // Both connect buttons lead to the same presenter call; updatePrinterStatusIcon
            // decides which one is visible.
            R.id.merchant_btn_order_confirm_connect_app,
            R.id.merchant_btn_order_confirm_connect_pad ->
                presenter.openPrinterPage()
        }
    }

    private fun showDialog(model: AlertDialogConfig) {
        // The page is initialised with the config before it is handed to dialogController.
        val page = DialogPage()
        page.init(model)
        dialogController.showPage(page)
    }

    private fun selectManual() {
        // Tapping the option that is already checked does nothing, so no dialog is shown.
        if (manualRadio.isChecked) return
        showDialog(presenter.generateDialogModel(false))
    }

    private fun selectAuto() {
        if (autoRadio.isChecked) return
        // The presenter may return no model, in which case no dialog is shown and the selection
        // stays as it is.
        presenter.generateAutoConfirmDialogModel()?.run {
            showDialog(this)
        }
    }

    /**
     * Calling this before inflateLayout throws, because the lateinit field is still unset.
     */
    internal fun getConnectAppButton(): RFGhostButton {
        return btnConnectApp
    }

    internal fun getConnectPadButton(): RFGhostButton {
        return btnConnectPad
    }
}
