/*
 * Compresses a picked image on an RxJava io thread and delivers the updated ImageModel on the
 * Android main thread. compressToEmitter creates a timestamped file in the app's pictures
 * directory. scaleBitmapToFile decodes the image from the model's compress path with a sample
 * size, resizes it, and rotates non-PNG images by their EXIF orientation, then writeBitmap encodes
 * it into that file. The model is changed in place, so its width, height, compress path and size
 * end up describing the new file.
 */
package com.garmetro.didi.global.merchant.common.gallery.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.didi.global.merchant.foundation.utility.utils.FileUtils;
import com.garmetro.didi.global.merchant.common.gallery.model.ImageModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

@SuppressLint({"HideUtilityClassConstructor", "MULTIPLE_STRING_LITERALS", "ConstantName", "ParameterNumber"})
public class ImageUtils {

    private static final ImageLogger logger = ImageLogger.create("ImageUtilsTAG");

    public static Observable<ImageModel> compressImage(final Context context, final ImageModel imageModel,
                                                                   final int quality, final int destMinWidth, final int destMinHeight,
                                                                   final int destWidth, final int destHeight) {

        // An error inside the source, including an exception thrown while decoding, scaling or
        // writing, is replaced by the same model object that was passed in, so subscribers get one
        // item and no error from the compression itself.
        return Observable.create((ObservableEmitter<ImageModel> emitter) -> {
            compressToEmitter(context, imageModel, quality,
                    destMinWidth, destMinHeight, destWidth, destHeight, emitter);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn((Throwable throwable) -> returnModelOnError(imageModel, throwable));
    }

    private static void compressToEmitter(final Context context, final ImageModel imageModel,
                                          final int quality, final int destMinWidth, final int destMinHeight,
                                          final int destWidth, final int destHeight, ObservableEmitter<ImageModel> emitter) throws Exception {
        if (context == null || imageModel == null) {
            emitter.onError(new Exception("params null"));
            return;
        }
        final long timePre = System.currentTimeMillis();
        long sizePre = imageModel.getCompressFileSize();
        // The name carries the current millisecond time; a null file is reported as an error,
        // which compressImage turns back into the passed-in model.
        File dest = FileUtils.getOrCreateFile(context, Environment.DIRECTORY_PICTURES,
                String.format(Locale.US, "compress_%s", System.currentTimeMillis()), false);
        if(dest == null) {
            emitter.onError(new Exception("dest file null"));
            return;
        }
        File result = scaleBitmapToFile(imageModel , quality, dest, destMinWidth, destMinHeight, destWidth, destHeight);
        // A null result leaves the previous compress path and size in place, and the model is
        // still emitted.
        if(result != null) {
            imageModel.setCompressPath(result.getAbsolutePath());
            imageModel.setCompressFileSize(result.length());
        }
        logger.info("compressImage duration " + (System.currentTimeMillis() - timePre));
        long cutSize = sizePre - imageModel.getCompressFileSize();
        // The ratio is computed in double, so a zero starting size logs Infinity or NaN instead of
        // throwing.
        logger.info("compressImage size " + cutSize + ", % -> " + 1.0d * cutSize / sizePre);
        emitter.onNext(imageModel);
        emitter.onComplete();
    }

    private static ImageModel returnModelOnError(ImageModel original, Throwable throwable) throws Exception {
        if (throwable != null) {
            logger.error("onErrorReturn " + throwable.getMessage());
        }
        return original;
    }
    /**
     * Decodes the image with a sample size, scales it to the target size,
     * rotates JPEGs by their EXIF orientation and writes the result file.
     */
    private static File scaleBitmapToFile(ImageModel imageModel, int quality, File result, int destMinWidth, int destMinHeight, int destWidth, int destHeight) {
        int srcWidth = imageModel.getWidth();
        int srcHeight = imageModel.getHeight();
        int outWidth;
        int outHeight;
        int inSampleSize = 1;
        // Example: a 4000x3000 source with a 1080x1920 target exceeds the width, so maxW =
        // floor(3.70) = 3, maxH = floor(1.56) = 1 and inSampleSize is 3; the output is then forced
        // to exactly 1080x1920, without keeping the source aspect ratio.
        if (srcWidth > destWidth || srcHeight > destHeight) {
            int maxW = (int) Math.floor((double) srcWidth / (double) destWidth);
            int maxH = (int) Math.floor((double) srcHeight / (double) destHeight);
            inSampleSize = Math.max(maxW, maxH);
            outWidth = destWidth;
            outHeight = destHeight;
        } else {
            // Sources within the target keep their size but are raised to the minimum on each
            // side, e.g. 500x400 with minimums 800x600 becomes 800x600.
            outWidth = srcWidth >= destMinWidth ? srcWidth : destMinWidth;
            outHeight = srcHeight >= destMinHeight ? srcHeight : destMinHeight;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        // Decodes from the compress path, not the file path, so it must already be set; the
        // activity sets it to the file path for uncropped images.
        Bitmap bitmap = BitmapFactory.decodeFile(imageModel.getCompressPath(), options);
        logger.info("inSampleSize " + inSampleSize);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, true);
        // The dimensions are updated before the file is written, so they hold the new size even if
        // writing later returns null.
        imageModel.setWidth(scaledBitmap.getWidth());
        imageModel.setHeight(scaledBitmap.getHeight());
        // PNGs skip EXIF rotation and are encoded as PNG; every other image is treated as JPEG.
        if(imageModel.isPng()) {
            logger.info("isPNG");
            return writeBitmap(result, scaledBitmap, Bitmap.CompressFormat.PNG, quality);
        }else {
            int orientation = ImageUtils2.readExifRotation(imageModel.getCompressPath());
            Bitmap rotateBitmap = ImageUtils2.rotateBitmap(orientation, scaledBitmap);
            // rotateBitmap can return the same bitmap; recycling only a distinct original avoids
            // freeing the bitmap writeBitmap is about to encode, which writeBitmap recycles itself
            // afterwards.
            if(scaledBitmap != rotateBitmap) {
                scaledBitmap.recycle();
            }
            return writeBitmap(result, rotateBitmap, Bitmap.CompressFormat.JPEG, quality);
        }
    }

    // Returns null only for a null bitmap or a failure creating the file; otherwise the bitmap is
    // recycled before returning, so callers must not use it afterwards.
    private static File writeBitmap(File result, Bitmap bitmap, Bitmap.CompressFormat compressFormat, int quality) {
        if (null == bitmap) {
            return null;
        }

        if(!result.exists()) {
            try {
                result.getParentFile().mkdirs();
                result.createNewFile();
            } catch (IOException e) {
                logger.error("ImageUtilsTAG", "result create fail "+e.getMessage());
                return null;
            }
        }

        // The whole encoded image is buffered in memory first, with an initial capacity of one
        // byte per pixel, then copied to the file in one write.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(bitmap.getWidth() * bitmap.getHeight());
        logger.info("compress quality " + quality);
        bitmap.compress(compressFormat, quality, byteArrayOutputStream);
        FileOutputStream file = null;
        try {
            file = new FileOutputStream(result);
            // A write failure is only printed and the file is still returned, possibly empty or
            // partial.
            byteArrayOutputStream.writeTo(file);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (file != null) {
                    file.close();
                }
                bitmap.recycle();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
