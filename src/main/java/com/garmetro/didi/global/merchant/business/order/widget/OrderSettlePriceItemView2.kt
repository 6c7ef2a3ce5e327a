/*
 * A settlement row made of a name, a price and an optional tip, inflated from its own layout. The
 * constructor inflates, then initViews binds the three text views and applies default styles by
 * calling both style setters with no arguments. Callers can call the style setters again with
 * their own values; any argument left null falls back to the default resource, so partial
 * overrides are possible.
 */
package com.garmetro.didi.global.merchant.business.order.widget

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.didi.app.nova.support.util.ViewUtils
import com.didi.global.merchant.foundation.utility.support.AppContextHolder
import com.garmetro.didi.global.merchant.R

/**
 * 订单结算金额模块item
 */
class OrderSettlePriceItemView2 : ConstraintLayout {

    private lateinit var mTvName: TextView
    private lateinit var mTvPrice: TextView
    private lateinit var mTvTip: TextView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.merchant_widget_order_settle_price_item_2, this)
        // Must follow inflate because initViews looks up the inflated children.
        initViews()
    }

    private fun initViews() {
        mTvName = findViewById(R.id.merchant_tv_name)
        mTvPrice = findViewById(R.id.merchant_tv_price)
        mTvTip = findViewById(R.id.merchant_tv_tip)
        // Defaults are applied here so a row is styled even if no caller ever sets a style.
        setNameStyle()
        setPriceStyle()
    }

    /**
     * 设置item名称
     * @param msg String
     */
    fun setName(msg: String) {
        mTvName.text = msg
    }



    /**
     * 设置Item价格
     * @param msg String
     */
    fun setPrice(msg: String) {
        mTvPrice.text = msg
    }

    /**
     * 设置提示
     * @param msg String?
     */
    fun setTip(msg: String?) {
        // A null or empty tip hides the view entirely so it takes no space.
        mTvTip.visibility = if(TextUtils.isEmpty(msg)) View.GONE else View.VISIBLE

        mTvTip.text = msg
    }

    /**
     * 设置名称文本样式
     * @param color Int?
     * @param size Float?
     */
    fun setNameStyle(@ColorInt color: Int? = null, size: Float? = null) {
        val textColor = color ?: ViewUtils.getColor(AppContextHolder.getAppContext(), R.color.merchant_color_666666)
        // Dimension resources resolve to pixels, which is why the size is applied with
        // COMPLEX_UNIT_PX; a size passed in must also be in pixels.
        val textSize: Float = size ?: ViewUtils.getDimension(context, R.dimen.merchant_font_pad_20_app_32_px)

        mTvName.setTextColor(textColor)
        mTvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * 设置价格字体样式
     * @param color Int?
     * @param size Float?
     */
    fun setPriceStyle(@ColorInt color: Int? = null, size: Float? = null, tf: Typeface? = null) {
        val textColor = color ?: ViewUtils.getColor(AppContextHolder.getAppContext(), R.color.merchant_color_000000)

        val textSize = size ?: ViewUtils.getDimension(context, R.dimen.merchant_pad_20_app_32_px)

        // When no typeface is given, the regular font is loaded on every call.
        val face =
            tf ?: Typeface.create(ResourcesCompat.getFont(context, R.font.aspira_regular), Typeface.NORMAL)



        mTvPrice.setTextColor(textColor)
        mTvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        mTvPrice.typeface = face
    }

}
