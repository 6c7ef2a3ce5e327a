/*
 * Static settings the app fills in before an upgrade check. CommonInfoProvider reads the getters
 * and channel each time it builds parameters and leaves out any field whose getter is null.
 */
package com.didichuxing.upgrade.sdk;

/**
 * What the app tells the upgrade SDK: where the user is, who it is, the app's channel, and how
 * often a failed download is retried.
 */
public final class UpgradeConfig {
    public static IGetLatitude latitudeGetter;
    public static IGetLongitude longitudeGetter;
    public static IGetCityId cityIdGetter;
    public static IGetLanguage languageGetter;
    public static IGetPhone phoneGetter;
    public static IGetUid uidGetter;
    public static String channel;
    public static int maxRetryCount = 3;

    private UpgradeConfig() {
    }

    /**
     * Each getter interface has a single method, so the app can pass a lambda that returns the
     * current value.
     */
    public interface IGetLatitude {
        double getLatitude();
    }

    public interface IGetLongitude {
        double getLongitude();
    }

    public interface IGetCityId {
        String getCityId();
    }

    public interface IGetLanguage {
        String getLanguage();
    }

    public interface IGetPhone {
        String getPhone();
    }

    public interface IGetUid {
        String getUid();
    }
}
