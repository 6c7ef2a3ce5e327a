/*
 * Turns image files and content Uris into data the app can use: base64 data URIs, EXIF rotation
 * angles, rotated bitmaps, pixel sizes and filled-in ImageModel objects. buildImageModelFromUri
 * first reads metadata columns for the Uri, then copies the Uri's bytes into a local file through
 * copyStreamToFile and stores that file's path on the model. The rotation helpers are separate:
 * readExifRotation gives the angle that rotateBitmap takes. fillImageSize and decodeImageSize read
 * only the file header, so no pixel data is loaded. Every method is static, and only the logger is
 * shared.
 */
package com.garmetro.didi.global.merchant.common.gallery.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.didi.global.merchant.foundation.utility.utils.FileUtils;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.garmetro.didi.global.merchant.common.gallery.model.ImageModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

@SuppressLint({"HideUtilityClassConstructor", "MULTIPLE_STRING_LITERALS", "ConstantName"})
public class ImageUtils2 {
    private static final ImageLogger LOG = ImageLogger.create("ImageUtilsTAG");

    // Decodes the whole file into a bitmap, re-encodes it at quality 100 and wraps the bytes as a
    // data URI. For example, imageType 1 gives "data:image/png;base64,…". Base64.DEFAULT breaks
    // the encoded text into lines, so the payload can contain newlines.
    public static String toDataUri(String imagePath, int imageType) {
        Bitmap img = BitmapFactory.decodeFile(imagePath);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String type;
        // Only the value 1 selects PNG; any other imageType is encoded as JPEG.
        if (imageType == 1) {
            img.compress(Bitmap.CompressFormat.PNG, 100, out);
            type = "image/png";
        } else {
            img.compress(Bitmap.CompressFormat.JPEG, 100, out);
            type = "image/jpeg";
        }
        byte[] bytes = out.toByteArray();
        String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
        return String.format(Locale.US, "data:%1s;base64,%2s", type, base64);
    }

