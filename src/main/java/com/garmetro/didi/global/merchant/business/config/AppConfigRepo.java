/*
 * Repo that starts config fetches and serves the polling interval from storage. fetchConfig
 * appends an AppConfigFetchTask to a serial queue, binds it to a scope when one is given, and
 * tells the caller only whether it succeeded, because the task itself writes the interval to
 * storage. getConfig builds an AppConfig from that storage on its first call and caches it.
 * setValue throws, so values are not published through it.
 */
package com.garmetro.didi.global.merchant.business.config;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.ScopeContext;
import com.didi.app.nova.skeleton.repo.Repo;
import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.utility.support.RequestCallback;
import com.didi.nova.assembly.serial.SerialTaskQueue;
import com.garmetro.didi.global.merchant.common.storage.MerchantStorageManager;

public class AppConfigRepo extends Repo<AppConfig> {

    private SerialTaskQueue taskQueue = new SerialTaskQueue();
    private AppConfig config;

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Deprecated
    @Override
    public void setValue(AppConfig appConfig) {
        throw new UnsupportedOperationException();
    }

    public void fetchConfig(ScopeContext scope, RequestCallback callback) {
        FetchConfigCallback fetchConfigCallback = new FetchConfigCallback();
        fetchConfigCallback.mCallback = callback;
        com.didi.app.nova.skeleton.tools.Cancelable fetchTask = taskQueue
                .append(
                        new AppConfigFetchTask(fetchConfigCallback),
                        SerialTaskQueue.AppendMode.DiscardStrict);

        if (null != scope) {
            // With a null scope the task is left unbound.
            bindToScope(scope, fetchTask);
        }
    }

   private static class FetchConfigCallback extends BaseRpcCallback<AppConfig> {

       RequestCallback mCallback;

        @Override
        public void onRpcSuccess(AppConfig output) {
            // The output is ignored because load has already written the interval to storage.
            if (null != mCallback) {
                mCallback.onSuccess();
            }
        }

        @Override
        public void onRpcFailure(SFRpcException e) {
            super.onRpcFailure(e);
            if (null != mCallback) {
                mCallback.onFailure(e);
            }
        }
    }

    @NonNull
    public AppConfig getConfig() {
        // Storage is read only on this first call; values a later fetch writes are not picked up
        // by this cached object.
        if (null == config) {
            config = new AppConfig();
            // 从 storage 上取值
            config.pollingInterval = MerchantStorageManager.getInstance().getLong(0, "storage.common.polling.interval");
            Logger.getLogger("AppConfigRepoTAG").debug("StorageLoggerTAG getValue polling " + config.pollingInterval, new Object[0]);
        }

        // Checked on every call, so a stored 0 or -1 becomes 30 and callers never get a
        // non-positive interval.
        if (config.pollingInterval <= 0) {
            config.pollingInterval = 30;
        }
        return config;
    }
}
