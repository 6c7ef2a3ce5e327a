/*
 * Looks up each of NavigationView's annotated fields by id in source and assigns it. A view that
 * is missing or of the wrong type fails immediately, and the error names the quoted field. The
 * logo, shop name, switcher and close views also get a DebouncingOnClickListener that calls
 * target.onClick, matching the ids in its @OnClick annotation. The constructor must run on the UI
 * thread before NavigationView.onCreate uses mStateSwitch, mAppBarLayout and mTvClose.
 */
package com.garmetro.didi.global.merchant.business.navigation.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.didi.global.merchant.foundation.widget.IconTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.newstore.NewStoreProtectView;
import com.garmetro.didi.global.merchant.common.widget.shop.ShopStateSwitchLayout;

public class NavigationView_ViewBinding implements Unbinder {

    /**
     * Target whose fields the constructor fills and whose onClick the listeners call.
     */
    private NavigationView boundTarget;

    /**
     * The views that receive click listeners, kept as fields alongside the target.
     */
    private View logoAnimView;
    private View shopNameAnimView;
    private View switchShopAnimView;
    private View closeView;

    @UiThread
    public NavigationView_ViewBinding(NavigationView target, View source) {
        this.boundTarget = target;
        // Utils.findRequiredView throws an IllegalStateException naming the quoted field when the
        // id is absent from source.
        target.mContentView = Utils.findRequiredView(source,
                R.id.merchant_custom_cl, "field 'mContentView'");

        target.mViewAnim = Utils.findRequiredView(source,
                R.id.merchant_cl_anim, "field 'mViewAnim'");
        // Clickable views are looked up once and then cast with castView. The same instance thus
        // gets both the field assignment and the listener.
        View view = Utils.findRequiredView(source,
                R.id.merchant_iv_navigation_logo_anim, "field 'mViewLogoAnim' and method 'onClick'");
        target.mViewLogoAnim = Utils.castView(view,
                R.id.merchant_iv_navigation_logo_anim, "field 'mViewLogoAnim'", ImageView.class);
        this.logoAnimView = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has finished
        // handling the previous one, so a double tap does not run onClick twice.
        this.logoAnimView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onClick(v); }
        });

        // findRequiredViewAsType combines lookup and type check for views that have no click
        // handler.
        target.mNewStoreView = Utils.findRequiredViewAsType(source,
                R.id.merchant_custom_new_store, "field 'mNewStoreView'", NewStoreProtectView.class);
        target.mNewStoreViewAnim = Utils.findRequiredViewAsType(source,
                R.id.merchant_custom_new_store_anim, "field 'mNewStoreViewAnim'", NewStoreProtectView.class);

        target.mTvShopName = Utils.findRequiredViewAsType(source,
                R.id.merchant_tv_shop_name, "field 'mTvShopName'", TextView.class);
        view = Utils.findRequiredView(source,
                R.id.merchant_tv_shop_name_anim, "field 'mTvShopNameAnim' and method 'onClick'");
        target.mTvShopNameAnim = Utils.castView(view,
                R.id.merchant_tv_shop_name_anim, "field 'mTvShopNameAnim'", TextView.class);
        this.shopNameAnimView = view;
        this.shopNameAnimView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onClick(v); }
        });

        target.mSwitchShop = Utils.findRequiredViewAsType(source,
                R.id.merchant_custom_switch, "field 'mSwitchShop'", IconTextView.class);
        view = Utils.findRequiredView(source,
                R.id.merchant_custom_switch_anim, "field 'mSwitchShopAnim' and method 'onClick'");
        target.mSwitchShopAnim = Utils.castView(view,
                R.id.merchant_custom_switch_anim, "field 'mSwitchShopAnim'", IconTextView.class);
        this.switchShopAnimView = view;
        this.switchShopAnimView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onClick(v); }
        });

        view = Utils.findRequiredView(source,
                R.id.merchant_custom_navigation_close, "field 'mTvClose' and method 'onClick'");
        target.mTvClose = Utils.castView(view,
                R.id.merchant_custom_navigation_close, "field 'mTvClose'", IconTextView.class);
        this.closeView = view;
        this.closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onClick(v); }
        });

        // NavigationView.onCreate registers listeners on both of these, so they must be bound by
        // then.
        target.mAppBarLayout = Utils.findRequiredViewAsType(source,
                R.id.merchant_custom_bar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mStateSwitch = Utils.findRequiredViewAsType(source,
                R.id.merchant_custom_shop_status_switch, "field 'mStateSwitch'", ShopStateSwitchLayout.class);
    }

    @Override
    public void unbind() {}
}
