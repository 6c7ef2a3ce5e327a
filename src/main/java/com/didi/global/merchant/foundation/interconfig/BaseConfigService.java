/*
 * Wraps whichever BaseConfigApi implementation ServiceLoader supplies in a lazily created
 * singleton. Every method forwards to that implementation. When none was found, the methods return
 * false or null instead of throwing, so callers must handle null region, country and language.
 */
package com.didi.global.merchant.foundation.interconfig;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * 对 BaseConfig service 的 spi 封装
 */
public final class BaseConfigService implements BaseConfigApi {

    /**
     * Resolved once in the constructor and never reassigned. An implementation that only becomes
     * available later is never picked up by this instance.
     */
    private final BaseConfigApi delegate;

    public static final BaseConfigService getInstance() {
        return BaseConfigService.Singleton.INSTANCE;
    }

    private BaseConfigService() {
        delegate = ServiceLoader.load(BaseConfigApi.class).get();
    }

    @Override
    public final boolean isEnabled() {
        // If no implementation was loaded, isEnabled returns false and the getters return null.
        BaseConfigApi api = delegate;
        return api != null && api.isEnabled();
    }

    @Override
    public final String getRegion() {
        BaseConfigApi api = delegate;

        return api != null ? api.getRegion() : null;
    }

    @Override
    public final String getCountryCode() {
        BaseConfigApi api = delegate;

        return api != null ? api.getCountryCode() : null;
    }

    @Override
    public final String getLanguage() {
        BaseConfigApi api = delegate;
        return api != null ? api.getLanguage() : null;
    }

    /**
     * 使用内部类构建单例模式
     */
    private static final class Singleton {
        private Singleton() {
        }

        /* package */
        static final BaseConfigService INSTANCE = new BaseConfigService();
    }
}
