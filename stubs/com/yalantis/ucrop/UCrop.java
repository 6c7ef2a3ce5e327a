/*
 * Stand-in for the uCrop library (not served on Maven Central): starts the crop screen
 * (UCropActivity) for a source image, with the output file, the aspect ratio and the compression
 * to use, and reads the cropped image back from the result.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

public final class UCrop {

    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, UCropActivity.class).putExtras(extras), requestCode);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** How the crop screen looks and how it writes its output. */
    public static class Options {
        static final String FORMAT = "com.yalantis.ucrop.CompressionFormatName";
        static final String QUALITY = "com.yalantis.ucrop.CompressionQuality";
        static final String RATIO_X = "com.yalantis.ucrop.AspectRatioX";
        static final String RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
        static final String FREE_STYLE = "com.yalantis.ucrop.FreeStyleCrop";
        static final String TITLE = "com.yalantis.ucrop.UcropToolbarTitleText";

        final Bundle bundle = new Bundle();

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            bundle.putString(FORMAT, format.name());
        }

        public void setCompressionQuality(int quality) {
            bundle.putInt(QUALITY, quality);
        }

        public void withAspectRatio(float x, float y) {
            bundle.putFloat(RATIO_X, x);
            bundle.putFloat(RATIO_Y, y);
        }

        /**
         * UCropActivity here never reads this; in uCrop it lets the user resize the crop frame
         * freely.
         */
        public void setFreeStyleCropEnabled(boolean enabled) {
            bundle.putBoolean(FREE_STYLE, enabled);
        }

        /**
         * UCropActivity here never reads this or the colour and control options below; uCrop's
         * screen applies them.
         */
        public void setToolbarTitle(String title) {
            bundle.putString(TITLE, title);
        }

        public void setToolbarColor(int color) {
            bundle.putInt("com.yalantis.ucrop.ToolbarColor", color);
        }

        public void setToolbarWidgetColor(int color) {
            bundle.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", color);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt("com.yalantis.ucrop.StatusBarColor", color);
        }

        public void setHideBottomControls(boolean hide) {
            bundle.putBoolean("com.yalantis.ucrop.HideBottomControls", hide);
        }

        public void setShowCropGrid(boolean show) {
            bundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", show);
        }
    }
}
