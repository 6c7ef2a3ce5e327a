/*
 * Launches the UCrop screen for one picked image and turns the activity result into a PickCallback
 * call. startCrop stores the image model, builds the source file Uri and the crop options from an
 * ImageCropperConfig and starts the crop activity; handleResult later writes the cropped file's
 * path, size and dimensions into that same model and reports success, cancel or error. Because the
 * activity can be recreated between those two calls, the model is saved into and restored from a
 * Bundle through a private Parcelable wrapper.
 */
package com.garmetro.didi.global.merchant.common.gallery.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.didi.global.merchant.foundation.utility.utils.FileUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.common.gallery.callback.PickCallback;
import com.garmetro.didi.global.merchant.common.gallery.config.ImageCropperConfig;
import com.garmetro.didi.global.merchant.common.gallery.model.ImageModel;
import com.garmetro.didi.global.merchant.common.gallery.util.ImageLogger;
import com.yalantis.ucrop.UCrop;

@SuppressLint("DeclarationOrder")
public class CropperManager {

    private ImageLogger logger = ImageLogger.create("CropperManagerTAG");

    private PickCallback callback;
    private ImageModel model;

    /**
     * Pass the Bundle from onCreate; when it holds a state written by saveState under the same
     * key, the model from before recreation is restored so handleResult can still fill it.
     */
    public CropperManager(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        CropperManager.SavedState state = savedInstanceState.getParcelable("CropperManager.saved_state");
        if (state != null) {
            model = state.mModel;
        }
    }

    public void setCallback(PickCallback callback) {
        this.callback = callback;
    }

    /**
     * Call from onSaveInstanceState; the key must stay equal to the one read in the constructor.
     */
    public void saveState(Bundle outState) {
        SavedState state = new SavedState();
        state.mModel = model;

        outState.putParcelable("CropperManager.saved_state", state);
    }

    /**
     * The model is stored before launching because handleResult updates this same object when the
     * result comes back.
     */
    public void startCrop(@NonNull Activity activity, @NonNull ImageCropperConfig config, @NonNull ImageModel model, int requestCode) {
        this.model = model;

        Uri source = new Uri.Builder().scheme("file").appendPath(this.model.getFilePath()).build();

        UCrop.Options options = new UCrop.Options();

        options.setToolbarColor(ContextCompat.getColor(activity, R.color.merchant_color_black));
        options.setToolbarWidgetColor(ContextCompat.getColor(activity, R.color.merchant_color_white));
        options.setStatusBarColor(ContextCompat.getColor(activity, R.color.merchant_color_black));
        options.setToolbarTitle("");
        options.setHideBottomControls(true);
        options.setShowCropGrid(false);

        // Output keeps the source type: PNG inputs stay PNG, and every other input is written as
        // JPEG.
        if (this.model.isPng()) {
            options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        } else {
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        }

        // Crop output is saved at full quality, 100 on the 0 to 100 scale.
        options.setCompressionQuality(100);

        float aspectRatioX = config.getAspectRatioX();
        float aspectRatioY = config.getAspectRatioY();
        // A fixed ratio needs both parts non-zero: 16 and 9 lock the crop box to 16:9, while 1 and
        // 0, or the unset default 0 and 0, enable free-style cropping.
        if (aspectRatioX != 0 && aspectRatioY != 0) {
            options.withAspectRatio(aspectRatioX, aspectRatioY);
        } else {
            options.setFreeStyleCropEnabled(true);
        }

        UCrop.of(source, config.getDestination())
                .withOptions(options).start(activity, requestCode);
    }

    @SuppressLint("RETURN_COUNT")
    public @Nullable
    void handleResult(int resultCode, Intent data) {
        logger.info("onActivityResult resultCode " + resultCode);
        // Checked in order: cancel, any other non-OK code as error 401, then missing data or a
        // missing output Uri as error 402.
        if (resultCode == Activity.RESULT_CANCELED) {
            notifyCanceled();
        } else if (resultCode != Activity.RESULT_OK) {
            notifyError(401, "onActivityResult resultCode error " + resultCode);
        } else if (data == null) {
            notifyError(402, "onActivityResult data == null");
        } else {
            Uri cropUri = UCrop.getOutput(data);
            if (cropUri == null) {
                notifyError(402, "onActivityResult cropUri == null");
                return;
            }

            // Requires that model was set by startCrop or restored in the constructor. Width and
            // height fall back to 0 when UCrop left them out of the result.
            model.setCompressPath(cropUri.getPath());
            model.setCompressFileSize(FileUtils.getFileSize(cropUri.getPath()));
            model.setWidth(data.getIntExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, 0));
            model.setHeight(data.getIntExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, 0));

            notifySuccess(model);
        }
    }

    private void notifySuccess(ImageModel model) {
        logger.debug("model " + model.toString());
        if (callback != null) {
            callback.onSuccess2(model);
        }
    }

    private void notifyCanceled() {
        logger.info("canceled");
        if (callback != null) {
            callback.onCancel2();
        }
    }

    private void notifyError(int errorCode, String message) {
        logger.errorWithCode(errorCode, message);
        if (callback != null) {
            callback.onError2(errorCode, message);
        }
    }

    /**
     * Wraps only the model so it can be put into a Bundle; a null model is written and read back
     * as null.
     */
    private static class SavedState implements Parcelable {

        private ImageModel mModel;

        public SavedState() {
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeParcelable(mModel, flags);
        }

        protected SavedState(Parcel in) {
            mModel = in.readParcelable(ImageModel.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

}
