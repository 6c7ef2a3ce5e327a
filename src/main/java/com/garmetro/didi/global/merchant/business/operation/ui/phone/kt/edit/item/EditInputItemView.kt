/*
 * An editable form row that inflates a title, an EditText and an arrow, and passes text, hint,
 * input type and watchers to them.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.phone.kt.edit.item

import android.content.Context
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.garmetro.didi.global.merchant.R

class EditInputItemView(context: Context?, parent: ViewGroup?) : EditItemView {

    /**
     * Inflated with attachToRoot false, so the caller must add getView() to a parent itself.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.merchant_layout_operation_phone_edit_input_item, parent, false)
    private val titleView: TextView = rootView.findViewById(R.id.merchant_tv_title)
    private val inputView: EditText = rootView.findViewById(R.id.merchant_et_input)
    private val arrowView: TextView = rootView.findViewById(R.id.merchant_custom_arrow)

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    /**
     * Unlike EditTextItemView, the hint here is the EditText's own placeholder.
     */
    override fun setHint(hint: CharSequence?) {
        inputView.hint = hint
    }

    override fun getView(): View = rootView

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE.
     */
    fun setArrowVisibility(visibility: Int) {
        arrowView.visibility = visibility
    }

    /**
     * Adds to any watchers already set, so calling it twice makes both run on each edit.
     */
    fun addTextWatcher(watcher: TextWatcher?) {
        inputView.addTextChangedListener(watcher)
    }

    fun setInputType(inputType: Int) {
        inputView.inputType = inputType
    }

    /**
     * EditText.setText fires the added TextWatchers, so filling the field this way runs their
     * callbacks as well.
     */
    fun setInputText(text: CharSequence?) {
        inputView.setText(text)
    }
}
