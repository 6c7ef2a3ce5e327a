/*
 * A one-value enum naming the sign-in step that is shown next.
 */
package com.didi.unifylogin.utils;

/**
 * The step of the sign-in flow that is shown next.
 */
public enum LoginState {
    STATE_BIND_THIRD_PHONE
}
