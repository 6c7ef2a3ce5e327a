/*
 * Stand-in for the Swarm toolkit: the app language as a service.
 */
package com.didichuxing.swarm.toolkit;

public interface LanguageService {

    String getCurrentLanguage();

    void addOnLanguageChangedListener(OnLanguageChangedListener listener);

    interface OnLanguageChangedListener {
        void onLanguageChanged(String oldLanguage, String newLanguage);
    }
}
