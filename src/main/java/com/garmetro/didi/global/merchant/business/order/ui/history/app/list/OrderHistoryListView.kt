/*
 * Shows the history list under a two-tab drop-down menu that filters by order type and by order
 * status. Picking a filter item stores it and refreshes the list. Refresh and load-more requests
 * both send the stored items' type values to the presenter, or 0 when nothing is stored. Presenter
 * results and errors go straight to the list widget, and tapping an item opens the order detail
 * route.
 */
package com.garmetro.didi.global.merchant.business.order.ui.history.app.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.soda.router.Router
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.model.OrderListItemEntity
import com.garmetro.didi.global.merchant.business.order.ui.history.app.binder.OrderHistoryListBinder
import com.garmetro.didi.global.merchant.business.order.ui.history.app.binder.OrderHistoryListBinder2
import com.garmetro.didi.global.merchant.business.order.ui.history.app.filter.OrderStatusFilterViewModel
import com.garmetro.didi.global.merchant.business.order.ui.history.app.filter.OrderTypeFilterViewModel
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper
import com.garmetro.didi.global.merchant.common.widget.dropdownmenu.DropDownMenu
import com.garmetro.didi.global.merchant.common.widget.dropdownmenu.MenuItemModel
import com.garmetro.didi.global.merchant.common.widget.dropdownmenu.list.BaseListFilterViewModel
import com.garmetro.didi.global.merchant.common.widget.dropdownmenu.list.ListFilterItem

@SuppressLint("ParameterName")
class OrderHistoryListView : OrderHistoryListContract.View() {

    private var dropDownMenu: DropDownMenu? = null
    private var orderTypeFilter: OrderTypeFilterViewModel? = null
    private var orderStatusFilter: OrderStatusFilterViewModel? = null
    /**
     * Both selections start as each filter's all item once initData runs, and they are read again
     * on every refresh and load-more.
     */
    private var selectedOrderType: ListFilterItem? = null
    private var selectedOrderStatus: ListFilterItem? = null

    override fun initData() {
        super.initData()
        dropDownMenu?.setTabs(arrayOf(
                getString(R.string.merchant_order_history_order_type_all),
                getString(R.string.merchant_order_history_order_status_all)))
        // Position 0 returns the type filter and position 1 the status filter. Each is first bound
        // to its current selection and rebuilt, and any other tab gets null. The filter fields are
        // read only when a tab is clicked, so they need to exist only by then, not at
        // registration.
        dropDownMenu?.setOnTabClickListener { position: Int ->
            when (position) {
                0 -> {
                    orderTypeFilter?.bind(position, selectedOrderType as ListFilterItem?)
                    orderTypeFilter?.initView()
                    return@setOnTabClickListener orderTypeFilter?.filterView
                }
                1 -> {
                    orderStatusFilter?.bind(position, selectedOrderStatus as ListFilterItem?)
                    orderStatusFilter?.initView()
                    return@setOnTabClickListener orderStatusFilter?.filterView
                }
            }
            return@setOnTabClickListener null
        }


        // Both filters take their context from the drop-down menu that inflateLayout looks up.
        orderTypeFilter = OrderTypeFilterViewModel(dropDownMenu?.context, dropDownMenu)
        orderTypeFilter?.setOnFilterItemClickListener(object : BaseListFilterViewModel.IOnFilterItemClickListener {
            override fun onFilterItemClick(item: ListFilterItem?) {
                selectedOrderType = item
                // The whole list is refreshed under the new selection, through the same call that
                // refresh() makes.
                mListView.refresh()
            }
        })
        selectedOrderType = orderTypeFilter?.createAllItem()

        orderStatusFilter = OrderStatusFilterViewModel(dropDownMenu?.context, dropDownMenu)
        orderStatusFilter?.setOnFilterItemClickListener(object : BaseListFilterViewModel.IOnFilterItemClickListener {
            override fun onFilterItemClick(item: ListFilterItem?) {
                selectedOrderStatus = item
                mListView.refresh()
            }
        })
        selectedOrderStatus = orderStatusFilter?.createAllItem()

    }

    override fun onRefresh() {
        // A null entity tells the presenter to start over at page 1.
        presenter?.loadOrders(null, selectedOrderType?.type ?: 0, selectedOrderStatus?.type ?: 0);
    }

    override fun initBinders() {
        registerBinder(OrderHistoryListBinder())
        registerBinder(OrderHistoryListBinder2())
    }

    override fun onLoadMore(data: OrderListItemEntity?) {
        loadMore(data)
    }

    override fun onItemClick(data: OrderListItemEntity?, itemView: View) {
        openOrderDetail(data, itemView);
    }

    fun loadMore(data: OrderListItemEntity?) {
        // Passing the last item marks this as a follow-on page. The presenter checks only that the
        // item is non-null and relies on its own page counter.
        presenter?.loadOrders(data, selectedOrderType?.type ?: 0, selectedOrderStatus?.type ?: 0);
    }

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup): View {
        // With attachToRoot set to true, inflate returns the container itself, so the menu is
        // looked up within it.
        val view = inflater.inflate(R.layout.merchant_page_order_history, container, true)
        dropDownMenu = view.findViewById(R.id.merchant_custom_ddm)
        return view
    }

    override fun setAllData(list: List<OrderListItemEntity>?) {
        mListView.setAllData(list)
    }

    override fun appendAllData(list: List<OrderListItemEntity>?) {
        mListView.addData(list)
    }

    override fun showRefreshError(errno: Int, errmsg: String?) {
        // First-page errors go to the full-list error state, and later pages use showLoadMoreError
        // instead.
        mListView.showError(errno, errmsg);
    }

    override fun showLoadMoreError(errno: Int, errmsg: String?) {
        mListView.showLoadMoreError(errno, errmsg)
    }

    override fun refresh() {
        mListView.refresh()
    }

    fun openOrderDetail(item: OrderListItemEntity?, view: View) {
        // A null item is ignored, so nothing is tracked or opened.
        if (item == null) {
            return
        }
        MerchantTrackHelper.trackHistoryOrderDetail(item);
        // Opens the detail route with orderType 3 and the item's orderId. The clicked view is not
        // used.
        Router.getInstance()
                .path("/orderDetail")
                .putInt("orderType", 3)
                .putString("orderId", item.orderId)
                .open()
    }

}
