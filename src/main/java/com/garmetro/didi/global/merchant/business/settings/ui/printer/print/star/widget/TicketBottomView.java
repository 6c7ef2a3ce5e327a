/*
 * Builds the bottom part of a ticket as a vertical stack of child views, rebuilt from scratch on
 * each bindData call. The stack runs as follows: an optional summary price row, then the rows of
 * prices and of priceList, with a divider after each non-empty group, and finally a right-aligned
 * block of three bold texts. Dividers are text views that show the caller's printString. Rows and
 * dividers are inflated against this view but not attached, so bindData alone sets their order
 * through addView.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer.print.star.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.didi.app.nova.support.util.ViewUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.settings.entity.TicketNeedPayEntity;
import com.garmetro.didi.global.merchant.business.settings.entity.TicketDetailEntity;
import com.garmetro.didi.global.merchant.business.settings.entity.TicketPriceEntity;

import java.util.List;

public class TicketBottomView extends LinearLayout {

    public TicketBottomView(Context context) {
        this(context, null);
    }

    public TicketBottomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TicketBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Clears old children first, so calling again replaces the content rather than appending to
     * it. data.prices, data.priceList, data.priceInfo and data.extra are read without null checks,
     * so callers must fill them.
     */
    public void bindData(String printString, TicketDetailEntity data) {
        removeAllViews();
        TicketPriceEntity price = data.price;
        List<TicketPriceEntity> prices = data.prices;
        List<TicketPriceEntity> priceList = data.priceList;
        // The summary row shows amount rather than display, and its divider is added only when
        // price exists.
        if (price != null) {
            addView(createPriceRow(price, true));
            addView(createDividerLine(printString));
        }
        // Null entries are skipped, but the divider below depends on the list size, not on rows
        // added, so a list holding only nulls still gets a divider.
        for (int i = 0; i < prices.size(); i++) {
            TicketPriceEntity item = prices.get(i);
            if (item == null) {
                continue;
            }
            addView(createPriceRow(item, false));
        }

        if (prices.size() > 0) {
            addView(createDividerLine(printString));
        }

        for (int i = 0; i < priceList.size(); i++) {
            TicketPriceEntity item = priceList.get(i);
            if (item == null) {
                continue;
            }
            addView(createPriceRow(item, false));
        }

        if (priceList.size() > 0) {
            addView(createDividerLine(printString));
        }

        // Joins text and bankName with "|", treating a null part as empty. For example, "Paid" and
        // null give "Paid|", while two empty parts leave info as "" and hide the last text.
        String info = "";
        if (!(TextUtils.isEmpty(data.priceInfo.text) && TextUtils.isEmpty(data.priceInfo.bankName))) {
            info += (data.priceInfo.text == null ? "" : data.priceInfo.text) + "|" + (data.priceInfo.bankName == null ? "" : data.priceInfo.bankName);
        }
        addView(createInfoBlock(data.extra, info));
    }

    /**
     * 创建一行价格
     *
     * @param priceEntity 价格
     * @param isSummary   为true时右侧显示amount，否则显示display
     * @return View        价格行
     */
    private View createPriceRow(TicketPriceEntity priceEntity, boolean isSummary) {
        // attachToRoot is false, so the row takes layout params from this parent but is added only
        // by bindData.
        View priceView = LayoutInflater.from(getContext()).inflate(R.layout.merchant_layout_ticket_template_item_price_info, this, false);
        TextView leftTextView = priceView.findViewById(R.id.merchant_tv_price_left);
        leftTextView.setVisibility(TextUtils.isEmpty(priceEntity.name) ? View.GONE : View.VISIBLE);
        leftTextView.setText(priceEntity.name);
        leftTextView.setTextColor(getResources().getColor(R.color.merchant_color_black));
        TextView rightTextView = priceView.findViewById(R.id.merchant_tv_price_right);
        rightTextView.setTextColor(getResources().getColor(R.color.merchant_color_black));
        // Both branches apply the same 28px size; they differ only in which field fills the right
        // text and hides it when empty.
        if (isSummary) {
            ViewUtils.setTextSizeRes(leftTextView, R.dimen.merchant_ticket_px_28);
            ViewUtils.setTextSizeRes(rightTextView, R.dimen.merchant_ticket_px_28);
            rightTextView.setText(priceEntity.amount);
            rightTextView.setVisibility(TextUtils.isEmpty(priceEntity.amount) ? GONE : VISIBLE);
        } else {
            ViewUtils.setTextSizeRes(leftTextView, R.dimen.merchant_ticket_px_28);
            ViewUtils.setTextSizeRes(rightTextView, R.dimen.merchant_ticket_px_28);
            rightTextView.setText(priceEntity.display);
            rightTextView.setVisibility(TextUtils.isEmpty(priceEntity.display) ? GONE : VISIBLE);
        }
        return priceView;
    }

    /**
     * Colours the divider black after inflation, whatever colour the layout sets.
     */
    private View createDividerLine(String printString) {
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.merchant_layout_ticket_template_item_line, this, false);
        textView.setText(printString);
        textView.setTextColor(getResources().getColor(R.color.merchant_color_black));
        return textView;
    }


    /**
     * Three texts are each aligned to the parent end and chained with BELOW rules through the
     * fixed ids 1 and 2. Each id is set before the next rule reads it with getId. Empty fields use
     * INVISIBLE, not GONE, so the view keeps its place in the chain.
     */
    @SuppressLint("ResourceType")
    private View createInfoBlock(TicketNeedPayEntity ticketBodyEntity, String info) {
        RelativeLayout layout = new RelativeLayout(getContext());
        ViewGroup.LayoutParams viewGroupParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(viewGroupParams);

        RelativeLayout.LayoutParams rlParams0 = getRlParams();

        TextView tv0 = getTxView();
        if (TextUtils.isEmpty(ticketBodyEntity.cardType)) {
            tv0.setVisibility(INVISIBLE);
        } else {
            tv0.setVisibility(VISIBLE);
            tv0.setText(ticketBodyEntity.cardType);
        }

        // The size is given in raw pixels from the dimension resource, so no further sp scaling
        // applies.
        tv0.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.merchant_ticket_px_32));
        tv0.setTextColor(getResources().getColor(R.color.merchant_color_black));
        layout.addView(tv0, rlParams0);
        tv0.setId(1);

        RelativeLayout.LayoutParams rlParams1 = getRlParams();
        rlParams1.addRule(RelativeLayout.BELOW, tv0.getId());
        TextView tv1 = getTxView();
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.merchant_ticket_px_50));
        tv1.setTextColor(getResources().getColor(R.color.merchant_color_black));
        if (TextUtils.isEmpty(ticketBodyEntity.display)) {
            tv1.setVisibility(INVISIBLE);
        } else {
            tv1.setVisibility(VISIBLE);
            tv1.setText(ticketBodyEntity.display);
        }
        layout.addView(tv1, rlParams1);
        tv1.setId(2);

        RelativeLayout.LayoutParams rlParams2 = getRlParams();
        // The margins are raw pixels, 5 above and 40 below, and are not scaled by screen density.
        rlParams2.setMargins(0, 5, 0, 40);
        rlParams2.addRule(RelativeLayout.BELOW, tv1.getId());
        TextView tv2 = getTxView();
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.merchant_ticket_px_28));
        tv2.setTextColor(getResources().getColor(R.color.merchant_color_black));
        if (TextUtils.isEmpty(info)) {
            tv2.setVisibility(INVISIBLE);
        } else {
            tv2.setVisibility(VISIBLE);
            tv2.setText(info);
        }

        layout.addView(tv2, rlParams2);
        return layout;
    }

    /**
     * Shared base for the info texts: default bold typeface in black.
     */
    private TextView getTxView() {
        TextView textView = new TextView(getContext());
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(getResources().getColor(R.color.merchant_color_black));
        return textView;
    }

    /**
     * Each call returns a new params object, because each child needs its own rules, such as
     * BELOW.
     */
    private RelativeLayout.LayoutParams getRlParams() {
       RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        return rlParams;
    }

}
