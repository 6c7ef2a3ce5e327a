/*
 * Launches the image picker from a Page and routes its single result back to the caller. A pick
 * call stores the listener in a static field and asks for camera permission. It then shows a
 * camera/album bottom sheet or opens one source directly. Each launch builds an ImagePickerConfig
 * with crop and compression settings and starts ImagePickerActivity with request code 9999. The
 * host must forward its onActivityResult here, which wraps the result, tracks it and hands it once
 * to the stored listener.
 */
package com.garmetro.didi.global.merchant.common.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.utility.utils.FileUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.common.gallery.config.ImageCompressionConfig;
import com.garmetro.didi.global.merchant.common.gallery.config.ImageCropperConfig;
import com.garmetro.didi.global.merchant.common.gallery.config.ImagePickerConfig;
import com.garmetro.didi.global.merchant.common.gallery.picker.ImagePicker;
import com.garmetro.didi.global.merchant.common.gallery.ui.ImagePickerActivity;
import com.garmetro.didi.global.merchant.common.gallery.util.ImageLogger;
import com.garmetro.didi.global.merchant.common.permission.MerchantPermission;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.io.File;
import java.util.Locale;


/**
 * 选择图片辅助类
 */
@SuppressLint("HideUtilityClassConstructor")
public class ImagePickerHelper {

    private static ImageLogger logger = ImageLogger.create("ImagePickerHelperTAG");

    /**
     * Holds the listener of the pick in flight. A new pickImage replaces it, so only the latest
     * caller hears a result, and onActivityResult clears it after one delivery.
     */
    private static PickResultListener sPickResultListener;

    /**
     * Must be called from the host's own result handling. It ignores other request codes and any
     * result that arrives while no listener is set.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 9999: 图片选择器请求码
        if (requestCode != 9999) {
            return;
        }

        if (sPickResultListener == null) {
            return;
        }

        ImagePickerResultModel model;
        // RESULT_OK carries the picked image. RESULT_CANCELED and any other code only carry a
        // message read from the intent, so model stays null for them.
        if (resultCode == Activity.RESULT_OK) {
            model = ImagePickerResultModel.createSuccess(ImagePicker.getResult(data));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            model = ImagePickerResultModel.createCanceled(ImagePicker.getMessage(data));
        } else {
            model = ImagePickerResultModel.createError(ImagePicker.getMessage(data));
        }

        // The model's string form is tracked, or an empty string when there is no model.
        MerchantTrackHelper.trackImagePickerResult(model.code, model.message, model.model == null ? "" : model.model.toString());

        sPickResultListener.onPickResult(model);

        // Cleared after delivery, so a later stray result with code 9999 is dropped by the null
        // check above.
        sPickResultListener = null;
    }

    /**
     * Every preset shows the chooser dialog and crops. This one uses a 1:1 ratio, 450x450 output
     * and a compression cap of 1124x1124.
     */
    public static void pickSquareImage(@NonNull Page page, PickResultListener pickResultListener) {
        pickImage(page,
                ImagePickerHelperConfig.create(1)
                        .setCrop(true, 1f, 1f)
                        .setOutputSize(450, 450)
                        .setMaxCompressSize(1124, 1124),
                pickResultListener);
    }

    /**
     * 4:3 crop with 600x450 output (600 / 4 * 3 = 450) and a 1124x843 compression cap, which is
     * also close to 4:3.
     */
    public static void pickFourThreeImage(@NonNull Page page, PickResultListener pickResultListenr) {
        pickImage(page,
                ImagePickerHelperConfig.create(1)
                        .setCrop(true, 4f, 3f)
                        .setOutputSize(600, 450)
                        .setMaxCompressSize(1124, 843),
                pickResultListenr);
    }

    /**
     * Smaller 1:1 variant with 200x200 output and a 300x300 compression cap.
     */
    public static void pickThumbnailImage(@NonNull Page page, PickResultListener pickResultListener) {
        pickImage(page,
                ImagePickerHelperConfig.create(1)
                        .setCrop(true, 1f, 1f)
                        .setOutputSize(200, 200)
                        .setMaxCompressSize(300, 300),
                pickResultListener);
    }

