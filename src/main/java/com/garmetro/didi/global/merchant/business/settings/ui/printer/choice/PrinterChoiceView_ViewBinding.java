/*
 * Binds the page's views onto PrinterChoiceView fields and routes taps on the Star row, the
 * other-brand row and the confirm button to its click method. unbind detaches those listeners and
 * clears the fields, so the view must not use them afterwards.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer.choice;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.widget.common.MerchantRadioView;

public class PrinterChoiceView_ViewBinding implements Unbinder {
    private PrinterChoiceView target;

    /**
     * Kept so that unbind can remove the listeners set here.
     */
    private View starView;
    private View otherView;
    private View confirmView;

    @UiThread
    public PrinterChoiceView_ViewBinding(final PrinterChoiceView target, android.view.View source) {
        this.target = target;

        // Each required lookup fails at bind time if the layout lacks the id or the view has the
        // wrong type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_page_title, "field 'mTvTitle'", TextView.class);

        android.view.View view = Utils.findRequiredView(source, R.id.merchant_include_model_star,
                "field 'mRlModelStar' and method 'click'");
        target.mRlModelStar = Utils.castView(view, R.id.merchant_include_model_star,
                "field 'mRlModelStar'", RelativeLayout.class);
        starView = view;
        // Debounced listeners drop rapid repeat taps before they reach click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.click(view);
            }
        });

        target.mOtherModel = Utils.findRequiredViewAsType(source, R.id.merchant_custom_radio_other_brand, "field 'mOtherModel'",
                MerchantRadioView.class);

        // This row has only a click binding and no field.
        android.view.View view2 = Utils.findRequiredView(source, R.id.merchant_cl_model_other,
                "method 'click'");
        otherView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.click(view);
            }
        });

        // The local variable shadows the field, hence the explicit this.confirmView assignment.
        android.view.View confirmView = Utils.findRequiredView(source, R.id.merchant_btn_confirm,
                "method 'click'");
        this.confirmView = confirmView;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.click(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Release the bound views and their click listeners.
        PrinterChoiceView target = this.target;
        // A second call finds target null and returns, so the cleanup runs only once.
        if (target == null) {
            return;
        }
        this.target = null;

        target.mTvTitle = null;
        target.mRlModelStar = null;
        target.mOtherModel = null;

        // Clearing the listeners stops late taps from calling click on a view whose fields are now
        // null.
        starView.setOnClickListener(null);
        starView = null;
        otherView.setOnClickListener(null);
        otherView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }

}
