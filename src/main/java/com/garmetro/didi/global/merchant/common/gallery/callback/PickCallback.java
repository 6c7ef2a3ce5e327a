package com.garmetro.didi.global.merchant.common.gallery.callback;

import androidx.annotation.NonNull;

import com.garmetro.didi.global.merchant.common.gallery.model.ImageModel;

/**
 * 选择图片回调
 */
public interface PickCallback {

    /**
     * 选择图片成功
     *
     * @param model 图片信息
     */
    void onSuccess2(@NonNull ImageModel model);

    /**
     * 取消选择
     */
    void onCancel2();

    /**
     * 选择图片异常
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    void onError2(int code, String msg);
}
