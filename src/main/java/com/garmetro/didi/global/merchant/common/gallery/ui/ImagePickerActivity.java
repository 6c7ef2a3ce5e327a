/*
 * Runs one image-picking round as a short-lived screen. On first creation it launches either the
 * camera or the album, routes each returned activity result by request code to the matching
 * manager, and receives the managers' outcomes through the two callback interfaces it implements.
 * A picked image is size-checked, optionally cropped, then compressed off the main thread through
 * ImageUtils. The activity then finishes with the compressed ImageModel, a cancel, or an error
 * code as its result. The config, camera and cropper state survive recreation through the
 * saved-instance bundle, and on recreation the launch step is skipped so the pending result
 * reaches the new instance.
 */
package com.garmetro.didi.global.merchant.common.gallery.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.common.gallery.callback.PickCallback;
import com.garmetro.didi.global.merchant.common.gallery.callback.ProcessCallback;
import com.garmetro.didi.global.merchant.common.gallery.error.ErrorMessages;
import com.garmetro.didi.global.merchant.common.gallery.config.ImageCompressionConfig;
import com.garmetro.didi.global.merchant.common.gallery.config.ImagePickerConfig;
import com.garmetro.didi.global.merchant.common.gallery.manager.AlbumManager;
import com.garmetro.didi.global.merchant.common.gallery.manager.CameraManager;
import com.garmetro.didi.global.merchant.common.gallery.manager.CropperManager;
import com.garmetro.didi.global.merchant.common.gallery.model.ImageModel;
import com.garmetro.didi.global.merchant.common.gallery.picker.ImagePicker;
import com.garmetro.didi.global.merchant.common.gallery.util.ImageLogger;
import com.garmetro.didi.global.merchant.common.gallery.util.ImageUtils;

import io.reactivex.disposables.Disposable;

@SuppressLint("DeclarationOrder")
public class ImagePickerActivity extends FragmentActivity implements ProcessCallback, PickCallback {
    private ImageLogger logger = ImageLogger.create("ImagePickerActivityTAG");

