/*
 * Binds NewStoreView's annotated fields to views in the inflated layout and wires its two
 * clickable views to onClick. The constructor looks up each view by id and fails when a required
 * view is missing. It keeps references to the two clickable views so unbind can detach their
 * listeners. unbind clears every field and listener once, and a second call throws.
 */
package com.garmetro.didi.global.merchant.business.account.shop.newstore;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class NewStoreView_ViewBinding implements Unbinder {
    private NewStoreView target;
    private View viewClose;
    private View viewCheckActives;

    @UiThread
    public NewStoreView_ViewBinding(final NewStoreView newStoreView, View view) {
        this.target = newStoreView;
        newStoreView.mViewTitlePad = Utils.findRequiredView(view, R.id.merchant_include_title_pad, "field 'mViewTitlePad'");
        // The close view is stored both on the target and here, because unbind needs it after
        // clearing the target's field.
        newStoreView.mViewClose = Utils.findRequiredView(view, R.id.merchant_custom_iv_close, "field 'mViewClose' and method 'onClick'");
        this.viewClose = newStoreView.mViewClose;
        // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so
        // rapid taps reach onClick once.
        this.viewClose.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                newStoreView.onClick(view);
            }
        });
        newStoreView.mTVTitlePad = Utils.findRequiredViewAsType(view, R.id.merchant_tv_title, "field 'mTVTitlePad'", TextView.class);
        newStoreView.mTvStoreTitle = Utils.findRequiredViewAsType(view, R.id.merchant_tv_new_store_title, "field 'mTvStoreTitle'", TextView.class);
        newStoreView.mTvStoreContent = Utils.findRequiredViewAsType(view, R.id.merchant_tv_new_store_content, "field 'mTvStoreContent'", TextView.class);
        newStoreView.mTvAdviceTitle = Utils.findRequiredViewAsType(view, R.id.merchant_tv_new_store_advise_title, "field 'mTvAdviceTitle'", TextView.class);
        newStoreView.mTvAdviceContent = Utils.findRequiredViewAsType(view, R.id.merchant_tv_new_store_advise_content, "field 'mTvAdviceContent'", TextView.class);
        newStoreView.mTvTimeTitle = Utils.findRequiredViewAsType(view, R.id.merchant_tv_new_store_time_title, "field 'mTvTimeTitle'", TextView.class);
        // The view is looked up as a plain View first so the listener can be set on it, then cast
        // to AppCompatButton for the field; a view of the wrong type fails here.
        View checkActivesView = Utils.findRequiredView(view, R.id.merchant_btn_new_store_check_all_actives, "field 'mBtnCheckActives' and method 'onClick'");
        newStoreView.mBtnCheckActives = Utils.castView(checkActivesView, R.id.merchant_btn_new_store_check_all_actives, "field 'mBtnCheckActives'", AppCompatButton.class);
        this.viewCheckActives = checkActivesView;
        checkActivesView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                newStoreView.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        NewStoreView newStoreView = this.target;
        if (newStoreView != null) {
            // Clearing target first marks the binding as released, which is what makes a repeat
            // call throw.
            this.target = null;
            newStoreView.mViewTitlePad = null;
            newStoreView.mViewClose = null;
            newStoreView.mTVTitlePad = null;
            newStoreView.mTvStoreTitle = null;
            newStoreView.mTvStoreContent = null;
            newStoreView.mTvAdviceTitle = null;
            newStoreView.mTvAdviceContent = null;
            newStoreView.mTvTimeTitle = null;
            newStoreView.mBtnCheckActives = null;
            // Listeners are removed so the views no longer reference the page after unbinding.
            this.viewClose.setOnClickListener(null);
            this.viewClose = null;
            this.viewCheckActives.setOnClickListener(null);
            this.viewCheckActives = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
