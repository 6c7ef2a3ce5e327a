/*
 * Backs the merchant settings: a local configuration kept in merchant storage under one key, an
 * in-memory tab stream and settings-state stream, an app upgrade check, and several account RPCs.
 * onInit creates both processors and onRelease completes them, so every stream method must run
 * between those two calls. Subscriptions and RPCs are bound to a NovaPage when one is given; with
 * a null page they are left unbound. Print-related reads and writes first check that both a shop
 * id and a login user id exist, and fall back to defaults otherwise.
 */
package com.garmetro.didi.global.merchant.business.setting;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.foundation.sdk.location.LocationService;
import com.didi.foundation.sdk.upgrade.UpgradeCallback;
import com.didi.foundation.sdk.upgrade.UpgradeEntity;
import com.didi.foundation.sdk.upgrade.UpgradeService;
import com.didi.global.merchant.foundation.ability.env.EnvironmentRepo;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.interconfig.MerchantLoginService;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.support.DisposableCanceller;
import com.didi.global.merchant.foundation.utility.support.ErrorLogConsumer;
import com.didi.sdk.util.StringUtils;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.foundation.rpc.Rpc;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.home.entity.LawInfoEntity;
import com.garmetro.didi.global.merchant.business.setting.storage.SettingConfig;
import com.garmetro.didi.global.merchant.business.setting.storage.SettingUnique;
import com.garmetro.didi.global.merchant.business.settings.entity.IntFlag;
import com.garmetro.didi.global.merchant.business.settings.entity.NamedEntity;
import com.garmetro.didi.global.merchant.business.settings.repo.SettingRepo;
import com.garmetro.didi.global.merchant.common.net.MerchantRpcServices;
import com.garmetro.didi.global.merchant.common.storage.MerchantStorageManager;
import com.garmetro.didi.global.merchant.common.storage.StorageUpdater;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.PublishProcessor;

public class SettingServiceImpl extends SettingRepo {

    /**
     * Delivers each template type passed to setTemplateType only to observers subscribed at that
     * moment; no value is replayed.
     */
    private PublishProcessor<Integer> tabProcessor;
    /**
     * Starts with an empty IntFlag, so a new subscriber receives the latest state at once.
     */
    private BehaviorProcessor<IntFlag> settingStateProcessor;

    /**
     * Returns null before onInit has run.
     */
    @Override
    public BehaviorProcessor<IntFlag> getSettingsProcessor() {
        return settingStateProcessor;
    }

    /**
     * Completed processors accept no more items, so after onRelease this must run again
     * before the service is used.
     */
    @Override
    protected void onInit() {
        super.onInit();
        tabProcessor = PublishProcessor.create();
        settingStateProcessor = BehaviorProcessor.createDefault(new IntFlag());
        StorageUpdater.updateSettings();
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Completing ends current subscriptions normally; observers get onComplete rather than an
        // error.
        tabProcessor.onComplete();
        settingStateProcessor.onComplete();
    }

    @Override
    public void attachRpc(NovaPage page, Rpc rpc) {
        // A null page skips the base attach, so the rpc runs unbound; the fetch methods below go
        // through this same check.
        if (page != null) {
            super.attachRpc(page, rpc);
        }
    }

    /**
     * Ties the subscription to the page by binding a canceller to its scope. With a null page,
     * nothing here ever disposes it.
     */
    private void trackDisposable(NovaPage page, Disposable disposable) {
        if (page != null) {
            bindToScope(page, new DisposableCanceller(disposable));
        }
    }