    /**
     * 16:9 crop with 670x376 output (670 / 16 * 9 ≈ 376.9, truncated) and a 2400x1350 cap (2400 /
     * 16 * 9 = 1350).
     */
    public static void pickWideImage(@NonNull Page page, PickResultListener pickResultListener) {
        pickImage(page,
                ImagePickerHelperConfig.create(1)
                        .setCrop(true, 16f, 9f)
                        .setOutputSize(670, 376)
                        .setMaxCompressSize(2400, 1350),
                pickResultListener);
    }

    /**
     * The listener is stored before the permission request, so if permission is refused it stays
     * set but is never called. The page's base context must be an Activity, or the cast throws
     * ClassCastException.
     */
    public static void pickImage(Page page, ImagePickerHelperConfig config,
            PickResultListener pickResultListener) {

        if (page == null || config == null) {
            throw new NullPointerException("page null || config null");
        }

        sPickResultListener = pickResultListener;

        Activity activity = (Activity) page.getBaseContext();

        // Camera permission is requested for every picker type, album-only included. A failed
        // request is only logged.
        MerchantPermission.requestCameraPermission(activity).subscribe(
                allow -> onPermissionGranted(config, activity, page, allow),
                throwable -> logError(throwable)
        );
    }

    private static void onPermissionGranted(ImagePickerHelperConfig config, Activity activity, Page page,
            Boolean allow) throws Exception {
        // A denied permission ends the flow without any callback.
        if (!allow) {
            return;
        }

        int pickerType = config.getPickerType();
        // Any picker type other than 1, 2 or 3 does nothing.
        if (1 == pickerType) {
            // 提供选择框
            showPickerDialog(activity, (v) -> onCameraClick(page, config, v), (v) -> onAlbumClick(page, config, v));
        } else if (2 == pickerType) {
            // 直接起相机
            launchCamera(page, config);
        } else if (3 == pickerType) {
            // 直接起相册
            launchAlbum(page, config);
        }
    }

    private static void onAlbumClick(Page page, ImagePickerHelperConfig config, View v) {
        launchAlbum(page, config);
    }

    private static void onCameraClick(Page page, ImagePickerHelperConfig config, View v) {
        launchCamera(page, config);
    }

    private static void logError(Throwable throwable) throws Exception {
        logger.error("selectImage e " + throwable.getMessage());
    }

    /**
     * Source type 0 marks the camera, both in the picker config and in tracking.
     */
    private static void launchCamera(@NonNull Page page,
            ImagePickerHelperConfig config) {
        // 0: 相机
        ImagePickerConfig imagePickerConfig = buildPickerConfig(0,
                config);

        ImagePicker.getInstance()
                .withConfig(imagePickerConfig)
                .withTargetClass(page.getBaseContext(), ImagePickerActivity.class)
                .startForResult(page, 9999);

        MerchantTrackHelper.trackImagePickerSourceType(0);
    }

    /**
     * Source type 1 marks the album, both in the picker config and in tracking.
     */
    private static void launchAlbum(@NonNull Page page,
            ImagePickerHelperConfig config) {
        // 1: 相册
        ImagePickerConfig imagePickerConfig = buildPickerConfig(1,
                config);

        ImagePicker.getInstance()
                .withConfig(imagePickerConfig)
                .withTargetClass(page.getBaseContext(), ImagePickerActivity.class)
                .startForResult(page, 9999);

        MerchantTrackHelper.trackImagePickerSourceType(1);
    }

