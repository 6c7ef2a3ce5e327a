/*
 * A single hook applied to every deserialized reply before the reply reaches the caller.
 */
package com.didi.soda.rpc;

/**
 * Turns the deserialized reply into the call's result; null means the call failed.
 */
public interface ResultHandler {
    Object handle(Object realValue);
}
