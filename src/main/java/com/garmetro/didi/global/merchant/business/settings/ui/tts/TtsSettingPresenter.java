/*
 * Holds the voice reminder settings as a stream and keeps that stream in step with the server and
 * local storage. The stream starts with the stored config and is refreshed from the server's TTS
 * config on create. Every later change goes through applyConfig, which emits the new value and
 * then saves it locally. saveConfig sends one item to the server first and applies the local
 * update only after success; on failure it re-emits the current value so subscribers render it
 * again. The stream is completed on destroy.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.tts;

import androidx.annotation.IntRange;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.utility.utils.FuncUtils;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.account.shop.tts.model.ShopTtsConfEntity;
import com.garmetro.didi.global.merchant.business.setting.storage.SettingConfig;
import com.garmetro.didi.global.merchant.business.settings.domain.SettingsFacade;

import io.reactivex.processors.BehaviorProcessor;

public class TtsSettingPresenter extends DialogPage2<TtsSettingView> {

    /**
     * Seeded with the stored config so a subscriber receives a value at once, before the server
     * fetch returns.
     */
    private BehaviorProcessor<SettingConfig> configSubject =
            BehaviorProcessor.createDefault(SettingsFacade.getSettingConfig());

    @Override
    protected void onCreate() {
        super.onCreate();
        loadConfig();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Completing the processor ends every subscription, so no further configs reach the view
        // after this point.
        configSubject.onComplete();
    }

    BehaviorProcessor<SettingConfig> getConfigSubject() {
        return configSubject;
    }

    /**
     * value is the server-side count for itemKey; the callers in this document pass -1, 0, 1 or 3.
     * A null updater skips both the local update and the re-emit.
     */
    void saveConfig(String itemKey, @IntRange(from = -1) int value, FuncUtils.Func1<SettingConfig, SettingConfig> updater) {
        MerchantLoading.show();
        RepoFactory.getRepo(MerchantRepo.class).updateShopConfig(getScopeContext(), itemKey, value, new BaseRpcCallback<Object>() {
            @Override
            public void onRpcSuccess(Object entity) {
                if (updater != null) {
                    // The local change is applied only after the server accepts it, so a rejected
                    // save never reaches storage.
                    applyConfig(updater);
                }
                MerchantLoading.hide();
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                super.onRpcFailure(e);
                if (updater != null) {
                    // Emitting the unchanged value makes subscribers render the stored config
                    // again, undoing any option state shown during the failed save.
                    configSubject.onNext(configSubject.getValue());
                }
                MerchantLoading.hide();
            }
        });
    }

    void applyConfig(FuncUtils.Func1<SettingConfig, SettingConfig> func) {
        // getValue returns null once the processor has completed, so the stored config is read as
        // a fallback.
        SettingConfig cfg = configSubject.getValue();
        SettingConfig newCfg = func.apply(cfg == null ? SettingsFacade.getSettingConfig() : cfg);
        configSubject.onNext(newCfg);
        // Persisting here means every path that changes the config, the server merge as well as
        // user actions, also updates local storage.
        persistConfig(newCfg);
    }

    private void loadConfig() {
        MerchantLoading.show();
        RepoFactory.getRepo(MerchantRepo.class).fetchTtsConfig(getScopeContext(), new BaseRpcCallback<ShopTtsConfEntity>() {
            @Override
            public void onRpcSuccess(ShopTtsConfEntity value) {
                // The loading indicator is hidden before the merge, and a null body is dropped by
                // applyShopTtsConfig.
                MerchantLoading.hide();
                applyShopTtsConfig(value);
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                super.onRpcFailure(e);
                MerchantLoading.hide();
            }
        });
    }

    private void applyShopTtsConfig(ShopTtsConfEntity value) {
        if (value == null) {
            return;
        }
        applyConfig(config -> {
            return mergeShopTtsConf(value, config);
        });
    }

    /**
     * Copies only the six repeat counts from the server. voicePrompt keeps its locally stored
     * value.
     */
    private static SettingConfig mergeShopTtsConf(ShopTtsConfEntity cfg, SettingConfig local) {
        // local is changed in place and returned, so the emitted value is the same object.
        // Example: a server newOrder of -1 over a local newOrderPrompt of 3 leaves newOrderPrompt
        // at -1.
        local.newOrderPrompt = cfg.newOrder;
        local.businessHoursPrompt = cfg.bizTime;
        local.reminderPrompt = cfg.urgeOrder;
        local.orderCancelPrompt = cfg.orderCancel;
        local.deviceFailPrompt = cfg.deviceError;
        local.deliverEtaPrompt = cfg.deliverETA;
        return local;
    }

    private void persistConfig(SettingConfig config) {
        SettingsFacade.saveSettingConfig(config);
    }

}
