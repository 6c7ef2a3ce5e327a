/*
 * Speaks text through Android's TextToSpeech engine and turns every outcome into one
 * onPlaybackComplete call to the listener given in initialize. initialize must run first: it
 * creates the engine, and the engine's onInit callback sets the ready flag and selects the
 * language from the application's configuration locale. play checks ready and speaks with
 * QUEUE_FLUSH. Completion then arrives through the UtteranceProgressListener on done or error, or
 * directly when speaking cannot start.
 */
package com.didi.foundation.sdk.tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.didi.foundation.sdk.application.FoundationApplicationListener;
import com.didi.foundation.sdk.log.LoggerFactory;
import com.didi.sdk.logging.Logger;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.didichuxing.omega.sdk.analysis.Tracker;

import java.util.HashMap;
import java.util.Locale;

/**
 * 提供默认的tts播放实现
 *
 */

@ServiceProvider
public class DefaultTtsPlayer extends BaseAudioPlayer implements TextToSpeech.OnInitListener {
    private Logger logger = LoggerFactory.getLogger(DefaultTtsPlayer.class.getSimpleName());
    private TextToSpeech tts;
    private PlaybackListener completionListener;
    /**
     * Written by onInit and shutdown and read by play; it stays false until the engine reports
     * SUCCESS.
     */
    private volatile boolean ready = false;//标记tts是否准备好

    private OnCompleteListener playbackListener = new OnCompleteListener();

    /**
     * Errors count as completion, so a failed utterance still releases whatever waits on the
     * completion listener.
     */
    private final class OnCompleteListener extends UtteranceProgressListener {

        @Override
        public void onStart(String s) {

        }

        @Override
        public void onDone(String s) {
            logger.info("TTSPlayer OnCompleteListener onDone");
            onPlaybackComplete();
        }

        @Override
        public void onError(String s) {
            logger.info("TTSPlayer OnCompleteListener onError");
            onPlaybackComplete();
        }
    }

    @Override
    public void initialize(PlaybackListener listener, Context context) {
        this.completionListener = listener;
        this.tts = new TextToSpeech(context, this);
    }

    @Override
    public void onPlaybackComplete() {
        if (completionListener != null) {
            completionListener.onPlaybackComplete();
        }
    }

    @Override
    public void onInit(int status) {
        try {
            // Needs both a SUCCESS status and an engine instance; otherwise ready stays false and
            // every play completes immediately.
            ready = (status == TextToSpeech.SUCCESS && tts != null);
            if (ready) {
                logger.info("Initialize TTS success");
                Locale locale = FoundationApplicationListener.getApplication().getResources().getConfiguration().locale;
                if (locale !=null) {
                    logger.info("tts isLanguageAvailable "+ tts.isLanguageAvailable(locale) +"; variant is " + locale.getVariant()
                            + "; locale is " + locale + " ; country  is " + locale.getCountry());
                }
                // Uses the JVM default locale when the configuration has none; the result is only
                // logged, so an unsupported language still leaves ready true.
                int result = tts.setLanguage(locale == null ? Locale.getDefault(): locale);

                switch (result) {
                    case TextToSpeech.LANG_AVAILABLE:
                        logger.info("TTS set language: Language available");
                        break;
                    case TextToSpeech.LANG_COUNTRY_AVAILABLE:
                        logger.info("TTS set language: Language country available");
                        break;
                    case TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE:
                        logger.info("TTS set language: Language country var available");
                        break;
                    case TextToSpeech.LANG_MISSING_DATA:
                        logger.info("TTS set language: Language missing data");
                        break;
                    case TextToSpeech.LANG_NOT_SUPPORTED:
                        logger.info("TTS set language: Language not supported");
                        break;
                    default:
                        logger.info("TTS set language: Unknown error");
                }
            } else {
                logger.info("Initialize TTS error");
            }
        } catch (Exception e) {
            e.printStackTrace();
            logger.info( e.getMessage());
            reportError("tts", e);
        }
    }

    /**
     * Tracker failures are swallowed so that reporting cannot throw out of onInit.
     */
    private void reportError(String event, Throwable e) {
        try {
            Tracker.trackError(event, e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void play(PlayData data) {
        if (!ready) {
            // The engine cannot speak yet or failed to start; report completion so waiters go on.
            logger.info("TTSPlayer play called while tts is not ready");
            onPlaybackComplete();
            return;
        }
        // Locking on the engine makes stop, listener setup and speak one step when several threads
        // call play.
        synchronized (tts) {
            if (tts.isSpeaking()) {
                tts.stop();
            }
            tts.setOnUtteranceProgressListener(playbackListener);
            HashMap<String, String> params = new HashMap<>();
            // The text itself is the utterance id passed to the progress callbacks.
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, data.getText());
            // An ERROR result means no progress callback will follow, so completion is signalled
            // here.
            if (tts.speak(data.getText(), TextToSpeech.QUEUE_FLUSH, params) == TextToSpeech.ERROR) {
                onPlaybackComplete();
            }
        }
    }

    @Override
    public void shutdown() {
        tts.shutdown();
        ready = false;
    }

    @Override
    public void stop() {
        tts.stop();
    }
}
