/*
 * Keeps the IM switch page in sync with the shared setting: while the page is alive, each emitted
 * state goes to the view, and each toggle goes back to SettingsFacade.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.im.kt

import com.garmetro.didi.global.merchant.business.settings.domain.SettingsFacade
import io.reactivex.disposables.CompositeDisposable

class IMSettingPresenter : KIMSettingContract.Presenter() {

    private val disposables = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        disposables.add(
                SettingsFacade.observeOpenState().subscribe { isEnable ->
                    logicView.showSwitchStatus(isEnable)
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() drops the subscription from onCreate without disposing the container, so later
        // adds still work.
        disposables.clear()
    }

    override fun setIMStatus(status: Int) {
        SettingsFacade.updateSystemSetting(scopeContext, status)
    }

}
