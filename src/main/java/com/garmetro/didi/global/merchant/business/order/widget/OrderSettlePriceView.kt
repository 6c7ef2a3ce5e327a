/*
 * Shows one settlement fee row of an order by choosing between two child widgets that are inflated
 * from a layout. bindEntity routes on the entity's style string. "finalPrice" goes to the
 * final-price widget, which receives the whole entity. Every other style goes to the normal row,
 * whose colours, text sizes and price typeface are picked per style. After each bind only one
 * child is visible, so the same view can be rebound with a different style.
 */
package com.garmetro.didi.global.merchant.business.order.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat

import com.didi.app.nova.support.util.ViewUtils
import com.didi.global.merchant.foundation.utility.support.AppContextHolder
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.model.OrderFeeSettlePriceEntity

class OrderSettlePriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var mOspivNormal: OrderSettlePriceItemView2
    private lateinit var mOsfpvFinal: OrderSettleFinalPriceView2

    init {
        // Inflating with this view as root attaches the layout's children directly, and bindViews
        // must run after it because both lateinit fields are found by id in that layout.
        LayoutInflater.from(context).inflate(R.layout.merchant_widget_order_settle_price_2, this)
        bindViews()
    }

    private fun bindViews() {
        mOspivNormal = findViewById(R.id.merchant_custom_ospiv_normal)
        mOsfpvFinal = findViewById(R.id.merchant_custom_osfpv_final)
    }

    @SuppressLint("FallThrough")
    fun bindEntity(settlePriceEntity: OrderFeeSettlePriceEntity, showExpandIcon: Boolean) {
        // The match is exact and case-sensitive, so any style other than "finalPrice", including
        // unknown ones, is drawn as a normal row.
        when (settlePriceEntity.style) {
            "finalPrice" -> bindFinalPrice(settlePriceEntity)
            else -> bindNormalPrice(settlePriceEntity, showExpandIcon)
        }
    }

    @SuppressLint("FallThrough")
    private fun bindNormalPrice(settlePriceEntity: OrderFeeSettlePriceEntity, showExpandIcon: Boolean) {
        // Both visibilities are set on every bind, so a view reused after a final-price bind never
        // shows both children.
        mOspivNormal.setVisibility(View.VISIBLE)
        mOsfpvFinal.setVisibility(View.GONE)
        val nameColor: Int
        val nameTextSize: Float
        val priceColor: Int
        val priceTextSize: Float
        var mediumType: Typeface?
        nameColor = ViewUtils.getColor(AppContextHolder.getAppContext(), R.color.merchant_color_666666)
        nameTextSize = ViewUtils.getDimension(context, R.dimen.merchant_font_pad_20_app_32_px)
        // Only the two highlight styles replace this with the medium typeface; "deductionPrice"
        // and the default case pass null to setPriceStyle.
        mediumType = null
        // Example: "deductionHighlightPrice" gives colour F93F3F at the pad_28_app_40 size with
        // the medium font, while "deductionPrice" gives the same colour at pad_20_app_32 with no
        // typeface.
        when (settlePriceEntity.style) {
            "highlightPrice" -> {
                priceColor = ViewUtils.getColor(AppContextHolder.getAppContext(), R.color.merchant_color_000000)
                priceTextSize = ViewUtils.getDimension(context, R.dimen.merchant_font_pad_28_app_40_px)
                mediumType = Typeface.create(ResourcesCompat.getFont(context, R.font.aspira_medium), Typeface.NORMAL)
            }

            "deductionPrice" -> {
                priceColor = ViewUtils.getColor(AppContextHolder.getAppContext(), R.color.merchant_color_F93F3F)
                priceTextSize = ViewUtils.getDimension(context, R.dimen.merchant_font_pad_20_app_32_px)
            }
            "deductionHighlightPrice" -> {
                priceColor = ViewUtils.getColor(AppContextHolder.getAppContext(), R.color.merchant_color_F93F3F)
                priceTextSize = ViewUtils.getDimension(context, R.dimen.merchant_font_pad_28_app_40_px)
                mediumType = Typeface.create(ResourcesCompat.getFont(context, R.font.aspira_medium), Typeface.NORMAL)
            }
            else -> {
                priceColor = ViewUtils.getColor(AppContextHolder.getAppContext(), R.color.merchant_color_000000)
                priceTextSize = ViewUtils.getDimension(context, R.dimen.merchant_font_pad_20_app_32_px)
            }
        }
        // Right padding makes room for the expand icon only when showExpandIcon is true. It is
        // reset to 0 otherwise, so a rebind without the icon drops space left by an earlier bind.
        // The left, top and bottom padding are kept.
        mOspivNormal.setPadding(mOspivNormal.getPaddingLeft(), mOspivNormal.getPaddingTop(),
            if (showExpandIcon) ViewUtils.getDimension(context, R.dimen.merchant_order_detail_price_expand_icon).toInt() else 0,
            mOspivNormal.getPaddingBottom())
        mOspivNormal.setNameStyle(nameColor, nameTextSize)
        mOspivNormal.setPriceStyle(priceColor, priceTextSize, mediumType)
        mOspivNormal.setName(settlePriceEntity.title)
        mOspivNormal.setPrice(settlePriceEntity.displayText)
        mOspivNormal.setTip(settlePriceEntity.tips)
    }

    private fun bindFinalPrice(settlePriceEntity: OrderFeeSettlePriceEntity) {
        mOspivNormal.setVisibility(View.GONE)
        mOsfpvFinal.setVisibility(View.VISIBLE)
        // The final-price widget does its own styling from the entity; no style values are
        // computed here.
        mOsfpvFinal.setData(settlePriceEntity)
    }
}
