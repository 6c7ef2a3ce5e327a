package com.didi.foundation.sdk.tts;

import androidx.annotation.RawRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One voice prompt: the raw clips to play in order, at a priority.
 */
public class PlayData {

    /** Queued prompts play in this order: every HIGH before any MIDDLE. */
    public enum TtsPriority {
        HIGH_PRIORITY,
        MIDDLE_PRIORITY
    }

    /** Whether the prompt goes to the audio service rather than the local player. */
    public boolean useAudioService;

    private final TtsPriority priority;
    private final List<Integer> rawIds;

    private PlayData(Builder builder) {
        this.priority = builder.priority;
        this.rawIds = Collections.unmodifiableList(new ArrayList<>(builder.rawIds));
    }

    public TtsPriority getPriority() {
        return priority;
    }

    public List<Integer> getRawIds() {
        return rawIds;
    }

    /** Text to speak; prompts made of raw clips have none. */
    public String getText() {
        return null;
    }

    /** The prompt that follows this one; none is chained here. */
    public PlayData getNext() {
        return null;
    }

    public static class Builder {
        private final TtsPriority priority;
        private final List<Integer> rawIds = new ArrayList<>();

        public Builder(TtsPriority priority) {
            this.priority = priority;
        }

        public Builder rawId(@RawRes int rawId) {
            rawIds.add(rawId);
            return this;
        }

        public PlayData build() {
            return new PlayData(this);
        }
    }
}
