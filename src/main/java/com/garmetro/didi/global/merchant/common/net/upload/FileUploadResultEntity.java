/*
 * Holds the url and key returned by a file upload; it is filled by its type adapter and handed to
 * the upload success callback.
 */
package com.garmetro.didi.global.merchant.common.net.upload;

import android.annotation.SuppressLint;

/**
 * <p>
 * 文件上传结果模型
 * </p>
 *
 */
@SuppressLint("MemberName")
public class FileUploadResultEntity {

    public String url;

    public String key;

    @Override
    public String toString() {
        return "FileUploadResultEntity{" +
                "url='" + url + '\'' +
                ", key='" + key + '\'' +
                '}';
    }
}
