package com.didi.foundation.sdk.login;

/** Client ids of third-party sign-in; the app offers none. */
public final class ThirdLoginClientIds {
}
