package com.didi.foundation.sdk.tts;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.util.List;

/**
 * Plays a prompt's raw clips one after another with MediaPlayer, then tells its listener. A clip
 * that cannot be played is skipped.
 */
public class LocalAudioPlayer extends BaseAudioPlayer {

    private static final String TAG = "LocalAudioPlayer";

    private Context context;
    private PlaybackListener listener;
    private MediaPlayer mediaPlayer;
    private List<Integer> clips;
    private int next;

    @Override
    public void initialize(PlaybackListener listener, Context context) {
        this.listener = listener;
        this.context = context.getApplicationContext();
    }

    @Override
    public void play(PlayData data) {
        releasePlayer();
        clips = data.getRawIds();
        next = 0;
        playNext();
    }

    private void playNext() {
        while (clips != null && next < clips.size()) {
            int rawId = clips.get(next++);
            try {
                MediaPlayer player = MediaPlayer.create(context, rawId);
                if (player == null) {
                    continue;
                }
                mediaPlayer = player;
                player.setOnCompletionListener(mp -> {
                    releasePlayer();
                    playNext();
                });
                player.start();
                return;
            } catch (RuntimeException e) {
                Log.w(TAG, "clip " + rawId + " not played", e);
                releasePlayer();
            }
        }
        clips = null;
        onPlaybackComplete();
    }

    @Override
    public void onPlaybackComplete() {
        if (listener != null) {
            listener.onPlaybackComplete();
        }
    }

    @Override
    public void stop() {
        clips = null;
        releasePlayer();
    }

    @Override
    public void shutdown() {
        stop();
    }

    private void releasePlayer() {
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player != null) {
            player.setOnCompletionListener(null);
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // not started or already stopped
            }
            player.release();
        }
    }
}
