/*
 * Registers the header cell for PayTitleItem entries and shows the group title in
 * merchant_item_operation_pay_mode_title. Unlike the empty and mode binders, it does not override
 * getColumnCount, so its column count comes from the base config.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.binder

import android.view.View
import android.widget.TextView
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.item.PayItem
import com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.item.PayTitleItem

class KPayItemTitleBinder : AbstractListItemConfig<PayItem>() {
    override fun createItemHolder(): DragViewHolder<out Any> {
        return TitleHolder()
    }

    override fun bindDataType(): Class<out PayItem> {
        return PayTitleItem::class.java
    }

    class TitleHolder : DragViewHolder<PayTitleItem>() {
        private var tvName: TextView? = null

        override fun initView(view: View?) {
            tvName = view?.findViewById(R.id.merchant_tv_name)
        }

        override fun setData(item: PayTitleItem?) {
            // A null item clears the text instead of leaving the previous title, because the safe
            // call yields null.
            tvName?.text = item?.name
        }

        override fun getLayoutId(): Int {
            return R.layout.merchant_item_operation_pay_mode_title
        }

    }
}
