/*
 * Keeps one value and a list of consumers. setValue stores the value and delivers it to a copy of
 * the list. subscribe adds a consumer, can tie its removal to a page's lifecycle, and replays the
 * current value at once. RepoManager drives create and destroy, and destroy drops all subscribers
 * after its hooks run.
 */
package com.didi.app.nova.skeleton.repo;

import androidx.annotation.Nullable;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.app.nova.skeleton.tools.Cancelable;
import com.didichuxing.foundation.rpc.Rpc;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Holds one kind of app data and tells its subscribers when it changes. Made once by
 * {@link RepoManager}: onCreate then onInit when made, onRelease then onDestroy when cleared.
 */
public abstract class Repo<T> {

    private T value;
    private final List<Consumer<? super T>> subscribers = new ArrayList<>();

    protected void onCreate() {
    }

    protected void onInit() {
    }

    protected void onRelease() {
    }

    protected void onDestroy() {
    }

    @Nullable
    public T getValue() {
        return value;
    }

    /** Stores {@code value} and hands it to every subscriber. */
    public void setValue(T value) {
        this.value = value;
        // Iterates over a copy, so a consumer that cancels or subscribes during delivery does not
        // disturb the loop.
        for (Consumer<? super T> subscriber : new ArrayList<>(subscribers)) {
            deliver(subscriber, value);
        }
    }

    /** A load of this repo's data was turned down: the value stays as it is. */
    public void rejectLoad(T request) {
    }

    /**
     * Hands {@code consumer} the current value (if any) and each later one, until the returned
     * handle is cancelled or {@code scope} (if given) is destroyed.
     */
    public Cancelable subscribe(@Nullable NovaPage scope, Consumer<? super T> consumer) {
        subscribers.add(consumer);
        // Cancelling removes the first equal consumer, so a consumer subscribed twice needs two
        // cancels.
        Cancelable subscription = () -> subscribers.remove(consumer);
        bindToScope(scope, subscription);
        // A null value is never replayed, so a new subscriber gets nothing until a non-null value
        // is set.
        if (value != null) {
            deliver(consumer, value);
        }
        return subscription;
    }

    /** Cancels {@code canceller} when {@code scope} is destroyed; nothing without a scope. */
    protected void bindToScope(@Nullable NovaPage scope, Cancelable canceller) {
        if (scope != null) {
            scope.getLifecycle().addObserver(canceller);
        }
    }

    /** Cancels {@code rpc} when {@code scope} is destroyed; nothing without a scope. */
    public void attachRpc(@Nullable NovaPage scope, Rpc rpc) {
        // The rpc's cancel method becomes the Cancelable that is bound to the scope.
        bindToScope(scope, rpc::cancel);
    }

    private static <T> void deliver(Consumer<? super T> consumer, T value) {
        try {
            consumer.accept(value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void create() {
        // onCreate always runs before onInit.
        onCreate();
        onInit();
    }

    void destroy() {
        onRelease();
        onDestroy();
        // Subscribers are cleared after the hooks, so a value set from onRelease or onDestroy
        // still reaches them.
        subscribers.clear();
    }
}
