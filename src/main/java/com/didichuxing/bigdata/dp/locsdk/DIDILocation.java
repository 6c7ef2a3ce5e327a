package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

/**
 * A location fix as the location SDK hands it out.
 */
public class DIDILocation {

    private final Location location;

    public DIDILocation(Location location) {
        this.location = location;
    }

    public String getProvider() {
        return location.getProvider();
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public double getAltitude() {
        return location.getAltitude();
    }

    public float getAccuracy() {
        return location.getAccuracy();
    }

    public float getBearing() {
        return location.getBearing();
    }

    public float getSpeed() {
        return location.getSpeed();
    }

    public long getTime() {
        return location.getTime();
    }
}
