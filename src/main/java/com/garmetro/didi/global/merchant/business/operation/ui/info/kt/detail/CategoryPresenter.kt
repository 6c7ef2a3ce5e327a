/*
 * Loads the store's three category levels into a list and lets the user pick and save a new value
 * for a tapped level. loadData fills curSelect, keyed by level 1 to 3, with the current ids and
 * hands three rows to the view. requestCategoryList remembers the tapped row, fetches the options
 * and asks the view for a choose dialog. The view reads that row and curSelect back through the
 * getters while it builds the dialog, so requestCategoryList has to run first. updateCategoryName
 * saves the picked option and then writes it into curSelect and the remembered row.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.kt.detail

import android.text.TextUtils
import android.util.SparseArray
import com.didi.foundation.sdk.net.SFRpcException
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade
import com.garmetro.didi.global.merchant.business.operation.entity.SelectableItemEntity
import com.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryChooseEntity
import com.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryEntity
import com.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryRealEntity
import com.garmetro.didi.global.merchant.common.repo.RepoLocator

class CategoryPresenter : KStoreCategoryContract.Presenter() {

    /**
     * Current selection per level under keys 1, 2 and 3; it is never cleared, so a level whose id
     * comes back empty keeps any value stored earlier.
     */
    private val curSelect = SparseArray<String>()
    /**
     * Row last tapped, set by requestCategoryList and read after a successful save and by the view
     * for the dialog title.
     */
    private var clickedCategory: StoreCategoryEntity? = null
    override fun loadData() {
        ShopOperationFacade.loadStoreCategoryReal(scopeContext, object : BaseRpcCallback<StoreCategoryRealEntity>() {
            override fun onRpcSuccess(response: StoreCategoryRealEntity?) {
                // A null response still calls showData, with no rows, so the view leaves its
                // loading state.
                if (null == response) {
                    logicView?.showData(ArrayList())
                    return
                }

                val categoryList = ArrayList<StoreCategoryEntity>()
                // Three rows are always added, even with empty ids; only curSelect skips them.
                // Example: main id "12" and second id "" leave key 1 as "12" and key 2 unchanged.
                if (!TextUtils.isEmpty(response.mainCategory.id)) {
                    curSelect.put(1, response.mainCategory.id)
                }
                categoryList.add(StoreCategoryEntity(1
                        , context.getString(R.string.merchant_store_info_category_1)
                        , response.mainCategory.name
                        , response.mainCategory.id))
                if (!TextUtils.isEmpty(response.secondCategory.id)) {
                    curSelect.put(2, response.secondCategory.id)
                }
                categoryList.add(StoreCategoryEntity(2
                        , context.getString(R.string.merchant_store_info_category_2)
                        , response.secondCategory.name
                        , response.secondCategory.id))

                if (!TextUtils.isEmpty(response.thirdCategory.id)) {
                    curSelect.put(3, response.thirdCategory.id)
                }

                categoryList.add(StoreCategoryEntity(3
                    , context.getString(R.string.merchant_store_info_category_2)
                    , response.thirdCategory.name
                    , response.thirdCategory.id))
                logicView?.showData(categoryList)
            }

            override fun onRpcFailure(e: SFRpcException) {
                super.onRpcFailure(e)
                // A failure after the presenter is destroyed does not touch the view.
                if (isDestroyed) {
                    return
                }
                logicView?.showLoadError(e.code, e.message)
            }
        })
    }

    override fun requestCategoryList(entity: StoreCategoryEntity) {
        // Stored before the request so the save callback and the dialog title can find this row
        // later.
        clickedCategory = entity


        logicView?.showLoading()
        ShopOperationFacade.loadStoreCategoryChoose(scopeContext, object : BaseRpcCallback<StoreCategoryChooseEntity?>() {
            override fun onRpcSuccess(response: StoreCategoryChooseEntity?) {
                logicView?.hideLoading()
                // With a null response or a null list, the loading indicator is hidden and no
                // dialog appears.
                val categories = response?.categories ?: return
                // tag every option with the level of the clicked category
                for (i in categories.indices) {
                    categories[i].id = entity.level
                }
                logicView?.showCategoryChooseDialog(categories)
            }

            override fun onRpcFailure(e: SFRpcException) {
                super.onRpcFailure(e)
                logicView?.hideLoading()
            }


        })

    }

    override fun updateCategoryName(entity: SelectableItemEntity) {

        logicView?.showLoading()
        ShopOperationFacade.saveCategoryName(scopeContext, entity.id, entity.label, object : BaseRpcCallback<Any>() {

            override fun onRpcSuccess(response: Any?) {
                logicView?.hideLoading()

                // The key is the option's id, which requestCategoryList set to the row's level, so
                // this overwrites that level's entry.
                curSelect.put(entity.id, entity.label)
                // With no tapped row, only curSelect changes; the list row and the stream below
                // stay untouched.
                val tmpCategory = clickedCategory ?: return

                tmpCategory.name = entity.remark
                logicView?.updateItem(tmpCategory)

                // Only a level 1 change pushes the option's remark to the operation repo's
                // textProcessor.
                if (entity.id == 1) {
                    RepoLocator.getOperationRepo().textProcessor.onNext(entity.remark)
                }
            }


            override fun onRpcFailure(e: SFRpcException) {
                super.onRpcFailure(e)
                logicView?.hideLoading()
            }

        })
    }

    override fun getClickCategory(): StoreCategoryEntity? {
        return clickedCategory
    }

    override fun getCurSelect(): SparseArray<String> {
        return curSelect
    }
}
