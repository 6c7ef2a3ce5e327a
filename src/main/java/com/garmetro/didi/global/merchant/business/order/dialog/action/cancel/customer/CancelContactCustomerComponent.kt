/*
 * Builds the contact-customer dialog's view and presenter for the MVP base component, and hands
 * the action callback only to the presenter, which reports confirmation through it.
 */
package com.garmetro.didi.global.merchant.business.order.dialog.action.cancel.customer

import android.view.ViewGroup

import com.didi.global.merchant.foundation.skeleton.component.BaseMvpComponent
import com.garmetro.didi.global.merchant.business.order.action.ActionCallback

class CancelContactCustomerComponent(viewGroup: ViewGroup, private var actionCallback: ActionCallback?) : BaseMvpComponent<CancelContactCustomerContract.View, CancelContactCustomerContract.Presenter>(viewGroup) {

    override fun createView(): CancelContactCustomerContract.View {
        return CancelContactCustomerView()
    }

    override fun createPresenter(): CancelContactCustomerContract.Presenter {
        return CancelContactCustomerPresenter(actionCallback)
    }
}
