/*
 * Feeds shop open-check RPC results into the repo's shopCheckProcessor: a success becomes a new
 * value, and a failure becomes a stream error that is also tracked.
 */
package com.garmetro.didi.global.merchant.business.account.common.repos;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckEntity;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

class ShopCheckCallback extends BaseRpcCallback<ShopOpenCheckEntity> {

    final MerchantRepo merchantRepo;

    ShopCheckCallback(MerchantRepo merchantRepo) {
        this.merchantRepo = merchantRepo;
    }

    @Override
    public void onRpcSuccess(@Nullable ShopOpenCheckEntity data) {
        merchantRepo.shopCheckProcessor.onNext(data);
    }

    @Override
    public void onRpcFailure(@NonNull SFRpcException exception) {
        super.onRpcFailure(exception);
        // onError terminates the BehaviorProcessor: current subscribers get the exception, later
        // onNext values are ignored, and new subscribers receive the error.
        merchantRepo.shopCheckProcessor.onError(exception);
        MerchantTrackHelper.trackMonitorBiz("shop_open_check_error", exception.getCode(), exception.getMessage());
    }
}
