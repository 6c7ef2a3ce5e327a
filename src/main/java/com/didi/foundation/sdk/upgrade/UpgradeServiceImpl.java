package com.didi.foundation.sdk.upgrade;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the upgrade SDK, whose release server is the maker's service and is not rebuilt.
 * It knows of no newer release unless one is offered to it (offerRelease, which only a test's own
 * call makes), so a check in the running app finds the app up to date. Downloading is done for
 * real: the offered package's URL is read into the app's cache with progress, and a package that
 * is already there is handed to the system installer.
 */
public class UpgradeServiceImpl implements Upgrader {

    /** What the SDK reports when there is no newer release. */
    static final int NO_NEW_RELEASE = -1;
    static final int DOWNLOAD_FAILED = 1;

    private static volatile UpgradeEntity offered;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> downloaded = ConcurrentHashMap.newKeySet();

    /** The release the next checks find, or null for none. */
    public static void offerRelease(UpgradeEntity release) {
        offered = release;
    }

    @Override
    public void startUpgrade(String currentVersion, Context ctx, String pId, String passengerId, String token,
                             double lat, double lng, UpgradeListener upgradeListener, UpgradeCallback upgradeCallback) {
        UpgradeEntity release = offered;
        if (upgradeListener != null) {
            upgradeListener.onLog("check " + currentVersion + ": " + (release == null ? "no newer release" : release.mVersion));
        }
        if (release == null) {
            upgradeCallback.onFail(NO_NEW_RELEASE);
        } else {
            upgradeCallback.onSuccess(release);
        }
    }

    /** Hands the package that was downloaded from this URL to the system installer. */
    @Override
    public void checkUpgrade(Context ctx, String apkUrl, String deviceId) {
        File apk = packageFile(ctx, apkUrl);
        if (apk.isFile()) {
            Intent install = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(install);
        }
    }

    /** True when the package at this URL has been downloaded. */
    @Override
    public boolean hasNewVersion(String apkUrl) {
        return apkUrl != null && downloaded.contains(apkUrl);
    }

    @Override
    public void startDownload(Context ctx, UpgradeEntity entity, DownloadListener listener) {
        File target = packageFile(ctx, entity.mApkUrl);
        listener.onDownloadStart();
        Thread download = new Thread(() -> {
            File part = new File(target.getPath() + ".part");
            try {
                URLConnection connection = new URL(entity.mApkUrl).openConnection();
                long length = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = length > 0 ? (int) (done * 100 / length) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            main.post(() -> listener.onDownloadProgress(percent));
                        }
                    }
                }
                if (!part.renameTo(target)) {
                    throw new IOException("cannot keep " + target);
                }
                downloaded.add(entity.mApkUrl);
                main.post(listener::onDownloadSuccess);
            } catch (IOException e) {
                part.delete();
                main.post(() -> listener.onDownloadFailed(DOWNLOAD_FAILED, String.valueOf(e.getMessage())));
            }
        }, "upgrade-download");
        download.start();
    }

    private static File packageFile(Context ctx, String apkUrl) {
        File dir = new File(ctx.getApplicationContext().getCacheDir(), "upgrade");
        dir.mkdirs();
        return new File(dir, Integer.toHexString(String.valueOf(apkUrl).hashCode()) + ".apk");
    }
}
