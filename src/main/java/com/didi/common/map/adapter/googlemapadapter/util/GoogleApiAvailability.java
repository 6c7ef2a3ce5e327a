/*
 * Checks whether Google Play services can be used. It first looks up the com.google.android.gms
 * package and only then asks the Play services GoogleApiAvailability, and it forwards error-dialog
 * requests to that same library singleton. One lazily created shared instance serves every caller.
 * The static statisticsGoogleMapInfo is independent of the instance: it reads the installed
 * services version, compares it with the version code saved in the google_version preferences, and
 * reports an OmegaSDK event when none was saved or the two differ.
 */
package com.didi.common.map.adapter.googlemapadapter.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Keep;

import com.didi.common.map.api.GooglePlayServicesChecker;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 谷歌Play服务可用性检查的封装，未安装服务时直接返回服务缺失
 */
@Keep
public class GoogleApiAvailability implements GooglePlayServicesChecker {
    /**
     * Declared volatile so that the double-checked locking in getInstance never lets another
     * thread see a partly constructed instance.
     */
    private volatile static GoogleApiAvailability googleApiAvailability = null;

    public static GoogleApiAvailability getInstance() {
        if (googleApiAvailability == null) {
            synchronized (GoogleApiAvailability.class) {
                // Checked again inside the lock because another thread may have created the
                // instance while this one waited.
                if (googleApiAvailability == null) {
                    googleApiAvailability = new GoogleApiAvailability();
                }
            }
        }
        return googleApiAvailability;
    }

    private GoogleApiAvailability() {}

    @Override
    public int isGooglePlayServicesAvailable(Context context) {
        // A missing package returns SERVICE_MISSING without calling the library. When the package
        // is installed, the library's own status code, such as an update being required, is
        // returned unchanged.
        try {
            context.getPackageManager()
                    .getPackageInfo("com.google.android.gms", PackageManager.GET_META_DATA);
        } catch (final PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }

        return com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return com.google.android.gms.common.GoogleApiAvailability.getInstance().getErrorDialog(activity, errorCode, requestCode);
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        return com.google.android.gms.common.GoogleApiAvailability.getInstance()
                .getErrorDialog(activity, errorCode, requestCode, cancelListener);
    }

    /**
     * 统计谷歌服务信息
     */
    public static void statisticsGoogleMapInfo(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("google_version", Context.MODE_PRIVATE);
        if (sp == null) {
            return;
        }
        int version_code;
        Map<String, Object> map = new HashMap<>();
        try {
            PackageInfo package_info = context.getPackageManager()
                    .getPackageInfo("com.google.android.gms", PackageManager.GET_META_DATA);
            version_code = package_info.versionCode;
            map.put("version_code", version_code);
            map.put("version_name", package_info.versionName);
            map.put("client_version", com.google.android.gms.common.GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        } catch (final PackageManager.NameNotFoundException e) {
            // A missing package is recorded as version -1, so uninstalling services after a
            // version was saved also counts as a change and is reported.
            version_code = -1;
            map.put("version_code", -1);
            map.put("version_name", "null");
            map.put("client_version", com.google.android.gms.common.GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        }
        // Integer.MIN_VALUE means nothing was saved yet. Example: with 210 saved and 220
        // installed, the event is sent and 220 is saved; the next call with 220 sends nothing.
        // commit() writes synchronously before returning.
        int last_version_code = sp.getInt("version_code", Integer.MIN_VALUE);
        if (last_version_code == Integer.MIN_VALUE) {
            OmegaSDK.trackEvent("map_google_play_services_info", map);
            sp.edit().putInt("version_code", version_code).commit();
        } else {
            if (last_version_code != version_code) {
                OmegaSDK.trackEvent("map_google_play_services_info", map);
                sp.edit().putInt("version_code", version_code).commit();
            }
        }
    }
}
