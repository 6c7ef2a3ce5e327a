/*
 * Binds MainView's annotated fields to views in the inflated layout and routes the close button's
 * clicks to MainView.onClick. Each lookup fails if the id is missing or the view has the wrong
 * type. unbind reverses all of this and may run only once.
 */
package com.garmetro.didi.global.merchant.main.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.didi.app.nova.skeleton.conductor.ChangeHandlerFrameLayout;
import com.didi.app.nova.skeleton.dialog.DialogFrameLayout;
import com.garmetro.didi.global.merchant.R;

public class MainView_ViewBinding implements Unbinder {
    private MainView target;

    /**
     * Held apart from target.mIvClose so unbind can still remove its listener after the target's
     * fields are cleared.
     */
    private View closeButton;

    @UiThread
    public MainView_ViewBinding(MainView target, View view) {
        this.target = target;
        target.mDrawerLayout = Utils.findRequiredViewAsType(view, R.id.merchant_custom_dl_home_drawer, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mHomeNv = Utils.findRequiredViewAsType(view, R.id.merchant_fl_navigation, "field 'mHomeNv'", FrameLayout.class);
        target.mPageContent = Utils.findRequiredViewAsType(view, R.id.merchant_custom_fl_page_content, "field 'mPageContent'", ChangeHandlerFrameLayout.class);
        target.mPageDialog = Utils.findRequiredViewAsType(view, R.id.merchant_custom_fl_page_dialog, "field 'mPageDialog'", ChangeHandlerFrameLayout.class);
        target.mDialogContainer = Utils.findRequiredViewAsType(view, R.id.merchant_dfl_content, "field 'mDialogContainer'", DialogFrameLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(view, R.id.merchant_include_title, "field 'mTitleBar'", ViewGroup.class);
        closeButton = target.mIvClose = Utils.findRequiredView(view, R.id.merchant_custom_title_bar_close, "field 'mIvClose' and method 'onClick'");

        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap produces one back action.
        this.closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind throws instead of clearing the fields
        // twice.
        this.target = null;

        target.mDrawerLayout = null;
        target.mHomeNv = null;
        target.mPageContent = null;
        target.mPageDialog = null;
        target.mDialogContainer = null;
        target.mTitleBar = null;
        target.mIvClose = null;

        // Removing the listener drops the close button's last reference to the target.
        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
