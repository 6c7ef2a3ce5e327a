/*
 * Queues three prompts before the main looper runs, and records every clip handed to the media
 * player through Robolectric's media info provider. Two middle-priority prompts and one
 * high-priority prompt with a count of 2 are queued. After the looper idles, the recorded sources
 * must be the high-priority clip twice, then the middle-priority clips in the order they were
 * queued. tearDown releases the AudioService singleton so the next test starts without its queue.
 */
package com.didi.global.merchant.foundation.ability.tts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.foundation.sdk.service.AudioService;
import com.didi.foundation.sdk.tts.PlayData;
import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.garmetro.didi.global.merchant.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Voice prompts play their clips in order, one prompt at a time, higher priority first. */
@RunWith(RobolectricTestRunner.class)
public class TtsPlayerTest {

    private final List<DataSource> played = new ArrayList<>();

    @After
    public void tearDown() {
        AudioService.getInstance().release();
    }

    @Test
    public void waitingPromptsPlayByPriority() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        // Each clip reports a 100 ms length and no preparation delay, so every clip finishes
        // within a few looper steps.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });

        TtsPlayer.play(PlayData.TtsPriority.MIDDLE_PRIORITY, 1, R.raw.common_beep);
        TtsPlayer.play(PlayData.TtsPriority.MIDDLE_PRIORITY, 1, R.raw.merchant_audio_business_hour_open);
        TtsPlayer.play(PlayData.TtsPriority.HIGH_PRIORITY, 2, R.raw.new_order_beep);
        // Twenty steps of 200 ms advance four seconds of looper time, far more than the four 100
        // ms clips need.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }

        List<DataSource> expected = new ArrayList<>();
        for (int id : new int[]{R.raw.new_order_beep, R.raw.new_order_beep, R.raw.common_beep,
                R.raw.merchant_audio_business_hour_open}) {
            // Sources are compared as android.resource URIs built from the package name and the
            // raw id.
            expected.add(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + id));
        }
        assertEquals(expected, played);
    }
}
