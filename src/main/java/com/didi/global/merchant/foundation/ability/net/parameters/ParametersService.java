/*
 * Exposes one process-wide ParameterSource and forwards getParameters to it. The provider is
 * loaded through the service loader when the holder class first initializes, which happens on the
 * first getInstance call. When no provider was loaded, getParameters returns null instead of a
 * map.
 */
package com.didi.global.merchant.foundation.ability.net.parameters;

import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.Map;

public final class ParametersService implements ParameterSource {
    private final ParameterSource provider;

    private ParametersService() {
        this.provider = ServiceLoader.load(ParameterSource.class).get();
    }

    private static final class Singleton {
        static final ParametersService INSTANCE = new ParametersService();
    }

    public static final ParametersService getInstance() {
        return Singleton.INSTANCE;
    }

    @Override
    public final Map<String, String> getParameters() {
        return provider != null ? provider.getParameters() : null;
    }
}
