/*
 * Defines the abstract presenter and view for the pay mode page. The view asks the presenter to
 * load groups or to handle a group title click, and the presenter sends back rows, errors, the
 * edit dialog, loading state and scroll targets.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pay.kt

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2
import com.didi.global.merchant.foundation.skeleton.page2.ListPage
import com.garmetro.didi.global.merchant.business.operation.entity.PayGroupEntity
import com.garmetro.didi.global.merchant.business.operation.entity.PayModeEntity
import com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.item.PayItem
import com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.item.PayTitleItem

interface KPayModeContract {
    abstract class Presenter : DialogPage2<View>() {
        abstract fun load()

        abstract fun processPayModeClick(data: PayTitleItem)

        /**
         * The id is the key the presenter stores groups under, and selectedList is the full new
         * selection for that group.
         */
        abstract fun updatePayMode(id: String, selectedList: List<PayModeEntity>)
    }

    abstract class View : ListPage<PayItem, Presenter>() {
        abstract fun showData(list: List<PayItem>)

        abstract fun showError(code: Int, msg: String?)

        abstract fun showPayModeDialog(categoryEntity: PayGroupEntity)

        abstract fun scrollToCate(model: PayItem)

        abstract fun showLoading()

        abstract fun hideLoading()
    }
}
