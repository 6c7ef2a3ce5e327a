/*
 * Keeps a persisted list of refunded order ids under the key "storage.order.refund.record". It
 * calls StorageUpdater.updateOrderRefund() first, then loads the list through a Gson TypeToken, or
 * uses an empty list if nothing is stored. Adding an id always saves, while retaining saves only
 * when entries were removed.
 */
package com.garmetro.didi.global.merchant.business.order.storage

import com.google.gson.reflect.TypeToken
import com.garmetro.didi.global.merchant.common.storage.MerchantStorageManager
import com.garmetro.didi.global.merchant.common.storage.StorageUpdater

class RefundOrderStorage {

    private var refundedOrderIds: MutableList<String>?

    init {
        StorageUpdater.updateOrderRefund()
        refundedOrderIds = MerchantStorageManager.getInstance().getList(
            "storage.order.refund.record",
            object : TypeToken<ArrayList<String>>() {}.type
        )

        if (refundedOrderIds == null) {
            refundedOrderIds = ArrayList()
        }
    }

    fun isRefunded(orderId: String): Boolean {
        return refundedOrderIds?.contains(orderId) ?: false
    }

    fun addRefunded(orderId: String) {
        // Does not check for an existing entry, so the same id can be stored twice.
        refundedOrderIds?.add(orderId)
        save()
    }

    fun retainRefunded(orderIds: List<String>) {
        refundedOrderIds?.apply {
            // retainAll returns true only when the list changed. For example, [a,b,c] kept against
            // [a,c] drops b and saves, while keeping against [a,b,c,d] writes nothing.
            if (this.retainAll(orderIds)) {
                save()
            }
        }
    }

    private fun save() {
        MerchantStorageManager.getInstance().putObject(
            "storage.order.refund.record",
            refundedOrderIds
        )
    }
}
