/*
 * Abstract MVP component whose view comes from createBottomView. createView only delegates to that
 * method, so a subclass can swap in another bottom view by overriding it; NewOrderBottomView is
 * the default.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.bottom;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.mvp.MvpView;
import com.didi.global.merchant.foundation.skeleton.component.BaseMvpComponent;

public abstract class NewOrderBottomComponent extends BaseMvpComponent {

    @Override
    protected MvpView createView() {
        return createBottomView();
    }

    public NewOrderBottomComponent(@NonNull ViewGroup container) {
        super(container);
    }


    protected NewOrderBottomContract.View createBottomView() {
        return new NewOrderBottomView();
    }
}
