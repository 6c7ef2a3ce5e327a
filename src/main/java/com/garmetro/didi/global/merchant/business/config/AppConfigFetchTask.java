/*
 * Loads the app configuration from the account service and copies its polling interval into
 * storage, where AppConfigRepo.getConfig reads it, before the base task hands the config to the
 * callback.
 */
package com.garmetro.didi.global.merchant.business.config;

import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.garmetro.didi.global.merchant.common.net.MerchantRpcServices;
import com.garmetro.didi.global.merchant.common.storage.MerchantStorageManager;

public class AppConfigFetchTask extends com.didi.global.merchant.foundation.skeleton.task.AsyncRpcTask<AppConfig> {

    public AppConfigFetchTask(BaseRpcCallback callback) {
        super(callback);
    }

    @Override
    protected AppConfig load() throws Exception {

        // If this call throws, load ends early and nothing is written to storage.
        AppConfig config = MerchantRpcServices.accountService().getAppConfig();

        // 这里放到 storage 上
        MerchantStorageManager.getInstance().putLong(0, "storage.common.polling.interval", config.pollingInterval);

        return config;
    }
}
