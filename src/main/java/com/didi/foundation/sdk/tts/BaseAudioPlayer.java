package com.didi.foundation.sdk.tts;

/**
 * 基础语言播放器
 *
 */

abstract public class BaseAudioPlayer implements AudioPlayer, PlaybackListener {

    /**
     * 用于多线程同步的锁
     */
    public final Object lock = new Object();
}
