package com.didi.foundation.sdk.tts;

/**
 * 播报回调方法
 *
 */

public interface PlaybackListener {

    /**
     * 回调
     */
    void onPlaybackComplete();
}
