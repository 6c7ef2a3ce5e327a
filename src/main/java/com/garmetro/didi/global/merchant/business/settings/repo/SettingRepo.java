/*
 * Declares the settings repository surface as an abstract Repo with no state type, covering shop
 * binding, local setting config, print mode and template, upgrade checks, and fetching and
 * updating remote settings. Every method except applyConfig throws a RuntimeException by default.
 * A concrete subclass must therefore override each method its callers use, while applyConfig is an
 * empty default.
 */
package com.garmetro.didi.global.merchant.business.settings.repo;

import android.content.Context;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.app.nova.skeleton.repo.Repo;
import com.didi.foundation.sdk.upgrade.UpgradeEntity;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.setting.storage.SettingConfig;
import com.garmetro.didi.global.merchant.business.setting.storage.SettingUnique;
import com.garmetro.didi.global.merchant.business.settings.entity.IntFlag;
import com.garmetro.didi.global.merchant.business.settings.entity.NamedEntity;

import io.reactivex.functions.BiConsumer;
import io.reactivex.processors.BehaviorProcessor;

public abstract class SettingRepo extends Repo<Void> {
    public void bindShop(Shop shop) {
        throw new RuntimeException("Can not call RepoInterface");
    }

    public SettingConfig getSettingConfig() {
        throw new RuntimeException("Can not call RepoInterface");
    }

    /**
     * Unlike the other methods, calling this on the base class does nothing instead of throwing.
     */
    public void applyConfig(SettingConfig config) {

    }

    public int getPrintMode() {
        throw new RuntimeException("Can not call RepoInterface");
    }

    public void setPrintMode(int printMode) {
        throw new RuntimeException("Can not call RepoInterface");
    }

    public boolean isAutoPrintEnabled() {
        throw new RuntimeException("Can not call RepoInterface");
    }

    public boolean isTestPrintEnabled() {
        throw new RuntimeException("Can not call RepoInterface");
    }

    public void setTemplateType(int templateType) {
        throw new RuntimeException("Can not call RepoInterface");
    }

    /**
     * The result and the error arrive together through one BiConsumer, not through separate
     * success and failure callbacks.
     */
    public void checkUpgrade(NovaPage nova, Context context, BiConsumer<UpgradeEntity, Throwable> callback) {
        throw new RuntimeException("Can not call RepoInterface");
    }

    public SettingUnique getSettingUnique() {
        throw new RuntimeException("Can not call RepoInterface");
    }

    public void fetchSettings(NovaPage nova, BaseRpcCallback<NamedEntity> callback) {
        throw new RuntimeException("Can not call RepoInterface");
    }

    /**
     * A BehaviorProcessor replays its latest IntFlag to each new subscriber.
     */
    public BehaviorProcessor<IntFlag> getSettingsProcessor() {
        throw new RuntimeException("Can not call RepoInterface");
    }

    public void fetchShopSettings(NovaPage nova, BaseRpcCallback<IntFlag> callback) {
        throw new RuntimeException("Can not call RepoInterface");
    }

    /**
     * The setting is passed as an int flag, and the callback's result type is Object.
     */
    public void updateSetting(NovaPage nova, int settingFlag, BaseRpcCallback<Object> callback) {
        throw new RuntimeException("Can not call RepoInterface");
    }
}
