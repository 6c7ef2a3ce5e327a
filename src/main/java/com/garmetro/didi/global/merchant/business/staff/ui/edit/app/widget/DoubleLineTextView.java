/*
 * A tappable row with a title, an optional required star, a value text and an arrow, whose value
 * is also published as a stream. setValue updates the text and pushes the value into a
 * BehaviorProcessor that starts as an empty string, so getObservable subscribers get the latest
 * value at once and getValue never returns null. Clicks on the row go through handleClick, which
 * drops them while the row is disabled.
 */
package com.garmetro.didi.global.merchant.business.staff.ui.edit.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.widget.IconTextView;
import com.garmetro.didi.global.merchant.R;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;


public class DoubleLineTextView extends FrameLayout {
    public TextView titleView;
    public TextView valueView;
    public TextView starView;
    public RelativeLayout doubleLineLayout;
    public IconTextView arrowView;
    public View dividerView;

    //value可点击，所以要添加一个enable字段
    private boolean enabled = true;
    /**
     * Latest value, replayed to new subscribers; a null passed to setValue is stored as an empty
     * string.
     */
    private BehaviorProcessor<String> valueProcessor = BehaviorProcessor.createDefault("");

    public DoubleLineTextView(Context context) {
        super(context);
        initView(context);
    }

    public DoubleLineTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DoubleLineTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setStarVisible(boolean show) {
        // INVISIBLE keeps the star's space, so titles line up whether or not a row is required.
        starView.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setArrowVisible(boolean show) {
        arrowView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * A null or empty value hides the value text instead of showing a blank line. The text color
     * is reset to the enabled color on every call, whatever setEnable last set.
     */
    public void setValue(String value) {
        if (TextUtils.isEmpty(value)) {
            valueView.setVisibility(GONE);
        } else {
            valueView.setVisibility(VISIBLE);
            valueView.setText(value);
        }
        ViewUtils.setTextColorRes(valueView, R.color.merchant_color_666666);
        valueProcessor.onNext(value == null ? "" : value);
    }

    public void setValueClickListener(OnClickListener listener) {
        // The listener goes on the inner layout rather than this FrameLayout, wrapped so the
        // enabled check runs on every click.
        doubleLineLayout.setOnClickListener(v -> handleClick(listener, v));
    }

    private void handleClick(OnClickListener listener, View v) {
        if (!enabled) {
            return;
        }
        if (listener != null) {
            listener.onClick(v);
        }
    }

    /**
     * Disabling grays the value and hides the arrow; enabling shows the arrow even if
     * setArrowVisible(false) was called earlier.
     */
    public void setEnable(boolean enable) {
        enabled = enable;
        ViewUtils.setTextColorRes(valueView, enable ? R.color.merchant_color_666666 : R.color.merchant_color_999999);
        arrowView.setVisibility(enable ? VISIBLE : GONE);
    }

    //ReactiveX
    public Flowable<String> getObservable() {
        // hide() returns a view that callers can't cast back to the processor to push their own
        // values.
        return valueProcessor.hide();
    }

    public String getValue() {
        return valueProcessor.getValue();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.merchant_common_widget_view_staff_double_line_text_app, this, true);
        doubleLineLayout = findViewById(R.id.merchant_rl_double_line);
        starView = findViewById(R.id.merchant_tv_star_symbol);
        titleView = findViewById(R.id.merchant_tv_title);
        valueView = findViewById(R.id.merchant_tv_value);
        arrowView = findViewById(R.id.merchant_custom_arrow);
        dividerView = findViewById(R.id.merchant_view_divider);
    }
}
