/*
 * Phone-sized order history page that lists orders for one day, chosen from the last 30 days.
 * During setupComponents, populateDates builds the day list and selects today, and the list
 * component is created with that day's timestamp. onCreate fills the title bar with a search icon
 * that routes to /orderSearch_kt and a more icon that opens a popup menu, then calls updateTitle.
 * Tapping the title opens a single-select date popup; the chosen day becomes the current
 * selection, and updateTitle relabels the title and switches the list to that day. updateTitle
 * does nothing until populateDates has selected a date.
 */
package com.garmetro.didi.global.merchant.business.order.ui.history.app

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.didi.app.nova.skeleton.title.TitleAttr
import com.didi.app.nova.support.util.ViewUtils
import com.didi.global.merchant.foundation.skeleton.page.BasePage
import com.didi.global.merchant.foundation.utility.utils.LocalizationUtils
import com.didi.soda.router.Router
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.common.CommonActionHelper
import com.garmetro.didi.global.merchant.business.common.ui.guide.GuideHelper
import com.garmetro.didi.global.merchant.business.order.dialog.export.OrderHistoryExportDialog
import com.garmetro.didi.global.merchant.business.order.ui.history.app.list.OrderHistoryListComponent
import com.garmetro.didi.global.merchant.common.dialog.fullscreen.FullScreenPopup
import com.garmetro.didi.global.merchant.common.dialog.list.full.FullPopupListItem
import com.garmetro.didi.global.merchant.common.dialog.list.full.FullPopupListModel
import com.garmetro.didi.global.merchant.common.widget.popup.MenuItem
import com.garmetro.didi.global.merchant.common.widget.popup.MenuPopupWindow
import com.garmetro.didi.global.merchant.common.widget.title.MerchantTextAttr

import java.util.Calendar

import rui.widget.popup.type.list.PopupList

/**
 * APP 历史订单页
 */
@SuppressLint("MethodLength", "ParameterName")
class OrderHistoryAppPage : BasePage() {

    /**
     * One selectable day. mDate is local midnight in epoch seconds and mDateStr is its popup
     * label. mIsToday is set only on the first, newest entry.
     */
    class DataModel(var mDate: Long, var mDateStr: String) {

