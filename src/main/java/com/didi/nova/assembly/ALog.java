/*
 * Static forwarding: d and e pass each line to the logger set through Assembly, and drop it while
 * none is set.
 */
package com.didi.nova.assembly;

/**
 * The assembly library's log: what it writes goes to the logger the app sets.
 */
public final class ALog {

    /** Where the assembly library's log lines go. */
    public interface ILog {
        void d(String log);

        void i(String log);

        void e(String log);
    }

    /**
     * volatile, so a logger set on one thread is seen by the threads that log.
     */
    private static volatile ILog logger;

    private ALog() {
    }

    static void setLogger(ILog log) {
        logger = log;
    }

    public static void d(String log) {
        // The logger is read once into a local, so a reset between the check and the call cannot
        // cause a NullPointerException.
        ILog l = logger;
        if (l != null) {
            l.d(log);
        }
    }

    public static void e(String log) {
        ILog l = logger;
        if (l != null) {
            l.e(log);
        }
    }
}
