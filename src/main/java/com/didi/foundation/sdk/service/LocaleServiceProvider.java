package com.didi.foundation.sdk.service;

import android.content.Context;
import android.content.Intent;

import java.util.Locale;

/**
 * Keeps the app's locale: the one chosen, and contexts that show it.
 */
public interface LocaleServiceProvider {

    void init(Context context);

    Context wrapContext(Context context);

    Locale getLocale();

    String getCurrentLocaleTag();

    /** Switches to the supported locale nearest targetLocale; starts the intent, if any, after. */
    Locale resolveSwitchLocale(Intent intent, Locale targetLocale);

    void addOnLocaleChangedListener(OnLocaleChangedListener listener);

    void removeOnLocaleChangedListener(OnLocaleChangedListener listener);

    interface OnLocaleChangedListener {
        void onLocaleChanged(Locale oldLocale, Locale newLocale);
    }
}
