/*
 * Declares one value, SCENE_THIRD_LOGIN, the only scene callers can pass.
 */
package com.didi.unifylogin.base.net;

/**
 * The way a sign-in was started; the auth request carries it.
 */
public enum LoginScene {
    SCENE_THIRD_LOGIN
}
