/*
 * A row widget with a title, an optional tips line, and edit and delete buttons, all inflated once
 * in init. The four view references are non-null vals assigned during construction, so any setter
 * can be called right after the widget is created. Callers set the text, button visibility and
 * click handlers independently and in any order.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.common.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.didi.global.merchant.foundation.widget.MerchantTextButton
import com.garmetro.didi.global.merchant.R

class OperationItemWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val titleView: TextView
    private val tipsView: TextView
    private val deleteButton: MerchantTextButton
    private val editButton: MerchantTextButton

    init {
        LayoutInflater.from(context).inflate(R.layout.merchant_widget_operation_item, this)
        titleView = findViewById(R.id.merchant_tv_title)
        tipsView = findViewById(R.id.merchant_tv_tips)
        deleteButton = findViewById(R.id.merchant_custom_mtb_delete)
        editButton = findViewById(R.id.merchant_custom_mtb_edit)
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun setTips(content: String?) {
        // TextUtils.isEmpty is true for null and "", so either hides the tips line with GONE and
        // frees its space. A single space counts as content and keeps the line visible.
        tipsView.visibility = if (!TextUtils.isEmpty(content)) View.VISIBLE else View.GONE
        tipsView.text = content
    }

    fun setOnEditClick(clickListener: OnClickListener?) {
        editButton.setOnClickListener(clickListener)
    }

    fun setOnDeleteClick(clickListener: OnClickListener?) {
        deleteButton.setOnClickListener(clickListener)
    }

    /**
     * GONE removes the button from layout rather than leaving a blank gap, as INVISIBLE would.
     */
    fun setVisibleEdit(isVisible: Boolean) {
        editButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setVisibleDelete(isVisible: Boolean) {
        deleteButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
