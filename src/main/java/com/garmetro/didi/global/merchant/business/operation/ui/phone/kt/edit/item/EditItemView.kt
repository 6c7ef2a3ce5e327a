/*
 * The shared contract for edit rows: a root view and a hint.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.phone.kt.edit.item

import android.view.View

interface EditItemView {

    fun getView(): View

    fun setHint(hint: CharSequence?)
}
