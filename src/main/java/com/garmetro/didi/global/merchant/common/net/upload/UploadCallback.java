package com.garmetro.didi.global.merchant.common.net.upload;

/**
 * <p>
 * 上传文件事件回调
 * </p>
 *
 */
public interface UploadCallback<T> {
    /**
     * 上传进度回调，0~100
     */
    void onProgress(int progress);

    /**
     * 上传成功
     */
    void onSuccess(T result);

    /**
     * 上传失败
     */
    void onFailure(int code, String message);
}
