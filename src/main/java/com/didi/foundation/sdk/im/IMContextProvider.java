/*
 * Abstract bridge the app subclasses to give the IM SDK its identity, its environment and its UI
 * hooks. Every method is abstract, so a subclass must supply all of them.
 */
package com.didi.foundation.sdk.im;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.beatles.im.access.audio.IMAudioConfig;
import com.didi.beatles.im.access.utils.IMBusinessConfig;

import java.util.Locale;
import java.util.Map;

/**
 * What the IM SDK asks of the app, registered through SPI: its ids, version, device and locale,
 * the screen that IM notifications open and how it opens an action, the icons and the audio and
 * business setups.
 */
public abstract class IMContextProvider {

    /**
     * The numeric ids by which the IM SDK identifies the app and the business.
     */
    public abstract int getAppId();

    public abstract int getBusinessId();

    /**
     * Must not return null, as the NonNull annotation requires.
     */
    @NonNull
    public abstract Locale getLocale();

    public abstract String getDeviceId();

    public abstract String getAppVersion();

    public abstract Class<?> getMainActivityClass();

    /** Whether the screen of getMainActivityClass is running. */
    public abstract boolean isMainActivityAlive();

    public abstract boolean isPad();

    /**
     * Environment flags the IM SDK reads: tablet layout, global build and debug mode.
     */
    public abstract boolean isGlobal();

    public abstract boolean isDebug();

    /** Opens the action of an IM notification; false when nothing could be opened. */
    public abstract boolean openAction(Context context, String action);

    /**
     * The audio and business setups the IM SDK applies.
     */
    public abstract IMAudioConfig getAudioConfig();

    public abstract IMBusinessConfig getBusinessConfig();

    /** Icon name -> drawable id. */
    public abstract Map<String, Integer> getIconMap();
}
