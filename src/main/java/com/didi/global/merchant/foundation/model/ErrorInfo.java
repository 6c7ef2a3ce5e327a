/*
 * Immutable value that is built once and read through getters. getChangedFlags returns the same
 * field as the constructor's key, and getErrorFlags the same field as getCode, so each stored
 * value has two readers.
 */
package com.didi.global.merchant.foundation.model;

/**
 * What ErrorRepo hands its handlers: a key (the RPC key 4096, or the status bits that changed),
 * a code (the RPC error code, or the status bit mask, a set bit meaning "off") and a message.
 */
public class ErrorInfo {
    private final int key;
    private final int code;
    private final String message;

    public ErrorInfo(int key, int code, String message) {
        this.key = key;
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getChangedFlags() {
        return key;
    }

    public int getErrorFlags() {
        return code;
    }
}