    /**
     * 读取图片属性：旋转的角度
     *
     * @param path 图片绝对路径
     * @return degree 旋转的角度
     */
    public static int readExifRotation(String path) {
        // Stays 0 when the tag is normal or absent, when the orientation is mirrored or
        // transposed, or when an IOException aborts the read, so callers cannot tell "no rotation"
        // from "unreadable".
        int degree = 0;
        try {
            // 从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取图片的旋转信息
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                // Flip and transpose orientations have no plain angle, so they fall through here
                // and report 0.
                default:
                    break;
            }
        } catch (IOException e) {
            // ignore
        }
        return degree;
    }

    /**
     * 旋转图片
     *
     * @param angle 被旋转角度
     * @param bitmap 图片对象
     * @return 旋转后的图片
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        // A zero angle returns the same instance, not a copy, so callers must not recycle the
        // input while still using the result.
        if (angle == 0) {
            return bitmap;
        }
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
        Bitmap stuff = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                true);
        return stuff;
    }

    /**
     * 填充图片的实际宽高
     */
    public static void fillImageSize(ImageModel ig) {
        if (ig == null) {
            return;
        }
        // Decoding happens only when either stored dimension is zero, so a model that already has
        // both sizes is never touched.
        if (ig.getHeight() == 0 || ig.getWidth() == 0) {
            int t[] = decodeImageSize(ig.getFilePath());
            ig.setWidth(t[0]);
            ig.setHeight(t[1]);
        }
    }

    /**
     * 读取图片属性：宽高
     *
     * @param filePath 图片绝对路径
     * @return 图片的宽高
     */
    public static int[] decodeImageSize(String filePath) {
        int[] size = new int[2];
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // 解码时，只解码图片的边框，而不是图片本身
        opts.inJustDecodeBounds = true;
        opts.inSampleSize = 1;
        BitmapFactory.decodeFile(filePath, opts);
        // 获取图片的宽高
        size[0] = opts.outWidth;
        size[1] = opts.outHeight;

        // A zero dimension is replaced by 480 on its own: a decode reporting 0x600 yields 480x600.
        if (size[0] == 0) {
            size[0] = 480;
        }

        if (size[1] == 0) {
            size[1] = 480;
        }
        return size;
    }

    /**
     * 判断图片类型是否目前支持的类型
     *
     * @param imageType 图片类型
     * @return true/false
     */
    public static boolean isSupportedImageType(String imageType) {
        if (StringUtils.isEmpty(imageType)) {
            return false;
        }
        // The match is exact and case-sensitive, so "image/JPEG" or "image/jpg" are rejected.
        return "image/jpeg".equals(imageType) || "image/png".equals(imageType);
    }

    /**
     * 构建图片model
     */
    @Nullable
    public static ImageModel buildImageModelFromUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        ImageModel imgItem = new ImageModel();
        Cursor cursor = null;
        String fileDisplayName = null;
        String fileSize = "";
        String fileMimeType = "";
        int fileWidth = 0;
        int fileHeight = 0;
        try {
            final String[] projections = {
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.WIDTH,
                    MediaStore.Images.Media.HEIGHT
            };
            cursor = context.getContentResolver().query(uri, projections, null, null, null);
            // Only the first row is read. If the query gives no row, no metadata is set, but the
            // copy below still runs.
            if (cursor != null && cursor.moveToFirst()) {
                try {
                    // getColumnIndex gives -1 for a column the provider lacks, and the read then
                    // throws. The catch keeps the values read before the failure and leaves the
                    // rest at their defaults.
                    fileDisplayName = cursor.getString(cursor.getColumnIndex(projections[0]));
                    fileSize = cursor.getString(cursor.getColumnIndex(projections[1]));
                    fileMimeType = cursor.getString(cursor.getColumnIndex(projections[2]));
                    fileWidth = cursor.getInt(cursor.getColumnIndex(projections[3]));
                    fileHeight = cursor.getInt(cursor.getColumnIndex(projections[4]));
                } catch (Exception e) {
                    e.printStackTrace();
                    LOG.error("getImageModelFromUri cursor e " + e.getMessage());
                }

                imgItem.setWidth(fileWidth);
                imgItem.setHeight(fileHeight);

                // A null or non-numeric size string throws NumberFormatException here, which
                // leaves the file size unset without stopping the method.
                try {
                    imgItem.setFileSize(Long.valueOf(fileSize));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    LOG.error("getImageModelFromUri setFileSize e " + e.getMessage());
                }
                imgItem.setMimeType(fileMimeType);
            }
            try {
                InputStream inputStream = context.getContentResolver().openInputStream(uri);
                // When no row was read, fileDisplayName is still null, so the copy falls back to a
                // timestamp-based name.
                File file = copyStreamToFile(context, inputStream, fileDisplayName);
                if (file != null) {
                    // copy文件成功
                    imgItem.setFilePath(file.getAbsolutePath());
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                LOG.error("getImageModelFromUri openInputStream e " + e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            LOG.error("getImageModelFromUri query e " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return imgItem;
    }

    /**
     * inputstream复制到本地文件
     */
    @Nullable
    private static File copyStreamToFile(Context context, InputStream inputStream, @Nullable String fileName) {
        if (context == null || inputStream == null) {
            return null;
        }

        File file;
        if (!StringUtils.isEmpty(fileName)) {
            // Keeps only the last path segment, so a display name like "a/b.jpg" becomes "b.jpg"
            // before the prefix is added.
            fileName = new File(fileName).getName();
        }
        if (StringUtils.isEmpty(fileName)) {
            // With no usable name, a millisecond timestamp is used, e.g. "album_1700000000000".
            // Otherwise "b.jpg" becomes "album_b.jpg", so the same display name maps to the same
            // file each time.
            fileName = String.format(Locale.US, "album_%s", System.currentTimeMillis());
        } else {
            fileName = String.format(Locale.US, "album_%s", fileName);
        }

        file = FileUtils.getOrCreateFile(context, Environment.DIRECTORY_PICTURES, fileName, false);
        if (file == null) {
            return null;
        }

        // A file left over under the same name is removed before the new bytes are written.
        if (file.exists()) {
            file.delete();
        }

        byte[] buffer = new byte[8 * 1024];
        FileOutputStream outputStream = null;
        int read;
        try {
            outputStream = new FileOutputStream(file);
            // Copies in 8 KiB chunks until read returns -1 at end of stream, writing only the
            // bytes actually read.
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            LOG.error("saveToFile e " + e.getMessage());
            // Deletes the partly written file so a truncated image is not left behind, then
            // reports failure with null.
            file.delete();
            return null;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }
}
