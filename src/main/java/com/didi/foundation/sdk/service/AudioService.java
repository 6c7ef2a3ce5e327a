package com.didi.foundation.sdk.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.foundation.sdk.tts.LocalAudioPlayer;
import com.didi.foundation.sdk.tts.PlayData;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays voice prompts one at a time, in priority order: a prompt waits until the one playing is
 * done, and waiting prompts of higher priority go first (same priority: first come, first
 * played). Calls may come from any thread; playback runs on the main thread.
 */
public final class AudioService {

    private static final class Singleton {
        static final AudioService INSTANCE = new AudioService();
    }

    public static AudioService getInstance() {
        return Singleton.INSTANCE;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<PlayData> queue = new ArrayList<>();
    private LocalAudioPlayer player;
    private PlayData playing;

    private AudioService() {
    }

    public synchronized boolean isInitialized() {
        return player != null;
    }

    public synchronized void init(Context context) {
        if (player == null) {
            player = new LocalAudioPlayer();
            player.initialize(() -> mainHandler.post(this::onPlaybackComplete), context);
        }
    }

    public synchronized void play(PlayData data) {
        int i = 0;
        while (i < queue.size() && queue.get(i).getPriority().compareTo(data.getPriority()) <= 0) {
            i++;
        }
        queue.add(i, data);
        mainHandler.post(this::playNext);
    }

    /** Stops the prompt playing and drops the waiting ones. */
    public synchronized void stop() {
        queue.clear();
        playing = null;
        if (player != null) {
            player.stop();
        }
    }

    /** Drops the waiting prompts. */
    public synchronized void clear() {
        queue.clear();
    }

    /** Stops playing; init must run again before the next prompt. */
    public synchronized void release() {
        stop();
        if (player != null) {
            player.shutdown();
            player = null;
        }
    }

    private synchronized void playNext() {
        if (playing != null || player == null || queue.isEmpty()) {
            return;
        }
        playing = queue.remove(0);
        player.play(playing);
    }

    private synchronized void onPlaybackComplete() {
        playing = null;
        playNext();
    }
}
