/*
 * Abstract MVP component for the order content list. createView delegates to createContentView,
 * which returns NewOrderContentViewImpl unless a subclass overrides it with another
 * NewOrderContentContract.View.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.mvp.MvpView;
import com.didi.global.merchant.foundation.skeleton.component.BaseMvpComponent;

public abstract class NewOrderContentComponent extends BaseMvpComponent {
    public NewOrderContentComponent(@NonNull ViewGroup container) {
        super(container);
    }

    @Override
    protected MvpView createView() {
        return createContentView();
    }

    protected NewOrderContentContract.View createContentView() {
        return new NewOrderContentViewImpl();
    }
}
