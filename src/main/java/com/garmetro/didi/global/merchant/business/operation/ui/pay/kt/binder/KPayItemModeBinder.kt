/*
 * Registers the list cell for PayModeItem entries: bindDataType routes that class to ModeHolder.
 * initView caches the name and logo views from merchant_item_operation_pay_mode, and setData then
 * fills them with the item's name and loads its logo through ImageLoader.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.binder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.didi.app.nova.skeleton.image.ImageLoader
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.item.PayItem
import com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.item.PayModeItem
import com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.getColumnCount as payItemColumnCount

/**
 * 支付方式 - 支付项
 */
class KPayItemModeBinder : AbstractListItemConfig<PayItem>() {
    override fun createItemHolder(): DragViewHolder<out Any> {
        return ModeHolder()
    }

    override fun bindDataType(): Class<out PayItem> {
        return PayModeItem::class.java
    }

    /**
     * Uses the same shared column count as the empty cell, through the alias that keeps this
     * override from calling itself.
     */
    override fun getColumnCount(): Int {
        return payItemColumnCount()
    }

    class ModeHolder : DragViewHolder<PayModeItem>() {
        var tvName: TextView? = null
        var ivLogo: ImageView? = null

        override fun initView(view: View?) {
            tvName = view?.findViewById(R.id.merchant_tv_name)
            ivLogo = view?.findViewById(R.id.merchant_iv_logo)
        }

        override fun setData(item: PayModeItem?) {
            // A null item returns before touching the views, so they keep whatever this holder
            // showed last.
            if (item == null) return
            tvName?.text = item.name

            ImageLoader.with(ivLogo?.context).load(item.logo)
                    .into(ivLogo)
        }

        override fun getLayoutId(): Int {
            return R.layout.merchant_item_operation_pay_mode
        }
    }
}
