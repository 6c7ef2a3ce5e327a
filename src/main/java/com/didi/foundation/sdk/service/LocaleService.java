package com.didi.foundation.sdk.service;

import android.content.Context;
import android.content.Intent;

import com.didi.foundation.sdk.application.FoundationApplicationListener;
import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.Locale;

/**
 * Singleton that forwards every call to the loaded LocaleServiceProvider, setting it up with the
 * Application on first use. With no provider each call does nothing.
 */
public final class LocaleService implements LocaleServiceProvider {

    private static final class Singleton {
        static final LocaleService INSTANCE = new LocaleService();
    }

    public static LocaleService getInstance() {
        return Singleton.INSTANCE;
    }

    private final LocaleServiceProvider delegate;
    private boolean initialized;

    private LocaleService() {
        delegate = ServiceLoader.load(LocaleServiceProvider.class).get();
    }

    private synchronized LocaleServiceProvider provider() {
        if (!initialized && delegate != null && FoundationApplicationListener.getApplication() != null) {
            init(FoundationApplicationListener.getApplication());
        }
        return delegate;
    }

    @Override
    public synchronized void init(Context context) {
        if (delegate != null) {
            delegate.init(context);
            initialized = true;
        }
    }

    @Override
    public Context wrapContext(Context context) {
        return provider() != null ? delegate.wrapContext(context) : context;
    }

    @Override
    public Locale getLocale() {
        return provider() != null ? delegate.getLocale() : null;
    }

    @Override
    public String getCurrentLocaleTag() {
        return provider() != null ? delegate.getCurrentLocaleTag() : null;
    }

    @Override
    public Locale resolveSwitchLocale(Intent intent, Locale targetLocale) {
        return provider() != null ? delegate.resolveSwitchLocale(intent, targetLocale) : null;
    }

    @Override
    public void addOnLocaleChangedListener(OnLocaleChangedListener listener) {
        if (provider() != null) {
            delegate.addOnLocaleChangedListener(listener);
        }
    }

    @Override
    public void removeOnLocaleChangedListener(OnLocaleChangedListener listener) {
        if (provider() != null) {
            delegate.removeOnLocaleChangedListener(listener);
        }
    }
}
