/*
 * Holds process-wide static settings copied from an RFusionConfig: the application, logger,
 * tracker and locale. Every getter returns null until init runs. init also registers the activity
 * manager with the application when one is given. setLocale replaces only the locale, and a later
 * init overwrites it again.
 */
package com.didi.rfusion;

import android.app.Application;
import android.content.Context;

import com.didi.rfusion.config.RFusionConfig;
import com.didi.rfusion.utils.RFActivityManager;

import java.util.Locale;

/**
 * R-Fusion Context.
 *
 */
public class RFusionContext {

    private static Application application;

    private static Locale locale;

    private static RFusionConfig.IRFusionLogger logger;

    private static RFusionConfig.IRFusionTracker tracker;

    public static void init(RFusionConfig config) {
        RFusionContext.application = config.getApplication();
        RFusionContext.logger = config.getLogger();
        RFusionContext.tracker = config.getTracker();
        RFusionContext.locale = config.getLocale();

        if (RFusionContext.application != null) {
            RFActivityManager.getInstance().register(RFusionContext.application);
        }
    }

    public static void setLocale(Locale l) {
        locale = l;
    }

    public static Context getContext() {
        return application;
    }

    public static RFusionConfig.IRFusionLogger getLogger() {
        return logger;
    }

    public static RFusionConfig.IRFusionTracker getTracker() {
        return tracker;
    }

    public static Locale getLocale() {
        return locale;
    }
}
