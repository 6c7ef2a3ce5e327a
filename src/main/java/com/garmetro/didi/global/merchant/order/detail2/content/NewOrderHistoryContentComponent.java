/*
 * Content component for the historical order detail page, which reuses NewOrderContentComponent
 * but supplies NewOrderHistoryContentPresenter. createPresenter delegates to newPresenter, so a
 * subclass can change the presenter by overriding newPresenter alone.
 */
package com.garmetro.didi.global.merchant.order.detail2.content;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.mvp.MvpPresenter;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.NewOrderContentComponent;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.NewOrderContentContract;

@SuppressLint("TypeName")
public class NewOrderHistoryContentComponent extends NewOrderContentComponent {

    @Override
    protected MvpPresenter createPresenter() {
        // Returns the typed contract presenter as the MvpPresenter the base class expects.
        return newPresenter();
    }

    public NewOrderHistoryContentComponent(@NonNull ViewGroup parent) {
        super(parent);
    }

    protected NewOrderContentContract.Presenter newPresenter() {
        return new NewOrderHistoryContentPresenter();
    }

}
