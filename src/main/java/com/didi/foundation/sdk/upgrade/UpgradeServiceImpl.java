package com.didi.foundation.sdk.upgrade;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.didichuxing.upgrade.R;
import com.didichuxing.upgrade.bean.UpdateResponse;
import com.didichuxing.upgrade.common.CommonInfoProvider;
import com.didichuxing.upgrade.request.UpgradeRequester;
import com.didichuxing.upgrade.util.AppUtil;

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
 * Stand-in for the upgrade SDK's service, whose release server is the maker's and is not rebuilt.
 * A check hands the SDK's common parameters (the running version among them) to the SDK's
 * UpgradeRequester, which asks the server replacement; a newer release it names comes back as an
 * UpgradeEntity with the SDK's own texts. Downloading is done for real: the release's package URL
 * is read into the app's cache with progress, and a package that is already there is handed to the
 * system installer.
 */
public class UpgradeServiceImpl implements Upgrader {

    /** What the SDK reports when there is no newer release. */
    static final int NO_NEW_RELEASE = -1;
    static final int DOWNLOAD_FAILED = 1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> downloaded = ConcurrentHashMap.newKeySet();

    /** The release host the app names is not called: the SDK's requester asks the server replacement. */
    @Override
    public void startUpgrade(String currentVersion, Context ctx, String pId, String passengerId, String token,
                             double lat, double lng, UpgradeListener upgradeListener, UpgradeCallback upgradeCallback) {
        Context app = ctx.getApplicationContext();
        AppUtil.init(app);
        CommonInfoProvider.getInstance().init(app);
        new UpgradeRequester(CommonInfoProvider.getInstance().getCommonParams(), new UpgradeRequester.RequestCallback() {
            @Override
            public void requestSucceed(UpdateResponse response) {
                boolean newer = response != null && response.needUpdate && !TextUtils.isEmpty(response.downloadUrl);
                if (upgradeListener != null) {
                    upgradeListener.onLog("check " + AppUtil.getVersionName(app) + ": "
                            + (newer ? response.versionName : "no newer release"));
                }
                if (!newer) {
                    upgradeCallback.onFail(NO_NEW_RELEASE);
                    return;
                }
                UpgradeEntity release = new UpgradeEntity();
                release.mVersion = response.versionName;
                release.mUpdateTitle = app.getString(R.string.upgrade_new_version, response.versionName);
                release.mUpdateBtn = app.getString(R.string.upgrade_now);
                release.mIgnoreBtn = app.getString(R.string.upgrade_later);
                release.mApkUrl = response.downloadUrl;
                release.mIsForce = response.forceUpdate;
                upgradeCallback.onSuccess(release);
            }

            @Override
            public void requestFailed(int errorCode) {
                upgradeCallback.onFail(errorCode);
            }
        }).execute();
    }

    /** Hands the package that was downloaded from this URL to the system installer. */
    @Override
    public void checkUpgrade(Context ctx, String apkUrl, String deviceId) {
        File apk = packageFile(ctx, apkUrl);
        if (apk.isFile()) {
            Intent install = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileprovider", apk),
                            "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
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
