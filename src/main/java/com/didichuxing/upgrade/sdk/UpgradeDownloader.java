/*
 * Process-wide singleton that drives one download through DownloadEngine into the file
 * UpdateFileUtil maps the URL to, and relays the engine's events to the listener on the main
 * thread. After a successful download the same main-thread task runs check. A listener therefore
 * hears onDownloadSuccess, then onPatchStart, then either onPatchFailed or onPatchSuccess, in that
 * order.
 */
package com.didichuxing.upgrade.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.download.engine.load.DownloadEngine;
import com.didichuxing.upgrade.bean.DownloadEntity;
import com.didichuxing.upgrade.util.AppUtil;
import com.didichuxing.upgrade.util.UpdateFileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Downloads a release's package through the download engine, then checks it ("patch" stage): a
 * full package must match the release's MD5. A delta package would have to be applied to the
 * installed APK, which this build has no patcher for, so it fails that stage. The listener hears
 * each stage on the main thread.
 */
final class UpgradeDownloader {
    /** The package does not match the release's MD5. */
    static final int PATCH_MD5_MISMATCH = 1;
    /** A delta package cannot be applied here. */
    static final int PATCH_UNSUPPORTED = 2;

    private static final UpgradeDownloader INSTANCE = new UpgradeDownloader();

    private final Handler main = new Handler(Looper.getMainLooper());

    private UpgradeDownloader() {
    }

    static UpgradeDownloader getInstance() {
        return INSTANCE;
    }

    void download(Context context, final DownloadEntity entity, final UpgradeListener listener) {
        AppUtil.init(context);
        // onDownloadStart is called directly on the caller's thread, before the engine starts;
        // only the later events are posted.
        listener.onDownloadStart();
        DownloadEngine.getInstance().download(entity.url, UpdateFileUtil.fileOf(entity.url), new DownloadEngine.Listener() {
            @Override
            public void onProgress(final int percent) {
                // Engine callbacks are posted to the main looper, so these listener methods never
                // run on the engine's thread.
                main.post(() -> listener.onDownloadProgress(percent));
            }

            @Override
            public void onSuccess(final File file) {
                main.post(() -> {
                    listener.onDownloadSuccess();
                    check(entity, file, listener);
                });
            }

            @Override
            public void onFailed(final int errorCode, final String reason) {
                main.post(() -> listener.onDownloadFailed(errorCode, reason));
            }
        });
    }

    private static void check(DownloadEntity entity, File file, UpgradeListener listener) {
        listener.onPatchStart();
        // A delta file is deleted and failed without being hashed. A failed check always deletes
        // the file, so only a verified package is kept.
        if (entity.isDelta) {
            file.delete();
            listener.onPatchFailed(PATCH_UNSUPPORTED);
        } else if (!md5(file).equalsIgnoreCase(String.valueOf(entity.md5))) {
            file.delete();
            listener.onPatchFailed(PATCH_MD5_MISMATCH);
        } else {
            listener.onPatchSuccess(file);
        }
    }

    /**
     * Reads the file in 8192-byte chunks and returns 32 lowercase hex digits, or "" if the file
     * cannot be read.
     */
    private static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x prints a negative byte such as -1 as ff, so each byte always gives two
                // digits.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
