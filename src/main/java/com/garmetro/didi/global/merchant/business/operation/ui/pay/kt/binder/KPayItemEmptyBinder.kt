/*
 * Registers the list cell for EmptyPayItem entries in the pay-mode list. bindDataType ties that
 * class to EmptyHolder, which inflates merchant_item_operation_pay_mode_empty and binds no data.
 * The cell spans the same column count as the mode cells.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.binder

import android.view.View
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.item.EmptyPayItem
import com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.item.PayItem
import com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.getColumnCount as payItemColumnCount

/**
 * 支付方式 - 空支付项
 */
class KPayItemEmptyBinder : AbstractListItemConfig<PayItem>() {
    override fun createItemHolder(): DragViewHolder<out Any> {
        return EmptyHolder()
    }

    override fun bindDataType(): Class<out PayItem> {
        return EmptyPayItem::class.java
    }

    /**
     * Calls the package-level getColumnCount through its alias. An unqualified getColumnCount()
     * here would resolve to this override and call itself forever.
     */
    override fun getColumnCount(): Int {
        return payItemColumnCount()
    }

    class EmptyHolder : DragViewHolder<EmptyPayItem>() {
        override fun initView(view: View?) {
        }

        override fun setData(item: EmptyPayItem?) {
        }

        override fun getLayoutId(): Int {
            return R.layout.merchant_item_operation_pay_mode_empty
        }
    }
}
