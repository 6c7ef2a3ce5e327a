/*
 * The single start-up entry point; it runs Apollo.refresh, which loads nothing unless
 * AppContextHolder already holds the app context.
 */
package com.didichuxing.apollo.sdk;

/**
 * Loads the toggles at app start.
 */
public final class ApolloInitializer {

    private ApolloInitializer() {
    }

    public static void init() {
        Apollo.refresh();
    }
}
