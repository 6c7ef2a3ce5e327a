/*
 * Declares the view and presenter pair for the contact-customer dialog: the view renders a
 * ContactCustomerModel, and the presenter handles picking chat or phone and confirming.
 */
package com.garmetro.didi.global.merchant.business.order.dialog.action.cancel.customer

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2
import com.didi.global.merchant.foundation.skeleton.page2.PageBase

interface CancelContactCustomerContract {

    abstract class View : PageBase<Presenter>() {

        abstract fun showData(model: ContactCustomerModel)

    }

    abstract class Presenter : DialogPage2<View>() {

        abstract fun selectIm()

        abstract fun selectPhone()

        abstract fun confirm()
    }

}
