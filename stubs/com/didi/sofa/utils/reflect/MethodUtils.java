package com.didi.sofa.utils.reflect;

import java.lang.reflect.Method;

/**
 * Stand-in for the sofa reflection utility (not served by any registry): finds a method, made
 * accessible.
 */
public final class MethodUtils {

    private MethodUtils() {
    }

    /** The method of {@code type} or a superclass with that name and parameters; null if none. */
    public static Method getMethod(Class<?> type, String name, Class<?>[] parameterTypes) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        return null;
    }
}
