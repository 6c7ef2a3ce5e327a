/*
 * Keeps two persisted lists of order ids, one for new orders and one for orders that need no
 * printing, together in one record stored under the key "storage.order.record". The constructor
 * calls StorageUpdater.updateOrder() before it reads the record. If nothing is stored, it starts
 * from a record holding two empty lists. The getters trim a list in memory once it is too long.
 * The setters replace a list and then write the whole record back.
 */
package com.garmetro.didi.global.merchant.business.order.storage

import com.garmetro.didi.global.merchant.common.storage.MerchantStorageManager
import com.garmetro.didi.global.merchant.common.storage.StorageUpdater

class OrderStorage2 {

    private var records: OrderStorageRecords?

    init {
        StorageUpdater.updateOrder()
        records = MerchantStorageManager.getInstance().getData(
            "storage.order.record",
            OrderStorageRecords::class.java
        )

        if (records == null) {
            records = OrderStorageRecords()
            records?.newOrderIdRecords = ArrayList()
            records?.noNeedPrintOrderIdRecords = ArrayList()
        }
    }

    fun getOrderIds(): List<String> {
        // Returns the stored list itself, not a copy. Any trimming done here changes the in-memory
        // record, but it is only written to storage on the next set call.
        return trimToLimit(records?.newOrderIdRecords) ?: ArrayList()
    }

    fun getNoNeedPrintOrderIds(): List<String> {
        return trimToLimit(records?.noNeedPrintOrderIdRecords) ?: ArrayList()
    }

    fun setOrderIds(newOrderIds: MutableList<String>) {
        if (records == null) {
            records = OrderStorageRecords()
        }
        // Keeps a reference to the caller's list, so changes the caller makes to it later also
        // change the record.
        records?.newOrderIdRecords = newOrderIds
        saveRecord()
    }

    fun setNoNeedPrintOrderIds(noNeedPrintOrderIds: MutableList<String>) {
        if (records == null) {
            records = OrderStorageRecords()
        }
        records?.noNeedPrintOrderIdRecords = noNeedPrintOrderIds
        saveRecord()
    }

    /**
     * Once the list grows past the limit, drops the oldest entries and keeps only the newest ones.
     */
    private fun trimToLimit(list: MutableList<String>?): MutableList<String>? {
        try {
            if (list != null && list.size > ORDER_ID_LENGTH_LIMIT) {
                // For example, with 1001 ids this clears indices 0 to 900 and leaves the last 100.
                // A list only grows past 1000 before it is cut back down to 100 entries.
                list.subList(0, list.size - ORDER_ID_LENGTH_RESERVED).clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    private fun saveRecord() {
        MerchantStorageManager.getInstance().putObject("storage.order.record", records)
    }

    companion object {
        private const val ORDER_ID_LENGTH_LIMIT = 1000
        private const val ORDER_ID_LENGTH_RESERVED = 100
    }

}
