/*
 * Holds a possibly-null value as a non-null object. isEmpty tests for null, and getValue throws
 * NoSuchElementException when empty, so callers should check isEmpty first.
 */
package com.garmetro.didi.global.merchant.common.rx;

import androidx.annotation.Nullable;

import java.util.NoSuchElementException;

public class Optional<M> {
    private final M value;

    public Optional(@Nullable M value) {
        this.value = value;
    }

    public boolean isEmpty() {
        return value == null;
    }

    public M getValue() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }
}
