/*
 * Has a single method, so lambdas and method references such as rpc::cancel can serve as one.
 */
package com.didi.app.nova.skeleton.tools;

/**
 * Something running that can be stopped: a request, a subscription, a queued task, a listener.
 */
public interface Cancelable {
    void cancel();
}
