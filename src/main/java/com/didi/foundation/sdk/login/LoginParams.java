package com.didi.foundation.sdk.login;

/** What the app tells the sign-in SDK about itself: its app id, log and web-link listeners. */
public final class LoginParams {

    final int appId;
    final LoginCallbacks.LogListener logListener;
    final LoginCallbacks.WebViewListener webViewListener;
    final boolean useDebugCustomBaseUrl;

    public LoginCallbacks.LogListener getLogListener() {
        return logListener;
    }

    private LoginParams(Builder builder) {
        appId = builder.appId;
        logListener = builder.logListener;
        webViewListener = builder.webViewListener;
        useDebugCustomBaseUrl = builder.useDebugCustomBaseUrl;
    }

    public static final class Builder {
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

        public Builder setUseDebugCustomBaseUrl(boolean use) {
            useDebugCustomBaseUrl = use;
            return this;
        }

        public LoginParams build() {
            return new LoginParams(this);
        }
    }
}
