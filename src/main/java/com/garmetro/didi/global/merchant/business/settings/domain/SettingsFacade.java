/*
 * Static entry points over the settings repository from RepoLocator.getSettingRepo(), which each
 * method looks up again on every call. Local preferences (the SettingConfig object, print mode and
 * print flags) are read and written straight through to the repository. Shop settings go over RPC
 * with callbacks. Fetched or confirmed IntFlag values are pushed into the repository's settings
 * processor, and both observe methods build their streams from that same processor, so subscribers
 * receive each value published by fetchSystemSetting or updateSystemSetting.
 */
package com.garmetro.didi.global.merchant.business.settings.domain;

import android.content.Context;
import android.text.TextUtils;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.foundation.sdk.upgrade.UpgradeEntity;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.utility.support.TwoArgPredicate;
import com.didi.global.merchant.foundation.utility.utils.FuncUtils;
import com.garmetro.didi.global.merchant.business.setting.storage.SettingConfig;
import com.garmetro.didi.global.merchant.business.settings.entity.IntFlag;
import com.garmetro.didi.global.merchant.business.settings.entity.NamedEntity;
import com.garmetro.didi.global.merchant.business.settings.repo.SettingRepo;
import com.garmetro.didi.global.merchant.common.repo.RepoLocator;
import com.garmetro.didi.global.merchant.common.rx.Optional;

import io.reactivex.functions.BiConsumer;
import io.reactivex.Flowable;

public final class SettingsFacade {

    /**
     * The config returned by the repository is changed in place and handed back through
     * applyConfig, but only when newOrderPrompt actually differs. For example, with 1 stored,
     * status 1 writes nothing while status 0 saves.
     */
    public static void setConfigStatus(int status) {
        SettingConfig config = getSettingConfig();
        if (config.newOrderPrompt != status) {
            config.newOrderPrompt = status;
            saveSettingConfig(config);
        }
    }

    public static SettingConfig getSettingConfig() {
        return RepoLocator.getSettingRepo().getSettingConfig();
    }

    public static void saveSettingConfig(SettingConfig config) {
        RepoLocator.getSettingRepo().applyConfig(config);
    }

    public static void checkAppUpgrade(NovaPage page, Context context, BiConsumer<UpgradeEntity, Throwable> resultSub) {
        RepoLocator.getSettingRepo().checkUpgrade(page, context, resultSub);
    }

    /**
     * Reads the repository's print mode, the same value setCheckStatus writes.
     */
    public static int getCheckStatus() {
        return RepoLocator.getSettingRepo().getPrintMode();
    }

    public static void setCheckStatus(int status) {
        RepoLocator.getSettingRepo().setPrintMode(status);
    }

    /**
     * Returns the repository's auto-print flag.
     */
    public static boolean isSettingOpen() {
        return RepoLocator.getSettingRepo().isAutoPrintEnabled();
    }

    /**
     * Returns the repository's test-print flag.
     */
    public static boolean isTicketEnabled() {
        return RepoLocator.getSettingRepo().isTestPrintEnabled();
    }

    /**
     * Stores status as the repository's template type.
     */
    public static void setOpenState(int status) {
        RepoLocator.getSettingRepo().setTemplateType(status);
    }

    /**
     * Calls predicate once per RPC outcome with (show, notice). Show is true only for an entity
     * whose id is 0 and whose name is non-empty: id 0 with "Closed" gives (true, "Closed"), id 1
     * with "Closed" gives (false, "Closed"), and a null entity or a failure gives (false, "").
     */
    public static void fetchNotice(final NovaPage page, final TwoArgPredicate<Boolean, String> predicate) {
        RepoLocator.getSettingRepo().fetchSettings(page, new BaseRpcCallback<NamedEntity>() {
            // These defaults stay in place until a non-null entity arrives, so they are exactly
            // what onRpcFailure reports.
            String mNotice = "";
            boolean mIsShow = false;

            @Override
            public void onRpcSuccess(NamedEntity entity) {
                if (entity != null) {
                    this.mNotice =  entity.name;
                    mIsShow = entity.id == 0 && !TextUtils.isEmpty(this.mNotice);
                }

                predicate.func(mIsShow, mNotice);
            }

            @Override
            public void onRpcFailure(SFRpcException exception) {
                super.onRpcFailure(exception);

                predicate.func(mIsShow, mNotice);
            }
        });
    }

    /**
     * On success the received IntFlag is published to the shared processor before success runs, so
     * observers already hold the value inside that callback. Both callbacks may be null. failed
     * receives only the exception message.
     */
    public static void fetchSystemSetting(NovaPage page, Runnable success, FuncUtils.FuncVoid1<String> failed) {
        final SettingRepo settingsRepo = RepoLocator.getSettingRepo();
        RepoLocator.getSettingRepo().fetchShopSettings(page, new BaseRpcCallback<IntFlag>() {
            @Override
            public void onRpcSuccess(IntFlag setting) {
                settingsRepo.getSettingsProcessor().onNext(setting);
                if (success != null) {
                    success.run();
                }
            }

            @Override
            public void onRpcFailure(SFRpcException exception) {
                super.onRpcFailure(exception);
                if (failed != null) {
                    failed.apply(exception.getMessage());
                }
            }
        });
    }

    /**
     * Nothing is published until the server confirms. The IntFlag emitted on success is built
     * locally from isOpen rather than taken from a response, so observers update without a
     * refetch. On failure the processor keeps its previous value.
     */
    public static void updateSystemSetting(NovaPage page, int isOpen) {
        RepoLocator.getSettingRepo().updateSetting(page, isOpen, new BaseRpcCallback<Object>() {
            @Override
            public void onRpcSuccess(Object entity) {
                IntFlag setting = new IntFlag();
                setting.value = isOpen;
                RepoLocator.getSettingRepo().getSettingsProcessor().onNext(setting);
            }

            @Override
            public void onRpcFailure(SFRpcException exception) {
                super.onRpcFailure(exception);
            }
        });
    }

    /**
     * Wraps each published IntFlag, drops any item whose wrapper reports empty, and unwraps the
     * rest.
     */
    public static Flowable<IntFlag> observeSystemSetting() {
        return RepoLocator.getSettingRepo().getSettingsProcessor()
                .map(Optional::new)
                .filter(SettingsFacade::isWrappedDisabled)
                .map(Optional::getValue);
    }

    private static boolean isWrappedDisabled(Optional<IntFlag> wrapped) throws Exception {
        return !wrapped.isEmpty();
    }

    /**
     * Maps each published IntFlag to its isOn() result, keeps non-empty wrappers, and unwraps them
     * to Boolean.
     */
    public static Flowable<Boolean> observeOpenState() {
        return RepoLocator.getSettingRepo().getSettingsProcessor()
                .map(SettingsFacade::wrapSystemSetting)
                .filter(SettingsFacade::isNotEnabled)
                .map(Optional::getValue);
    }

    private static boolean isNotEnabled(Optional<Boolean> wrapped) throws Exception {
        return !wrapped.isEmpty();
    }

    private static Optional<Boolean> wrapSystemSetting(IntFlag setting) throws Exception {
        return new Optional<>(setting.isOn());
    }
}
