package com.didi.foundation.sdk.tts;

import android.content.Context;

/**
 * 声音播放的接口定义
 *
 */

public interface AudioPlayer {

    /**
     * 初始化playback
     *
     * @param listener
     */
    void initialize(PlaybackListener listener, Context context);


    /**
     * tts播报内容
     *
     * @param text
     */
    void play(PlayData text);


    /**
     * 强制停止播放内容
     */
    void stop();

    /**
     * 关闭
     */
    void shutdown();
}
