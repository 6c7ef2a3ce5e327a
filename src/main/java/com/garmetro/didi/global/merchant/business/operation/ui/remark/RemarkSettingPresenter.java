/*
 * Keeps the remark switch in step with the shop's remark status and sends switch changes to the
 * server. Status values arrive from ShopOperationFacade's order-remark stream, where 1 means on
 * and anything else means off. A user change shows loading, calls updateRemarkStatus and, on
 * failure, flips the switch back.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.remark;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import io.reactivex.disposables.CompositeDisposable;

public class RemarkSettingPresenter extends RemarkSettingContract.Presenter {

    /**
     * Holds the status subscription so that onDestroy can dispose it and stop updates to a
     * destroyed view.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate() {
        super.onCreate();

        // Subscribed in onCreate, so every later status from the stream drives the switch for as
        // long as the page lives.
        disposables.add(
                ShopOperationFacade.observeOrderRemarkSwitch().subscribe(this::onStatusReceived));
    }

    private void onStatusReceived(Integer remarkStatus) throws Exception {
        // Only 1 counts as on, so 2 or any other code shows the switch as off.
        boolean isShow = remarkStatus == 1;
        getLogicView().showSwitchStatus(isShow);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    void setRemarkStatus(final int remarkStatus) {
        getLogicView().showLoading();
        ShopOperationFacade.updateRemarkStatus(getScopeContext(), remarkStatus, new BaseRpcCallback<Object>() {
            @Override
            public void onRpcSuccess(Object response) {
                // The RPC can finish after the page is gone, so each callback checks isDestroyed
                // before it touches the view.
                if (isDestroyed()) {
                    return;
                }
                getLogicView().hideLoading();
            }

            @Override
            public void onRpcFailure(SFRpcException exception) {
                super.onRpcFailure(exception);
                if (isDestroyed()) {
                    return;
                }
                getLogicView().hideLoading();
                // 更新开关的状况
                boolean isShow = remarkStatus != 1;
                getLogicView().showSwitchStatus(isShow);
            }
        });
        // Tracking fires as soon as the request is sent, before any success or failure is known.
        MerchantTrackHelper.trackOrderRemark(remarkStatus);
    }

}
