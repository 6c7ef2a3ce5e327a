/*
 * Shows the store-category rows in a list and, for a tapped row, a dialog to choose a new value,
 * passing every user action to the presenter. A refresh calls loadData, and a tap calls
 * requestCategoryList. The presenter answers through showData, showLoading, hideLoading,
 * showCategoryChooseDialog and updateItem. The dialog takes its title and current selections from
 * the presenter, and its confirm button sends the chosen option to updateCategoryName.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.kt.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.app.nova.support.util.ViewUtils
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.category.CategoryData
import com.garmetro.didi.global.merchant.business.operation.entity.SelectableItemEntity
import com.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryEntity
import com.garmetro.didi.global.merchant.business.operation.ui.info.detail.binder.StoreCategoryItemBinder

class CategoryView : KStoreCategoryContract.View() {

    /**
     * These three views are assigned in inflateLayout and used in onCreate, so inflateLayout must
     * run first.
     */
    lateinit var titleView: TextView
    lateinit var subTitleView: TextView
    lateinit var lineView: View


    override fun onItemClick(item: StoreCategoryEntity?, view: View?) {
        onCategoryClick(item, view)
    }

    /**
     * Left empty, so the list never requests more rows.
     */
    override fun onLoadMore(item: StoreCategoryEntity?) {
    }

    override fun inflateLayout(inflater: LayoutInflater, root: ViewGroup): View? {
        val view = inflater.inflate(R.layout.merchant_layout_operation_dish_category, root, false)
        titleView = view.findViewById(R.id.merchant_tv_page_title)
        subTitleView = view.findViewById(R.id.merchant_tv_page_sub_title)
        lineView = view.findViewById(R.id.merchant_view_title_line)
        return view
    }

    override fun onCreate() {
        super.onCreate()

        // the first branch shows the subtitle and divider, the second hides them
        ConditionalFuncUtils.selectByEnv(null, {
            ViewUtils.setVisible(subTitleView)
            ViewUtils.setVisible(lineView)

            titleView.setText(R.string.merchant_store_info_category_1)
            subTitleView.setText(R.string.merchant_store_info_category_subtitle)
            null
        }, {

            ViewUtils.setGone(subTitleView)
            ViewUtils.setGone(lineView)

            titleView.setText(R.string.merchant_store_info_category_1)
            null
        })
    }



    override fun onRefresh() {
        presenter?.loadData()
    }


    fun onCategoryClick(item: StoreCategoryEntity?, view: View?) {
        if (null == item) {
            return
        }
        // With no presenter attached, the tap is ignored.
        val p = presenter ?: return
        p.requestCategoryList(item)
    }

    override fun initBinders() {
        registerBinder(StoreCategoryItemBinder())
    }

    override fun showLoading() {
        MerchantLoading.show(scopeContext, dialogController)
    }

    override fun hideLoading() {
        MerchantLoading.hide()
    }

    override fun updateItem(item: StoreCategoryEntity?) {
        // The presenter passes back the same row object it stored on the tap, now with the saved
        // name.
        mListView.replaceItem(item)
    }

    override fun showData(allData: List<StoreCategoryEntity>?) {
        mListView.setAllData(allData)
    }

    override fun showLoadError(errorCode: Int, errMsg: String?) {
        mListView.showError(errorCode, errMsg)
    }

    override fun showCategoryChooseDialog(options: List<SelectableItemEntity>?) {
        val data = CategoryData()
        // Falls back to an empty title when no row has been tapped.
        val title = presenter?.getClickCategory()?.description ?: ""
        data.setTitle(title)
        data.setOptions(options)
        // Passes the presenter's map of current selections, keyed by level.
        data.putLabels(presenter?.getCurSelect())
        // Not closable, so only the two buttons dismiss the dialog.
        data.setClosable(false)
        data.addButton(getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY", View.OnClickListener {
            dialogController.closeDialog()
        })
        data.addButton(getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(), View.OnClickListener {
            // The dialog closes before the save starts; with nothing selected, confirm only closes
            // it.
            dialogController.closeDialog()
            val item = data.selected
            if (item != null) {
                presenter?.updateCategoryName(item)
            }
        })
        val page = DialogPage()
        page.init(data)
        dialogController.showPage(page)
    }
}
