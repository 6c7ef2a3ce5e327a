package com.didi.foundation.sdk.push;

import android.content.Context;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Singleton that forwards every call to the loaded PushServiceProvider, if one exists.
 */
public final class PushService implements PushServiceProvider {

    private static final class Singleton {
        static final PushService INSTANCE = new PushService();
    }

    public static PushService getInstance() {
        return Singleton.INSTANCE;
    }

    /** Resolved once; with no provider each call does nothing. */
    private final PushServiceProvider delegate;

    private PushService() {
        delegate = ServiceLoader.load(PushServiceProvider.class).get();
    }

    @Override
    public void init(Context context, PushConfig config, LogCallback callback) {
        if (delegate != null) {
            delegate.init(context, config, callback);
        }
    }

    @Override
    public void start(Context context, PushConfig config) {
        if (delegate != null) {
            delegate.start(context, config);
        }
    }

    @Override
    public void stop() {
        if (delegate != null) {
            delegate.stop();
        }
    }

    @Override
    public void addListener(PushListener listener) {
        if (delegate != null) {
            delegate.addListener(listener);
        }
    }

    @Override
    public void removeListener(PushListener listener) {
        if (delegate != null) {
            delegate.removeListener(listener);
        }
    }

    @Override
    public int getPushType() {
        return delegate != null ? delegate.getPushType() : 0;
    }
}
