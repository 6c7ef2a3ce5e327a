/*
 * Stand-in for the remote-toggle SDK's language adapter: the app language, from the foundation's
 * locale service.
 */
package com.didi.sdk.apollo.service;

import com.didi.foundation.sdk.swarm.LocaleLanguageService;
import com.didichuxing.swarm.toolkit.LanguageService;

public class ApolloLanguageService implements LanguageService {

    private final LocaleLanguageService delegate = new LocaleLanguageService();

    @Override
    public String getCurrentLanguage() {
        return delegate.getCurrentLanguage();
    }

    @Override
    public void addOnLanguageChangedListener(OnLanguageChangedListener listener) {
        delegate.addOnLanguageChangedListener(listener);
    }
}
