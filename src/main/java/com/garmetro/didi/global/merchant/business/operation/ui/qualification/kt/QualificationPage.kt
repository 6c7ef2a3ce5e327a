/*
 * Builds the qualification screen: it inflates a fixed layout and sets the title. In onCreate it
 * reads the shop documents from ShopOperationFacade once and adds one QualificationItemView row
 * per document to the item container. A null or empty list shows the empty state instead of any
 * rows. Tapping a row hands that row's document to the presenter's openQualificationDetail.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.qualification.kt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.global.merchant.foundation.skeleton.page2.PageBase
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade
import com.garmetro.didi.global.merchant.business.operation.ui.qualification.kt.widget.QualificationItemView

/**
 * Shows each entry of ShopOperationFacade.getShopDocs() as its own qualification
 * row, or the empty state when there is none.
 */
class QualificationPage : PageBase<QualificationShowPresenter>() {

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup): View {
        // The layout is inflated without attaching it to container, so the returned view alone
        // becomes the page root.
        return inflater.inflate(R.layout.merchant_layout_operation_qualification_page, container, false)
    }

    override fun onCreate() {
        super.onCreate()
        view.findViewById<TextView>(R.id.merchant_tv_page_title).text = this.getString(R.string.merchant_store_manage_business_qualification)
        // selectByEnv receives the included title bar and two lambdas: one hides the bar, the
        // other returns null and leaves it as it is.
        ConditionalFuncUtils.selectByEnv(view.findViewById<View>(R.id.merchant_include_title), {
            it.visibility = View.GONE
            null
        }, { null })

        val itemContainer = view.findViewById<LinearLayout>(R.id.merchant_ll_item_container)

        val entities = ShopOperationFacade.getShopDocs()
        // Returning here skips hidePageLoading, so an empty result shows only the empty state.
        if (entities.isNullOrEmpty()) {
            showPageEmpty()
            return
        }
        hidePageLoading()

        // Every entry is rendered as its own row.
        for (entity in entities) {
            // The row reads layout params from itemContainer but is not attached until addView
            // below.
            val itemView = QualificationItemView(context, itemContainer)
            itemView.setTitle(entity.name)
            itemView.setHints(getString(R.string.merchant_store_manage_pass_review))
            itemView.setOnClickListener { presenter.openQualificationDetail(entity) }
            itemContainer.addView(itemView.mRootView)
        }
    }

}
