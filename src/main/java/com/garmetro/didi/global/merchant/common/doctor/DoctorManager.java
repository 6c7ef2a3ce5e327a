/*
 * Static entry point that keeps the application context from init and passes it to each reported
 * DoctorEvent after logging the event.
 */
package com.garmetro.didi.global.merchant.common.doctor;

import android.content.Context;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.garmetro.didi.global.merchant.common.doctor.event.DoctorEvent;

/**
 * Looks into the events the app reports about its running conditions: the battery's charging
 * state, how long the screen stayed off, how long the long connection was down. Events before init
 * are dropped.
 */
public final class DoctorManager {

    private static final Logger LOGGER = Logger.getLogger("DoctorManagerTAG");
    private static Context context;

    private DoctorManager() {
    }

    public static void init(Context ctx) {
        // Only the application context is stored, so no activity is kept alive by this static
        // field.
        context = ctx.getApplicationContext();
    }

    public static void diagnose(DoctorEvent event) {
        // Events reported before init, and null events, are dropped without logging.
        if (context == null || event == null) {
            return;
        }
        LOGGER.debug("diagnose " + event);
        event.diagnose(context);
    }
}
