package com.didi.foundation.sdk.service;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The language tags (e.g. "en-US") the app offers, supplied through the SPI registry.
 */
public interface LanguageListProvider {

    @NonNull
    List<String> getSupportedLanguages();
}
