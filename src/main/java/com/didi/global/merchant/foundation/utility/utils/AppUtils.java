/*
 * Gathers app-level helpers: the brand and country constants that ConditionalFuncUtils switches
 * on, restarting or killing the process, runtime permission checks, listing and launching the
 * package's declared activities, checking for one of the app's own running services, and detecting
 * whether either of two fixed packages is installed. Several helpers fall back to the application
 * context from AppContextHolder when no Context is given. The device-management check runs once
 * and is cached in a static field, so its first result holds for the life of the process.
 */
package com.didi.global.merchant.foundation.utility.utils;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.utility.support.AppContextHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class AppUtils {

    /**
     * 根据构建国家选择品牌，构建国家固定为 "mexico"，brandIndex 只会是 1 或 -1，因此总是返回滴滴品牌
     */
    public static String getBrand() {
        int countryHash = "mexico".hashCode();
        int brandIndex = countryHash != -1381018772 && countryHash == -1077435211 ? 1 : -1;
        if (brandIndex != 0) {
            return MerchantBrand.BRAND_DIDI;
        }
        return MerchantBrand.BRAND_99;
    }

    public static void restartApp(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = getLaunchIntent(context);
        if (intent == null) {
            return;
        }
        // CLEAR_TASK only takes effect together with NEW_TASK, and NEW_TASK also lets a
        // non-Activity Context start an activity; the old task is cleared so the launcher activity
        // starts fresh.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // The process is killed right after the start request is sent, so nothing after the call
        // site of restartApp runs.
        killProcess();
    }

    public static void killProcess() {
        Process.killProcess(Process.myPid());
    }

    /**
     * getLaunchIntentForPackage returns null when the package has no launcher activity, which
     * restartApp checks before using the result.
     */
    public static Intent getLaunchIntent(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    public static boolean hasStoragePermissions(Context context) {
        return hasAllPermissions(context, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /**
     * Stops at the first permission not granted; an empty array yields true.
     */
    private static boolean hasAllPermissions(@NonNull Context context, @NonNull String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasPermission(Context context, String permission) {
        // A null context is replaced by the application context, so only hasPermission tolerates
        // null, not the annotated callers.
        if (context == null) {
            context = AppContextHolder.getAppContext();
        }
        // Below API 23 permissions are granted at install time, so there is nothing to check at
        // runtime; the 0 compared below is PackageManager.PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    public static List<String> getActivityNames(@NonNull  Context ctx) {
        List<String> acvitityList = new ArrayList<String>();
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(
                    ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            // activities is null when the package declares none; the NullPointerException that
            // follows, and a NameNotFoundException from the lookup, are caught and leave the list
            // empty.
            ActivityInfo[] activityInfos = packageInfo.activities;
            for (ActivityInfo ai : activityInfos) {
                acvitityList.add(ai.name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return acvitityList;
    }

    /**
     * 启动所有Activity
     */
    @UiThread
    public static void startAllActivities(Context context) {
        List<String> activityList = getActivityNames(context);
        // The no-argument Handler binds to the calling thread's Looper, hence @UiThread; on a
        // thread without a Looper the constructor throws.
        Handler handler = new Handler();
        int count = activityList.size();
        for (int i = 0; i < count; i++) {
            final String className = activityList.get(i);
            if (className.startsWith("")) {
                // Starts are spaced by list position, one second apart: with three activities they
                // run at 0, 1000 and 2000 ms.
                handler.postDelayed(() -> startActivityByName(className, context), i * 1000);
            }
        }
        // Logged as soon as all starts are scheduled, before any delayed start has run.
        Logger.debug("startAllActivity", "startAllActivities done");
    }

    private static void startActivityByName(String className, Context context) {
        Logger.debug("startAllActivity ", "before exec activity : " + className);
        try {
            Intent intent = new Intent(context, Class.forName(className));
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static boolean isServiceRunning(Context context, String serviceClassName) {

        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(
                    Context.ACTIVITY_SERVICE);
            // Integer.MAX_VALUE asks for every entry; the uid match keeps only this app's services
            // before the exact class-name comparison. Any exception, such as a null manager, gives
            // false.
            List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
            int myUid = Process.myUid();
            for (ActivityManager.RunningServiceInfo runningServiceInfo : services) {
                if (runningServiceInfo.uid == myUid) {
                    if (runningServiceInfo.service.getClassName().equals(serviceClassName)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isServiceRunningInAppContext(String serviceClassName) {
        return isServiceRunning(AppContextHolder.getAppContext(), serviceClassName);
    }

    public static class MerchantBrand {
        public static final String BRAND_99 = "99";
        public static final String BRAND_DIDI = "DiDi";

        /**
         * SOURCE retention means the annotation only lets lint check string arguments; it is gone
         * at runtime.
         */
        @StringDef({BRAND_99, BRAND_DIDI})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Brand {
        }
    }

    public static class MerchantCountryCode {
        public static final String COUNTRY_CODE_BR = "BR";
        public static final String COUNTRY_CODE_JP = "JP";
        public static final String COUNTRY_CODE_MX = "MX";

        @StringDef({COUNTRY_CODE_JP,
                    COUNTRY_CODE_MX,
                    COUNTRY_CODE_BR})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Code {
        }
    }

    /**
     * 通过 MDM 的包名来判断是否安装了 MDM
     */
    public static boolean isMdmInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfo = null;
        try {
            // A failure leaves packageInfo null and the method returns false; flag 0 requests no
            // extra package details.
            packageInfo = packageManager.getInstalledPackages(0);
        } catch (Exception ignored) {
        }
        if (packageInfo != null && !packageInfo.isEmpty()) {
            for (PackageInfo info : packageInfo) {
                // Package names are lower-cased and compared with two fixed names; the first match
                // returns true.
                if (info.packageName.toLowerCase().equals("com.nix")
                        || info.packageName.toLowerCase().equals("com.gears42.surelock")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Cached result of isMdmInstalled; null means not checked yet in this process.
     */
    private static Boolean mdmInstalled;

    /**
     * 受MDM限制的app
     */
    public static boolean isMdmRestricted(Context context) {

        // Only the first caller's context is used; a package installed or removed later is not
        // seen until the process restarts.
        if(mdmInstalled == null) {
            mdmInstalled = isMdmInstalled(context);
        }

        // isEnabled is constant true, so the result is just the cached install check.
        return isEnabled() && mdmInstalled;
    }

    /**
     * Returns true unconditionally; selectByEnv and isMdmRestricted both read it.
     */
    public static boolean isEnabled() {
        return true;
    }
}
