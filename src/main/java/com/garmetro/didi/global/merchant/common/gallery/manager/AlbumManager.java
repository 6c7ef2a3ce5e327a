/*
 * Opens the system content picker for JPEG or PNG images and turns the returned Uri into a checked
 * ImageModel. Each outcome (success, cancel or an error code with a message) is reported through
 * the one ProcessCallback held here. If no callback is set, the outcome is only logged. The caller
 * must pass its activity result for this request code to onActivityResult. That method checks the
 * result code, intent and Uri in order, then does the Uri lookup, the MIME and file checks and the
 * size fill inside an ImageExecutor task before it reports.
 */
package com.garmetro.didi.global.merchant.common.gallery.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;

import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.didi.global.merchant.foundation.utility.utils.FileUtils;
import com.garmetro.didi.global.merchant.common.gallery.callback.ProcessCallback;
import com.garmetro.didi.global.merchant.common.gallery.model.ImageModel;
import com.garmetro.didi.global.merchant.common.gallery.util.ImageUtils2;
import com.garmetro.didi.global.merchant.common.gallery.util.ImageExecutor;
import com.garmetro.didi.global.merchant.common.gallery.util.ImageLogger;

public class AlbumManager {

    private ImageLogger logger = ImageLogger.create("AlbumManagerTAG");
    private ProcessCallback callback;

    public void setCallback(ProcessCallback callback) {
        this.callback = callback;
    }

    public void startAlbum(@NonNull Activity activity, int requestCode) {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
            }
            // Grants the picked app's returned Uri read and write access for the receiver.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            // A launch failure, such as no app able to handle GET_CONTENT, is reported as code 201
            // instead of being thrown to the caller.
            notifyError(201, "startAlbum e " + e.getMessage());
        }
    }

    @SuppressLint("RETURN_COUNT")
    public void onActivityResult(int resultCode, Intent intent) {
        logger.info("onActivityResult resultCode " + resultCode, new Object[0]);
        // Cancel is checked before OK, so it goes to onCancel and not to onError.
        if (resultCode == Activity.RESULT_CANCELED) {
            onCanceled();
            return;
        }
        // Any other result code, for example a custom one from the picker, becomes error 202.
        if (resultCode != Activity.RESULT_OK) {
            notifyError(202, "onActivityResult resultCode error " + resultCode);
            return;
        }
        if (intent == null) {
            notifyError(203, "onActivityResult data == null");
            return;
        }

        final Uri uri = intent.getData();
        if (uri == null) {
            notifyError(203, "onActivityResult uri == null");
            return;
        }

        ImageExecutor.getInstance().execute(new ImageExecutor.MyRunnable() {
            // runWorker records its outcome in these fields so that runUI can report it. This
            // relies on runWorker finishing before runUI reads them.
            boolean mResult = true;
            String mMessage;
            int mCode;
            ImageModel mModel;

            @Override
            public void runWorker() {
                mModel = ImageUtils2.buildImageModelFromUri(AppContextHolder.getAppContext(), uri);
                if (mModel == null) {
                    mCode = 203;
                    mMessage = "getImageModelFromUri null";
                    mResult = false;
                    return;
                }

                String mimeType = mModel.getMimeType();
                // The MIME type is checked before the file path. A PNG that is missing on disk
                // therefore reports 101, while an unsupported type reports 102 even if the file
                // exists.
                if (!ImageUtils2.isSupportedImageType(mimeType)) {
                    mCode = 102;
                    mMessage = "mimeType not valid " + mimeType;
                    mResult = false;
                    return;
                }

                String filePath = mModel.getFilePath();
                if (!FileUtils.isPathExists(filePath)) {
                    mCode = 101;
                    mMessage = "file not exist " + filePath;
                    mResult = false;
                    return;
                }
                // Width and height are filled only after every check has passed.
                ImageUtils2.fillImageSize(mModel);
            }

            @Override
            public void runUI() {
                if (mResult) {
                    notifySelected(mModel);
                } else {
                    notifyError(mCode, mMessage);
                }
            }
        });
    }

    private void notifySelected(ImageModel model) {
        logger.debug("model " + model.toString());
        if (callback != null) {
            callback.onSuccess(model);
        }
    }

    private void onCanceled() {
        logger.info("canceled", new Object[0]);
        if (callback != null) {
            callback.onCancel();
        }
    }

    private void notifyError(int code, String message) {
        logger.errorWithCode(code, message, new Object[0]);
        if (callback != null) {
            callback.onError(code, message);
        }
    }

}
