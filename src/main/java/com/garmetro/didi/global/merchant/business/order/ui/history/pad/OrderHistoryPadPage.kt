/*
 * Runs the tablet order history page. One layout holds a title bar, the order list and a search
 * result panel, and only one of the list and the panel is visible at a time. The page listens to
 * the title component for searches and to the search component for back presses. A search hides
 * the list and passes the keyword on, and back shows the list again and clears the title's search.
 * setShowList keeps the rule that exactly one of the two panels is visible.
 */
package com.garmetro.didi.global.merchant.business.order.ui.history.pad

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.global.merchant.foundation.skeleton.page.BasePage
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.ui.history.pad.list.OrderHistoryListComponent
import com.garmetro.didi.global.merchant.business.order.ui.history.pad.search.OrderHistorySearchComponent
import com.garmetro.didi.global.merchant.business.order.ui.history.pad.title.OrderHistoryTitleComponent

@SuppressLint("ParameterName")
class OrderHistoryPadPage : BasePage(), OrderHistorySearchComponent.OnBackListener, OrderHistoryTitleComponent.SearchTitleListener {

    /**
     * Set in inflateLayout. They must be assigned before setupComponents or setShowList reads
     * them, or the lateinit access throws.
     */
    private lateinit var mViewTitle: ViewGroup
    private lateinit var mViewList: ViewGroup
    private lateinit var mViewSearchResult: ViewGroup

    private var mTitleComponent: OrderHistoryTitleComponent? = null
    private var mListComponent: OrderHistoryListComponent? = null
    private var mSearchComponent: OrderHistorySearchComponent? = null

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup): View {
        // attachToRoot is false, so the page returns the root view and leaves placing it to its
        // base class.
        val v = inflater.inflate(R.layout.merchant_page_pad_order_history, container, false)
        mViewTitle = v.findViewById(R.id.merchant_fl_title)
        mViewList = v.findViewById(R.id.merchant_fl_list)
        mViewSearchResult = v.findViewById(R.id.merchant_fl_search_result)
        return v
    }

    /**
     * Each component is built on its own container from inflateLayout. The title and search
     * components get this page as their listener, so their callbacks land in onSearch and onBack.
     */
    override fun setupComponents(view: View?) {
        super.setupComponents(view)
        mTitleComponent = OrderHistoryTitleComponent(mViewTitle, this)
        mListComponent = OrderHistoryListComponent(mViewList)
        mSearchComponent = OrderHistorySearchComponent(mViewSearchResult, this)
        mTitleComponent?.let {
            addComponent(it)
        }
        mListComponent?.let {
            addComponent(it)
        }
        mSearchComponent?.let {
            addComponent(it)
        }
    }

    override fun onCreate(view: View) {
        super.onCreate(view)

        // The page opens with the list visible and the search panel hidden until the first search.
        setShowList(true)
    }

    override fun onSearch(keyword: String?) {
        // The panel is made visible before search2 runs; a null keyword is passed on unchanged.
        setShowList(false)
        mSearchComponent?.search2(keyword)
    }

    override fun onBack() {
        setShowList(true)
        // Also clears the search held by the title component, so the title and the visible list
        // agree.
        mTitleComponent?.clearSearch()
    }

    /**
     * true shows the list and hides the search panel; false does the reverse. GONE also frees the
     * hidden panel's space.
     */
    private fun setShowList(showList: Boolean) {
        if (showList) {
            mViewList.visibility = View.VISIBLE
            mViewSearchResult.visibility = View.GONE
        } else {
            mViewList.visibility = View.GONE
            mViewSearchResult.visibility = View.VISIBLE
        }
    }
}
