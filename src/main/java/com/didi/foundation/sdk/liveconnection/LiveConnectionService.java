/*
 * Gives the app a single LiveConnectionManager whose work is done by an implementation found
 * through the SPI ServiceLoader. That implementation is looked up once, when the singleton is
 * created.
 */
package com.didi.foundation.sdk.liveconnection;

import android.content.Context;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Singleton that forwards every call to the loaded LiveConnectionManager implementation, if one exists.
 */
public final class LiveConnectionService implements LiveConnectionManager {

    /**
     * Holder-class idiom. INSTANCE is built only when getInstance first touches Singleton, and the
     * JVM's class initialization makes that creation happen once, even across threads.
     */
    private static final class Singleton {
        final static LiveConnectionService INSTANCE = new LiveConnectionService();
    }

    public final static LiveConnectionService getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * Final, so the implementation chosen at construction is kept for the life of the process.
     */
    private final LiveConnectionManager delegate;

    private LiveConnectionService() {
        // If get() yields null, every method becomes a no-op. isConnected then returns false and
        // getCallback returns null, so callers must handle those values.
        delegate = ServiceLoader.load(LiveConnectionManager.class).get();
    }

    @Override
    public final void start(Context context, ConnectionParams params) {
        if (delegate != null) {
            delegate.start(context, params);
        }
    }

    @Override
    public final void connect() {
        if (delegate != null) {
            delegate.connect();
        }
    }

    @Override
    public final void stop() {
        if (delegate != null) {
            delegate.stop();
        }
    }

    @Override
    public final void pause() {
        if (delegate != null) {
            delegate.pause();
        }
    }

    @Override
    public final void resume() {
        if (delegate != null) {
            delegate.resume();
        }
    }

    @Override
    public final boolean isConnected() {
        // Short-circuits, so the delegate is only queried when one exists.
        return delegate != null && delegate.isConnected();
    }

    @Override
    public final void addStateListener(StateListener listener) {
        if (delegate != null) {
            delegate.addStateListener(listener);
        }
    }

    @Override
    public final void removeStateListener(StateListener listener) {
        if (delegate != null) {
            delegate.removeStateListener(listener);
        }
    }

    @Override
    public final void addMessageListener(MessageListener listener) {
        if (delegate != null) {
            delegate.addMessageListener(listener);
        }
    }

    @Override
    public final void removeMessageListener(MessageListener listener) {
        if (delegate != null) {
            delegate.removeMessageListener(listener);
        }
    }

    @Override
    public final void setCallback(ConnectionCallback callback) {
        if (delegate != null) {
            delegate.setCallback(callback);
        }
    }

    @Override
    public final ConnectionCallback getCallback() {
        // Returns null both when no delegate exists and when the delegate has no callback, so
        // callers cannot tell the two cases apart.
        return delegate != null ? delegate.getCallback() : null;
    }
}
