/*
 * A page for editing a serving time as typed text. launch puts the starting time in the page args,
 * stores the confirm callback on the instance and pushes the page. onCreate fills the field only
 * for a positive time, puts the cursor at the end and raises the keyboard, and ties the confirm
 * button's enabled state to the field being non-empty. Confirm hides the keyboard and hands the
 * raw text to the callback, and delete clears the field.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.serving.kt.app

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.didi.app.nova.skeleton.NovaPage
import com.didi.global.merchant.foundation.skeleton.page.BasePage
import com.didi.global.merchant.foundation.utility.utils.KeyboardUtils
import com.garmetro.didi.global.merchant.R

@SuppressLint("TypeName", "ParameterName")
class KServeMealEditPageApp : BasePage() {

    @BindView(R.id.merchant_tv_page_title)
    lateinit var mTvTitle: TextView
    @BindView(R.id.merchant_et_time)
    lateinit var mEtTime: EditText
    @BindView(R.id.merchant_btn_confirm)
    lateinit var mViewConfirm: View
    @BindView(R.id.merchant_custom_delete)
    lateinit var mViewDelete: View

    private var confirmCallback: IOnConfirmCallback? = null

    companion object {
        /**
         * Args are set before push so onCreate can read the time from them. The callback goes
         * straight onto the instance, not into the bundle.
         */
        fun launch(context: NovaPage, time: Int, callback: IOnConfirmCallback?): KServeMealEditPageApp {
            val app = KServeMealEditPageApp()
            val bundle = Bundle()
            bundle.putInt("page.key.time", time)
            app.args = bundle
            app.setConfirmCallback(callback)
            context.navigator.push(app)
            return app
        }
    }

    override fun onCreate(view: View) {
        super.onCreate(view)
        mTvTitle.setText(R.string.merchant_operation_serve_meal_edit_time)
        // The default is -1 when args or the key are missing. Only a positive value prefills: 15
        // shows "15", while 0 or -1 leave the field empty.
        val time = args?.getInt("page.key.time", -1) ?: -1
        if (time > 0) {
            mEtTime.setText(time.toString())
        }
        // Posted so that the selection and keyboard run once the field is attached, with its
        // prefilled text already in place.
        mEtTime.post {
            mEtTime.setSelection(mEtTime.text.length)
            KeyboardUtils.showKeyboard(mEtTime)
        }
        mEtTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Runs after each edit, including the setText(null) from delete, which disables
                // confirm.
                mViewConfirm.isEnabled = s.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    override fun onHandleBack(): Boolean {
        KeyboardUtils.hideKeyboard(mEtTime)
        return super.onHandleBack()
    }

    fun closePage() {
        KeyboardUtils.hideKeyboard(mEtTime)
        finish()
    }

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(
            R.layout.merchant_layout_operation_serve_meal_edit_app, container, false
        )
    }

    fun setConfirmCallback(callback: IOnConfirmCallback?) {
        confirmCallback = callback
    }

    @OnClick
    fun onClick(v: View) {
        when (v.id) {
            R.id.merchant_btn_confirm -> {
                KeyboardUtils.hideKeyboard(mEtTime)
                // Passes the unparsed text as typed. The page stays open; closing is left to
                // closePage.
                confirmCallback?.onConfirm(mEtTime.text.toString())
            }
            R.id.merchant_custom_delete -> {
                mEtTime.setText(null)
            }
            else -> {}
        }
    }

    interface IOnConfirmCallback {
        fun onConfirm(time: String?)
    }
}
