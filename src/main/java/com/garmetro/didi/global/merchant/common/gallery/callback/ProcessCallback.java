package com.garmetro.didi.global.merchant.common.gallery.callback;

import androidx.annotation.NonNull;

import com.garmetro.didi.global.merchant.common.gallery.model.ImageModel;

/**
 * 图片处理(压缩|裁剪)回调
 */
public interface ProcessCallback {

    /**
     * 图片处理成功
     *
     * @param imageModel 处理成功图片信息
     */
    void onSuccess(@NonNull ImageModel imageModel);

    /**
     * 图片处理被取消
     */
    void onCancel();

    /**
     * 图片处理异常
     *
     * @param errCode 异常码
     * @param msg     异常信息
     */
    void onError(int errCode, String msg);
}
