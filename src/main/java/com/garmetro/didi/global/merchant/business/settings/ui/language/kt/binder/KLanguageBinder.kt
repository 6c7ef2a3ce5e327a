/*
 * Renders a KLanguageModel as a radio row in a list. The binder registers KLanguageModel as its
 * data type and creates a Holder. The Holder inflates the language item layout and binds the radio
 * view once in initView. Each setData call then shows the locale's name in that same language,
 * with its first letter capitalized, and checks the radio from isSelected.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.language.kt.binder

import android.view.View
import butterknife.BindView
import butterknife.ButterKnife
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder
import com.didi.rfusion.widget.selector.RFRadio
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.settings.ui.language.kt.item.KLanguageModel

class KLanguageBinder : AbstractListItemConfig<KLanguageModel>() {

    override fun bindDataType() = KLanguageModel::class.java

    override fun createItemHolder() = Holder()

    inner class Holder : DragViewHolder<KLanguageModel>() {

        @BindView(R.id.merchant_custom_language)
        lateinit var language: RFRadio

        override fun getLayoutId() = R.layout.merchant_item_setting_language

        override fun initView(itemView: View) {
            ButterKnife.bind(this, itemView)
            language = itemView.findViewById<RFRadio>(R.id.merchant_custom_language)
            // Clicking is turned off on the radio itself, so the row's checked state here is set
            // only by setChecked in setData.
            language.isClickable = false
        }

        override fun setData(item: KLanguageModel) {
            // The name is the locale's display language in that locale, so a Spanish locale gives
            // "español", and the next line turns it into "Español". The name must not be empty,
            // because index 0 is read and rewritten.
            val name = StringBuilder(item.locale.getDisplayLanguage(item.locale)).apply {
            setCharAt(0, this[0].uppercaseChar())
        }
            language.setTitle(name.toString())
            language.setChecked(item.isSelected)
        }

    }
}
