/*
 * Shows the contact-customer dialog and carries its data through page args. show creates the page,
 * attaches the action callback, writes the order id, title and three info objects as strings, and
 * gives the page to the dialog controller. The companion getters read those strings back, parsing
 * the JSON ones, and the presenter calls them during its onCreate. The page itself takes its title
 * from the args, inflates the content layout and adds the component that receives the callback.
 */
package com.garmetro.didi.global.merchant.business.order.dialog.action.cancel.customer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.global.merchant.foundation.skeleton.dialog.BaseBiClientLargeDialogPage
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController
import com.didi.soda.nova.util.json.JsonUtils
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.action.ActionCallback
import com.garmetro.didi.global.merchant.business.order.model.OrderContact
import com.garmetro.didi.global.merchant.business.order.model.OrderCustomerModel
import com.garmetro.didi.global.merchant.common.im.model.ImSessionInfo

class CancelContactCustomerDialog : BaseBiClientLargeDialogPage() {

    companion object {

        fun show(dialogController: DialogController?, actionCallback: ActionCallback?,
                 title: String?, orderId: String?, userInfo: OrderCustomerModel?,
                 shopInfo: OrderContact?, imInfo: ImSessionInfo?) {
            // The nested run blocks show the dialog only when the controller, callback, title,
            // orderId, userInfo and shopInfo are all non-null. imInfo is not checked here.
            dialogController?.run {
                actionCallback?.run {
                    title?.run {
                        orderId?.run {
                            userInfo?.run {
                                shopInfo?.run {
                                    showPage(CancelContactCustomerDialog().apply {
                                        // Set before showPage so that setComponent can pass the
                                        // callback to the component.
                                        setCallback(actionCallback)
                                        args = Bundle().apply {
                                            putString("intent.id", orderId)
                                            putString("intent.key.title", title)
                                            // Written as OrderCustomerModel JSON and read
                                            // back the same way by getUserInfo.
                                            putString("intent.key.user.info", JsonUtils.toJson(userInfo))
                                            putString("intent.key.shop.info", JsonUtils.toJson(shopInfo))
                                            // imInfo reaches this line even when it is null,
                                            // because no run block guards it.
                                            putString("intent.key.im.info", JsonUtils.toJson(imInfo))
                                        }
                                    })
                                }
                            }

                        }
                    }
                }
            }
        }

        /**
         * Returns an empty string when the key is absent.
         */
        fun getOrderId(bundle: Bundle): String = bundle.getString("intent.id", "")

        /**
         * A missing key passes an empty string to fromJson. The result is nullable, so callers
         * handle a null model.
         */
        fun getUserInfo(bundle: Bundle): OrderCustomerModel? =
                JsonUtils.fromJson(bundle.getString("intent.key.user.info", ""), OrderCustomerModel::class.java)

        fun getShopInfo(bundle: Bundle): OrderContact? =
                JsonUtils.fromJson(bundle.getString("intent.key.shop.info", ""), OrderContact::class.java)

        fun getImInfo(bundle: Bundle): ImSessionInfo? =
                JsonUtils.fromJson(bundle.getString("intent.key.im.info", ""), ImSessionInfo::class.java)
    }

    /**
     * Read only in setComponent, so it must be set before the page builds its components.
     */
    private var callback: ActionCallback? = null

    fun setCallback(callback: ActionCallback) {
        this.callback = callback
    }

    override fun getTitleStr(): String {
        val args = args
        // Returns an empty title when the key is absent.
        return args.getString("intent.key.title", "")
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup): View {
        // attachToRoot is true, so the content lives inside the container, and the view's
        // inflateLayout returns that same container.
        return inflater.inflate(R.layout.merchant_dialog_order_cancel_customer_contract, container, true)
    }

    override fun setComponent(container: ViewGroup) {
        addComponent(CancelContactCustomerComponent(container, callback))
    }

    override fun getBackIconRes(): Int {
        return R.string.merchant_common_icon_return
    }
}
