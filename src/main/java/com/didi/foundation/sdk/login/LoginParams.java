package com.didi.foundation.sdk.login;

/**
 * What the sign-in SDK is told about the app: its id, and where its logs and web links go.
 */
public class LoginParams {

    public final int appId;
    public final LoginCallbacks.LogListener logListener;
    public final LoginCallbacks.WebViewListener webViewListener;
    public final boolean useDebugCustomBaseUrl;

    private LoginParams(Builder builder) {
        appId = builder.appId;
        logListener = builder.logListener;
        webViewListener = builder.webViewListener;
        useDebugCustomBaseUrl = builder.useDebugCustomBaseUrl;
    }

    public static class Builder {
        private final int appId;
        private LoginCallbacks.LogListener logListener;
        private LoginCallbacks.WebViewListener webViewListener;
        private boolean useDebugCustomBaseUrl;

        public Builder(int appId) {
            this.appId = appId;
        }

        public Builder setLogListener(LoginCallbacks.LogListener listener) {
            logListener = listener;
            return this;
        }

        public Builder setWebViewListener(LoginCallbacks.WebViewListener listener) {
            webViewListener = listener;
            return this;
        }

        public Builder setUseDebugCustomBaseUrl(boolean debug) {
            useDebugCustomBaseUrl = debug;
            return this;
        }

        public LoginParams build() {
            return new LoginParams(this);
        }
    }
}
