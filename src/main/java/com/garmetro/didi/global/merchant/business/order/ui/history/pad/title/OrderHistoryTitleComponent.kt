/*
 * Builds the order-history title bar, which has a search box, a help entry, an export entry and a
 * close button. Pressing the IME search action trims the typed text and passes it to the search
 * listener only when the result is non-empty. Focus and the soft keyboard are reset on create, on
 * start, after each search, on clear and before closing, by moving focus to the root view. The
 * help entry either opens a two-item dropdown (help center or replaying the guide) or goes
 * straight to the FAQ page. Which one is used depends on whether a guide exists for "orderHistory"
 * when the component is created.
 */
package com.garmetro.didi.global.merchant.business.order.ui.history.pad.title

import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import com.didi.app.nova.support.util.ViewUtils
import com.didi.global.merchant.foundation.skeleton.component.BaseComponent
import com.didi.global.merchant.foundation.utility.utils.KeyboardUtils
import com.didi.global.merchant.foundation.utility.utils.StringUtils
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.common.CommonActionHelper
import com.garmetro.didi.global.merchant.business.common.ui.guide.GuideHelper
import com.garmetro.didi.global.merchant.business.order.dialog.export.OrderHistoryExportDialog
import com.garmetro.didi.global.merchant.common.widget.popup.MenuItem
import com.garmetro.didi.global.merchant.common.widget.popup.MenuPopupWindow

@SuppressLint("ParameterName")
class OrderHistoryTitleComponent(
    viewGroup: ViewGroup,
    private val searchListener: SearchTitleListener?
) : BaseComponent(viewGroup), OnClickListener {
    interface SearchTitleListener {
        fun onSearch(keyword: String?)
    }

    /**
     * Other code can read this, but only this component assigns it.
     */
    var searchInput: EditText? = null
        private set
    private var helpView: View? = null
    private var exportView: View? = null
    private var closeView: View? = null
    protected override fun inflateView(inflater: LayoutInflater, root: ViewGroup): View {
        // The layout is attached to root, so rootView is root itself, and the lookups search the
        // whole root.
        val rootView: View = inflater.inflate(R.layout.merchant_component_order_history_title, root, true)
        searchInput = rootView.findViewById(R.id.merchant_et_order_history_search_key)
        helpView = rootView.findViewById(R.id.merchant_ll_help)
        exportView = rootView.findViewById(R.id.merchant_ll_export)
        closeView = rootView.findViewById(R.id.merchant_custom_order_history_close)
        exportView?.setOnClickListener(this)
        closeView?.setOnClickListener(this)
        return rootView
    }

    fun clearSearch() {
        // Passing null empties the text, and the focus reset then hides the keyboard.
        searchInput?.setText(null)
        resetFocus()
    }

    @SuppressLint("ClickableViewAccessibility")
    protected override fun onCreate() {
        super.onCreate()
        // Focus is reset before the listener is attached, so the search box does not start focused
        // with the keyboard up.
        resetFocus()
        searchInput?.setOnEditorActionListener(object : OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch(searchInput?.getText().toString())
                    // Only the search action is consumed; returning false leaves other actions to
                    // default handling.
                    return true
                }
                return false
            }
        })
        GuideHelper.showGuide("orderHistory", false)
        // This runs after the guide call and reads hasGuide for the same "orderHistory" key to
        // choose the help behaviour.
        initPopup()
    }

    protected override fun onStart() {
        super.onStart()
        // Focus is reset again on each start, so returning to the screen does not reopen the
        // keyboard.
        resetFocus()
    }

    /**
     * Created only when a guide exists. Otherwise it stays null and the help entry never shows a
     * menu.
     */
    private var popupWindow: MenuPopupWindow? = null
    private fun initPopup() {
        val context: Context? = searchInput?.getContext()
        // This is decided once at create time; later changes to the guide state do not rebuild the
        // help behaviour.
        if (GuideHelper.hasGuide("orderHistory")
        ) {
            popupWindow = MenuPopupWindow(context)
            val menuItems: MutableList<MenuItem> = ArrayList()
            menuItems.add(
                MenuItem(
                    R.drawable.merchant_icon_help_center,
                    context?.getString(R.string.merchant_action_help_center),
                    object : OnClickListener {
                        override fun onClick(v: View?) {
                            CommonActionHelper.openFaqPage(getScopeContext(), 1)
                            // Each menu action dismisses the popup after it runs.
                            popupWindow?.dismiss()
                        }
                    }
                )
            )
            menuItems.add(
                MenuItem(
                    R.drawable.merchant_ic_usage_guide,
                    context?.getString(R.string.FoodB_guide_Operation_Guide_InpA),
                    object : OnClickListener {
                        override fun onClick(v: View?) {
                            GuideHelper
                                .showGuide("orderHistory", true)
                            popupWindow?.dismiss()
                        }
                    }
                )
            )
            popupWindow?.setMenuItems(menuItems)
            helpView?.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View) {
                    // Both offsets are negated, so the dropdown is shifted left by merchant_40px
                    // and up by merchant_4px relative to the help view.
                    popupWindow?.showAsDropDown(
                        v,
                        -ViewUtils.getDimension(v.getContext(), R.dimen.merchant_40px).toInt(),
                        -ViewUtils.getDimension(v.getContext(), R.dimen.merchant_4px).toInt()
                    )
                }
            })
        } else {
            helpView?.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    CommonActionHelper.openFaqPage(getScopeContext(), 1)
                }
            })
        }
    }

    private fun doSearch(keyword: String?) {
        var keyword: String? = keyword
        if (keyword != null) {
            // This trims every character up to and including a space, so tabs and newlines are
            // removed too. For example, "  123\n" becomes "123", while "   " becomes empty and no
            // search is sent.
            keyword = keyword.trim { it <= ' ' }
            if (!StringUtils.isEmpty(keyword)) {
                if (searchListener != null) {
                    searchListener.onSearch(keyword)
                }
            }
        }
        // Focus is reset whether or not a search was sent.
        resetFocus()
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        val viewId: Int = v.getId()
        if (viewId == R.id.merchant_custom_order_history_close) {
            // The keyboard is hidden before the page closes so it does not linger.
            resetFocus()
            scopeContext.navigator.finish()
        } else if (viewId == R.id.merchant_ll_export) {
            // Export opens a dialog through this component's dialog controller.
            OrderHistoryExportDialog.show(dialogController)
        }
    }

    private fun resetFocus() {
        // The root view takes focus first, then the search box drops its focus and the keyboard is
        // hidden, so the search box is not left focused.
        view.requestFocus()
        searchInput?.clearFocus()
        KeyboardUtils.hideKeyboard(searchInput)
    }
}
