package com.didi.foundation.sdk.login;

/**
 * The client ids of third-party sign-in (none is used by this app).
 */
public class ThirdLoginClientIds {
}
