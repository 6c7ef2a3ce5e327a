/*
 * Exposes one shared Upgrader that forwards every call to an implementation found once through
 * ServiceLoader when the singleton is built. If that lookup yields null, each void method does
 * nothing and hasNewVersion returns false, so callers need no null check of their own.
 */
package com.didi.foundation.sdk.upgrade;

import android.content.Context;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * 下载升级服务，委托给通过 SPI 加载的实现
 */
@SuppressWarnings("AlibabaAbstractClassShouldStartWithAbstractNaming")
public final class UpgradeService implements Upgrader {

    private final Upgrader delegate;

    /**
     * Runs once, on the first getInstance call, and the delegate found here is kept for the
     * instance's whole lifetime.
     */
    private UpgradeService() {
        delegate = ServiceLoader.load(Upgrader.class).get();
    }

    public static final UpgradeService getInstance() {
        return Singleton.INSTANCE;
    }

    @Override
    public final void startUpgrade(String currentVersion, Context context, String pId, String passengerId, String token,
            double lat, double lng, UpgradeListener upgradeListener, UpgradeCallback upgradeCallback) {
        if (delegate != null) {
            delegate.startUpgrade(currentVersion, context, pId, passengerId, token, lat, lng, upgradeListener,
                    upgradeCallback);
        }
    }

    @Override
    public final void checkUpgrade(Context context, String version, String channelId) {
        if (delegate != null) {
            delegate.checkUpgrade(context, version, channelId);
        }
    }

    @Override
    public final boolean hasNewVersion(String currentVersion) {
        // Short-circuits, so a missing delegate reports no new version instead of throwing.
        return delegate != null && delegate.hasNewVersion(currentVersion);
    }

    @Override
    public final void startDownload(Context context, UpgradeEntity entity, DownloadListener downloadListener) {
        if (delegate != null) {
            delegate.startDownload(context, entity, downloadListener);
        }
    }

    /**
     * The JVM initializes this holder only on first access, which gives lazy, thread-safe
     * creation.
     */
    private static final class Singleton {

        static final UpgradeService INSTANCE = new UpgradeService();
    }
}
