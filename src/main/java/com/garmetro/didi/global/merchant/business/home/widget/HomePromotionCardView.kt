/*
 * A card view that inflates its own layout and fills four text labels from a ShopSignUpListEntity.
 * Every constructor runs initViews, so the label references exist before showData is called.
 * showData copies the entity's fields into the labels and makes the whole card clickable, routing
 * to a path taken from the entity.
 */
package com.garmetro.didi.global.merchant.business.home.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.didi.soda.router.Router
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpListEntity

class HomePromotionCardView : ConstraintLayout {
    /**
     * The label fields stay null until initViews looks them up, which is why each write in
     * showData uses a safe call.
     */
    private var typeNameView: TextView? = null
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var linkTextView: TextView? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int): super(context, attributeSet, defStyleAttr){
        initViews()
    }

    private fun initViews() {
        // Passing this as the root attaches the layout's children to this card, so the
        // findViewById calls below search those children.
        inflate(context, R.layout.merchant_layout_home_promotion_card, this)
        typeNameView = findViewById(R.id.merchant_tv_type_name)
        titleView = findViewById(R.id.merchant_tv_title)
        contentView = findViewById(R.id.merchant_tv_content)
        linkTextView = findViewById(R.id.merchant_tv_link_text)
    }

    fun showData(entity: ShopSignUpListEntity?){
        typeNameView?.text = entity?.firstActTypeName
        titleView?.text = entity?.firstActName
        contentView?.text = entity?.firstIntroText
        linkTextView?.text = entity?.subtitle
        // Each call replaces the previous click listener. The lambda captures this entity and
        // reads its title field as the route path only when the card is clicked.
        setOnClickListener { Router.build().path(entity?.title).open() }
    }

}
