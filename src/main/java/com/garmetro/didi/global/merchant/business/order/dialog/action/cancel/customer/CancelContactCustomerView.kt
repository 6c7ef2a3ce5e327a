/*
 * Finds the dialog's content views and forwards taps on the chat row, the phone row and the
 * confirm button to the presenter. It redraws everything from a ContactCustomerModel each time the
 * presenter calls showData.
 */
package com.garmetro.didi.global.merchant.business.order.dialog.action.cancel.customer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.common.ui.widget.common.MerchantRadioView

class CancelContactCustomerView : CancelContactCustomerContract.View() {

    private var customerText: TextView? = null
    private var sendMsgLayout: ViewGroup? = null
    private var sendMsgTipText: TextView? = null
    private var sendIconView: MerchantRadioView? = null
    private var contactTipText: TextView? = null
    private var contactIconView: MerchantRadioView? = null
    private var confirmButton: Button? = null

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup): View {
        // The dialog has already inflated the content into the container, so the container is
        // returned as the view and every lookup below runs against it.
        return container
    }

    override fun onCreate() {
        super.onCreate()
        customerText = view.findViewById(R.id.merchant_tv_customer)
        sendMsgLayout = view.findViewById(R.id.merchant_cl_send_msg)
        sendMsgTipText = view.findViewById(R.id.merchant_tv_send_msg_tip)
        sendIconView = view.findViewById(R.id.merchant_custom_send_icon)
        contactTipText = view.findViewById(R.id.merchant_tv_contact_customer_tip)
        contactIconView = view.findViewById(R.id.merchant_custom_contact_customer_icon)
        confirmButton = view.findViewById(R.id.merchant_btn_confirm)
        sendMsgLayout?.setOnClickListener {
            presenter.selectIm()
        }
        // The contact row is not kept as a field. It is looked up only to attach its listener.
        view.findViewById<ViewGroup>(R.id.merchant_cl_contact_customer).setOnClickListener {
            presenter.selectPhone()
        }
        confirmButton?.setOnClickListener {
            presenter.confirm()
        }
    }

    override fun showData(model: ContactCustomerModel) {
        // Formats the customer label with the model's name, which is empty when no name came in.
        customerText?.text = getString(R.string.merchant_common_s_t_s_format,
                getString(R.string.merchant_common_customer),
                model.name)
        // When IM is unavailable the whole chat row is hidden, so its tap, and with it selectIm,
        // cannot be reached.
        if (model.imAvailable) {
            sendMsgLayout?.visibility = View.VISIBLE
            if (model.imSelected) {
                sendMsgTipText?.visibility = View.VISIBLE
                sendIconView?.setState(true)
            } else {
                sendMsgTipText?.visibility = View.GONE
                sendIconView?.setState(false)
            }
        } else {
            sendMsgLayout?.visibility = View.GONE
        }
        // The tip text and radio state follow the selected option, so only one of the two tips
        // shows at a time.
        if (model.phoneSelected) {
            contactTipText?.visibility = View.VISIBLE
            contactIconView?.setState(true)
        } else {
            contactTipText?.visibility = View.GONE
            contactIconView?.setState(false)
        }
        // Confirm stays disabled until chat or phone has been picked once.
        confirmButton?.isEnabled = model.confirmEnabled
    }
}
