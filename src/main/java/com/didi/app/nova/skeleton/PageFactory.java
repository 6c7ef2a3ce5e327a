/*
 * Builds a page by reflection from its class and hands it the arguments. Every failure, including
 * a constructor that throws, yields null instead of an exception.
 */
package com.didi.app.nova.skeleton;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Makes a fresh page of a class (it needs a public no-argument constructor) with its arguments.
 */
public final class PageFactory {

    private PageFactory() {
    }

    /** Null when {@code pageClass} is not a page or cannot be made. */
    @Nullable
    public static Page create(Class<?> pageClass, @Nullable Bundle args) {
        if (pageClass == null || !Page.class.isAssignableFrom(pageClass)) {
            return null;
        }
        try {
            // Only a public no-argument constructor is found; abstract classes and throwing
            // constructors end in the catch below.
            Page page = (Page) pageClass.getConstructor().newInstance();
            page.setArgs(args);
            return page;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
