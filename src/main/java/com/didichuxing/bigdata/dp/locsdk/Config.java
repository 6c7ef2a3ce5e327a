/*
 * Holds the LocateMode values that GpsManager.start is given.
 */
package com.didichuxing.bigdata.dp.locsdk;

/**
 * Settings of the location SDK.
 */
public class Config {

    public enum LocateMode {
        /** Network and passive fixes only: the GPS stays off. */
        SAVE_GPS_POWER
    }
}
