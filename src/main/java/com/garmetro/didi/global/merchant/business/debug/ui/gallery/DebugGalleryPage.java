/*
 * Debug screen for trying the image picker, upload and preview flows. The ratio and quality
 * buttons only store settings in fields, and the customize button reads those fields to build a
 * picker config; the item, avatar and logo buttons call fixed picker presets instead. Each picker
 * call passes this page as its listener, so results arrive in onPickResult. A pick with code 1
 * starts an upload, and when that upload succeeds it stores the returned URL in imageUrl. The
 * first two preview buttons do nothing until that has happened.
 */
package com.garmetro.didi.global.merchant.business.debug.ui.gallery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.skeleton.page.BasePage;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.common.gallery.ImagePickerHelper;
import com.garmetro.didi.global.merchant.common.gallery.ImagePickerHelperConfig;
import com.garmetro.didi.global.merchant.common.gallery.ImagePickerResultModel;
import com.garmetro.didi.global.merchant.common.gallery.PickResultListener;
import com.garmetro.didi.global.merchant.common.gallery.preview.ImagePreviewModel;
import com.garmetro.didi.global.merchant.common.gallery.preview.ImagePreviewPage;
import com.garmetro.didi.global.merchant.common.gallery.util.ImageUtils2;
import com.garmetro.didi.global.merchant.common.net.upload.FileUploadResultEntity;
import com.garmetro.didi.global.merchant.common.net.upload.MerchantNetwork;
import com.garmetro.didi.global.merchant.common.net.upload.UploadCallback;
import com.garmetro.didi.global.merchant.common.net.upload.UploadTask;

public class DebugGalleryPage extends BasePage implements PickResultListener {

    private Logger logger = Logger.getLogger("DebugGalleryPageTAG");
    /**
     * Only the customize button reads the aspect ratio and sizes. They keep their values until
     * another ratio button is pressed. cropWidth, cropHeight, maxWidth and maxHeight start at 0,
     * so pressing customize before either ratio button passes 0 sizes to the config.
     */
    private int aspectX = 1;
    private int aspectY = 1;
    private int cropWidth;
    private int cropHeight;
    private int maxWidth;
    private int maxHeight;
    /**
     * Compression quality for the customize button. It stays 0.8 until one of the three quality
     * buttons changes it.
     */
    private float compressRatio = 0.8f;
    /**
     * Holds only the most recent upload. Each successful pick overwrites it, and onDestroy cancels
     * whatever it holds at that time.
     */
    private UploadTask uploadTask;
    /**
     * Set only by a successful upload callback and null until then. The first two preview buttons
     * check it before opening.
     */
    private String imageUrl;

