/*
 * Wraps a provider class as a Callable whose every call reflectively builds a new instance through
 * the class's no-argument constructor.
 */
package com.didichuxing.foundation.spi;

import java.util.concurrent.Callable;

final class ProviderInstanceFactory implements Callable {
    final Class providerClass;

    ProviderInstanceFactory(Class c) {
        this.providerClass = c;
    }

    @Override
    public Object call() throws Exception {
        return providerClass.newInstance();
    }
}
