/*
 * Holds process-wide static hooks that the app installs and the framework calls back into. Each
 * hook is optional, and every call into one checks for null first. With no hook installed, a
 * service lookup returns null, and leak watching and transition logging do nothing.
 */
package com.didi.app.nova.skeleton;

/**
 * Process-wide hooks of the page framework: leak watching of finished pages, the service
 * allocator behind {@link ScopeContext#lookup}, and a logger of page transitions.
 */
public final class Skeleton {

    /** Watches finished pages for leaks. */
    public interface ReferenceWatcher {
        void watch(Object object);

        void logBreadcrumb(String category, String name, String detail);
    }

    /** Hears each change of the top page, by page class name. */
    public interface TransitionLogger {
        void onTransition(String from, String to);
    }

    private static ReferenceWatcher referenceWatcher;
    private static ServiceAllocator serviceAllocator;
    private static TransitionLogger transitionLogger;
    /**
     * Only stored and read back here; nothing in this class branches on it.
     */
    private static boolean debug;

    private Skeleton() {
    }

    /** The framework keeps no other global state, so there is nothing more to set up here. */
    public static void init() {
    }

    public static void setDebug(boolean debug) {
        Skeleton.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setReferenceWatcher(ReferenceWatcher watcher) {
        referenceWatcher = watcher;
    }

    public static void setServiceAllocator(ServiceAllocator allocator) {
        serviceAllocator = allocator;
    }

    public static void setTransitionLogger(TransitionLogger logger) {
        transitionLogger = logger;
    }

    /**
     * Resolves the name with Class.forName before asking the allocator; with no allocator, or a
     * name that does not resolve, the caller gets null rather than an exception.
     */
    static Object allocService(String className) {
        if (serviceAllocator == null) {
            return null;
        }
        try {
            return serviceAllocator.allocService(Class.forName(className));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    static void releaseService(Object service) {
        if (serviceAllocator != null) {
            serviceAllocator.releaseService(service);
        }
    }

    static void watch(Object finished) {
        if (referenceWatcher != null) {
            // The breadcrumb, naming the full class name, is logged before the object is handed
            // over for watching.
            referenceWatcher.logBreadcrumb("page", finished.getClass().getName(), "finalized");
            referenceWatcher.watch(finished);
        }
    }

    static void logTransition(Object from, Object to) {
        if (transitionLogger != null) {
            transitionLogger.onTransition(name(from), name(to));
        }
    }

    /**
     * Simple class names keep transition logs short; a null page is logged as the text "null".
     */
    private static String name(Object page) {
        return page == null ? "null" : page.getClass().getSimpleName();
    }
}
