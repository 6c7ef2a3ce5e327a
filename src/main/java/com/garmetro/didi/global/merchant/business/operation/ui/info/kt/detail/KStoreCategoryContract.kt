/*
 * Declares the View and Presenter pair for a store category list page: the View is a ListPage of
 * StoreCategoryEntity bound to the Presenter, and the Presenter is a DialogPage2 driving that
 * View.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.kt.detail

import android.util.SparseArray
import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2
import com.didi.global.merchant.foundation.skeleton.page2.ListPage
import com.garmetro.didi.global.merchant.business.operation.entity.SelectableItemEntity
import com.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryEntity

interface KStoreCategoryContract {

    abstract class View: ListPage<StoreCategoryEntity, Presenter>() {

        abstract fun showLoadError(errorCode: Int, message: String?)

        /**
         * Takes a single entry, unlike showData which takes the whole list; both accept null.
         */
        abstract fun updateItem(item: StoreCategoryEntity?)

        abstract fun showCategoryChooseDialog(categoryNameList: List<SelectableItemEntity>?)

        abstract fun showData(list: List<StoreCategoryEntity>?)

        abstract fun showLoading()

        abstract fun hideLoading()
    }

    abstract class Presenter: DialogPage2<View>(){

        abstract fun getCurSelect(): SparseArray<String>

        /**
         * Nullable result; callers must handle null.
         */
        abstract fun getClickCategory(): StoreCategoryEntity?

        abstract fun loadData()

        abstract fun requestCategoryList(categoryEntity: StoreCategoryEntity)

        abstract fun updateCategoryName(selectedItemEntity: SelectableItemEntity)
    }

}
