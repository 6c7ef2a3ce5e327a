/*
 * Wraps one inflated qualification list row and exposes its title, hint and click handling to the
 * code that builds the list. The constructor inflates the row without attaching it to the parent,
 * looks up its four child views and hides one of the two hint views. Callers add getItemView() to
 * the parent themselves.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.qualification.listitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.garmetro.didi.global.merchant.R;

/**
 * Auth 证件 自定义ViewHolder
 */
public class QualificationItemHolder {

    private View itemView;
    private TextView titleView;
    private TextView appHintView;
    private TextView padHintView;
    private TextView arrowView;

    public QualificationItemHolder(Context context, ViewGroup parent) {
        // Passing false for attachToRoot leaves the view detached, so the caller must add
        // getItemView() to the parent.
        itemView = LayoutInflater.from(context).inflate(R.layout.merchant_layout_operation_qualification_item, parent, false);
        titleView = itemView.findViewById(R.id.merchant_tv_title);
        appHintView = itemView.findViewById(R.id.merchant_tv_hint_app);
        padHintView = itemView.findViewById(R.id.merchant_tv_hint_pad);
        arrowView = itemView.findViewById(R.id.merchant_custom_arrow);

        // selectByEnv is given two lambdas, one that hides the app hint and one that hides the pad
        // hint. Which one runs is decided inside ConditionalFuncUtils.
        ConditionalFuncUtils.selectByEnv(
                null,
                o -> {
                    appHintView.setVisibility(View.GONE);

                    return null;
                },
                o -> {
                    padHintView.setVisibility(View.GONE);

                    return null;
                });
    }

    public View getItemView() {
        return itemView;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Both hint views get the same text, so the text shows whichever hint the constructor left
     * visible.
     */
    public void setHint(CharSequence hint) {
        appHintView.setText(hint);
        padHintView.setText(hint);
    }
}
