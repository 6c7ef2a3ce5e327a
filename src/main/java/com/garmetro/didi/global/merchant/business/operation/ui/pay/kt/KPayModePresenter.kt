/*
 * Fetches payment groups, keeps them keyed by subtitle, and flattens them into title rows,
 * selected-mode cells and filler cells for the view. A title click opens the edit dialog for its
 * group. Confirming sends the selection to the server, and only after success are the local
 * selected flags rewritten and the list rebuilt with a scroll to that group. Each callback checks
 * isDestroyed before touching the view.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pay.kt

import com.didi.foundation.sdk.net.SFRpcException
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback
import com.didi.global.merchant.foundation.utility.utils.StringUtils
import com.didi.soda.nova.util.json.JsonUtils
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade
import com.garmetro.didi.global.merchant.business.operation.entity.PayGroupEntity
import com.garmetro.didi.global.merchant.business.operation.entity.PayGroupListEntity
import com.garmetro.didi.global.merchant.business.operation.entity.PayModeEntity
import com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.item.EmptyPayItem
import com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.item.PayItem
import com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.item.PayModeItem
import com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.item.PayTitleItem
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper
import java.util.ArrayList
import java.util.LinkedHashMap

class KPayModePresenter : KPayModeContract.Presenter() {
    /**
     * LinkedHashMap keeps groups in the order the server sent them, and showPayModes draws them in
     * that order. A later group with the same subtitle replaces the earlier one but keeps its
     * slot.
     */
    private val categories: MutableMap<String, PayGroupEntity> = LinkedHashMap<String, PayGroupEntity>()

    override fun load() {
        ShopOperationFacade.fetchPayGroups(
            scopeContext,
            object : BaseRpcCallback<PayGroupListEntity>() {
                override fun onRpcSuccess(data: PayGroupListEntity) {
                    if (isDestroyed()) return

                    for (category in data.groups) {
                        categories[category.subtitle] = category
                    }

                    showPayModes(null)
                }

                override fun onRpcFailure(ex: SFRpcException) {
                    super.onRpcFailure(ex)
                    if (isDestroyed()) return
                    logicView.showError(ex.code, ex.message)
                }
            }
        )
    }

    override fun processPayModeClick(data: PayTitleItem) {
        // Title item ids are looked up against the subtitle keys. An unknown id opens no dialog
        // and records no click.
        val category = categories.get(data.id)
        if (category != null) {
            logicView.showPayModeDialog(category)
            MerchantTrackHelper.trackBaPayTypeClick(data.id)
        }
    }

    override fun updatePayMode(id: String, selectedList: List<PayModeEntity>) {
        // Both callbacks hide the spinner unless the page has been destroyed.
        logicView.showLoading()
        ShopOperationFacade.updatePayModes(
            this.scopeContext,
            id, JsonUtils.toJson(selectedList),
            object : BaseRpcCallback<Any?>() {
                override fun onRpcSuccess(data: Any?) {
                    if (isDestroyed()) return
                    logicView.hideLoading()
                    val category = categories.get(id)
                    if (category != null) {
                        val modes = category.modes
                        if (modes != null) {
                            // A mode ends up selected only if it equals one of the submitted
                            // entities, so modes left out of selectedList are cleared. For
                            // example, modes A, B and C with selectedList [C] leave only C
                            // selected.
                            for (m in modes) {
                                m.selected = false
                                for (sel in selectedList) {
                                    if (sel == m) m.selected = true
                                }
                            }
                            categories.put(id, category)
                            showPayModes(id)
                        }
                    }
                }

                override fun onRpcFailure(e: SFRpcException?) {
                    super.onRpcFailure(e)
                    if (isDestroyed()) return
                    logicView.hideLoading()
                }
            }
        )
    }

    private fun showPayModes(pendingScrollCateId: String?) {
        val items = ArrayList<PayItem>()
        var scrollModel: PayItem? = null
        val columnCount = getColumnCount()

        for (en in categories.entries) {
            val category = en.value
            items.add(PayTitleItem(category))
            var count = 0

            for (mode in category.modes) {
                if (mode.selected) {
                    count++
                    items.add(PayModeItem(mode))
                }
            }

            // Fill the last row of this category with empty cells
            val rest = count % columnCount
            // Example with 3 columns: 4 selected modes give rest 1 and 2 filler cells, while 3 or
            // 0 selected modes give rest 0 and no filler.
            for (i in 0 until (if (rest == 0) 0 else columnCount - rest)) {
                items.add(EmptyPayItem())
            }

            // The scroll target is the last row added for the matching group, which is its final
            // filler, mode or title cell.
            if (!StringUtils.isEmpty(pendingScrollCateId)) {
                if (pendingScrollCateId == category.subtitle && items.isNotEmpty()) {
                    scrollModel = items.get(items.size - 1)
                }
            }
        }

        logicView.showData(items)

        // Scrolling happens after showData, so the target row is already in the list.
        if (scrollModel != null) {
            logicView.scrollToCate(scrollModel)
        }
    }
}
