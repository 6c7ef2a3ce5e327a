package com.didi.foundation.sdk.upgrade;

/**
 * 下载
 */
public interface DownloadListener {

    /**
     * 下载失败
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    void onDownloadFailed(int code, String msg);

    /**
     * 下载进度
     *
     * @param percent 进度
     */
    void onDownloadProgress(int percent);

    /**
     * 开始下载
     */
    void onDownloadStart();

    /**
     * 下载成功
     */
    void onDownloadSuccess();
}
