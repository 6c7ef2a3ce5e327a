/*
 * Settings object for R-Fusion, put together through its Builder. The Builder creates the config
 * up front with the application and writes logger, tracker and locale straight into it. build
 * returns that same object rather than a copy.
 */
package com.didi.rfusion.config;

import android.app.Application;

import java.util.Locale;
import java.util.Map;

/**
 * What R-Fusion is set up with: the application, where its log lines and tracking events go, and
 * the locale its texts use.
 */
public class RFusionConfig {

    /** Receives R-Fusion's log lines. */
    public interface IRFusionLogger {
        void debug(String tag, String msg);

        void info(String tag, String msg);
    }

    /** Receives R-Fusion's tracking events. */
    public interface IRFusionTracker {
        void track(String key, Map<String, Object> params);
    }

    /**
     * The only field set at construction; it is final, so the Builder cannot replace it.
     */
    private final Application application;
    /**
     * Left null when the Builder's setter is not called; getLogger, getTracker and getLocale then
     * return null.
     */
    private IRFusionLogger logger;
    private IRFusionTracker tracker;
    private Locale locale;

    private RFusionConfig(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public IRFusionLogger getLogger() {
        return logger;
    }

    public IRFusionTracker getTracker() {
        return tracker;
    }

    public Locale getLocale() {
        return locale;
    }

    public static class Builder {
        private final RFusionConfig config;

        public Builder(Application application) {
            config = new RFusionConfig(application);
        }

        public Builder setLogger(IRFusionLogger logger) {
            config.logger = logger;
            return this;
        }

        public Builder setTracker(IRFusionTracker tracker) {
            config.tracker = tracker;
            return this;
        }

        public Builder setLocale(Locale locale) {
            config.locale = locale;
            return this;
        }

        /**
         * Returns the one instance the Builder holds, so setters called after build still change
         * the returned config.
         */
        public RFusionConfig build() {
            return config;
        }
    }
}
