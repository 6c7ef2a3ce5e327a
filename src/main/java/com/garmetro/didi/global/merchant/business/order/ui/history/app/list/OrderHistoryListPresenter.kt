/*
 * Loads one day of order history page by page and pushes the results into the view. The page
 * counter is shared by each request and its callback: a success replaces the list when page is 1
 * and appends otherwise, and only a success moves page forward. switchDate stores the new day and
 * asks the view to refresh.
 */
package com.garmetro.didi.global.merchant.business.order.ui.history.app.list

import android.annotation.SuppressLint
import com.didi.foundation.sdk.net.SFRpcException
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback
import com.didichuxing.foundation.rpc.Rpc
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain
import com.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity
import com.garmetro.didi.global.merchant.business.order.model.OrderListResult
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@SuppressLint("ParameterName")
class OrderHistoryListPresenter(private var date: Long) : OrderHistoryListContract.Presenter() {

    private var rpc: Rpc<*, *>? = null
    /**
     * Holds the next page to request. A refresh sets it to 1 and each success adds 1, so after a
     * refresh and one successful load-more it is 3.
     */
    private var page = 1
    override fun switchDate(date: Long) {
        this.date = date;
        logicView?.refresh();
    }

    override fun loadOrders(entity: OrderListItemEntity?, orderType: Int, orderStatus:Int) {
        if (entity == null) {
            page = 1
        }
        // Drop the request still running before starting a new one
        rpc?.let {
            it.cancel()
        }

        // Timestamps are in seconds; the range covers one day
        val startTime = date
        // With date = D, the query spans D to D + 86400 seconds.
        val endTime = date + 60 * 60 * 24

        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Date takes milliseconds, hence the factor of 1000. The string is formatted in the
        // device's default time zone and is sent as both the start and end day.
        val dateStr = sdf.format(Date(date * 1000))

        rpc = OrderDomain.fetchOrderHistory(
            getScopeContext(), startTime, endTime, dateStr, dateStr, page, orderStatus, orderType, object : BaseRpcCallback<OrderListResult>() {

                override fun onRpcSuccess(result: OrderListResult?) {
                    if (isDestroyed) {
                        return;
                    }
                    val pageInfo = result?.orderList
                    pageInfo?.forEach {
                        // Every item gets the same flag from the whole result. pageInfo is
                        // non-null only when result is non-null, so the !! holds here.
                        it.available = result!!.hasValidSummary()
                    }
                    if (page == 1) {
                        logicView?.setAllData(pageInfo);
                    } else {
                        logicView?.appendAllData(pageInfo);
                    }
                    // A failure leaves page unchanged, so a retried load asks for the same page
                    // again.
                    page++
                    MerchantTrackHelper.trackHistoryOrderList( orderStatus, pageInfo?.size ?: 0)
                }

                override fun onRpcFailure(ex: SFRpcException) {
                    super.onRpcFailure(ex)
                    if (isDestroyed) {
                        return;
                    }
                    if (page == 1) {
                        logicView?.showRefreshError(ex.code, ex.message);
                    } else {
                        logicView?.showLoadMoreError(ex.code, ex.message);
                    }
                }

                override fun interceptError(ex: SFRpcException): Boolean {
                    return true;
                }
            });
    }

}
