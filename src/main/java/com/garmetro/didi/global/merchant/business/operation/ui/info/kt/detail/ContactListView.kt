/*
 * Renders a vertical list of shop contacts inside the parent view group passed to the constructor.
 * Construction creates a padded vertical LinearLayout and attaches it to the parent straight away,
 * so the parent gains a child as soon as this object exists. showContacts clears that container
 * and rebuilds it. Each contact becomes a NewUserInfoView, and a thin divider view goes before
 * every contact except the first.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.kt.detail

import android.annotation.SuppressLint
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.didi.app.nova.support.util.ViewUtils
import com.didi.global.merchant.foundation.utility.utils.AppUtils
import com.didi.global.merchant.foundation.utility.utils.PhoneUtils
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopContactEntity
import com.garmetro.didi.global.merchant.business.order.widget.NewUserInfoView
import com.garmetro.didi.global.merchant.common.widget.title.MerchantTextAttr

class ContactListView(private val parent: ViewGroup) {
    private val context = parent.context
    /**
     * Created and attached in init, so it is set before showContacts can run. It is the only view
     * this class adds children to or clears.
     */
    private lateinit var container: LinearLayout

    init {
        initContainer()
    }

    private fun initContainer() {
        container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The horizontal padding goes on both sides and the vertical value goes only at the
            // bottom, so the top padding stays zero.
            val h = context.resources.getDimension(R.dimen.merchant_pad_40_app_32_px).toInt()
            val v = context.resources.getDimension(R.dimen.merchant_40px).toInt()
            setPadding(h, 0, h, v)
        }

        parent.addView(container, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @SuppressLint("DeclarationOrder")
    fun showContacts(contacts: List<ShopContactEntity>?) {
        // Clearing first makes repeated calls replace the list instead of appending to it. A null
        // or empty list leaves the container empty.
        container.removeAllViews()
        if(contacts.isNullOrEmpty()) return
        // For three contacts the children are contact, divider, contact, divider, contact: five
        // views, with no divider before the first contact or after the last.
        var isFirst = true
        contacts.forEach {
            if (!isFirst) addDivider()
            addContactView(it, !isFirst)
            isFirst = false
        }
    }

    private fun addContactView(contact: ShopContactEntity, isDivider: Boolean) {
        val view = NewUserInfoView(context)
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        // isDivider is true for every contact except the first, so those contacts get the same top
        // margin as the divider above them. This puts equal space on both sides of the line.
        if(isDivider) {
            lp.topMargin = context.resources.getDimension(R.dimen.merchant_40px).toInt()
        }
        view.apply {
            setStyle(3)
            setTitle(contact.title)
            setSubTitle(contact.content)
            // Tips are joined one per line, so [a, b] becomes "a\nb". When tips is null or empty,
            // setContent is never called.
            if(!contact.tips.isNullOrEmpty()) {
                val builder = StringBuilder()
                var isFirst = true
                contact.tips?.forEach {
                    if(!isFirst) builder.append("\n")
                    builder.append(it)
                    isFirst = false
                }
                setContent(builder.toString())
            }

            // The action icon is added only when AppUtils.isEnabled() returns false.
            if(!AppUtils.isEnabled()) {
                val icon = if(contact.type == 1) {
                    context.getString(R.string.merchant_common_icon_envelope)
                } else context.getString(R.string.merchant_common_icon_call)
                setActions(MerchantTextAttr.Builder(icon)
                    .type(1)
                    .size(R.dimen.merchant_40px)
                    .click(View.OnClickListener {
                        // Type 1 treats content as an email address. Any other type dials content
                        // as a phone number.
                        if(contact.type == 1) {
                            PhoneUtils.sendEmail(context, contact.content, null)
                        } else PhoneUtils.dial(context, contact.content)
                    })
                    .build())
            }


        }

        container.addView(view, lp)
    }

    private fun addDivider() {
        // The divider is themed with the divider style, then given an explicit background colour
        // and a height from the 1px dimension. Its top margin separates it from the contact above.
        val view = View(ContextThemeWrapper(context, R.style.merchant_divider_line))
        val height = ViewUtils.getDimension(context, R.dimen.merchant_1px).toInt()
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        view.setBackgroundColor(ViewUtils.getColor(context, R.color.merchant_color_E6E6E6))
        lp.topMargin = context.resources.getDimension(R.dimen.merchant_40px).toInt()

        container.addView(view, lp)
    }
}
