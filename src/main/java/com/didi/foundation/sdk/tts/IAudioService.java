/*
 * Singleton that forwards every AudioPlayer call to the implementation the SPI ServiceLoader
 * returns when the instance is built. The holder class defers that until getInstance is first
 * called. When the loader yields null, every call does nothing, so play then never produces a
 * completion callback.
 */
package com.didi.foundation.sdk.tts;

import android.content.Context;

import com.didichuxing.foundation.spi.ServiceLoader;

public final class IAudioService implements AudioPlayer {

    private final AudioPlayer delegate = ServiceLoader.load(AudioPlayer.class).get();

    private IAudioService() {
    }

    public static final IAudioService getInstance() {
                return Singleton.INSTANCE;
    }

    @Override
    public final void initialize(PlaybackListener listener, Context context) {
        if (delegate != null) {
            delegate.initialize(listener, context);
        }
    }

    @Override
    public final void play(PlayData text) {
        if (delegate != null) {
            delegate.play(text);
        }
    }

    @Override
    public final void stop() {
        if (delegate != null) {
            delegate.stop();
        }
    }

    @Override
    public final void shutdown() {
        if (delegate != null) {
            delegate.shutdown();
        }
    }

    private static final class Singleton {
        static final IAudioService INSTANCE = new IAudioService();
    }
}
