/*
 * Binds WrapperActivity's container, title bar and back button from a source view, and wires the
 * button's click to onMenuBackClick; unbind reverses all of it. Every view is required, so a
 * missing id makes the lookup throw. Clicks go through a DebouncingOnClickListener, which filters
 * rapid repeat clicks.
 */
package com.garmetro.didi.global.merchant.common.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.didi.app.nova.skeleton.conductor.ChangeHandlerFrameLayout;
import com.garmetro.didi.global.merchant.R;

public class WrapperActivity_ViewBinding implements Unbinder {
    private WrapperActivity target;

    private View backButtonView;

    @UiThread
    public WrapperActivity_ViewBinding(WrapperActivity target, View source) {
        this.target = target;

        target.mContainer = Utils.findRequiredViewAsType(source, R.id.merchant_chfl_activity_wrapper_container, "field 'mContainer'", ChangeHandlerFrameLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.merchant_cl_titleBar, "field 'mTitleBar'", ViewGroup.class);

        View view = Utils.findRequiredView(source, R.id.merchant_ib_title_bar_menu_back, "field 'mTitleBackButton' and method 'onMenuBackClick'");
        target.mTitleBackButton = Utils.castView(view, R.id.merchant_ib_title_bar_menu_back, "field 'mTitleBackButton'", ImageButton.class);
        // The raw view is kept so unbind can clear its click listener.
        backButtonView = view;

        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMenuBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        WrapperActivity target = this.target;
        // A second unbind call returns early because the first one cleared target.
        if (target == null) {
            return;
        }
        this.target = null;
        target.mContainer = null;
        target.mTitleBar = null;
        target.mTitleBackButton = null;
        // Clearing the listener stops the view from holding a reference to the activity.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
