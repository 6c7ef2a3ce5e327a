/*
 * Keeps detached views of one type for reuse: get returns the oldest stored view or calls create
 * when none is stored, and add stores a view once, ignoring duplicates.
 */
package com.garmetro.didi.global.merchant.business.order.util

import android.util.Log
import android.view.View

abstract class MerchantRecyclerPool<T : View> {

    private val mCacheList = mutableListOf<T>()

    abstract fun create(): T

    fun add(value: T) {
        if (mCacheList.contains(value)) {
            return
        }

        mCacheList.add(value)
    }

    fun get(): T {
        return if (mCacheList.isEmpty()) {
            create()
        } else {
            Log.i(TAG, "get: ")
            mCacheList.removeAt(0)
        }
    }

    companion object {
        private const val TAG = "MerchantRecyclerPool"
    }
}