        var mIsToday: Boolean = false
    }

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup): View {
        val _view: View = inflater.inflate(R.layout.merchant_page_app_order_history, container, false)

        // If the layout has no view with this id, setupComponents adds no list component, and date
        // switches then reach nothing.
        listContainer = _view.findViewById(R.id.merchant_fl_list)

        return _view
    }

    override fun setupComponents(view: View?) {
        this.populateDates()

        // 0 is only a fallback; because populateDates always selects today first, this is normally
        // today's midnight in seconds.
        var currentDate: Long = 0
        if (this.currentSelectedDateModel != null) {
            currentDate = this.currentSelectedDateModel?.value?.mDate ?: 0
        }

        if (listContainer != null) {
            listComponent = OrderHistoryListComponent(listContainer!!, currentDate)

            val cpt = listComponent
            cpt?.let {
                addComponent(it)
            }
        }
    }

    override fun onCreate(view: View) {
        super.onCreate(view)

        GuideHelper.showGuide("orderHistory", false)

        popupMenuWindow = MenuPopupWindow(baseContext)

        val items: MutableList<MenuItem> = mutableListOf()

        items.add(
            MenuItem(
                R.drawable.merchant_icon_send_report,
                getString(R.string.merchant_order_history_export_title),
                View.OnClickListener {
                    OrderHistoryExportDialog.showDialog(this.dialogController)
                    popupMenuWindow?.dismiss()
                }
            )
        )

        items.add(
            MenuItem(
                R.drawable.merchant_icon_help_center,
                getString(R.string.merchant_action_help_center),
                View.OnClickListener {
                    CommonActionHelper.openFaqPage(scopeContext, 1)
                    popupMenuWindow?.dismiss()
                }
            )
        )

        // The guide entry is offered only when a guide exists for "orderHistory"; picking it shows
        // the guide again with true.
        if (GuideHelper.hasGuide("orderHistory")) {
            items.add(MenuItem(
                R.drawable.merchant_ic_usage_guide,
                getString(R.string.FoodB_guide_Operation_Guide_InpA),
                View.OnClickListener {
                    GuideHelper.showGuide("orderHistory", true)
                    popupMenuWindow?.dismiss()
                })
            )
        }

        popupMenuWindow?.setMenuItems(items)

        // Both right-hand title icons use type 1 in grey. The magnifier opens the search route,
        // and the more icon drops the popup menu just below itself, raised by a dimension
        // resource.
        val rights: Array<MerchantTextAttr> = arrayOf(
            MerchantTextAttr.Builder(getString(R.string.merchant_common_icon_magnifier))
                .type(1)
                .color(ViewUtils.getColor(baseContext, R.color.merchant_color_666666))
                .click(View.OnClickListener {
                    Router.build()
                        .path("/orderSearch_kt")
                        .open()
                }).build(),
            MerchantTextAttr.Builder(getString(R.string.merchant_common_icon_more))
                .type(1)
                .color(ViewUtils.getColor(baseContext, R.color.merchant_color_666666))
                .click(View.OnClickListener { v ->
                    popupMenuWindow?.showAsDropDown(v, 0, -ViewUtils.getDimension(baseContext, R.dimen.merchant_20px).toInt())
                }).build()
        )

        val titleBar = titleBar
        titleBar.setRight(*rights)

        updateTitle()
    }

    /**
     * The only path that carries a date choice into the list. Today's entry shows the plain
     * "today" string in the title instead of its popup label. The click listener is created once
     * and reused on each rebuild.
     */
    private fun updateTitle() {
        if (currentSelectedDateModel == null) {
            return
        }

        var currentTitle = ""

        var value = currentSelectedDateModel?.value

        if (value != null && value.mIsToday) {
            currentTitle = getString(R.string.merchant_order_history_today)
        }
        else {
            currentTitle = currentSelectedDateModel?.title().toString()
        }

        if (titleClick == null) {
            titleClick = View.OnClickListener {
                this.showDateDialog()
            }
        }

        titleAttr = TitleAttr.Builder(
            currentTitle,
            resources.getDrawable(R.drawable.merchant_ic_app_unfold))
            .click(titleClick)
            .build()
        titleBar.setTitle(titleAttr)

        var currentDate: Long = 0
        if (this.currentSelectedDateModel != null) {
            currentDate = this.currentSelectedDateModel?.value?.mDate ?: 0
        }

        // Also runs from onCreate, where it switches the list to the date it was already built
        // with.
        listComponent?.switchDate(currentDate)
    }

    /**
     * Reapplies the cached title and unhides the bar on resume; before the first updateTitle,
     * titleAttr is null and nothing changes.
     */
    override fun onResume() {
        super.onResume()

        titleAttr?.let {
            titleBar.setTitle(it)
            titleBar.setHidden(false)
        }
    }

    private fun showDateDialog() {
        if (this.currentSelectedDateModel == null
            || this.dateList == null) {
            return
        }

        var dialog = FullScreenPopup(baseContext)

        var model: FullPopupListModel<FullPopupListItem<DataModel>> = FullPopupListModel()
        model.title = getString(R.string.merchant_order_history_choose_date)
        model.buttonText = getString(R.string.merchant_common_confirm)
        model.multiSelect = false
        // The current item is preselected so the popup opens on the day now shown.
        model.defaultSelected = mutableListOf(this.currentSelectedDateModel!!)
        model.items = dateList!!
        model.selectListener = PopupList.Listener { items ->
            dialog.dismiss()
            // The popup is single-select, so only the first returned item is used.
            this@OrderHistoryAppPage.currentSelectedDateModel = items[0] as FullPopupListItem<DataModel>
            this@OrderHistoryAppPage.updateTitle()
        }

        model.closeListener = FullPopupListModel.OnCloseListener { dialog.dismiss() }
        dialog.setModel(model)

        // The fixed tag names the dialog for the navigator.
        scopeContext?.navigator?.showDialog(dialog, tag)
    }

    private fun populateDates() {
        var tDay = LocalizationUtils.DateUtils.getCurrentTimestampSeconds()
        var cal: Calendar =  Calendar.getInstance()

        // The timestamp is in seconds, so it is scaled to milliseconds before the time of day is
        // cleared to local midnight.
        cal.timeInMillis = 1000 * tDay
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)

        this.dateList = ArrayList(30)

        // Builds 30 entries, today first and newest to oldest, each stepping back one calendar
        // day to the previous local midnight.
        for (i in 0..29) {
            if (i > 0) {
                // The first pass keeps today. Each later pass steps back one calendar day, and
                // Calendar carries the step across month and year boundaries.
                cal.add(Calendar.DAY_OF_MONTH, -1)
            }
            var tDayLong = cal.timeInMillis / 1000
            var tDayStr = LocalizationUtils.DateUtils.getFullLocalDate(tDayLong)
            var model = DataModel(tDayLong, tDayStr)
            var item = FullPopupListItem<DataModel>(model.mDateStr, model)

            if (i == 0) {
                model.mIsToday = true
                // Today's label is wrapped in the "today" format string. The item is rebuilt
                // because its title was taken from the earlier label when it was constructed.
                model.mDateStr = getString(R.string.merchant_order_history_today_format, tDayStr)
                item = FullPopupListItem<DataModel>(model.mDateStr, model)
                this.currentSelectedDateModel = item
            }

            (this.dateList as ArrayList<FullPopupListItem<DataModel>>).add(item)
        }
    }

    private var listContainer: FrameLayout? = null
    private var listComponent: OrderHistoryListComponent? = null

    private val tag = "OrderHistoryPage"
    /**
     * Null until populateDates runs; afterward it holds 30 items, with today at index 0.
     */
    private var dateList: MutableList<FullPopupListItem<DataModel>>? = null
    private var currentSelectedDateModel: FullPopupListItem<DataModel>? = null
    private var titleClick: View.OnClickListener? = null
    private var popupMenuWindow: MenuPopupWindow? = null
    private var titleAttr: TitleAttr? = null
}
