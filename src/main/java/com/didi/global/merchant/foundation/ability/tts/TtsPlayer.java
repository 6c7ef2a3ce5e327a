/*
 * Plays raw audio resources through the shared AudioService, initializing it on first use with the
 * app context, and exposes stop and release for the same service. play expands its arguments into
 * one PlayData, enqueues it and logs the priority and repeat count.
 */
package com.didi.global.merchant.foundation.ability.tts;

import androidx.annotation.RawRes;

import com.didi.foundation.sdk.service.AudioService;
import com.didi.foundation.sdk.tts.PlayData;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.utility.support.AppContextHolder;

public final class TtsPlayer {
    public static void stop(){
        AudioService.getInstance().stop();
    }

    public static void release(){
        AudioService.getInstance().clear();
        AudioService.getInstance().release();
    }

    /**
     * @see PlayData.TtsPriority
     *
     * 两种使用方式，1）PlayData声明多个rawId，2）用radio播放多次
     */
    public static void play(PlayData.TtsPriority priority, int radio, @RawRes int... rawIds) {
        playAndLog(priority, radio, rawIds);
    }

    private static void playAndLog(PlayData.TtsPriority priority, int radio, @RawRes int... rawIds) {
        PlayData playData = buildPlayData(priority, radio, rawIds);
        enqueue(playData);
        Logger.info("MerchantTtsTAG", "priority: %1$s, count: %2$d", priority.toString(), radio);
    }

    private static void enqueue(PlayData data) {
        if (data == null) return;
        // Initializes lazily, so callers need not set up AudioService before the first play.
        if (!AudioService.getInstance().isInitialized()) {
            AudioService.getInstance().init(AppContextHolder.getAppContext());
        }
        AudioService.getInstance().play(data);
    }

    private static PlayData buildPlayData(PlayData.TtsPriority priority, int radio, @RawRes int... rawIds) {
        PlayData.Builder builder = new PlayData.Builder(priority);
        // The whole rawIds sequence is repeated radio times: radio 2 with ids a, b gives a, b, a,
        // b; radio 0 or less adds nothing, yet the empty PlayData is still built and passed to
        // play.
        for (int i = 0; i < radio; i++) {
            for (int rawId : rawIds) {
                builder.rawId(rawId);
            }
        }
        return builder.build();
    }
}
