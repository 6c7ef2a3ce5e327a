package com.didi.sofa.utils.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Stand-in for the sofa reflection utility (not served by any registry): finds a field.
 */
public final class FieldUtils {

    private FieldUtils() {
    }

    /**
     * The field of {@code type} or a superclass with that name; a non-public one only with
     * {@code forceAccess}, then made accessible. Null if none.
     */
    public static Field getField(Class<?> type, String name, boolean forceAccess) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                if (!Modifier.isPublic(field.getModifiers())) {
                    if (!forceAccess) {
                        continue;
                    }
                    field.setAccessible(true);
                }
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }
}