    public void observeTabs(NovaPage page, Consumer<Integer> consumer) {
        // Values from setTemplateType are moved to the main thread before reaching consumer, and
        // errors go to ErrorLogConsumer. Requires onInit first, since tabProcessor is null until
        // then.
        Disposable disposable = tabProcessor
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, new ErrorLogConsumer());
        trackDisposable(page, disposable);
    }

    @Override
    public void setTemplateType(int newTemplate) {
        // With no subscriber the value is dropped.
        tabProcessor.onNext(newTemplate);
    }

    @NonNull
    @Override
    public SettingConfig getSettingConfig() {
        // Callers such as setPrintMode and bindShop edit the returned object and then write it
        // back with applyConfig.
        SettingConfig storedObject = MerchantStorageManager.getInstance().getData("storage.setting.config", SettingConfig.class);
        // With nothing stored, a fresh config starts with receiverOrderType 1; its other fields
        // then go through the same -100 checks below.
        if (storedObject == null) {
            storedObject = new SettingConfig();
            storedObject.receiverOrderType = 1;
        }
        // Each prompt field holding -100 is replaced before returning: newOrderPrompt becomes 3,
        // deliverEtaPrompt 0, and the other four take SettingConfig.defaultValue(). These
        // replacements are not written back unless a caller passes the object to applyConfig.
        if (storedObject.newOrderPrompt == -100) {
            storedObject.newOrderPrompt = 3;
        }
        if (storedObject.businessHoursPrompt == -100) {
            storedObject.businessHoursPrompt = SettingConfig.defaultValue();
        }
        if (storedObject.reminderPrompt == -100) {
            storedObject.reminderPrompt = SettingConfig.defaultValue();
        }
        if (storedObject.orderCancelPrompt == -100) {
            storedObject.orderCancelPrompt = SettingConfig.defaultValue();
        }
        if (storedObject.deviceFailPrompt == -100) {
            storedObject.deviceFailPrompt = SettingConfig.defaultValue();
        }
        if (storedObject.deliverEtaPrompt == -100) {
            storedObject.deliverEtaPrompt = 0;
        }
        return storedObject;
    }

    @Override
    public void applyConfig(SettingConfig config) {
        // Overwrites the whole stored config under the same key that getSettingConfig reads.
        MerchantStorageManager.getInstance().putObject("storage.setting.config", config);
    }

    @Override
    public int getPrintMode() {
        // Without both a shop id and a user id the mode is 1 and storage is not read.
        if (isUniqueIncomplete()) {
            return 1;
        }
        SettingConfig settingConfig = getSettingConfig();
        return settingConfig != null ? settingConfig.receiverOrderType : 1;
    }

    @Override
    public void setPrintMode(int newMode) {
        // Without both ids the write is dropped silently, so getPrintMode keeps answering 1.
        if (isUniqueIncomplete()) {
            return;
        }
        SettingConfig settingConfig = getSettingConfig();
        if (settingConfig != null) {
            settingConfig.receiverOrderType = newMode;
        } else {
            settingConfig = new SettingConfig();
            settingConfig.receiverOrderType = newMode;
        }
        // Saves the whole config, including any -100 replacements made while reading it.
        applyConfig(settingConfig);
    }

    @Override
    public void bindShop(Shop shop) {
        if (shop == null) {
            return;
        }
        String shopId = shop.getShopId();
        String loginUserId = MerchantLoginService.getInstance().getUserId();
        if (TextUtils.isEmpty(shopId) || TextUtils.isEmpty(loginUserId)) {
            return;
        }
        SettingConfig config = getSettingConfig();
        // Writes only when the value must change: an enabled shop moves the mode to 2, and a
        // disabled shop moves it from 2 back to 1. For example, an enabled shop already at 2
        // causes no write, and a disabled shop with any value other than 2 keeps that value.
        if (shop.isEnabled() && config.receiverOrderType != 2) {
            config.receiverOrderType = 2;
            applyConfig(config);
        } else if (!shop.isEnabled() && config.receiverOrderType == 2) {
            config.receiverOrderType = 1;
            applyConfig(config);
        }
    }

    @Override
    public boolean isAutoPrintEnabled() {
        if (isUniqueIncomplete()) {
            return false;
        }
        SettingConfig settingConfig = getSettingConfig();
        return settingConfig != null ? settingConfig.printerEnable : false;
    }

    @Override
    public boolean isTestPrintEnabled() {
        if (isUniqueIncomplete()) {
            return false;
        }
        SettingConfig settingConfig = getSettingConfig();
        // Reports the stored autoPrintReceipt flag.
        return settingConfig != null ? settingConfig.autoPrintReceipt : false;
    }

    @Override
    public SettingUnique getSettingUnique() {
        // group is the current shop's id, or "" when the repo has no shop; name is the login user
        // id. An empty part makes isUniqueIncomplete true.
        Shop shop = RepoFactory.getRepo(MerchantRepo.class).getShop();
        String group = shop != null ? shop.getShopId() : "";
        String name = MerchantLoginService.getInstance().getUserId();
        return new SettingUnique(group, name);
    }

    private boolean isUniqueIncomplete() {
        // True when either the group or the name is empty; this is the gate used by the print
        // getters and the print setter.
        return StringUtils.isEmpty(getSettingUnique().group) || StringUtils.isEmpty(getSettingUnique().name);
    }

    @Override
    public void checkUpgrade(NovaPage page, Context context, final BiConsumer<UpgradeEntity, Throwable> callback) {
        // The access key, the user id (passed as the token) and the login time as a decimal string
        // are read once here and captured for the request.
        final String ak = MerchantLoginService.getInstance().getAccessKey();
        final String token = MerchantLoginService.getInstance().getUserId();
        final String timestamp = String.valueOf(MerchantLoginService.getInstance().getLoginTime());
        DIDILocation location = LocationService.getInstance().getLastLocation();
        // With no last known location, both coordinates are sent as 0.0.
        double lat = location != null ? location.getLatitude() : 0.0;
        double lng = location != null ? location.getLongitude() : 0.0;
        // Only the application context is captured, so the pending request keeps no reference to
        // the calling page's context.
        final Context applicationContext = context.getApplicationContext();
        final double finalLat = lat;
        final double finalLng = lng;
        // The emitter is completed from the UpgradeCallback, so callback receives either (entity,
        // null) or (null, error) on the main thread; the request itself starts on the subscribing
        // thread, since no subscribeOn is set.
        Disposable disposable = Single.<UpgradeEntity>create(emitter -> requestUpgrade(applicationContext, timestamp, ak, token, finalLat, finalLng, emitter))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
        trackDisposable(page, disposable);
    }

    private void requestUpgrade(Context context, String timestamp, String ak, String token, double lat, double lng, SingleEmitter<UpgradeEntity> emitter) throws Exception {
        EnvironmentRepo environmentRepo = RepoFactory.getRepo(EnvironmentRepo.class);
        // The online flag of the current environment picks between the online and test upgrade
        // endpoints; progress messages from the service are routed to logUpgrade.
        UpgradeService.getInstance().startUpgrade(environmentRepo.getEnvironment().online ? "https://upgrade.example" : "https://upgrade-test.example/", context, timestamp, ak, token, lat, lng,
            message -> logUpgrade(message), new UpgradeCallback() {
                    @Override
                    public void onSuccess(UpgradeEntity upgradeEntity) {
                        // A success with no entity is tracked as a business error and handed to
                        // the caller as an error, so callback never gets a null entity without an
                        // error.
                        if (upgradeEntity != null) {
                            emitter.onSuccess(upgradeEntity);
                        } else {
                            MerchantTrackHelper.trackBizError("upgrade", "check_upgrade_failed", "", "empty");
                            emitter.onError(new Throwable());
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        // Code -1 is not tracked, but every failure still ends the Single with an
                        // error.
                        if (code != -1) {
                            MerchantTrackHelper.trackBizError("upgrade", "check_upgrade_failed", String.valueOf(code), "");
                        }
                        emitter.onError(new Throwable());
                    }
                });
    }

    private static void logUpgrade(String msg) {
        // Logged under the MerchantUpgrade tag with no format arguments.
        Logger.info("MerchantUpgrade", msg, new Object[0]);
    }

    @Override
    public void fetchSettings(NovaPage page, BaseRpcCallback<NamedEntity> callback) {
        // The rpc is built before the page check, so with a null page it is still created but not
        // attached.
        Rpc rpc = MerchantRpcServices.shopAccountService().checkAutoConfirm(callback);
        if (page != null) {
            attachRpc(page, rpc);
        }
    }

    public void fetchHomeInfo(NovaPage page, BaseRpcCallback<LawInfoEntity> callback) {
        Rpc rpc = MerchantRpcServices.shopAccountService().checkLegalVersion(callback);
        if (page != null) {
            attachRpc(page, rpc);
        }
    }

    public void reportStatus(NovaPage page, int type) {
        // The acknowledgement result goes nowhere; the success handler is empty.
        Rpc rpc = MerchantRpcServices.shopAccountService().ackLegalVersion(type, new BaseRpcCallback<Object>() {
            @Override
            public void onRpcSuccess(Object object) {

            }
        });

        if (page != null) {
            attachRpc(page, rpc);
        }
    }

    @Override
    public void fetchShopSettings(NovaPage page, BaseRpcCallback<IntFlag> callback) {
        // Results go straight to callback; settingStateProcessor is not updated here.
        Rpc rpc = MerchantRpcServices.shopAccountService().getSysSettingInfo(callback);
        if (page != null) {
            attachRpc(page, rpc);
        }
    }

    @Override
    public void updateSetting(NovaPage page, int stateFlag, BaseRpcCallback<Object> callback) {
        Rpc rpc = MerchantRpcServices.shopAccountService().updateOpenImSetting(stateFlag, callback);
        if (page != null) {
            attachRpc(page, rpc);
        }
    }
}
