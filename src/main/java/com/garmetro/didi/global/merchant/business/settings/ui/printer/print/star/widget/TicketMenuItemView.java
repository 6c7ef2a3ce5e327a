/*
 * One menu line of a ticket: inflates its layout into this ConstraintLayout and keeps the count,
 * name, price and remark text views. Each setter shows its view with the text, or sets it GONE
 * when the value is null or empty. setStyle chooses text sizes by level, while setTextBold can
 * only add bold. Construction applies level 1, so sizes stay at 28px until setStyle is called
 * again.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer.print.star.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.didi.app.nova.support.util.ViewUtils;
import com.garmetro.didi.global.merchant.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TicketMenuItemView extends ConstraintLayout {

    private TextView remarkView;
    private TextView countView;
    private TextView nameView;
    private TextView realPriceView;

    public TicketMenuItemView(Context context) {
        this(context, null);
    }

    public TicketMenuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TicketMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Level 1 gives 28px; 2 and any other value share the default branch at 24px. The remark is
     * 28px at every level.
     */
    public void setStyle/* 按照等级设置不同的字体大小 */(@StyleType int level) {
        switch (level) {
            case 1:
                ViewUtils.setTextSizeRes(countView, R.dimen.merchant_ticket_px_28);
                ViewUtils.setTextSizeRes(nameView, R.dimen.merchant_ticket_px_28);
                ViewUtils.setTextSizeRes(realPriceView, R.dimen.merchant_ticket_px_28);
                break;
            case 2:
            default:
                ViewUtils.setTextSizeRes(countView, R.dimen.merchant_ticket_px_24);
                ViewUtils.setTextSizeRes(nameView, R.dimen.merchant_ticket_px_24);
                ViewUtils.setTextSizeRes(realPriceView, R.dimen.merchant_ticket_px_24);
                break;
        }
        ViewUtils.setTextSizeRes(remarkView, R.dimen.merchant_ticket_px_28);
    }

    /**
     * Passing false changes nothing, so an earlier bold stays. The remark is never bolded here.
     */
    public void setTextBold/* 是否加粗显示 */(boolean isBold) {
        if (isBold) {
            nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            countView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            realPriceView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /**
     * An empty count collapses its view, so the other views in the constraint layout can take its
     * space.
     */
    public void setCount(String count) {
        if (!TextUtils.isEmpty(count)) {
            countView.setVisibility(View.VISIBLE);
            countView.setText(count);
        } else {
            countView.setVisibility(View.GONE);
        }
    }

    public void setName(String name) {
        if (!TextUtils.isEmpty(name)) {
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(name);
        } else {
            nameView.setVisibility(View.GONE);
        }
    }

    public void setRealPrice(String realPrice) {
        if (!TextUtils.isEmpty(realPrice)) {
            realPriceView.setVisibility(View.VISIBLE);
            realPriceView.setText(realPrice);
        } else {
            realPriceView.setVisibility(View.GONE);
        }
    }

    public void setRemark(String remark) {
        if (!TextUtils.isEmpty(remark)) {
            remarkView.setVisibility(View.VISIBLE);
            remarkView.setText(remark);
        } else {
            remarkView.setVisibility(View.GONE);
        }
    }

    /**
     * inflate attaches the layout's views as children of this view, so the findViewById calls
     * below find them. It must run before any setter, because the setters use those fields.
     */
    private void initViews() {
        inflate(getContext(), R.layout.merchant_layout_ticket_template_item_menu, this);
        countView = findViewById(R.id.merchant_tv_item_count);
        nameView = findViewById(R.id.merchant_tv_item_name);
        realPriceView = findViewById(R.id.merchant_tv_item_real_price);
        remarkView = findViewById(R.id.merchant_tv_order_remark);
        setStyle(1);
    }


    /**
     * Source-only marker with no members; it documents which int is a level but does not limit its
     * values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StyleType {
    }




}
