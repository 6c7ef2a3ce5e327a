/*
 * Shows the merchant's final settlement amount as a single name-and-price row plus an optional
 * label. The constructor inflates the layout, then initViews finds the child views, loads the
 * label background and restyles the price row with larger, medium-weight price text. setData fills
 * name and price, then reads feeValue.amount: null hides the label, otherwise the label shows with
 * colours chosen by amount.value and text from its unit and suffix.
 */
package com.garmetro.didi.global.merchant.business.order.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.didi.app.nova.support.util.ViewUtils
import com.didi.global.merchant.foundation.utility.support.AppContextHolder
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.model.OrderFeeSettlePriceEntity

/**
 * 商家结算最终金额模块
 */
@SuppressLint("ConstantName")
class OrderSettleFinalPriceView2 : FrameLayout {

    private lateinit var mOspvPriceItem: OrderSettlePriceItemView2
    private lateinit var mLlLabelContainer: LinearLayout
    private lateinit var mTvLabelLeft: TextView
    private lateinit var mTvLabelRight: TextView

    /**
     * Label background, recoloured on every setData; the same instance is reused for each call.
     */
    private lateinit var mGdLabel: GradientDrawable

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.merchant_widget_order_settle_final_price, this)
        // Must run after inflate, since initViews looks up children of the inflated layout.
        initViews()
    }

    private fun initViews() {
        mOspvPriceItem = findViewById(R.id.merchant_custom_ospv_price)
        mLlLabelContainer = findViewById(R.id.merchant_ll_label_container)
        mTvLabelLeft = findViewById(R.id.merchant_tv_label_left)
        mTvLabelRight = findViewById(R.id.merchant_tv_label_right)

        // The cast requires the resource to load as a GradientDrawable, otherwise construction
        // throws ClassCastException.
        mGdLabel =
            ViewUtils.getDrawable(context, R.drawable.merchant_bg_order_settle_final_price_label) as GradientDrawable

        // 初始化样式
        val nameColor = ViewUtils.getColor(AppContextHolder.getAppContext(), R.color.merchant_color_666666)
        val nameSize = ViewUtils.getDimension(context, R.dimen.merchant_font_pad_20_app_32_px)

        val priceColor = ViewUtils.getColor(AppContextHolder.getAppContext(), R.color.merchant_color_000000)
        val priceSize = ViewUtils.getDimension(context, R.dimen.merchant_font_pad_28_app_40_px)
        val priceTypeFace =
            Typeface.create(ResourcesCompat.getFont(context, R.font.aspira_medium), Typeface.NORMAL)
        // Name styling repeats the item view's defaults; the price gets a larger dimension and the
        // medium font instead of the regular default.
        mOspvPriceItem.setNameStyle(nameColor, nameSize)
        mOspvPriceItem.setPriceStyle(priceColor, priceSize, priceTypeFace)
    }


    @SuppressLint("FallThrough")
    fun setData(model: OrderFeeSettlePriceEntity) {
        mOspvPriceItem.setName(model.title)
        mOspvPriceItem.setPrice(model.displayText)
        // 标签
        model.feeValue?.amount.apply {
            // apply is inline, so this return exits setData itself; a null feeValue or amount
            // hides the label and skips everything below.
            if (this == null) {
                mLlLabelContainer.visibility = View.GONE
                return
            }

            mLlLabelContainer.visibility = View.VISIBLE
            // 标签背景颜色
            val labelBgColor = when (this.value) {
                // Value 3 gets a dark background with grey text; any other value uses the green
                // colour for both background and right-hand text.
                3 -> ViewUtils.getColor(context, R.color.merchant_color_333740)
                else -> ViewUtils.getColor(context, R.color.merchant_color_31B77E)
            }

            val labelValueColor = when (this.value) {
                3 -> ViewUtils.getColor(context, R.color.merchant_color_666666)
                else -> ViewUtils.getColor(context, R.color.merchant_color_31B77E)
            }

            mGdLabel.setColor(labelBgColor)

            mTvLabelRight.setTextColor(labelValueColor)

            // The recoloured drawable is set again so the container shows the colour chosen for
            // this call.
            mLlLabelContainer.setBackground(mGdLabel)

            // Only the right-hand text takes the value colour; the left text keeps its layout
            // colour.
            mTvLabelLeft.text = this.unit
            mTvLabelRight.text = this.suffix
        }
    }


}
