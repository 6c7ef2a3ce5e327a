package com.didi.foundation.sdk.login;

/** The name the app's provider implements; the registry lists it as a {@link LoginProvider}. */
public interface LoginConfigProvider extends LoginProvider {
}
