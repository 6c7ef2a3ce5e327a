/*
 * Single-method callback: each event runs its own diagnosis with the context that DoctorManager
 * passes in.
 */
package com.garmetro.didi.global.merchant.common.doctor.event;

import android.content.Context;

/**
 * Something the app noticed about its running conditions (battery, screen, long connection),
 * handed to DoctorManager to be looked into.
 */
public interface DoctorEvent {

    void diagnose(Context context);
}
