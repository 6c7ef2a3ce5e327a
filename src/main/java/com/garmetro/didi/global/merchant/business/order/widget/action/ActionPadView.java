/*
 * Inflates a fixed row layout into a full-width RelativeLayout of fixed height and exposes one
 * setter for its label text. Every constructor runs the same setup, so the label reference is
 * ready however the view is created.
 */
package com.garmetro.didi.global.merchant.business.order.widget.action;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.didi.app.nova.support.util.ViewUtils;
import com.garmetro.didi.global.merchant.R;

public class ActionPadView extends RelativeLayout {

    private TextView tvActionName;

    public ActionPadView(Context context) {
        super(context);
        initView(context);
    }

    public ActionPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ActionPadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Relies on initView having run, which every constructor does; tvActionName is looked up
     * there.
     */
    public void setActionName(String actionName) {
        tvActionName.setText(actionName);
    }

    private void initView(Context context) {
        inflate(context, R.layout.merchant_view_order_action_pad, this);
        // Width matches the parent; height is read from the merchant_80px dimension resource.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewUtils.getDimension(context, R.dimen.merchant_80px)));
        tvActionName = findViewById(R.id.merchant_tv_action_name);
        setBackgroundResource(R.drawable.merchant_selector_transparent_bg_white);
    }
}
