package com.didi.foundation.sdk.login;

import com.didi.unifylogin.listener.LoginListeners;

/**
 * How the sign-in screens look: theme, legal text and link, entrances, and the app's hook on
 * each screen's creation.
 */
public class LoginConfig {

    public final int lawHintResId;
    public final String lawUrl;
    public final boolean defLawSelected;
    public final boolean canSwitchCountry;
    public final boolean showEmailLoginEntrance;
    public final int theme;
    public final LoginListeners.LoginBaseActivityDelegate activityDelegate;

    private LoginConfig(Builder b) {
        lawHintResId = b.lawHintResId;
        lawUrl = b.lawUrl;
        defLawSelected = b.defLawSelected;
        canSwitchCountry = b.canSwitchCountry;
        showEmailLoginEntrance = b.showEmailLoginEntrance;
        theme = b.theme;
        activityDelegate = b.activityDelegate;
    }

    public static class Builder {
        private int lawHintResId;
        private String lawUrl;
        private boolean defLawSelected;
        private boolean canSwitchCountry;
        private boolean showEmailLoginEntrance;
        private int theme;
        private LoginListeners.LoginBaseActivityDelegate activityDelegate;

        public Builder setLawHintResId(int resId) {
            lawHintResId = resId;
            return this;
        }

        public Builder setLawUrl(String url) {
            lawUrl = url;
            return this;
        }

        public Builder setDefLawSelected(boolean selected) {
            defLawSelected = selected;
            return this;
        }

        public Builder setCanSwitchCountry(boolean can) {
            canSwitchCountry = can;
            return this;
        }

        public Builder setShowEmailLoginEntrance(boolean show) {
            showEmailLoginEntrance = show;
            return this;
        }

        public Builder setTheme(int themeResId) {
            theme = themeResId;
            return this;
        }

        public Builder setLoginBaseActivityDelegate(LoginListeners.LoginBaseActivityDelegate delegate) {
            activityDelegate = delegate;
            return this;
        }

        public LoginConfig build() {
            return new LoginConfig(this);
        }
    }
}
