/*
 * Shows a dialog in which the merchant picks how to reach the customer, by in-app message or by
 * phone, and then acts on that choice. The companion show builds the dialog only when every
 * argument is present, and hands it to the page navigator. On creation the layout is inflated,
 * bindViews looks up the views and wires the clicks, and refreshState builds a
 * ContactCustomerModel from the order before bindState paints it. Each option tap changes that one
 * shared model and repaints through bindState, and the confirm button reads the model to open
 * either the IM chat or the phone dialog.
 */
package com.garmetro.didi.global.merchant.business.order.dialog.action.cancel.customer.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.didi.app.nova.skeleton.NovaPage
import com.didi.app.nova.skeleton.dialog.DefaultTransformAnimation
import com.didi.app.nova.skeleton.dialog.Dialog
import com.didi.app.nova.skeleton.dialog.TransformAnimation
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.common.ui.widget.common.MerchantRadioView
import com.garmetro.didi.global.merchant.business.order.dialog.action.cancel.customer.ContactCustomerModel
import com.garmetro.didi.global.merchant.business.order.model.OrderModel2
import com.garmetro.didi.global.merchant.business.order.util.OrderContactDialogs
import com.garmetro.didi.global.merchant.common.im.ImMessageHelper

class CancelContactCustomerDialogApp(
        title: String,
        order: OrderModel2,
        callback: Callback,
        dialogController: DialogController
) : Dialog() {
    companion object {
        fun show(page: NovaPage?, callback: Callback?,
                 title: String?,
                 order: OrderModel2?,
                 dialogController: DialogController?) {
            // If any argument is null, nothing is shown and no error is raised.
            if (page != null && callback != null && title != null && order != null && dialogController != null) {
                val dialogApp = CancelContactCustomerDialogApp(title, order, callback, dialogController)
                page.getNavigator().showDialog(dialogApp, "CancelContactCustomerDialogAppTAG")
            }
        }
    }

    interface Callback {
        fun onConfirm()
    }

    private var dialogController: DialogController? = dialogController;

    private var title: String? = title
    private var order: OrderModel2? = order
    private var callback: Callback? = callback
    // data
    private var contactState: ContactCustomerModel = ContactCustomerModel("")

    // view
    private var titleView: TextView? = null
    private var customerView: TextView? = null
    private var sendMsgLayout: ViewGroup? = null
    private var sendMsgTipView: TextView? = null
    private var sendIconView: MerchantRadioView? = null
    private var contactTipView: TextView? = null
    private var contactIconView: MerchantRadioView? = null
    private var confirmButton: Button? = null


    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun onCreate(inflater: LayoutInflater, parent: ViewGroup): View {
        val contentView = inflater.inflate(R.layout.merchant_dialog_order_cancel_contact_customer_app, parent, false)
        // An empty listener makes the root clickable, so taps on the dialog body are consumed
        // there and do not pass to whatever lies behind it.
        contentView.setOnClickListener {  }

        bindViews(contentView)

        // refreshState must follow bindViews, because bindState writes into the view fields that
        // bindViews fills; called earlier, every safe call would be skipped and nothing would be
        // painted.
        refreshState()

        return contentView
    }

    override fun onDestroy() {
    }

    override fun getEnterAnimation(): TransformAnimation? {
        return DefaultTransformAnimation()
    }

    override fun getExitAnimation(): TransformAnimation? {
        return DefaultTransformAnimation()
    }

    /**
     * Rebuilds the model from the order. If the address or its name is null, the model with an
     * empty name stays. Because this replaces contactState, calling it again would drop any choice
     * made since.
     */
    private fun refreshState() {
        order?.address?.name?.let { name ->
            contactState = ContactCustomerModel(name)
        }

        // A null imInfo and a null flag both count as false, which hides the message option in
        // bindState.
        contactState.imAvailable = order?.imInfo?.isImEnabled == true
        bindState(contactState)
    }

    private fun bindViews(view: View) {
        titleView = view.findViewById(R.id.merchant_tv_title)
        customerView = view.findViewById(R.id.merchant_tv_customer)
        sendMsgLayout = view.findViewById(R.id.merchant_cl_send_msg)
        sendMsgTipView = view.findViewById(R.id.merchant_tv_send_msg_tip)
        sendIconView = view.findViewById(R.id.merchant_custom_send_icon)
        contactTipView = view.findViewById(R.id.merchant_tv_contact_customer_tip)
        contactIconView = view.findViewById(R.id.merchant_custom_contact_customer_icon)
        confirmButton = view.findViewById(R.id.merchant_btn_confirm)

        // close
        view.findViewById<View>(R.id.merchant_custom_itv_dialog_close_area).setOnClickListener {
            dismiss()
        }

        // Each option tap changes the shared model and then repaints every view from it.
        sendMsgLayout?.setOnClickListener {
            contactState.selectIm()
            bindState(contactState)
        }

        view.findViewById<ViewGroup>(R.id.merchant_cl_contact_customer).setOnClickListener {
            contactState.selectPhone()
            bindState(contactState)
        }

        // onConfirm runs first, then the contact action chosen in the model, and dismiss runs
        // last. The context comes from the content view passed to bindViews.
        confirmButton?.setOnClickListener {
            callback?.onConfirm()
            if (contactState.imSelected) {
                ImMessageHelper.getInstance().openChatDetail(view.context, order?.imInfo)
            } else {
                // 电话联系
                OrderContactDialogs.showOrderDialog(view.context, dialogController, order?.orderId, order?.address, order?.priceDetail)
            }
            dismiss()
        }
    }

    /**
     * Repaints every view from the model, so it can be called after any change without tracking
     * what changed. The title and customer label are rewritten each time, even though they do not
     * depend on the selection.
     */
    private fun bindState(contactCustomerModel: ContactCustomerModel) {
        titleView?.text = title

        customerView?.let {
            val text = it.context.getString(R.string.merchant_common_s_t_s_format,
                    customerView?.context?.getString(R.string.merchant_common_customer),
                    contactCustomerModel.name)
            it.text = text
        }

        // Im展示
        if (contactCustomerModel.imAvailable) {
            sendMsgLayout?.visibility = View.VISIBLE
            if (contactCustomerModel.imSelected) {
                sendMsgTipView?.visibility = View.VISIBLE
                sendIconView?.setState(true)
            } else {
                sendMsgTipView?.visibility = View.GONE
                sendIconView?.setState(false)
            }

        } else {
            // With IM unavailable the whole row is gone, so its click listener cannot fire and
            // only the phone option can be chosen.
            sendMsgLayout?.visibility = View.GONE
        }

        // Call 状态
        if (contactCustomerModel.phoneSelected) {
            contactTipView?.visibility = View.VISIBLE
            contactIconView?.setState(true)
        } else {
            contactTipView?.visibility = View.GONE
            contactIconView?.setState(false)
        }

        // 按钮状态
        confirmButton?.isEnabled = contactCustomerModel.confirmEnabled

    }
}
