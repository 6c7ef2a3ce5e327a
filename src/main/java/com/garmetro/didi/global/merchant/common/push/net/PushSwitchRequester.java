/*
 * Sends the push switch request with a caller-supplied from value, but only when the merchant repo
 * holds a shop. It tracks a monitor event before the call, logs the returned result on success,
 * and on failure runs the base callback handling and then tracks an error event.
 */
package com.garmetro.didi.global.merchant.common.push.net;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.common.net.MerchantRpcServices;
import com.garmetro.didi.global.merchant.common.push.model.PushSwitchEntity;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

public class PushSwitchRequester {
    /**
     * Set once in the constructor and sent as the from parameter of every switch call.
     */
    private String from;

    public PushSwitchRequester(String from) {
        this.from = from;
    }

    public void sendSwitch() {
        // only sent once a shop is available
        if (RepoFactory.getRepo(MerchantRepo.class).getShop() != null) {
            // The attempt is tracked with code 0 before sending, so failures show up as a separate
            // push_switch_error event.
            MerchantTrackHelper.trackMonitor("push_switch", 0, "");
            MerchantRpcServices.pushService().switchPush(this.from, new BaseRpcCallback<PushSwitchEntity>() {
                @Override
                public void onRpcSuccess(PushSwitchEntity pushSwitchEntity) {
                    Logger.getLogger("devuser").info("switch -> " + pushSwitchEntity.result);
                }

                @Override
                public void onRpcFailure(SFRpcException exception) {
                    super.onRpcFailure(exception);
                    // Records the exception's code and message after the base failure handling has
                    // run.
                    MerchantTrackHelper.trackMonitor("push_switch_error", exception.getCode(), exception.getMessage());
                }
            });
        }
    }
}
