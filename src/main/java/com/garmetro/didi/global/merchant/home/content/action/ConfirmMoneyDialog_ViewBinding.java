/*
 * Binds ConfirmMoneyDialog's views in the ButterKnife style, looking up both buttons and the
 * amount text in the source view. Both buttons share one debounced click handler that forwards to
 * the dialog's onClick. The base class binding runs first.
 */
package com.garmetro.didi.global.merchant.home.content.action;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.BaseSmallDialogPage_ViewBinding;

public class ConfirmMoneyDialog_ViewBinding extends BaseSmallDialogPage_ViewBinding {

    private ConfirmMoneyDialog target;

    private View cancelView;

    private View confirmView;

    @UiThread
    public ConfirmMoneyDialog_ViewBinding(final ConfirmMoneyDialog target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the layout, and the message names the
        // field and method that needed it.
        view = Utils.findRequiredView(source, R.id.merchant_btn_cancel, "field 'mViewCancel' and method 'onClick'");
        target.mViewCancel = view;
        cancelView = view;
        // ButterKnife's debouncing listener drops a second click that lands before the first has
        // been handled, so confirm cannot fire its callback twice from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_btn_confirm, "field 'mViewConfirm' and method 'onClick'");
        target.mViewConfirm = view;
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The amount view is also cast to TextView, which fails if the layout uses another view
        // type for this id.
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.merchant_tv_amount, "field 'mTvAmount'", TextView.class);
    }
}
