/*
 * Wraps one inflated qualification row. The constructor inflates the row and looks up its text
 * views, and init uses selectByEnv to hide one of the two hint views. The setters then write the
 * title, the hint and the click listener into that row. The caller must add mRootView to a parent
 * itself.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.qualification.kt.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils
import com.garmetro.didi.global.merchant.R

class QualificationItemView(context: Context?, group: ViewGroup?) {

    /**
     * Inflated against group for its layout params but not attached to it.
     */
    val mRootView: View = LayoutInflater.from(context).inflate(R.layout.merchant_layout_operation_qualification_item, group, false)
    private val titleText: TextView = mRootView.findViewById(R.id.merchant_tv_title)
    private val hintAppText: TextView = mRootView.findViewById(R.id.merchant_tv_hint_app)
    private val hintPadText: TextView = mRootView.findViewById(R.id.merchant_tv_hint_pad)
    private val arrowView: TextView = mRootView.findViewById(R.id.merchant_custom_arrow)

    init {
        ConditionalFuncUtils.selectByEnv(
            null,
            { hintAppText.visibility = View.GONE; null },
            { hintPadText.visibility = View.GONE; null })
    }

    fun setOnClickListener(listener: View.OnClickListener?) {
        mRootView.setOnClickListener(listener)
    }

    fun setTitle(sequence: CharSequence?) {
        titleText.text = sequence
    }

    fun setHints(sequence: CharSequence?) {
        // Both hint views get the same text, so whichever one init left visible shows it.
        hintAppText.text = sequence
        hintPadText.text = sequence
    }

}
