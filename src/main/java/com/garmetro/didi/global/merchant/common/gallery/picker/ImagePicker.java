/*
 * Process-wide builder for launching an image picker page. It holds one shared Intent and a config
 * Bundle that every caller reuses. Callers chain withConfig and withTargetClass, then call
 * startForResult. The static helpers read the picked ImageModel and a message back from the result
 * Intent.
 */
package com.garmetro.didi.global.merchant.common.gallery.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.app.nova.skeleton.ActivityLauncher;
import com.garmetro.didi.global.merchant.common.gallery.config.ImagePickerConfig;
import com.garmetro.didi.global.merchant.common.gallery.model.ImageModel;
import com.garmetro.didi.global.merchant.common.gallery.util.ImageLogger;

@SuppressLint({"HideUtilityClassConstructor", "FinalClass", "DeclarationOrder"})
public class ImagePicker {

    private ImageLogger logger = ImageLogger.create("ImagePickerTAG");
    private Intent intent;
    private Bundle extras;

    private ImagePicker() {
        this.intent = new Intent();
    }

    // The holder class is initialized on the first getInstance call, so the single instance is
    // created only then.
    private static final class InnerHolder {
        private static final ImagePicker INSTANCE = new ImagePicker();
    }


    public static ImagePicker getInstance() {
        return InnerHolder.INSTANCE;
    }

    public ImagePicker withConfig(ImagePickerConfig config) {
        // Each call replaces the Bundle, so a config set earlier is dropped.
        this.extras = new Bundle();
        this.extras.putParcelable("ImagePicker.intent.config", config);
        return this;
    }

    public ImagePicker withTargetClass(Context context, Class<?> clazz) {
        // The target stays on the shared Intent, so a later startForResult without this call
        // reuses the previous class.
        intent.setClass(context, clazz);
        return this;
    }

    public void startForResult(@NonNull ActivityLauncher page, int requestCode) {
        page.startActivityForResult(intent, requestCode);
    }

    public ImagePickerConfig getConfig() {
        // This stays null until withConfig has been called.
        if (this.extras == null) {
            logger.error("need set config");
            return null;
        }
        return this.extras.getParcelable("ImagePicker.intent.config");
    }

    // A null result Intent, for example after a cancel with no data, yields null.
    @Nullable
    public static ImageModel getResult(Intent data) {
        if (data != null) {
            return data.getParcelableExtra("ImagePicker.intent.result");
        }
        return null;
    }

    @Nullable
    public static String getMessage(Intent data) {
        if (data != null) {
            return data.getStringExtra("ImagePicker.intent.message");
        }
        return null;
    }

}
