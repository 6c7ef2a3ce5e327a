/*
 * A single static logger slot that setLogger replaces and log reads; with no logger set, messages
 * are dropped.
 */
package com.didi.soda.nova.json.parser;

import java.util.function.Consumer;

/**
 * Holds the logger that receives the JSON parse errors of the generated adapters.
 */
public final class NovaJsonParser {
    private static volatile Consumer<String> logger;

    private NovaJsonParser() {
    }

    public static void setLogger(Consumer<String> consumer) {
        logger = consumer;
    }

    public static void log(String message) {
        // Read once into a local, so a concurrent setLogger(null) cannot clear it between the
        // check and the call.
        Consumer<String> current = logger;
        if (current != null) {
            current.accept(message);
        }
    }
}
