/*
 * Shows one price row: a flow layout holding the name text followed by optional tag views, and a
 * price text from the inflated layout. The style functions fall back to default color and size
 * resources when given null, and the constructor applies those defaults to both texts. setTags
 * rebuilds the flow layout on each call and keeps the name view first.
 */
package com.garmetro.didi.global.merchant.business.order.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.app.nova.support.util.ViewUtils
import com.didi.global.merchant.foundation.utility.support.AppContextHolder
import com.didi.nova.assembly.ui.flowlayout.NovaFlowLayout
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.widget.adapter.BaseTagAdapter

class OrderInfoPriceItemView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var mTvName: TextView
    private lateinit var mTvPrice: TextView
    private lateinit var mNflTagContainer: NovaFlowLayout

    init {

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        inflate(context, R.layout.merchant_widget_order_info_price_item_2, this)

        // findViewById
        mTvName = TextView(context)
        mTvPrice = findViewById(R.id.merchant_tv_price)
        mNflTagContainer = findViewById(R.id.merchant_custom_nflv_tag_container)

        // Row and child spacing use the same dimension; setChildSpacing takes an Int, so the value
        // is truncated there.
        mNflTagContainer.setRowSpacing(
            ViewUtils.getDimension(
                context,
                R.dimen.merchant_pad_8_app_16_px
            )
        )
        mNflTagContainer.setChildSpacing(
            ViewUtils.getDimension(
                context,
                R.dimen.merchant_pad_8_app_16_px
            ).toInt())

        // The name view is created in code and placed first in the flow layout, so tags wrap after
        // it.
        mNflTagContainer.addView(mTvName)

        // init
        updateNameStyle(null, null)
        updatePriceStyle(null, null)
    }

    fun setName(name: String) {
        this.mTvName.text = name
    }

    fun setPrice(realPrice: String) {
        this.mTvPrice.text = realPrice
    }

    /**
     * A passed textSize is applied in pixels, not sp; the default color is read through the
     * application context.
     */
    fun updateNameStyle(textColor: Int? = null, textSize: Float? = null) {
        val actualColor = textColor ?: ViewUtils.getColor(AppContextHolder.getAppContext(), R.color.merchant_color_666666)
        val actualSize = textSize ?: ViewUtils.getDimension(context, R.dimen.merchant_pad_20_app_32_px)
        this.mTvName.setTextColor(actualColor)
        this.mTvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, actualSize)
    }

    fun updatePriceStyle(textColor: Int? = null, textSize: Float? = null) {
        val actualColor = textColor ?: ViewUtils.getColor(AppContextHolder.getAppContext(), R.color.merchant_color_000000)
        val actualSize = textSize ?: ViewUtils.getDimension(context, R.dimen.merchant_pad_20_app_32_px)
        this.mTvPrice.setTextColor(actualColor)
        this.mTvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, actualSize)
    }

    fun setTags(tagAdapter: BaseTagAdapter<*>) {
        // Clearing the layout also removes the name view, so it is added back first; repeated
        // calls never duplicate it.
        mNflTagContainer.removeAllViews()
        mNflTagContainer.addView(mTvName)

        // Tag views come from the adapter's getView for indices 0 until getCount(), with the flow
        // layout as the parent; a count of 0 leaves only the name.
        repeat(tagAdapter.getCount()) { index ->
            mNflTagContainer.addView(tagAdapter.getView(mNflTagContainer, index))
        }
    }
}
