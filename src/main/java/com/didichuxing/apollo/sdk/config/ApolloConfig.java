package com.didichuxing.apollo.sdk.config;

/**
 * Settings for the remote-toggle service's requests. The stand-in answers from its settings file
 * and sends no request, so it takes none of them.
 */
public class ApolloConfig {
}
