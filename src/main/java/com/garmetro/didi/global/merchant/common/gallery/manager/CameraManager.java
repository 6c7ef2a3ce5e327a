/*
 * Drives one capture. startCamera creates the target file under cache/camera, records its path and
 * launches ACTION_IMAGE_CAPTURE with a FileProvider URI. The host must forward the result code to
 * onActivityResult, which checks the file and builds the ImageModel through ImageExecutor before
 * delivering it. saveState and the constructor carry photoPath across host recreation while the
 * camera is open. release drops the callback, so later outcomes go nowhere.
 */
package com.garmetro.didi.global.merchant.common.gallery.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.garmetro.didi.global.merchant.common.gallery.callback.ProcessCallback;
import com.garmetro.didi.global.merchant.common.gallery.model.ImageModel;
import com.garmetro.didi.global.merchant.common.gallery.util.ImageExecutor;
import com.garmetro.didi.global.merchant.common.gallery.util.ImageLogger;
import com.garmetro.didi.global.merchant.common.gallery.util.ImageUtils2;

import java.io.File;

/**
 * Takes one photo with the system camera into a file of the app's cache (shared through the app's
 * file provider) and reports exactly one outcome through the callback: success with a filled
 * ImageModel, cancel, or an error code with a message. The file's path survives recreation.
 */
public class CameraManager {

    /**
     * Bundle key used by saveState and the constructor.
     */
    private static final String KEY_PHOTO_PATH = "CameraManager.photo_path";

    private ImageLogger logger = ImageLogger.create("CameraManagerTAG");
    private ProcessCallback callback;
    /**
     * Set just before launch; onActivityResult reads the photo from this path.
     */
    private String photoPath;

    public CameraManager(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Without the restored path, a result arriving after recreation would fail with 303.
            photoPath = savedInstanceState.getString(KEY_PHOTO_PATH);
        }
    }

    public void setCallback(ProcessCallback callback) {
        this.callback = callback;
    }

    public void startCamera(@NonNull Activity activity, int requestCode) {
        try {
            File dir = new File(activity.getCacheDir(), "camera");
            // The directory is created only when missing; failure reports 301 and nothing is
            // launched.
            if (!dir.exists() && !dir.mkdirs()) {
                notifyError(301, "startCamera cannot create " + dir);
                return;
            }
            // The millisecond timestamp gives each capture a new file, such as IMG_<millis>.jpg.
            File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            photoPath = photo.getAbsolutePath();
            // The authority must match a provider declared as the package name plus
            // ".fileprovider"; otherwise getUriForFile throws, which is reported below as 301.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // These grants let the camera app write into the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            // Any launch failure, including no activity that can handle the capture intent, is
            // reported as 301.
            notifyError(301, "startCamera e " + e.getMessage());
        }
    }

    public void onActivityResult(int resultCode) {
        logger.info("onActivityResult resultCode " + resultCode, new Object[0]);
        // Cancel is checked first and reports neither an error nor a file check.
        if (resultCode == Activity.RESULT_CANCELED) {
            if (callback != null) {
                callback.onCancel();
            }
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            // Any result code other than OK or CANCELED is reported as 302.
            notifyError(302, "onActivityResult resultCode error " + resultCode);
            return;
        }
        final File photo = photoPath == null ? null : new File(photoPath);
        // A missing path, a missing file or an empty file is reported as 303, for example when the
        // camera returned OK but wrote nothing.
        if (photo == null || !photo.exists() || photo.length() == 0) {
            notifyError(303, "onActivityResult no photo at " + photoPath);
            return;
        }
        // model is written in runWorker and read in runUI, so runUI must run after runWorker.
        ImageExecutor.getInstance().execute(new ImageExecutor.MyRunnable() {
            ImageModel model;

            @Override
            public void runWorker() {
                model = new ImageModel(photo);
                model.setMimeType("image/jpeg");
                ImageUtils2.fillImageSize(model);
            }

            @Override
            public void runUI() {
                // The callback is checked at delivery time, so calling release after launch drops
                // the result.
                if (callback != null) {
                    callback.onSuccess(model);
                }
            }
        });
    }

    public void saveState(Bundle outState) {
        // Stores null when no capture was started.
        outState.putString(KEY_PHOTO_PATH, photoPath);
    }

    public void release() {
        callback = null;
    }

    private void notifyError(int code, String message) {
        // Errors are logged with their code even when no callback is set.
        logger.errorWithCode(code, message, new Object[0]);
        if (callback != null) {
            callback.onError(code, message);
        }
    }
}
