/*
 * An unchangeable load outcome; error builds one with null data and the given code and message.
 */
package com.didi.app.nova.skeleton.repo;

/**
 * The outcome of a load published by a repo: its data, or the error code and message.
 */
public class Resource<T> {
    private final T data;
    private final int code;
    private final String message;

    private Resource(T data, int code, String message) {
        this.data = data;
        this.code = code;
        this.message = message;
    }

    public static <T> Resource<T> error(int code, String message) {
        return new Resource<>(null, code, message);
    }
}
