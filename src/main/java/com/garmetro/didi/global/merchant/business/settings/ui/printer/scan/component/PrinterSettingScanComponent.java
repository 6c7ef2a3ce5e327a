/*
 * Builds the printer scan dialog's MVP pair for BaseMvpComponent inside the given parent.
 * createView and createPresenter pass through to protected factories, so a subclass can supply its
 * own PrinterScanView or PrinterScanPresenter.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer.scan.component;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.mvp.MvpPresenter;
import com.didi.app.nova.skeleton.mvp.MvpView;
import com.didi.global.merchant.foundation.skeleton.component.BaseMvpComponent;

public class PrinterSettingScanComponent extends BaseMvpComponent {

    @Override
    protected MvpView createView() {
        return createScanView();
    }

    @Override
    protected MvpPresenter createPresenter() {
        return createScanPresenter();
    }

    protected  PrinterScanView  createScanView() {
        return new PrinterScanView();
    }

    protected  PrinterScanPresenter createScanPresenter() {
        return new PrinterScanPresenter();
    }

    public PrinterSettingScanComponent(@NonNull ViewGroup parent) {
        super(parent);
    }
}
