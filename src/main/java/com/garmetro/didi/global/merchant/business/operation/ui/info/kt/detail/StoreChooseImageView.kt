/*
 * Screen view for choosing a shop image from a list, wiring the layout widgets and list callbacks
 * to the presenter. inflateLayout must run first, because it binds every lateinit view field and
 * sets the close and confirm click handlers. User events such as item click, load more, refresh
 * and confirm go to the presenter through a safe call, so they are dropped when no presenter is
 * attached. Results come back through setAllData, updateItem and showRefreshError into the
 * inherited list view.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.kt.detail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.didi.app.nova.support.util.ViewUtils
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils
import com.didi.global.merchant.foundation.utility.utils.FuncUtils
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopImageEntity
import com.garmetro.didi.global.merchant.business.operation.ui.info.detail.binder.StoreChooseImageBinder

@SuppressLint("ParameterName")
class StoreChooseImageView : KStoreChooseImageContract.View() {

    /**
     * These fields are assigned only in inflateLayout. Reading one earlier, for example from
     * showTitle, throws UninitializedPropertyAccessException.
     */
    lateinit var viewTitleApp: View
    lateinit var tvTitleApp: TextView
    lateinit var viewTitlePad: View
    lateinit var viewClose: View
    lateinit var tvTitlePad: TextView
    lateinit var viewLine: View
    lateinit var btnConfirm: Button

    override fun onItemClick(image: ShopImageEntity.ShopImage?, view: View?) {
        presenter?.itemClick(image!!)
    }

    override fun onLoadMore(image: ShopImageEntity.ShopImage?) {
        // Load-more passes the item it received to loadImages, while onRefresh below calls the
        // same method with null.
        presenter?.loadImages(image)
    }

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup): View? {
        val view = inflater.inflate(R.layout.merchant_layout_operation_info_choose_image, container, false)
        viewTitleApp = view.findViewById(R.id.merchant_include_title_app)
        tvTitleApp = view.findViewById(R.id.merchant_tv_page_title)
        viewTitlePad = view.findViewById(R.id.merchant_include_title_pad)
        viewClose = view.findViewById(R.id.merchant_custom_iv_close)
        tvTitlePad = view.findViewById(R.id.merchant_tv_title)
        viewLine = view.findViewById(R.id.merchant_view_title_line)
        btnConfirm = view.findViewById(R.id.merchant_btn_confirm)

        // Close leaves the screen through the scope navigator without involving the presenter,
        // while confirm goes through presenter.confirm().
        viewClose.setOnClickListener {
            scopeContext.navigator.finish()
        }
        btnConfirm.setOnClickListener {
            presenter?.confirm()
        }
        return view
    }

    override fun initData() {
        presenter?.initData()
    }

    override fun onRefresh() {
        presenter?.loadImages(null)
    }

    override fun showTitle(title: String?) {
        // First callback sets up the pad title bar, second one the app title bar
        ConditionalFuncUtils.selectByEnv(null, FuncUtils.Func1 {
            // The pad branch hides the app title text and the divider line, then shows the pad bar
            // and puts the title there. Each lambda returns null as its Func1 result.
            ViewUtils.setGone(tvTitleApp)
            ViewUtils.setGone(viewLine)
            ViewUtils.setVisible(viewTitlePad)

            tvTitlePad.text = title
            null
        }, FuncUtils.Func1 {
            // The app branch mirrors the pad branch: the pad bar is hidden, and the line and app
            // bar are shown.
            ViewUtils.setGone(viewTitlePad)
            ViewUtils.setVisible(viewLine)
            ViewUtils.setVisible(viewTitleApp)

            tvTitleApp.text = title
            null
        })
    }

    override fun initBinders() {
        // Registers the binder that the inherited list uses to render each image row.
        registerBinder(StoreChooseImageBinder())
    }

    override fun setAllData(list: List<ShopImageEntity.ShopImage>?) {
        // setAllData replaces the whole list, while updateItem swaps in one changed image through
        // replaceItem.
        mListView.setAllData(list)
    }

    override fun updateItem(image: ShopImageEntity.ShopImage?) {
        mListView.replaceItem(image)
    }

    override fun showRefreshError(code: Int, message: String?) {
        // Refresh failures are shown by the list view itself, with the code and message passed
        // through unchanged.
        mListView.showError(code, message)
    }
}
