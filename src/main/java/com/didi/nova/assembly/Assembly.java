/*
 * setLogger is the public way in, since ALog's own setter is package-private.
 */
package com.didi.nova.assembly;

/**
 * Settings of the assembly library (serial tasks, dispatcher).
 */
public final class Assembly {

    private Assembly() {
    }

    public static void setLogger(ALog.ILog logger) {
        ALog.setLogger(logger);
    }
}
