/*
 * Stand-in for the upgrade SDK's check, which needs the maker's upgrade service: there is no such
 * server to ask, so every check ends with "no new version" (code -1, which the app does not treat
 * as an error). A download given an APK address is real: the file is fetched into the app's cache
 * with progress.
 */
package com.didi.foundation.sdk.upgrade;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UpgradeServiceImpl implements Upgrader {

    static final int NO_NEW_VERSION = -1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void startUpgrade(String currentVersion, Context ctx, String pId, String passengerId, String token,
                             double lat, double lng, UpgradeListener upgradeListener, UpgradeCallback upgradeCallback) {
        if (upgradeListener != null) {
            upgradeListener.onLog("upgrade check: no upgrade service, no new version");
        }
        upgradeCallback.onFail(NO_NEW_VERSION);
    }

    @Override
    public void checkUpgrade(Context ctx, String channelId, String deviceId) {
    }

    @Override
    public boolean hasNewVersion(String currentVersion) {
        return false;
    }

    @Override
    public void startDownload(Context ctx, UpgradeEntity entity, DownloadListener listener) {
        final File target = new File(ctx.getCacheDir(), "upgrade.apk");
        final String url = entity.mApkUrl;
        listener.onDownloadStart();
        new Thread(() -> download(url, target, listener), "upgrade-download").start();
    }

    private void download(String url, File target, DownloadListener listener) {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                mainHandler.post(() -> listener.onDownloadFailed(response.code(), response.message()));
                return;
            }
            long total = body.contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        final int percent = (int) (done * 100 / total);
                        mainHandler.post(() -> listener.onDownloadProgress(percent));
                    }
                }
            }
            mainHandler.post(listener::onDownloadSuccess);
        } catch (IOException | IllegalArgumentException e) {
            mainHandler.post(() -> listener.onDownloadFailed(0, String.valueOf(e.getMessage())));
        }
    }
}
