/*
 * Shows supported languages as a list and confirms a switch before applying it. The presenter
 * passes the rows to show, which replaces the list contents. Tapping a row that is not already
 * selected opens a non-closable alert with cancel and confirm buttons. Confirm closes the alert
 * and then calls changeLocale with that row's locale. onCreate only sets the title bar's
 * visibility and text.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.language.kt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView

import com.didi.app.nova.support.util.ViewUtils
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.AlertDialogConfig
import com.garmetro.didi.global.merchant.business.settings.ui.language.kt.binder.KLanguageBinder
import com.garmetro.didi.global.merchant.business.settings.ui.language.kt.item.KLanguageModel

/**
 * Kotlin写的mvp-view
 * @see KLanguageContract
 */
class KLanguageView : KLanguageContract.View() {

    /**
     * ButterKnife fills these fields, not inflateLayout. They must be bound before onCreate
     * reaches them through viewTitle and tvTitle.
     */
    @BindView(R.id.merchant_tv_page_title)
    lateinit var mTvTitle: TextView

    @BindView(R.id.merchant_include_title)
    lateinit var mViewTitle: View

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup): View {
        val root = inflater.inflate(R.layout.merchant_layout_setting_language, container, false)
        return root
    }

    override fun onCreate() {
        super.onCreate()
        //只兼容Pad
        ConditionalFuncUtils.selectByEnv(
            null,
            {
                ViewUtils.setGone(viewTitle())
                // Each branch returns null because selectByEnv expects a result, which is ignored
                // here.
                null
            },
            {
                ViewUtils.setVisible(viewTitle())
                tvTitle().setText(R.string.merchant_language_setting)
                null
            }
        )
    }

    override fun initBinders() {
        registerBinder(KLanguageBinder())
    }

    /**
     * Loading more only forwards to a method with an empty body, so the list never grows past what
     * show supplied.
     */
    override fun onLoadMore(lastData: KLanguageModel) {
        onLastDataReached(lastData)
    }

    override fun onRefresh() {
    }

    override fun onItemClick(item: KLanguageModel, view: android.view.View) {
        showChangeLanguageDialog(item, view)
    }

    override fun show(list: List<KLanguageModel>) {
        // setAllData replaces every row. Calling show again after a change therefore redraws the
        // selection from the new list.
        mListView.setAllData(list)
    }

    fun tvTitle() = mTvTitle

    fun viewTitle() = mViewTitle

    private fun showChangeLanguageDialog(data: KLanguageModel, view: android.view.View) {
        // Tapping the language that is already selected does nothing, so no dialog opens and
        // changeLocale is never called for the current locale.
        if (data.isSelected) {
            return
        }
        // The language is named in its own locale. For example, Locale.FRENCH gives "français"
        // rather than the English name.
        val language = data.locale.getDisplayLanguage(data.locale)
        // The title and content strings each take the language name as their format argument.
        val title = String.format(getString(R.string.merchant_setting_change_language_title), language)
        val content = String.format(getString(R.string.merchant_setting_change_language_content), language)
        val config = AlertDialogConfig()
        config.title = title
        config.setMessage(content)
        // With isClosable off, only the two buttons below close the alert.
        config.isClosable = false
        // The cancel button only closes the dialog and leaves the locale unchanged.
        config.addButton(getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY", object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View?) {
                dialogController.closeDialog()
            }

        })
        config.addButton(getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(), object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View?) {
                // The dialog is closed before the locale changes, so it is gone before anything
                // reacts to the new locale.
                dialogController.closeDialog()
                presenter.changeLocale(data.locale)
            }
        })
        val dialog = DialogPage()
        dialog.init(config)
        dialogController.showPage(dialog)
    }

    //段页加载更多时会调
    private fun onLastDataReached(lastData: KLanguageModel) {
        //不需要
    }

}
