/*
 * Shows one refund fee line: a name, a display amount and, when the fee has a comment, a tip icon
 * that opens a popup with that comment. After layout, the icon's touch area is widened through a
 * TouchDelegate so it is easier to tap.
 */
package com.garmetro.didi.global.merchant.business.order.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.order.model.OrderFeeEntity;
import com.garmetro.didi.global.merchant.business.order.util.PopUtils;

/**
 *
 * function：退款金额展示项：名称、金额，
 *          以及有说明时展示的tip，点击弹出更多信息弹框
 *
 */
public class OrderAfterSaleRefundView extends ConstraintLayout {

    private TextView priceView;
    private TextView nameView;
    // 展示tip
    private View tipIconView;

    public OrderAfterSaleRefundView(Context context) {
        this(context, null);
    }

    public OrderAfterSaleRefundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderAfterSaleRefundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setData(OrderFeeEntity model) {
        // A null model leaves whatever was shown before.
        if (model == null) {
            return;
        }
        priceView.setText(model.amountDisplay);
        nameView.setText(model.name);

        if (TextUtils.isEmpty(model.comment)) {
            // INVISIBLE rather than GONE keeps the icon's space, so the name and amount stay in
            // place whether or not a tip exists.
            tipIconView.setVisibility(View.INVISIBLE);
        } else {
            tipIconView.setVisibility(View.VISIBLE);
            tipIconView.setOnClickListener(v -> showTipPopup(model, v));                    // 展示tip，点击弹出更多信息弹窗
        }
    }

    /**
     * 展示tip弹框
     */
    private void showTipPopup(OrderFeeEntity model, View view) {
        // The popup is anchored to the tip icon, which is the same view that was clicked.
        PopUtils.showPopup(this.tipIconView, model.comment);
    }

    private void initView() {
        inflate(getContext(), R.layout.merchant_layout_estimate_order_refund_amount, this);
        nameView = findViewById(R.id.merchant_tv_name);
        priceView = findViewById(R.id.merchant_tv_price);
        tipIconView = findViewById(R.id.merchant_custom_iv_tip);

        // Posted so the hit rect is read after layout; in the constructor the icon has no size
        // yet.
        tipIconView.post(() -> {
            adjustTouchArea();
        });
    }

    /**
     * Widens the icon's hit rect by 200 pixels left and right and 20 pixels up and down, so a
     * 40×40 rect at (100,10) becomes (-100,-10) to (340,70). Touches in that area on this view are
     * sent to the icon.
     */
    private void adjustTouchArea() {
        Rect bounds = new Rect();
        tipIconView.getHitRect(bounds);
        bounds.left -= 200;
        bounds.top -= 20;
        bounds.right += 200;
        bounds.bottom += 20;
        setTouchDelegate(new TouchDelegate(bounds, tipIconView));
    }

}
