/*
 * Event with no data whose diagnosis only refreshes BatteryEventHandler's charging flag; toString
 * gives DoctorManager's debug log a fixed name.
 */
package com.garmetro.didi.global.merchant.common.doctor.event.impl;

import android.content.Context;

import com.garmetro.didi.global.merchant.common.doctor.event.DoctorEvent;
import com.garmetro.didi.global.merchant.common.doctor.event.handler.BatteryEventHandler;

/** Time to read the battery's charging state again (the foreground service's timer). */
public class BatteryEvent implements DoctorEvent {

    @Override
    public void diagnose(Context context) {
        BatteryEventHandler.update();
    }

    @Override
    public String toString() {
        return "BatteryEvent";
    }
}
