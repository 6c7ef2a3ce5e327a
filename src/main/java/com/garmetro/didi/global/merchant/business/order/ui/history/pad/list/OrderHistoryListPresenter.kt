/*
 * Loads pages of order history for the selected date range, status filter and after-sale filter,
 * and feeds the results to the view. Each switch method stores its filter and asks the view to
 * refresh, and the next loadOrders call reads all stored filters when it builds the request.
 * Paging state lives in pageNo, which drops back to 1 on a fresh load and rises after every
 * successful page. That one counter decides whether results replace or extend the list and which
 * error the view shows.
 */
package com.garmetro.didi.global.merchant.business.order.ui.history.pad.list

import com.didi.foundation.sdk.net.SFRpcException
import com.didi.global.merchant.foundation.utility.utils.LocalizationUtils
import com.didi.global.merchant.foundation.utility.utils.TimeUtil
import com.didichuxing.foundation.rpc.Rpc
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain
import com.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity
import com.garmetro.didi.global.merchant.business.order.model.OrderListResult
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class OrderHistoryListPresenter : OrderHistoryListContract.Presenter() {

    private var rpc: Rpc<*,*>? = null

    /**
     * Next page to request. Failures leave it unchanged, so a retry asks for the same page.
     */
    private var pageNo = 1

    /**
     * Both bounds start at today's midnight in seconds, so the first load covers only today
     * through the equal-bounds rule in loadOrders.
     */
    private var startTime: Long = getTodayStartTime()

    private var endTime: Long = getTodayStartTime()

    private var type = 0 //type：0：全部，1：已完成，2：已取消

    /**
     * 0: 全部
     * 1: 售后订单
     */
    private var afterSaleType = 0

    override fun onCreate() {
        super.onCreate()
        logicView?.showDate(LocalizationUtils.DateUtils.getFullLocalDate(startTime))
    }

    override fun switchType(type: Int) {
        this.type = type
        logicView?.refresh()
        MerchantTrackHelper.trackHistoryOrderSubset(type)
    }

    override fun switchAfterSaleType(afterSaleType: Int) {
        this.afterSaleType = afterSaleType
        logicView?.refresh()
    }

    override fun switchDate(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
        logicView?.refresh()
    }

    /**
     * Truncates the current time to local midnight and returns it in seconds, not milliseconds.
     */
    private fun getTodayStartTime(): Long {
        val calendar = Calendar.getInstance()
        val currentTimestampSeconds = LocalizationUtils.DateUtils.getCurrentTimestampSeconds()
        calendar.timeInMillis = currentTimestampSeconds * 1000
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return TimeUtil.millisToSeconds(calendar.timeInMillis)
    }

    override fun loadOrders(model: OrderListItemEntity?) {
        if (model == null) {
            pageNo = 1
        }
        // Cancels the previous request before a new one is issued.
        rpc?.cancel()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val startTimeStr = dateFormat.format(Date(startTime * 1000))
        val endTimeStr = dateFormat.format(Date(endTime * 1000))
        // Example: with both bounds at S, the request runs from S to S + 86400 seconds, while both
        // date strings show the same day.
        var queryEndTime = endTime
        if (endTime == startTime) {
            queryEndTime += 86400L // same start and end: query the whole day
        }
        rpc = OrderDomain.fetchOrderHistory(getScopeContext(), startTime, queryEndTime,
                startTimeStr,endTimeStr, pageNo, type,afterSaleType, object : com.didi.global.merchant.foundation.ability.net.BaseRpcCallback<OrderListResult>() {
            override fun interceptError(ex: SFRpcException): Boolean {
                return true
            }

            override fun onRpcSuccess(result: OrderListResult?) {
                if (isDestroyed) {
                    return
                }
                logicView?.showNewVersionUI(result?.hasValidSummary()?:false)
                val dataList = result?.orderList

                dataList?.forEach {
                    // Every item gets the same availability flag that drives the header switch
                    // above. result is non-null here because dataList was read from it.
                    it.available = result!!.hasValidSummary()
                }

                if (pageNo == 1) {
                    logicView?.setAllData(dataList)
                } else {
                    logicView?.appendAllData(dataList)
                }
                pageNo++

                MerchantTrackHelper.trackHistoryOrderList(type, dataList?.size?:0)
            }

            override fun onRpcFailure(ex: SFRpcException) {
                super.onRpcFailure(ex)
                if (isDestroyed) {
                    return
                }
                if (pageNo == 1) {
                    logicView?.showRefreshError(ex.code, ex.message)
                } else {
                    logicView?.showLoadMoreError(ex.code, ex.message)
                }
            }
        })
    }
}