    /**
     * Read in onCreate from the saved bundle on recreation, otherwise from the ImagePicker
     * singleton; when neither yields one the activity finishes at once.
     */
    private ImagePickerConfig config;
    private AlbumManager albumManager;
    private CameraManager cameraManager;
    private CropperManager cropperManager;
    /**
     * Subscription of the running compression; disposed in onDestroy so the compression result is
     * not handled on a destroyed activity.
     */
    private Disposable disposable;
    /**
     * Chosen once in onCreate; it also decides whether camera state is written to the saved
     * bundle.
     */
    private boolean useCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant_activity_image_picker);
        // A non-null bundle means the activity is being recreated, so the config comes back from
        // the key written in onSaveInstanceState.
        if (savedInstanceState != null) {
            logger.debug("onCreate savedInstanceState != null");
            config = savedInstanceState.getParcelable("ImagePicker.intent.config");
        } else {
            logger.debug("onCreate");
            config = ImagePicker.getInstance().getConfig();
        }
        if (config == null) {
            logger.error("config must set");
            finish();
            return;
        }
        // True takes the camera path with request code 1001, false the album with 1002, so only
        // one of these two managers is ever created.
        useCamera = config.isSingleSelection();
        if (useCamera) {
            cameraManager = new CameraManager(savedInstanceState);
            cameraManager.setCallback(this);
            // Launching only on a fresh start keeps a recreated activity from opening a second
            // camera while the first result is still on its way.
            if (savedInstanceState == null) {
                cameraManager.startCamera(this, 1001);
            }
        } else {
            albumManager = new AlbumManager();
            albumManager.setCallback(this);
            if (savedInstanceState == null) {
                albumManager.startAlbum(this, 1002);
            }
        }
        // The cropper exists only when the config asks for cropping; onSuccess checks both this
        // manager and the config before starting a crop with request code 1003.
        if (config.getCropperConfig() != null) {
            cropperManager = new CropperManager(savedInstanceState);
            cropperManager.setCallback(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        logger.debug("onActivityResult requestCode " + requestCode);
        // Request codes match those used when launching: 1001 camera, 1002 album, 1003 cropper;
        // any other code is ignored.
        if (requestCode == 1001) {
            if (cameraManager != null) {
                cameraManager.onActivityResult(resultCode);
            } else {
                logger.error("onActivityResult mCameraManager null");
            }
        } else if (requestCode == 1002) {
            if (albumManager != null) {
                albumManager.onActivityResult(resultCode, data);
            } else {
                logger.error("onActivityResult mAlbumManager null");
            }
        } else if (requestCode == 1003) {
            if (cropperManager != null) {
                cropperManager.handleResult(resultCode, data);
            } else {
                logger.error("onActivityResult mCropperManager null");
            }
        }
    }

    /**
     * Left empty so back does nothing; the screen ends only through one of the finish helpers,
     * each of which sets a result first.
     */
    @Override
    public void onBackPressed() {
        /* not allow back */
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        logger.debug("onSaveInstanceState");
        // Stored under the same key onCreate reads back, so a recreated activity does not depend
        // on the ImagePicker singleton.
        outState.putParcelable("ImagePicker.intent.config", config);
        if(useCamera && cameraManager != null) {
            cameraManager.saveState(outState);
        }

        if(cropperManager != null) {
            cropperManager.saveState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        logger.debug("onDestroy");
        if(cameraManager != null) {
            cameraManager.release();
            cameraManager = null;
        }

        // Disposing stops delivery of a compression still running on the io thread once the
        // activity is gone.
        if(disposable != null) {
            disposable.dispose();
        }
    }

    private void finishCancelled() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * The result code is the error code itself rather than RESULT_OK or RESULT_CANCELED, with
     * errMsg in the message extra; the toast text comes from ErrorMessages for the same code.
     */
    private void finishWithError(int errCode, String errMsg) {
        ToastUtils.showWithContextError(AppContextHolder.getAppContext(), ErrorMessages.getErrorMessage(errCode));
        Intent intent = new Intent();
        intent.putExtra("ImagePicker.intent.message", errMsg);
        setResult(errCode, intent);
        finish();
    }

    private void finishWithResult(@NonNull ImageModel imageModel) {
        Intent intent = new Intent();
        intent.putExtra("ImagePicker.intent.result", imageModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void startCompression(ImageModel image) {
        final ImageCompressionConfig compressConfig = config.getCompressionConfig();

        // Quality is a fraction turned into a percentage, e.g. 0.8 becomes 80; selectLimit and
        // spanCount go in as minimum width and height, and the compression config's max width and
        // height as the target size. compressImage maps upstream failures to the original model,
        // which then reaches onCompressed like a success.
        disposable = ImageUtils.compressImage(this, image,
                (int) (compressConfig.getQuality() * 100.0F), config.getSelectLimit(),  config.getSpanCount(),
                compressConfig.getMaxWidth(), compressConfig.getMaxHeight())
        .subscribe(this::onCompressed, throwable -> {
            logger.error("compressImage failed " + throwable);
            // Ends with code 100, the same code ImageLogger.error records.
            finishWithError(100, "compressImage failed " + throwable.getMessage());
        });
    }

    private void onCompressed(ImageModel imageModel) throws Exception {
        logger.info("compressedImage " + imageModel.toString());
        finishWithResult(imageModel);
    }

    @Override
    public void onCancel() {
        finishCancelled();
    }

    @Override
    public void onSuccess(@NonNull ImageModel imageModel) {
        // Rejects with code 103 when the height is below spanCount or the width below selectLimit;
        // e.g. with selectLimit 200, a 150-pixel-wide image ends here before any crop or
        // compression.
        if (imageModel.getHeight() < config.getSpanCount() || imageModel.getWidth() < config.getSelectLimit()) {
            logger.errorWithCode(103, "minWH not valid");
            finishWithError(103, "minWH not valid");
        } else if(config.getCropperConfig() != null && cropperManager != null) {
            cropperManager.startCrop(this, config.getCropperConfig(), imageModel, 1003);
        } else {
            // uncropped, the picked file itself is compressed
            imageModel.setCompressPath(imageModel.getFilePath());
            startCompression(imageModel);
        }
    }

    @Override
    public void onError(int errCode, String errMsg) {
        finishWithError(errCode, errMsg);
    }


    @Override
    public void onSuccess2(@NonNull ImageModel imageModel) {
        // Compresses straight away with no minimum-size check; compression decodes from the
        // model's compress path, which this method leaves as it arrives.
        startCompression(imageModel);
    }

    @Override
    public void onCancel2() {
        finishCancelled();
    }

    @Override
    public void onError2(int errCode, String errMsg) {
        finishWithError(errCode, errMsg);
    }
}
