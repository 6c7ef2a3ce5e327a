/*
 * Shows one ordered dish: a count, a name followed by tag chips in a flow layout, a real price, a
 * struck-through original price, a remark and a divider. setStyle switches between the main-dish
 * look (1) and the smaller, lighter sub-dish look (2). The name view is created in code and kept
 * as the first child of the tag flow, so setTags re-adds it before any tags each time it runs.
 */
package com.garmetro.didi.global.merchant.business.order.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.nova.assembly.ui.flowlayout.NovaFlowLayout;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.order.widget.adapter.BaseTagAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NewOrderMenuItemView extends ConstraintLayout {
    public NewOrderMenuItemView(Context context) {
        this(context, null);
    }

    public NewOrderMenuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewOrderMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StyleType {
    }


    /**
     * Field initializers run after the superclass constructor and before initViews, so
     * getContext() is available here and the typefaces are ready when initViews calls setStyle.
     */
    Typeface mediumTypeface = Typeface.create(ResourcesCompat.getFont(getContext(), R.font.aspira_medium), Typeface.NORMAL);
    Typeface regularTypeface = Typeface.create(ResourcesCompat.getFont(getContext(), R.font.aspira_regular), Typeface.NORMAL);
    Typeface lightTypeface = Typeface.create(ResourcesCompat.getFont(getContext(), R.font.aspira_light), Typeface.NORMAL);

    public void setStyle(@StyleType int styleType) {
        // Style 2 gets the faded grey and the lighter typefaces; any other value, including the
        // default 1, gets the full grey.
        int color = ViewUtils.getColor(getContext(), styleType == 2 ? R.color.merchant_color_grey_dark_alpha65 : R.color.merchant_color_grey_dark);
        // Holds a dimension resource id, not a pixel size; it is resolved by setTextSizeRes below
        // and only affects the price text.
        int size = styleType == 2 ? R.dimen.merchant_font_pad_16_app_28_px : R.dimen.merchant_font_pad_20_app_32_px;
        countView.setTextColor(color);
        nameView.setTextColor(color);
        if (styleType == 2) {
            nameView.setTypeface(regularTypeface);
            countView.setTypeface(regularTypeface);
            realPriceView.setTypeface(lightTypeface);
        } else {
            nameView.setTypeface(mediumTypeface);
            countView.setTypeface(mediumTypeface);
            realPriceView.setTypeface(regularTypeface);
        }

        ViewUtils.setTextSizeRes(countView, R.dimen.merchant_font_pad_20_app_32_px);
        ViewUtils.setTextSizeRes(nameView, R.dimen.merchant_font_pad_20_app_32_px);
        ViewUtils.setTextSizeRes(realPriceView, size);
    }

    public void setCount(int count) {
        // Formats the count through a string resource, so the exact look (for example a multiplier
        // sign) comes from the resource.
        countView.setText(getContext().getString(R.string.merchant_order_item_count, count));
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setRealPrice(String realPrice) {
        realPriceView.setText(realPrice);
    }

    public void setOriginPrice(String originPrice) {
        if (!TextUtils.isEmpty(originPrice)) {
            originPriceView.setVisibility(VISIBLE);
            originPriceView.setText(originPrice);
        } else {
            originPriceView.setVisibility(GONE);
        }
    }

    public void setTags(BaseTagAdapter adapter) {
        // Clearing the flow also removes the name view, so ensureNameView must put it back first
        // to keep the name ahead of the tags.
        tagContainer.removeAllViews();
        ensureNameView();
        // A null adapter leaves only the name in the flow.
        if (adapter == null) {
            return;
        }
        for (int index = 0; index < adapter.getCount(); index++) {
            final Object item = adapter.getItem(index);
            // Each tag view is built by the adapter with the flow as its parent and appended after
            // the name, in adapter order.
            View view = adapter.getView(tagContainer, index, item);
            tagContainer.addView(view);
        }
    }

    public void setRemark(String remark) {
        if (!TextUtils.isEmpty(remark)) {
            remarkView.setVisibility(VISIBLE);
            remarkView.setText(remark);
        } else {
            remarkView.setVisibility(GONE);
        }
    }

    public void setDividerVisible(boolean visible) {
        divider.setVisibility(visible ? VISIBLE : GONE);
    }

    private TextView countView;
    private TextView nameView;
    private NovaFlowLayout tagContainer;
    private TextView realPriceView;
    private TextView originPriceView;
    private NewOrderRemarkView remarkView;
    private View divider;

    private void initViews() {
        inflate(getContext(), R.layout.merchant_widget_new_order_menu_item, this);
        countView = findViewById(R.id.merchant_tv_item_count);
        tagContainer = findViewById(R.id.merchant_custom_nflv_item_tag_container);
        realPriceView = findViewById(R.id.merchant_tv_item_real_price);
        originPriceView = findViewById(R.id.merchant_tv_item_origin_price);
        remarkView = findViewById(R.id.merchant_custom_orv_item_remark);
        divider = findViewById(R.id.merchant_view_divider);
        tagContainer.setRowSpacing((int) ViewUtils.getDimension(getContext(), R.dimen.merchant_pad_8_app_16_px));
        tagContainer.setChildSpacing((int) ViewUtils.getDimension(getContext(), R.dimen.merchant_pad_8_app_16_px));
        // 划线
        originPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // 设置抗锯齿
        originPriceView.getPaint().setAntiAlias(true);
        // Creates the name view and adds it to the flow before the first style is applied, since
        // setStyle writes to nameView.
        ensureNameView();
        setStyle(1);
    }

    private void ensureNameView() {
        if (nameView == null) {
            // Created only once; later calls reuse the same view, so its text survives setTags.
            nameView = new TextView(getContext());
            nameView.setTextSize(ViewUtils.getDimension(getContext(), R.dimen.merchant_font_pad_20_app_32_px));
            nameView.setTextColor(ViewUtils.getColor(getContext(), R.color.merchant_color_grey_dark));
        }
        tagContainer.addView(nameView);
    }
}
