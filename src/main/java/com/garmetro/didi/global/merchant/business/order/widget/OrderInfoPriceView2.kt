/*
 * Shows a price header row (title and amount) with an optional tip and an expandable list of
 * detail rows, one row per entry of the bound entry's detailList. bindInfoPrice stores the entry,
 * fills the header, collapses the list and clears the old rows. Detail rows are built lazily: they
 * are added only when the list is visible and have not been added yet, which in practice is the
 * first expand after a bind. Rows removed from the list container go back to a shared recycler
 * pool through a hierarchy listener, and createDetailItem takes rows from that same pool, so rows
 * are reused across rebinds.
 */
package com.garmetro.didi.global.merchant.business.order.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.didi.app.nova.support.util.ViewUtils
import com.didi.nova.assembly.ui.flowlayout.NovaFlowLayout
import com.didi.sdk.util.collection.CollectionUtil
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.order.model.OrderSubsidyInfo
import com.garmetro.didi.global.merchant.business.order.util.MerchantRecyclerPool
import com.garmetro.didi.global.merchant.business.order.widget.adapter.BaseTagAdapter

/**
 * 订单详情页：新的详细款项
 */
@SuppressLint("ConstantName", "TypeName", "FallThrough", "MemberName")
public class OrderInfoPriceView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflation must come first because initViews looks up its children with findViewById.
     */
    init {
        //inflate
        LayoutInflater.from(context)
            .inflate(R.layout.merchant_widget_order_info_price_2, this)

        //init views
        initViews()
    }

    private lateinit var mLlTitleContainer: LinearLayout
    private lateinit var mOfivTitle: OrderInfoPriceItemView2
    private lateinit var mIvArrow: ImageView
    private lateinit var mLlcDetail: LinearLayoutCompat
    private lateinit var mTvTip: TextView
    /**
     * Current expanded state; it controls the arrow's selected state and whether the detail
     * container is shown.
     */
    private var showDetail = false
    /**
     * Last bound entry, read by addDetailItems on each expand.
     */
    private var infoPrice: OrderSubsidyInfo? = null
    /**
     * Guards against adding the detail rows twice; it is reset by clearDetail.
     */
    private var detailAdded = false

    private fun initViews() {
        mLlTitleContainer = findViewById(R.id.merchant_ll_title_container)
        mOfivTitle = findViewById(R.id.merchant_custom_ofiv_title)
        mIvArrow = findViewById(R.id.merchant_iv_arrow)
        mLlcDetail = findViewById(R.id.merchant_custom_llc_detail)
        // Vertical stack with dividers only between rows, so a single row shows no divider.
        mLlcDetail.orientation = LinearLayoutCompat.VERTICAL
        mLlcDetail.dividerDrawable =
            ViewUtils.getDrawable(context, R.drawable.merchant_shape_divider_order_fee_item)
        mLlcDetail.showDividers = LinearLayoutCompat.SHOW_DIVIDER_MIDDLE
        mTvTip = findViewById(R.id.merchant_tv_tip)

        // The header uses the larger font dimension, and detail rows use the smaller one set in
        // createDetailItem.
        mOfivTitle.updateNameStyle(
            textColor = ViewUtils.getColor(context, R.color.merchant_color_666666),
            textSize = ViewUtils.getDimension(context, R.dimen.merchant_font_pad_20_app_32_px)
        )
        mOfivTitle.updatePriceStyle(
            textColor = ViewUtils.getColor(context, R.color.merchant_color_000000),
            textSize = ViewUtils.getDimension(context, R.dimen.merchant_font_pad_20_app_32_px)
        )

        // The click listener calls addDetailItems on every click, but rows are only added when the
        // toggle has just made the container visible and they are not yet present.
        mLlTitleContainer.setOnClickListener {
            toggleDetail()

            //展开后再添加明细项（只添加一次）
            addDetailItems()
        }

        mLlcDetail.setOnHierarchyChangeListener(object :
            ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
            }

            // removeAllViews in clearDetail triggers this callback for each row, so each removed
            // item view goes back to the pool for reuse.
            override fun onChildViewRemoved(parent: View, child: View) {
                if (child is OrderInfoPriceItemView2) {
                    mInfoPriceItemPool.add(child)
                    Log.i(TAG, "onChildViewRemoved: ")
                }
            }
        })

        setShowDetail(showDetail)
    }

    /**
     * Enabling or disabling always collapses the list. When disabled, the arrow is INVISIBLE
     * rather than GONE, which keeps its space in the layout, and the header stops receiving
     * clicks.
     */
    private fun setEnableDetail(enable: Boolean) {
        setShowDetail(false)
        mIvArrow.visibility = if (enable) View.VISIBLE else View.INVISIBLE
        mLlTitleContainer.isClickable = enable
    }

    private fun setShowDetail(show: Boolean) {
        showDetail = show
        mIvArrow.isSelected = showDetail
        mLlcDetail.visibility = if (showDetail) View.VISIBLE else View.GONE
    }

    private fun toggleDetail() {
        setShowDetail(!showDetail)
    }

    /**
     * The list can be expanded only when showSubsidy is true and detailList is non-empty. Example:
     * showSubsidy=false with 3 details gives a header that cannot be clicked and no rows.
     */
    fun bindInfoPrice(infoPriceEntity: OrderSubsidyInfo, showSubsidy: Boolean) {
        infoPrice = infoPriceEntity
        mOfivTitle.setName(infoPriceEntity.title)
        mOfivTitle.setPrice(infoPriceEntity.displayText)
        mTvTip.visibility = if (TextUtils.isEmpty(infoPriceEntity.tips)) View.GONE else View.VISIBLE
        mTvTip.text = infoPriceEntity.tips
        setEnableDetail(showSubsidy && !CollectionUtil.isEmpty(infoPriceEntity.detailList))
        // Clearing comes after the list is collapsed, and old rows are returned to the pool before
        // any new ones are taken from it.
        clearDetail()
        // The list was just collapsed, so this call adds nothing. Rows appear on the first expand
        // instead.
        addDetailItems()
    }

    private fun clearDetail() {
        mLlcDetail.removeAllViews()
        detailAdded = false
    }

    private fun addDetailItems() {
        val list = infoPrice?.detailList
        if (mLlcDetail.visibility == View.VISIBLE && !detailAdded) {
            list?.forEach {
                val item = createDetailItem(it)
                mLlcDetail.addView(item, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ))
            }
            detailAdded = true

        }
    }

    /**
     * Style is re-applied on every call because the pooled view may have been styled by an earlier
     * use.
     */
    private fun createDetailItem(infoPrice: OrderSubsidyInfo): View {
        val item = mInfoPriceItemPool.get()
        item.setName(infoPrice.title)
        item.setPrice(infoPrice.displayText)
        item.updateNameStyle(
            textColor = ViewUtils.getColor(item.context, R.color.merchant_color_666666),
            textSize = ViewUtils.getDimension(item.context, R.dimen.merchant_font_pad_16_app_28_px),
        )
        item.updatePriceStyle(
            textColor = ViewUtils.getColor(item.context, R.color.merchant_color_000000),
            textSize = ViewUtils.getDimension(item.context, R.dimen.merchant_font_pad_16_app_28_px),
        )
        val tagList = ArrayList<String>()
        // Only the value 1 adds the brand subsidy tag, so every other value leaves the tag list
        // empty and the adapter shows no tags.
        if (infoPrice.isHaveSubsidy == 1) {
            tagList.add(item.context.run {
                getString(R.string.FoodB_Optimization__brand_HUJW,
                    getString(R.string.merchant_brand_name)
                )
            })
        }
        item.setTags(SubsidyTagAdapter(tagList))
        return item
    }

    /**
     * The pool's create() makes a new view when the pool has no spare one to hand out.
     */
    private val mInfoPriceItemPool = object : MerchantRecyclerPool<OrderInfoPriceItemView2>() {
        override fun create(): OrderInfoPriceItemView2 {
            return OrderInfoPriceItemView2(context)
        }
    }

    companion object {
        private const val TAG = "OrderInfoPriceView2"

        /**
         * Inflates one tag layout per string and sets its text; attachToRoot is false, so the flow
         * layout adds the view itself.
         */
        private class SubsidyTagAdapter(datas: List<String>)
            : BaseTagAdapter<String>(datas) {
            override fun getView(flowLayout: NovaFlowLayout, position: Int, data: String): View {
                val tagViewGroup = LayoutInflater.from(flowLayout.context).inflate(
                    R.layout.merchant_layout_order_subsidy_tag,
                    flowLayout,
                    false
                )
                val tvText = tagViewGroup.findViewById<TextView>(R.id.merchant_tv_text)

                tvText.text = data
                return tagViewGroup
            }
        }
    }

}
