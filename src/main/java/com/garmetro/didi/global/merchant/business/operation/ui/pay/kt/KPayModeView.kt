/*
 * Renders the pay mode list and the multi-select editing dialog. Clicks on group title rows go to
 * the presenter, which calls back into showPayModeDialog. The dialog lists every mode of the group
 * with its logo and preselects those already selected. On confirm it hands the chosen entities to
 * the presenter under the group's subtitle. Refreshing reloads through the presenter, and three
 * binders render title, mode and filler rows.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pay.kt

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.list.DialogList
import com.garmetro.didi.global.merchant.business.operation.entity.PayGroupEntity
import com.garmetro.didi.global.merchant.business.operation.entity.PayModeEntity
import com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.binder.KPayItemEmptyBinder
import com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.binder.KPayItemModeBinder
import com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.binder.KPayItemTitleBinder
import com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.item.PayItem
import com.garmetro.didi.global.merchant.business.operation.ui.pay.kt.item.PayTitleItem

class KPayModeView : KPayModeContract.View() {
    /**
     * Both header views are bound in onCreate, so they must not be read before it runs.
     */
    private lateinit var tvTitle: TextView
    private lateinit var tvSubTitle: TextView

    override fun onItemClick(p0: PayItem?, p1: android.view.View?) {
        handleItemClick(p0 as PayItem?, p1)
    }

    override fun onLoadMore(p0: PayItem?) {
        handleLoadMore(p0 as PayItem?)
    }

    override fun onCreate() {
        super.onCreate()
        // The layout inflated in inflateLayout supplies these header views, and the subtitle is
        // shown with a fixed tip.
        tvTitle = view.findViewById(R.id.merchant_tv_page_title)
        tvSubTitle = view.findViewById(R.id.merchant_tv_page_sub_title)
        tvTitle.setText(R.string.merchant_pay_mode)
        tvSubTitle.setVisibility(android.view.View.VISIBLE)
        tvSubTitle.setText(R.string.merchant_pay_mode_tip)
    }

    /**
     * There is one binder per item type that showPayModes produces: title, selected mode and
     * filler.
     */
    override fun initBinders() {
        registerBinder(KPayItemTitleBinder())
        registerBinder(KPayItemModeBinder())
        registerBinder(KPayItemEmptyBinder())
    }

    override fun onRefresh() {
        // Refreshing refetches the groups from the server.
        presenter.load()
    }

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup): android.view.View {
        return inflater.inflate(R.layout.merchant_layout_operation_pay_mode, container, false)
    }

    override fun showData(list: List<PayItem>) {
        // Replaces the whole list with the rebuilt rows.
        mListView.setAllData(list)
    }

    override fun showPayModeDialog(categoryEntity: PayGroupEntity) {
        val list = categoryEntity.modes
        val items = ArrayList<DialogList.Item>()
        val sellectedItems = ArrayList<DialogList.Item>()

        for (entity in list) {
            // The same wrapper instance goes into both lists, so the preselection refers to items
            // the dialog actually shows.
            val item = KPayModeView.DialogItem(entity)
            items.add(item)
            if (entity.selected) {
                sellectedItems.add(item)
            }
        }

        val model = DialogList()
        model.setTitle(categoryEntity.title)
        model.setClosable(false)
        model.setItems(items)
        model.setSelectedItems(sellectedItems)
        // Multi-select lets the user toggle several modes before confirming.
        model.setMultiSelect(true)
        model.setOnItemViewCreateListener(object : DialogList.OnItemViewCreateListener {
            override fun onItemViewCreate(parent: ViewGroup, item: DialogList.Item, isMulti: Boolean): android.view.View {
                // Each row shows the mode's name and logo. The cast holds because setItems
                // received only DialogItem instances.
                return DialogStyles.createListItemWithImageView(
                    parent.context,
                    parent,
                    item.title(),
                    (item as KPayModeView.DialogItem).payMode.logo,
                    isMulti
                )
            }
        })

        model.addButton(
            getString(R.string.merchant_common_cancel),
            "BUTTON_TEXT_GREY",
            object : android.view.View.OnClickListener {
                override fun onClick(v: android.view.View?) {
                    // Cancelling discards the selection without calling the presenter.
                    dialogController.closeDialog()
                }
            })

        model.addButton(
            getString(R.string.merchant_common_confirm),
            DialogStyles.buttonTextStyle(),
            object : android.view.View.OnClickListener {
                override fun onClick(v: android.view.View?) {
                    // The dialog closes first, and the presenter then shows the loading spinner
                    // for the update.
                    dialogController.closeDialog()
                    val selectedList: MutableList<PayModeEntity> = ArrayList()
                    val selection = model.getSelection()
                    for (item in selection) {
                        selectedList.add((item as KPayModeView.DialogItem).data)
                    }
                    // The group's subtitle is the key the presenter stores groups under, so a
                    // successful update can find and refresh this group.
                    presenter.updatePayMode(categoryEntity.subtitle, selectedList)
                }
            })

        val dlgPage = DialogPage()
        dlgPage.init(model)
        dialogController.showPage(dlgPage)
    }

    override fun showLoading() {
        MerchantLoading.show()
    }

    override fun hideLoading() {
        MerchantLoading.hide()
    }

    override fun showError(code: Int, msg: String?) {
        mListView.showError(code, msg)
    }

    override fun scrollToCate(model: PayItem) {
        mListView.scrollToItem(model)
    }

    /**
     * Only title rows react to clicks. Mode rows, filler rows and null items are ignored.
     */
    fun handleItemClick(item: PayItem?, view: android.view.View?) {
        if (item == null) return
        if (item is PayTitleItem) {
            val model = item
            presenter.processPayModeClick(model)
        }
    }

    fun handleLoadMore(item: PayItem?) {}

    /**
     * Wraps a pay mode for the dialog, and data and payMode return the same entity.
     */
    private class DialogItem(var payMode: PayModeEntity) : DialogList.Item {
        val data: PayModeEntity
            get() = payMode

        override fun title(): String {
            return payMode.name
        }

        /**
         * Equality and hash follow the wrapped entity, so two wrappers of equal entities count as
         * the same dialog item.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as KPayModeView.DialogItem

            return payMode == other.payMode
        }

        override fun hashCode(): Int {
            return payMode.hashCode()
        }
    }
}
