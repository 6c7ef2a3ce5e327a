/*
 * Builds the pad order history list screen: a date range picker, a status spinner and an order
 * type spinner above a list that shows order items through two binders. User choices become
 * integer codes that are handed to the presenter, which refreshes the list. The list's refresh and
 * load-more callbacks call the presenter's loadOrders, and its replies come back through
 * setAllData, appendAllData and the error and header methods. Spinner labels and codes are built
 * in onCreate, so onCreate relies on the views found in inflateLayout being bound first.
 */
package com.garmetro.didi.global.merchant.business.order.ui.history.pad.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.didi.soda.router.Router
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.common.ui.widget.common.DatePickStartEndView
import com.garmetro.didi.global.merchant.business.common.ui.widget.pad.spinner.SpinnerItemListener
import com.garmetro.didi.global.merchant.business.common.ui.widget.pad.spinner.SpinnerWidget
import com.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity
import com.garmetro.didi.global.merchant.business.order.ui.history.pad.binder.OrderHistoryListBinder
import com.garmetro.didi.global.merchant.business.order.ui.history.pad.binder.OrderHistoryListBinder2
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper

@SuppressLint("ParameterName", "TypeName")
class OrderHistoryListViewImpl : OrderHistoryListContract.View() {

    private var datePicker: DatePickStartEndView? = null

    var typeSpinner: SpinnerWidget? = null
        private set
    var statusSpinner: SpinnerWidget? = null
        private set

    /**
     * Two header layouts, and showNewVersionUI keeps exactly one of them visible.
     */
    private var oldHeader: ConstraintLayout? = null
    private var newHeader: ConstraintLayout? = null

    /**
     * Maps each localized status label to the presenter's type code. If two labels resolve to the
     * same text, the later code wins.
     */
    private var statusCodes: Map<String, Int>? = null
    /**
     * Spinner labels in the same order as statusCodes, so index 0 is the "all" option used as the
     * initial choice.
     */
    private var statusLabels: MutableList<String>? = null

