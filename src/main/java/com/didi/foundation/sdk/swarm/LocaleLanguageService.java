/*
 * Exposes the shared LocaleService to the swarm LanguageService API, converting the current locale
 * and each locale change into language tags with LocaleUtil.toLanguageTag. The constructor
 * registers one locale listener on the shared LocaleService instance. That listener passes each
 * old/new pair, as tags, to the listeners added here, in the order they were added.
 */
package com.didi.foundation.sdk.swarm;

import com.didi.foundation.sdk.service.LocaleService;
import com.didi.foundation.sdk.service.LocaleServiceProvider;
import com.didi.foundation.sdk.utils.LocaleUtil;
import com.didichuxing.swarm.toolkit.LanguageService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class LocaleLanguageService implements LanguageService {

    private List<OnLanguageChangedListener> listeners = new ArrayList<>();
    private final LocaleServiceProvider localeProvider = LocaleService.getInstance();

    public LocaleLanguageService() {
        localeProvider.addOnLocaleChangedListener(new LocaleServiceProvider.OnLocaleChangedListener() {
            @Override
            public void onLocaleChanged(Locale oldLocale, Locale newLocale) {
                if (listeners != null && !listeners.isEmpty()) {
                    for (Iterator<OnLanguageChangedListener> iter = listeners.iterator(); iter.hasNext(); ) {
                        OnLanguageChangedListener listener = iter.next();
                        listener.onLanguageChanged(LocaleUtil.toLanguageTag(oldLocale), LocaleUtil.toLanguageTag(newLocale));
                    }
                }
            }
        });
    }

    @Override
    public String getCurrentLanguage() {
        return LocaleUtil.toLanguageTag(localeProvider.getLocale());
    }

    @Override
    public void addOnLanguageChangedListener(OnLanguageChangedListener listener) {
        // Duplicates are skipped by equals, so a listener added twice is still notified once per
        // change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
