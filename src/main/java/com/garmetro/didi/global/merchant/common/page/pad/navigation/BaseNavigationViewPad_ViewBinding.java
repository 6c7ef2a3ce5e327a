/*
 * Binds the navigation view's fields and its close and back clicks to the inflated layout, and
 * undoes this in unbind. The constructor looks up each view by id and fails if one is missing or
 * of the wrong type, naming the field or method in the message. Both click targets get debouncing
 * listeners that forward to target.onClick, which tells them apart by id. unbind may run only
 * once: it clears the target first, then nulls every bound field and detaches both listeners, so
 * the views no longer reference the target.
 */
package com.garmetro.didi.global.merchant.common.page.pad.navigation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class BaseNavigationViewPad_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private BaseNavigationViewPad target;

    /**
     * Kept so that unbind can remove the listener set on it.
     */
    private View closeView;

    private View subBackView;

    @UiThread
    public BaseNavigationViewPad_ViewBinding(final BaseNavigationViewPad target, View source) {
        this.target = target;

        View view;
        target.mViewRightItem = Utils.findRequiredView(source, R.id.merchant_custom_item, "field 'mViewRightItem'");
        target.mIvRightItemImg = Utils.findRequiredViewAsType(source, R.id.merchant_iv_item_img, "field 'mIvRightItemImg'", ImageView.class);
        target.mTvRightItemText = Utils.findRequiredViewAsType(source, R.id.merchant_tv_item_text, "field 'mTvRightItemText'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_title, "field 'mTvTitle'", TextView.class);
        target.mPageContainer = Utils.findRequiredViewAsType(source, R.id.merchant_fl_page_container, "field 'mPageContainer'", ViewGroup.class);
        target.mViewSubTitleBar = Utils.findRequiredViewAsType(source, R.id.merchant_fl_sub_title_bar, "field 'mViewSubTitleBar'", ViewGroup.class);

        view = Utils.findRequiredView(source, R.id.merchant_custom_iv_close, "method 'onClick'");
        closeView = view;
        // Debouncing keeps a rapid double tap from running onClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.merchant_custom_sub_back, "method 'onClick'");
        subBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseNavigationViewPad target = this.target;
        // A second unbind throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewRightItem = null;
        target.mIvRightItemImg = null;
        target.mTvRightItemText = null;
        target.mTvTitle = null;
        target.mPageContainer = null;
        target.mViewSubTitleBar = null;

        closeView.setOnClickListener(null);
        closeView = null;
        subBackView.setOnClickListener(null);
        subBackView = null;
    }
}
