/*
 * Result handed to PickResultListener, built through three factories that set the code and a
 * prefixed message. Only createSuccess fills model, so it stays null for cancel and error.
 */
package com.garmetro.didi.global.merchant.common.gallery;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.garmetro.didi.global.merchant.common.gallery.model.ImageModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 图片选择结果
 */
@SuppressLint({"MemberName", "DeclarationOrder"})
public class ImagePickerResultModel {

    /**
     * 结果码: 1 成功, 2 错误, 3 取消选择
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Code {

    }

    @Code
    public int code;

    public String message;

    @Nullable
    public ImageModel model;

    @Override
    public String toString() {
        return "ImagePickerResultModel{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", model=" + model +
                '}';
    }

    public static ImagePickerResultModel createCanceled(String msg) {
        ImagePickerResultModel model = new ImagePickerResultModel();
        model.code = 3;
        // The message becomes "canceled msg -> " followed by msg. A null msg is appended as the
        // text null.
        model.message = "canceled msg -> " + msg;
        return model;
    }

    public static ImagePickerResultModel createError(String msg) {
        ImagePickerResultModel model = new ImagePickerResultModel();
        model.code = 2;
        model.message = "error msg -> " + msg;
        return model;
    }

    public static ImagePickerResultModel createSuccess(ImageModel m) {
        ImagePickerResultModel model = new ImagePickerResultModel();
        model.code = 1;
        model.message = "success";
        model.model = m;
        return model;
    }
}
