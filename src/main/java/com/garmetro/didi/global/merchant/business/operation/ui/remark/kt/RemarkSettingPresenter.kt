/*
 * Keeps the remark switch in step with the shop setting. onCreate subscribes to the facade's
 * remark-switch stream and pushes each value to the view. setRemarkStatus sends a change request
 * behind a loading indicator and rolls the switch back on failure. The subscription lives in
 * disposables until onDestroy.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.remark.kt

import com.didi.foundation.sdk.net.SFRpcException
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper
import io.reactivex.disposables.CompositeDisposable

class RemarkSettingPresenter : KRemarkSettingContract.Presenter() {

    private val disposables = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()

        disposables.add(ShopOperationFacade.observeOrderRemarkSwitch()
            .subscribe { t -> logicView.showSwitchStatus(t == 1) })
    }

    override fun setRemarkStatus(status: Int) {
        logicView.showLoading()
        val modifyStatusCallback = object : BaseRpcCallback<Any>() {
            override fun onRpcSuccess(t: Any?) {
                // Skips view updates once the page is destroyed.
                if (isDestroyed) {
                    return
                }

                logicView.hideLoading()
            }

            override fun onRpcFailure(ex: SFRpcException) {
                super.onRpcFailure(ex)
                if (isDestroyed) {
                    return
                }
                logicView.hideLoading()
                // Rolls the switch back to the opposite of the request: a failed status 1 shows it
                // off, and a failed status 2 shows it on.
                val currentStatus = !(status == 1)
                logicView.showSwitchStatus(currentStatus)
            }
        }
        ShopOperationFacade.updateRemarkStatus(scopeContext, status, modifyStatusCallback)

        // Tracked as soon as the request is sent, whether or not it later succeeds.
        MerchantTrackHelper.trackOrderRemark(status)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
}