    @NonNull
    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        return inflater.inflate(R.layout.merchant_layout_debug_gallery, root, false);
    }

    @OnClick({
            R.id.merchant_btn_1_1,
            R.id.merchant_btn_4_3,
            R.id.merchant_btn_80,
            R.id.merchant_btn_90,
            R.id.merchant_btn_100,
            R.id.merchant_btn_customize,
            R.id.merchant_btn_item,
            R.id.merchant_btn_avatar,
            R.id.merchant_btn_logo,
            R.id.merchant_btn_preview,
            R.id.merchant_btn_preview2,
            R.id.merchant_btn_preview3
    })
    void onClick(View view) {
        // One handler serves all twelve bound buttons and dispatches by view id. The ratio and
        // quality branches only change fields and open nothing.
        int id = view.getId();
        if (id == R.id.merchant_btn_1_1) {
            aspectX = 1;
            aspectY = 1;
            cropWidth = 200;
            cropHeight = 200;
            maxWidth = 300;
            maxHeight = 300;

        } else if (id == R.id.merchant_btn_4_3) {
            // 600 x 450 keeps the 4:3 ratio (600/4 = 450/3 = 150), and the max bounds 1200 x 900
            // are exactly double the crop size.
            aspectX = 4;
            aspectY = 3;
            cropWidth = 600;
            cropHeight = 450;
            maxWidth = 1200;
            maxHeight = 900;

        } else if (id == R.id.merchant_btn_80) {
            compressRatio = 0.8f;

        } else if (id == R.id.merchant_btn_90) {
            compressRatio = 0.9f;

        } else if (id == R.id.merchant_btn_100) {
            compressRatio = 1.0f;

        } else if (id == R.id.merchant_btn_customize) {
            // Picker configured with the size, crop ratio and quality chosen above
            ImagePickerHelperConfig config = ImagePickerHelperConfig.create(1)
                    .setOutputSize(cropWidth, cropHeight)
                    .setMaxCompressSize(maxWidth, maxHeight)
                    .setCrop(true, aspectX, aspectY)
                    .setCompressQuality(compressRatio);
            ImagePickerHelper.pickImage(this, config, this);

        } else if (id == R.id.merchant_btn_item) {
            ImagePickerHelper.pickSquareImage(this, this);

        } else if (id == R.id.merchant_btn_avatar) {
            ImagePickerHelper.pickFourThreeImage(this, this);

        } else if (id == R.id.merchant_btn_logo) {
            ImagePickerHelper.pickThumbnailImage(this, this);

        } else if (id == R.id.merchant_btn_preview) {
            // There is nothing to preview until an upload has succeeded and stored imageUrl.
            if (StringUtils.isEmpty(imageUrl)) {
                return;
            }

            ImagePreviewModel model = new ImagePreviewModel();
            model.imageId = 1;
            model.url = imageUrl;
            model.fitType = 1;
            // The preview result comes back through onPreviewResult. The second preview button
            // differs only in imageId, fitType and callback.
            ImagePreviewPage.showForResult(getScopeContext(), model, this::onPreviewResult);

        } else if (id == R.id.merchant_btn_preview2) {
            if (StringUtils.isEmpty(imageUrl)) {
                return;
            }

            ImagePreviewModel model = new ImagePreviewModel();
            model.imageId = 2;
            model.url = imageUrl;
            model.fitType = 2;
            ImagePreviewPage.showForResult(getScopeContext(), model, this::onPreviewResultSecond);

        } else if (id == R.id.merchant_btn_preview3) {
            // Unlike the first two, this button uses a fixed URL and needs no upload. It opens
            // with show, so no result comes back to this page.
            ImagePreviewModel model = new ImagePreviewModel();
            model.imageId = 1;
            model.url = "https://images.example/static/img_sample.jpg";
            model.fitType = 2;
            ImagePreviewPage.show(getScopeContext(), model);
        }
    }

    private void onPreviewResult(ImagePreviewModel result) {
        // Only logs the model that the preview page returns.
        logger.debug("onDelete " + result.toString());
    }

    private void onPreviewResultSecond(ImagePreviewModel result) {
        logger.debug("onDelete1 " + result.toString());
    }

    @SuppressLint("DeclarationOrder")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every activity result is handed to ImagePickerHelper after the base page has seen it,
        // whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);
        ImagePickerHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // uploadTask is null if no pick has succeeded yet. Only the last stored task is cancelled
        // here.
        if (uploadTask != null) {
            uploadTask.cancel();
        }
    }

    @Override
    public void onPickResult(ImagePickerResultModel result) {
        // Every result is logged, but only code 1 starts an upload; any other code ends here.
        logger.debug(result.toString());
        // On a successful pick, upload the image and log it as base64
        if (1 == result.code) {
            // The callback's own parameter is also named result and shadows the pick result, so
            // result.url below reads the upload entity, not the picked image.
            uploadTask = MerchantNetwork.getInstance().uploadImage(
                    result.model.getFilePath(), result.model.getMimeType(), 2,
                    new UploadCallback<FileUploadResultEntity>() {
                        @Override
                        public void onSuccess(FileUploadResultEntity result) {
                            imageUrl = result.url;
                            logger.info("onSuccess " + result.toString());
                        }

                        @Override
                        public void onFailure(int errorNo, String errMsg) {
                            logger.info("onFailure " + errorNo + ", msg " + errMsg);
                        }

                        @Override
                        public void onProgress(int progress) {
                            logger.info("onProgress " + progress);
                        }
                    });

            // This runs right after the upload is started, not after it finishes. The data URI is
            // therefore built and logged whatever the upload's outcome.
            String base64 = ImageUtils2.toDataUri(result.model.getFilePath(), result.model.getImageType());
            logger.debug("base64 " + base64);
        }
    }

}
