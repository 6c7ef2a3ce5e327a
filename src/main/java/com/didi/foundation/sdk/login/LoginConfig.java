/*
 * Immutable sign-in settings made with Builder: each setter stores one value, and build copies
 * them all into a new LoginConfig. The fields are package-private, so classes in this package read
 * them directly, and only theme and the activity delegate have public getters.
 */
package com.didi.foundation.sdk.login;

import com.didi.unifylogin.listener.LoginListeners;

/** How the sign-in screens look and behave: theme, terms hint and link, entrances. */
public final class LoginConfig {

    /**
     * Resource id of the terms hint text; 0 when it was never set.
     */
    final int lawHintResId;
    final String lawUrl;
    /**
     * Whether the terms box starts ticked; false unless the Builder sets it.
     */
    final boolean defLawSelected;
    final boolean canSwitchCountry;
    final boolean showEmailLoginEntrance;
    final int theme;
    final LoginListeners.LoginBaseActivityDelegate loginBaseActivityDelegate;

    /**
     * Copies every field, so changing the Builder afterwards leaves a built config unchanged, and
     * one Builder can build several configs.
     */
    private LoginConfig(Builder builder) {
        lawHintResId = builder.lawHintResId;
        lawUrl = builder.lawUrl;
        defLawSelected = builder.defLawSelected;
        canSwitchCountry = builder.canSwitchCountry;
        showEmailLoginEntrance = builder.showEmailLoginEntrance;
        theme = builder.theme;
        loginBaseActivityDelegate = builder.loginBaseActivityDelegate;
    }

    /** The theme of the sign-in screens, 0 for their own. */
    public int getTheme() {
        return theme;
    }

    public LoginListeners.LoginBaseActivityDelegate getLoginBaseActivityDelegate() {
        return loginBaseActivityDelegate;
    }

    /**
     * Fields that are never set keep Java's defaults of 0, null and false; e.g. new
     * Builder().setTheme(t).build() has theme t and no terms link.
     */
    public static final class Builder {
        private int lawHintResId;
        private String lawUrl;
        private boolean defLawSelected;
        private boolean canSwitchCountry;
        private boolean showEmailLoginEntrance;
        private int theme;
        private LoginListeners.LoginBaseActivityDelegate loginBaseActivityDelegate;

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

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public Builder setLoginBaseActivityDelegate(LoginListeners.LoginBaseActivityDelegate delegate) {
            loginBaseActivityDelegate = delegate;
            return this;
        }

        /**
         * No values are checked, so any combination builds.
         */
        public LoginConfig build() {
            return new LoginConfig(this);
        }
    }
}
