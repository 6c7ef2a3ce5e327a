/*
 * Process-wide singleton that must receive a Context through init before getCommonParams is
 * called; otherwise getCommonParams fails on the null context. Each call builds a new map from the
 * app's package and version, the OS and model, and the UpgradeConfig values as they are at that
 * moment.
 */
package com.didichuxing.upgrade.common;

import android.content.Context;
import android.os.Build;

import com.didichuxing.upgrade.sdk.UpgradeConfig;
import com.didichuxing.upgrade.util.AppUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters every upgrade check sends: the app, the device, and what the app set in
 * UpgradeConfig.
 */
public final class CommonInfoProvider {
    private static final CommonInfoProvider INSTANCE = new CommonInfoProvider();

    private Context context;

    private CommonInfoProvider() {
    }

    public static CommonInfoProvider getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeps the application context so that the singleton never holds an Activity alive.
        this.context = context.getApplicationContext();
    }

    public Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        params.put("package_name", context.getPackageName());
        params.put("app_version", AppUtil.getVersionName(context));
        params.put("version_code", String.valueOf(AppUtil.getVersionCode()));
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("model", Build.MODEL);
        // A null channel is sent as an empty value instead of being left out.
        params.put("channel", UpgradeConfig.channel == null ? "" : UpgradeConfig.channel);
        // Location and user fields are added only when the app has set the getter. The getter is
        // called on every build, so the values are current: a latitude of 39.9 goes in as "39.9".
        if (UpgradeConfig.latitudeGetter != null) {
            params.put("lat", String.valueOf(UpgradeConfig.latitudeGetter.getLatitude()));
        }
        if (UpgradeConfig.longitudeGetter != null) {
            params.put("lng", String.valueOf(UpgradeConfig.longitudeGetter.getLongitude()));
        }
        if (UpgradeConfig.cityIdGetter != null) {
            params.put("city_id", UpgradeConfig.cityIdGetter.getCityId());
        }
        if (UpgradeConfig.languageGetter != null) {
            params.put("lang", UpgradeConfig.languageGetter.getLanguage());
        }
        if (UpgradeConfig.uidGetter != null) {
            params.put("uid", UpgradeConfig.uidGetter.getUid());
        }
        if (UpgradeConfig.phoneGetter != null) {
            params.put("phone", UpgradeConfig.phoneGetter.getPhone());
        }
        return params;
    }
}
