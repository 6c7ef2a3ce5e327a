/*
 * A read-only, clickable form row with a title, a hint in a TextView and an arrow; the whole row
 * takes clicks.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.phone.kt.edit.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garmetro.didi.global.merchant.R

class EditTextItemView(context: Context?, parent: ViewGroup?) : EditItemView {

    /**
     * Inflated with attachToRoot false, so the caller adds getView() to its container.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.merchant_layout_operation_phone_edit_item, parent, false)
    private val titleView: TextView = rootView.findViewById(R.id.merchant_tv_title)
    private val hintView: TextView = rootView.findViewById(R.id.merchant_tv_hint)
    private val arrowView: TextView = rootView.findViewById(R.id.merchant_custom_arrow)

    override fun getView(): View = rootView

    /**
     * The listener goes on the root view, so a tap anywhere in the row fires it; null clears it.
     */
    fun setClickListener(clickListener: View.OnClickListener?) {
        rootView.setOnClickListener(clickListener)
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    override fun setHint(hint: CharSequence?) {
        // Here the hint is plain text in its own TextView, not an input placeholder.
        hintView.text = hint
    }
}