    /**
     * Maps localized order type labels to the after-sale code: 0 for all, 1 for after-sale.
     */
    private var orderTypeCodes: Map<String, Int>? = null

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup): View? {
        // With attachToRoot set to true, inflate returns the container itself, so the lookups
        // below search the container's whole tree.
        val view = inflater.inflate(R.layout.merchant_component_pad_order_history_list, container, true)
        datePicker = view.findViewById(R.id.merchant_custom_order_history_date_contain)
        typeSpinner = view.findViewById(R.id.merchant_custom_order_history_type_picker)
        statusSpinner = view.findViewById(R.id.merchant_custom_order_history_status_picker)
        oldHeader = view.findViewById(R.id.merchant_include_history_feed_header)
        newHeader = view.findViewById(R.id.merchant_include_history_feed_header2)
        return view
    }

    override fun onCreate() {
        super.onCreate()
        statusCodes = mapOf(
            getString(R.string.merchant_common_all) to 0,
            getString(R.string.merchant_common_completed) to 1,
            getString(R.string.merchant_common_canceled) to 2
        )

        statusLabels = ArrayList()
        statusLabels?.add(getString(R.string.merchant_common_all))
        statusLabels?.add(getString(R.string.merchant_common_completed))
        statusLabels?.add(getString(R.string.merchant_common_canceled))

        orderTypeCodes = mapOf(
            getString(R.string.merchant_order_history_order_type_all) to 0,
            getString(R.string.merchant_order_history_order_type_after_sale) to 1
        )
        val orderStatusCategoryLabels = mutableListOf<String>()
        orderStatusCategoryLabels.add(getString(R.string.merchant_order_history_order_type_all))
        orderStatusCategoryLabels.add(getString(R.string.merchant_order_history_order_type_after_sale))



        // The picker's chosen bounds go straight to the presenter, which stores them and refreshes
        // the list.
        datePicker?.setDateItemClickListener(object : DatePickStartEndView.OnDateItemClickListener {
            override fun onDateClicked(startTimeStamp: Long, endTimeStamp: Long) {
                presenter?.switchDate(startTimeStamp, endTimeStamp)
            }
        })


        statusSpinner?.apply {
            setSpinnerOnItemSelectListener(object : SpinnerItemListener {
                override fun onSpinnerItemSelected(text: String) {
                    statusSpinner?.dismissPopup()
                    // Looks up the code by the displayed label text. A missing map or an unknown
                    // label falls back to 0, the "all" filter.
                    val type = (if (statusCodes != null) statusCodes!![text] else 0) ?: 0
                    presenter?.switchType(type)
                }

                override fun onSpinnerItemCancelSelected(text: String) {
                    statusSpinner?.dismissPopup()
                }
            })
            setDataType(1)
            // Starts on the first label, which matches the presenter's default type of 0.
            setSpinnerText(statusLabels?.get(0))
            setItemsData(statusLabels)
            setInitSelectedData(statusLabels?.get(0))
        }
        typeSpinner?.apply {
            setSpinnerOnItemSelectListener(object : SpinnerItemListener {
                override fun onSpinnerItemSelected(text: String) {
                    typeSpinner?.dismissPopup()
                    // Uses the same lookup as the status spinner, so unknown text maps to
                    // afterSaleType 0.
                    val afterSaleType = (if (orderTypeCodes != null) orderTypeCodes!![text] else 0) ?: 0
                    presenter?.switchAfterSaleType(afterSaleType)
                }

                override fun onSpinnerItemCancelSelected(text: String) {
                    typeSpinner?.dismissPopup()
                }
            })
            setDataType(1)
            setSpinnerText(orderStatusCategoryLabels[0])
            setItemsData(orderStatusCategoryLabels)
            setInitSelectedData(orderStatusCategoryLabels[0])
        }
    }

    override fun setAllData(data: List<OrderListItemEntity>?) {
        mListView.setAllData(data)
    }

    override fun appendAllData(data: List<OrderListItemEntity>?) {
        mListView.addData(data)
    }

    override fun showRefreshError(code: Int, errorMsg: String?) {
        mListView.showError(code, errorMsg)
    }

    override fun showLoadMoreError(code: Int, errorMsg: String?) {
        mListView.showLoadMoreError(code, errorMsg)
    }

    override fun refresh() {
        mListView.refresh()
    }

    override fun showDate(dateStr: String?) {
        datePicker?.setDateStr(dateStr)
    }

    /**
     * Called on every successful page with the result's summary check, so the header can change
     * between pages.
     */
    override fun showNewVersionUI(isShowNewVersionUI: Boolean) {
        if (isShowNewVersionUI) {
            oldHeader?.visibility = View.GONE
            newHeader?.visibility = View.VISIBLE
        } else {
            oldHeader?.visibility = View.VISIBLE
            newHeader?.visibility = View.GONE
        }
    }

    override fun onItemClick(model: OrderListItemEntity?, view: View?) {
        openOrderDetail(model, view)
    }

    /**
     * Passing null makes the presenter reset to page 1, so the reply replaces the list.
     */
    override fun onRefresh() {
        presenter?.loadOrders(null)
    }

    /**
     * Goes through the open loadOrders, so a subclass can change how more pages are requested.
     */
    override fun onLoadMore(model: OrderListItemEntity?) {
        loadOrders(model)
    }

    override fun initBinders() {
        registerBinder(OrderHistoryListBinder())
        registerBinder(OrderHistoryListBinder2())
    }


    /**
     * Null models are ignored. Otherwise the click is tracked and the order detail route opens
     * with the item's orderId.
     */
    open fun openOrderDetail(model: OrderListItemEntity?, view: View?) {
        if (model == null) {
            return
        }
        MerchantTrackHelper.trackHistoryOrderDetail(model)
        Router.getInstance().path("/orderDetail")
            .putString("orderId", model.orderId)
            .open()
    }

    open fun loadOrders(model: OrderListItemEntity?) {
        presenter?.loadOrders(model)
    }
}
