/*
 * Turns a list of fee entries into a vertical stack of NewOrderFeeItemView rows, one per entry, in
 * list order. Each row gets its name, price, a shared font size, a color chosen by the fee type
 * and an optional tip.
 */
package com.garmetro.didi.global.merchant.business.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.order.model.OrderFeeInfo;

import java.util.List;

public class NewOrderFeeGroupView extends LinearLayout {
    public NewOrderFeeGroupView(Context context) {
        this(context, null);
    }

    public NewOrderFeeGroupView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewOrderFeeGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setData(List<OrderFeeInfo> data) {
        // A null list leaves the current rows untouched, while an empty list clears them.
        if (data == null) {
            return;
        }
        removeAllViews();
        for (OrderFeeInfo item : data) {
            // The child count is read before this row is added, so only the first row has no top
            // margin; for three fees the margins are 0, gap, gap.
            addView(createFeeItemView(item, getChildCount() != 0));
        }
    }

    private NewOrderFeeItemView createFeeItemView(OrderFeeInfo item, boolean needTopMargin) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (needTopMargin) {
            int topMargin = (int) ViewUtils.getDimension(getContext(), R.dimen.merchant_pad_20_app_40_px);
            layoutParams.setMargins(0, topMargin, 0, 0);
        }
        NewOrderFeeItemView feeItemView = new NewOrderFeeItemView(getContext());
        feeItemView.setLayoutParams(layoutParams);
        feeItemView.setName(item.name);
        feeItemView.setPrice(item.price);
        int size = (int) ViewUtils.getDimension(getContext(), R.dimen.merchant_font_pad_16_app_28_px);
        int colorRes;
        // Fee type 2 is drawn in the main red, type 3 in the brand color, and any other value in
        // the grey; name and price share that color.
        switch (item.feeType) {
            case 2:
                colorRes = R.color.merchant_color_main_red;
                break;
            case 3:
                colorRes = R.color.merchant_color_brand;
                break;
            default:
                colorRes = R.color.merchant_color_666666;
                break;
        }
        feeItemView.setTextStyle(size, ViewUtils.getColor(getContext(), colorRes));
        // An empty tip is skipped, so the tip icon keeps whatever visibility the item layout gives
        // it.
        if (!StringUtils.isEmpty(item.tip)) {
            feeItemView.setTip(item.tip);
        }
        return feeItemView;
    }

    private void initView() {
        setOrientation(VERTICAL);
    }
}
