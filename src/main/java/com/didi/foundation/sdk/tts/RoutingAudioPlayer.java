/*
 * Chooses per PlayData whether the shared IAudioService or a LocalAudioPlayer speaks it, and plays
 * a linked chain of PlayData items one after another. Both players are initialized with this
 * object as their listener, so their completions return to onPlaybackComplete. That method starts
 * the next item or, after the last one, wakes threads waiting on lock and informs the caller's
 * listener.
 */
package com.didi.foundation.sdk.tts;

import android.content.Context;

/**
 * 内部tts播放器,可根据{@link PlayData}来决定调用方式,->到达tts服务,还是sdk默认的tts播放器
 */

public class RoutingAudioPlayer extends BaseAudioPlayer {

    private PlaybackListener listener;
    private PlayData currentData;
    private AudioPlayer currentPlayer;
    private final AudioPlayer audioService = IAudioService.getInstance();
    private final AudioPlayer fallbackPlayer = new LocalAudioPlayer();

    @Override
    public void initialize(PlaybackListener listener, Context context) {
        this.listener = listener;
        audioService.initialize(this, context);
        fallbackPlayer.initialize(this,context);
    }


    @Override
    public void play(PlayData data) {
        currentData = data;
        // The player is chosen again for each item, so one chain can mix both players.
        currentPlayer =  data.useAudioService ? audioService : fallbackPlayer;
        currentPlayer.play(data);
    }

    @Override
    public void stop() {
        if(currentPlayer != null) {
            currentPlayer.stop();
            // With currentData cleared, a later completion from the stopped player ends the chain
            // instead of playing the next item.
            currentData = null;
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

    @Override
    public void shutdown() {
        audioService.shutdown();
        fallbackPlayer.shutdown();
    }

    @Override
    public void onPlaybackComplete() {
        // Walks the PlayData chain through getNext; only after the last item are lock waiters
        // woken and the caller's listener told.
        if(currentData != null  && currentData.getNext() != null) {
            currentData = currentData.getNext();
            play(currentData);
        } else {
            synchronized (lock) {
                lock.notifyAll();
            }
            if (listener != null) {
                listener.onPlaybackComplete();
            }
        }
    }
}
