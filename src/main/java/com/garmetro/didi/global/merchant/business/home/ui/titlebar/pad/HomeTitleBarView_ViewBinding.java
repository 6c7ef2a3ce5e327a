/*
 * Connects a HomeTitleBarView to its inflated layout. The constructor looks up each required view,
 * stores it into the target's fields, and attaches debounced click listeners that route the menu
 * area and the message-center area to target.onClick. unbind reverses this: it nulls the target's
 * fields and detaches those listeners. A second unbind call throws.
 */
package com.garmetro.didi.global.merchant.business.home.ui.titlebar.pad;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.didi.beatles.im.access.exportUI.IMMessageEnterView;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.newstore.NewStoreProtectView;
import com.garmetro.didi.global.merchant.business.home.ui.widget.HomeMenu;

public class HomeTitleBarView_ViewBinding implements Unbinder {
    private HomeTitleBarView target;

    /**
     * The two clickable views are kept here, not on the target, so that unbind can still detach
     * their listeners after the target's fields are cleared.
     */
    private View homeMenuView;

    private View messageCenterView;

    @UiThread
    public HomeTitleBarView_ViewBinding(final HomeTitleBarView target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if an id is missing from the layout or the view has
        // the wrong type. Its description string names the field in that error.
        target.mHomeMenu = Utils.findRequiredViewAsType(source, R.id.merchant_custom_home_menu, "field 'mHomeMenu'", HomeMenu.class);
        target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.merchant_tv_home_rest_name, "field 'mTvShopName'", TextView.class);
        target.mNewStoreTag = Utils.findRequiredViewAsType(source, R.id.merchant_custom_new_store, "field 'mNewStoreTag'", NewStoreProtectView.class);
        target.mHomeMassage = Utils.findRequiredViewAsType(source, R.id.merchant_custom_home_title_msg, "field 'mHomeMassage'", IMMessageEnterView.class);
        target.mViewPromotion = Utils.findRequiredView(source, R.id.merchant_ll_promotion, "field 'mViewPromotion'");

        homeMenuView = Utils.findRequiredView(source, R.id.merchant_fl_home_menu, "method 'onClick'");
        // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so
        // rapid taps trigger onClick only once.
        homeMenuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        messageCenterView = Utils.findRequiredView(source, R.id.merchant_ll_message_center, "method 'onClick'");
        messageCenterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeTitleBarView target = this.target;
        // Clearing the target first marks the binding as released, so any later unbind call fails
        // here instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomeMenu = null;
        target.mTvShopName = null;
        target.mNewStoreTag = null;
        target.mHomeMassage = null;

        target.mViewPromotion = null;


        // Removing the listeners drops their references to the target, which the anonymous
        // listener classes captured.
        homeMenuView.setOnClickListener(null);
        homeMenuView = null;

        messageCenterView.setOnClickListener(null);
        messageCenterView = null;
    }
}
