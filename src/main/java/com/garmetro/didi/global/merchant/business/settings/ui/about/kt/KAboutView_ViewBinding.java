/*
 * Puts the about page's title and legal text views into the fields of a KAboutView, and sends
 * clicks on the legal row to the view's onClick. The constructor does the binding and unbind
 * undoes it; unbind can succeed only once.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.about.kt;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

/**
 * KAboutView View 绑定。
 */
public final class KAboutView_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private KAboutView target;

    /**
     * Kept only so that unbind can remove the click listener from the legal row.
     */
    private View legalView;

    @UiThread
    public KAboutView_ViewBinding(final KAboutView target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_page_title, "field 'mTvTitle'", TextView.class);
        target.mTvLegal = Utils.findRequiredViewAsType(source, R.id.merchant_tv_legal, "field 'mTvLegal'", TextView.class);
        // The legal row gets a listener but no field on the target. The description text appears
        // in the exception if the id is missing from source.
        view = Utils.findRequiredView(source, R.id.merchant_cl_legal, "method 'onClick'");
        legalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        final KAboutView target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvLegal = null;

        legalView.setOnClickListener(null);
        legalView = null;
    }
}
