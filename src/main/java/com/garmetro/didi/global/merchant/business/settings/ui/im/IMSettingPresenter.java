/*
 * Presenter for the IM switch. On creation it subscribes to SettingsFacade's open state and passes
 * each value to the view. It sends the merchant's chosen status back to the facade as a
 * system-setting update.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.im;

import com.garmetro.didi.global.merchant.business.settings.domain.SettingsFacade;

import io.reactivex.disposables.CompositeDisposable;

public class IMSettingPresenter extends IMSettingContract.Presenter {

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate() {
        super.onCreate();
        disposables.add(SettingsFacade.observeOpenState()
                .subscribe(open -> onSwitchStatusLoaded(open)));
    }

    /**
     * Declared to throw Exception, which the subscribe consumer lambda permits.
     */
    private void onSwitchStatusLoaded(Boolean open) throws Exception {
        getLogicView().showSwitchStatus(open);
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops open-state values from reaching the view after the page is
        // destroyed.
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    void setIMStatus(int status) {
        SettingsFacade.updateSystemSetting(getScopeContext(), status);
    }
}
