/*
 * Wires the shop chooser as an MVP pair. ShopSelectView shows the list and forwards taps, and
 * ShopSelectPresenter loads contractors and switches the shop.
 */
package com.garmetro.didi.global.merchant.business.account.shop.ui.component;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.global.merchant.foundation.skeleton.component.BaseMvpComponent;
import com.garmetro.didi.global.merchant.business.account.shop.ui.ShopsContract;

public class ShopSelectComponent extends BaseMvpComponent {
    public ShopSelectComponent(@NonNull ViewGroup parentView) {
        super(parentView);
    }

    @Override
    protected ShopsContract.View createView() {
        return new ShopSelectView();
    }

    @Override
    protected ShopsContract.Presenter createPresenter() {
        return new ShopSelectPresenter();
    }
}
