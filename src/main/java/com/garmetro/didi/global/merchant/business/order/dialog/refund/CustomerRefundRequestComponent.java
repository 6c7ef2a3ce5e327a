/*
 * Builds the refund-request dialog's MVP pair. The dialog gives the component its container and an
 * ActionCallback. The component then creates a CustomerRefundRequestView and a
 * CustomerRefundRequestPresenter, and passes the callback to the presenter so it can report a
 * finished submit.
 */
package com.garmetro.didi.global.merchant.business.order.dialog.refund;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.mvp.MvpPresenter;
import com.didi.app.nova.skeleton.mvp.MvpView;
import com.didi.global.merchant.foundation.skeleton.component.BaseMvpComponent;
import com.garmetro.didi.global.merchant.business.order.action.ActionCallback;

public class CustomerRefundRequestComponent extends BaseMvpComponent {

    /**
     * Held only to hand to the presenter; the component never calls it itself.
     */
    private ActionCallback actionListener;

    CustomerRefundRequestComponent(@NonNull ViewGroup scopeView, ActionCallback actionListener) {
        super(scopeView);
        this.actionListener = actionListener;
    }

    @Override
    protected MvpView createView() {
        return createRefundView();
    }

    @Override
    protected MvpPresenter createPresenter() {
        return createRefundPresenter();
    }

    protected CustomerRefundRequestContract.View createRefundView() {
        return new CustomerRefundRequestView();
    }

    protected CustomerRefundRequestContract.Presenter createRefundPresenter() {
        return new CustomerRefundRequestPresenter(actionListener);
    }
}
