/*
 * Reads the order data from the dialog args, builds the selection model and redraws the view after
 * every change. On confirm it reports action code 101 and then opens either the chat session or
 * the order phone-contact dialog.
 */
package com.garmetro.didi.global.merchant.business.order.dialog.action.cancel.customer

import com.garmetro.didi.global.merchant.business.order.action.ActionCallback
import com.garmetro.didi.global.merchant.business.order.model.OrderContact
import com.garmetro.didi.global.merchant.business.order.model.OrderCustomerModel
import com.garmetro.didi.global.merchant.business.order.util.OrderContactDialogs
import com.garmetro.didi.global.merchant.common.im.ImMessageHelper
import com.garmetro.didi.global.merchant.common.im.model.ImSessionInfo

class CancelContactCustomerPresenter(private var actionCallback: ActionCallback?) :
        CancelContactCustomerContract.Presenter() {

    private var userInfo: OrderCustomerModel? = null
    private var shopInfo: OrderContact? = null
    private var imInfo: ImSessionInfo? = null
    /**
     * This placeholder with an empty name remains if userInfo or its name is null.
     */
    private var model: ContactCustomerModel = ContactCustomerModel("")
    private var orderId: String = ""

    override fun onCreate() {
        super.onCreate()
        scopeContext.run {
            val args = arguments
            orderId = CancelContactCustomerDialog.getOrderId(args)
            userInfo = CancelContactCustomerDialog.getUserInfo(args)
            shopInfo = CancelContactCustomerDialog.getShopInfo(args)
            imInfo = CancelContactCustomerDialog.getImInfo(args)
        }
        // The model is replaced before imAvailable is set. Setting the flag first would put it on
        // the discarded placeholder.
        userInfo?.name?.let { model = ContactCustomerModel(it) }

        // Chat is offered only when imInfo exists and reports IM enabled. A null imInfo gives
        // false.
        model.imAvailable = imInfo?.isImEnabled == true

        logicView.showData(model)

    }

    override fun selectIm() {
        model.selectIm()
        logicView.showData(model)
    }

    override fun selectPhone() {
        model.selectPhone()
        logicView.showData(model)
    }

    override fun confirm() {
        // Success is reported before either channel opens, whichever one is chosen.
        actionCallback?.onActionSuccess(101)
        if (model.imSelected) {
            ImMessageHelper.getInstance().openChatDetail(context, imInfo)
        } else {
            OrderContactDialogs.showOrderDialog(context, dialogController, orderId, userInfo, shopInfo)
        }
    }
}
