package com.didi.foundation.sdk.login;

/**
 * The SDK's own {@link LoginHandler}.
 */
public class DefaultLoginHandler implements LoginHandler {
}