    /**
     * Copies the helper settings into an ImagePickerConfig for the given source type. When crop is
     * on and no pictures directory is available, it first sends an error result to the current
     * listener, logs code 101 and returns null.
     */
    private static ImagePickerConfig buildPickerConfig(int imageType,
            ImagePickerHelperConfig config) {
        ImagePickerConfig imagePickerConfig = new ImagePickerConfig(imageType);
        imagePickerConfig.setSpanCount(config.getOutputHeight());
        imagePickerConfig.setSelectLimit(config.getOutputWidth());

        if (config.isCropEnabled()) {
            File file = FileUtils.getBaseDir(AppContextHolder.getAppContext(), Environment.DIRECTORY_PICTURES);
            if (file == null) {
                PickResultListener listener = sPickResultListener;
                if (listener != null) {
                    listener.onPickResult(ImagePickerResultModel.createError("get imageDir null"));
                }

                logger.errorWithCode(101, "imageDir null");

                return null;
            }

            // Each crop writes to a new file URI under the pictures directory, named crop_ plus
            // the current time in milliseconds, so successive crops do not share an output path.
            Uri destUri = new Uri.Builder()
                    .scheme("file")
                    .appendPath(file.getAbsolutePath())
                    .appendPath(String.format(Locale.US, "crop_%s", System.currentTimeMillis()))
                    .build();

            ImageCropperConfig cropperConfig = new ImageCropperConfig(destUri);
            cropperConfig.setCropOptions(config.isCropEnabled(), config.getCropAspectX(), config.getCropAspectY());
            imagePickerConfig.setCropperConfig(cropperConfig);
        }

        // Compression is configured for every source from the quality and the max width and
        // height. maxFileSize is passed as the max bitmap size.
        ImageCompressionConfig compressionConfig = new ImageCompressionConfig(config.getCompressQuality());
        compressionConfig.setMaxSize(config.getMaxCompressWidth(), config.getMaxCompressHeight());
        compressionConfig.setMaxBitmapSize(config.getMaxFileSize());
        imagePickerConfig.setCompressionConfig(compressionConfig);
        return imagePickerConfig;
    }

    /**
     * Inflates the chooser layout with its camera and album rows. Each row dismisses the dialog
     * before running its action.
     */
    private static void showPickerDialog(Context context,
            View.OnClickListener cameraClickListener, View.OnClickListener albumClickListener) {
        BottomDialog dialog = new BottomDialog(context);

        View contentView = LayoutInflater.from(context).inflate(R.layout.merchant_dialog_image_picker, null);
        contentView.findViewById(R.id.merchant_cl_camera).setOnClickListener((view) -> onCameraOption(dialog, cameraClickListener, view));
        contentView.findViewById(R.id.merchant_cl_album).setOnClickListener((view) -> onAlbumOption(dialog, albumClickListener, view));

        dialog.setContentView(contentView);
        dialog.show();
    }

    private static void onCameraOption(BottomDialog dialog,
            View.OnClickListener cameraClickListener, View view) {
        // Dismissed first so the sheet is gone before the picker screen starts.
        dialog.dismiss();
        if (cameraClickListener != null) {
            cameraClickListener.onClick(view);
        }
    }

    private static void onAlbumOption(BottomDialog dialog,
            View.OnClickListener albumClickListener, View view) {
        dialog.dismiss();
        if (albumClickListener != null) {
            albumClickListener.onClick(view);
        }
    }

    /**
     * Bottom sheet whose width and initial peek height come from dimension resources.
     */
    @SuppressLint("DeclarationOrder")
    private static class BottomDialog extends BottomSheetDialog {

        private View mContentView;

        public BottomDialog(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // selectByEnv picks between the merchant_680px dimension and 0. Any value of 0 or less
            // falls back to full width.
            int maxWidth = ConditionalFuncUtils.selectByEnv(null, aVoid -> (int) ViewUtils.getDimension(getContext(), R.dimen.merchant_680px), aVoid -> 0);
            if (getWindow() != null) {
                getWindow().setLayout(maxWidth <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : maxWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

        @Override
        public void setContentView(View view) {
            super.setContentView(view);
            mContentView = view;
        }

        /**
         * setContentView must run first, because the behavior is looked up on mContentView's
         * parent and a null mContentView would throw here.
         */
        @Override
        public void show() {
            BottomSheetBehavior from = BottomSheetBehavior.from((View) mContentView.getParent());
            // Peek height is set before super.show so the sheet opens at that height.
            from.setPeekHeight((int) ViewUtils.getDimension(getContext(), R.dimen.merchant_300px));

            super.show();
        }
    }
}
