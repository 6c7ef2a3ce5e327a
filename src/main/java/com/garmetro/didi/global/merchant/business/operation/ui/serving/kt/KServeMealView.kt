/*
 * Renders the meal-time page: title, subtitle, current time and an optional tip, with a clickable
 * time row that opens an editor. ConditionalFuncUtils.selectByEnv decides whether that editor is a
 * numeric text-input dialog shown through dialogController or a separate page launched with
 * KServeMealEditPageApp; both pass the entered text to presenter.submitTime. On success,
 * onSubmitSuccess uses the same environment check to close whichever editor was opened. The text
 * views are bound in onCreate, so the show methods rely on it having run first.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.serving.kt

import android.annotation.SuppressLint
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.OnClick
import com.didi.app.nova.support.util.ViewUtils
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.input.TextInputPage
import com.garmetro.didi.global.merchant.business.operation.ui.serving.kt.app.KServeMealEditPageApp

@SuppressLint("TypeName", "ParameterName")
class KServeMealView : KServeMealContract.View() {
    private lateinit var mTvTitle: TextView
    private lateinit var mTvSubTitle: TextView
    private lateinit var mTvTime: TextView
    private lateinit var mTvTip: TextView

    /**
     * Kept only so the launched edit page can be closed after a successful submit; null until that
     * path is taken.
     */
    private var editApp: KServeMealEditPageApp? = null

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.merchant_layout_operation_serve_meal, container, false)
    }

    override fun onCreate() {
        super.onCreate()
        mTvTitle = view.findViewById(R.id.merchant_tv_page_title)
        mTvSubTitle = view.findViewById(R.id.merchant_tv_page_sub_title)
        mTvTime = view.findViewById(R.id.merchant_tv_time)
        mTvTip = view.findViewById(R.id.merchant_tv_tip)

        mTvTitle.setText(R.string.merchant_store_manage_committed_meal_time)
        mTvSubTitle.setText(R.string.merchant_operation_serve_meal_sub_title)

        ViewUtils.setVisible(mTvSubTitle)
    }

    override fun showLoading() {
        MerchantLoading.show(scopeContext, dialogController)
    }

    override fun hideLoading() {
        MerchantLoading.hide()
    }

    /**
     * Once shown, the tip stays visible; nothing in this class hides it again.
     */
    override fun showTip(tip: String?) {
        mTvTip.setText(tip)
        ViewUtils.setVisible(mTvTip)
    }

    override fun showTime(time: String?) {
        mTvTime.setText(time)
    }

    override fun onSubmitSuccess() {
        // The two branches mirror those in onClick, so the editor closed matches the one opened;
        // each lambda returns null because only its side effect matters.
        ConditionalFuncUtils.selectByEnv(null, {
            dialogController.closeDialog()
            null
        }, {
            editApp?.closePage()
            null
        })
    }

    @OnClick
    fun onClick(v: View) {
        when (v.id) {
            // Only the time row is handled; any other id falls through the when with no effect.
            R.id.merchant_cl_time -> ConditionalFuncUtils.selectByEnv(null, {
                showTimeDialog()
                null
            }, {
                // The current minute value is passed so the edit page starts from it.
                editApp = KServeMealEditPageApp.launch(scopeContext, presenter.getTimeMinute(),
                        object : KServeMealEditPageApp.IOnConfirmCallback {
                            override fun onConfirm(time: String?) {
                                presenter.submitTime(time)
                            }
                        }
                )
                null
            })
        }
    }

    private fun showTimeDialog() {
        val model = TextInputPage()
        model.setTitle(getString(R.string.merchant_operation_serve_meal_edit_time))
        model.setHint(getString(R.string.merchant_operation_serve_meal_input_hint))
        // Prefills the last loaded minute value, or 0 if none has arrived yet.
        model.setDefaultText(presenter.getTimeMinute().toString())
        // Not closable, so the dialog goes away only through Cancel or, after a successful submit,
        // through onSubmitSuccess.
        model.setClosable(false)
        // The number keyboard narrows what can be typed, but submitTime still handles text that
        // fails to parse.
        model.setKeyboardType(InputType.TYPE_CLASS_NUMBER)
        model.addButton(getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY",
                View.OnClickListener { dialogController.closeDialog() })
        model.addButton(getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(),
                View.OnClickListener {
                    val s = model.text.toString()
                    presenter.submitTime(s)
                })
        val page = DialogPage()
        page.init(model)
        dialogController.showPage(page)
    }
}
