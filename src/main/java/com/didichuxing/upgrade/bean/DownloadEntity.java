/*
 * Turns an UpdateResponse into the single URL to fetch, whether that file is a delta, and the
 * checksum to verify it against.
 */
package com.didichuxing.upgrade.bean;

import android.text.TextUtils;

/**
 * The package to download for a release: the full APK when the answer gives one, else its delta.
 */
public class DownloadEntity {
    public String url;
    public boolean isDelta;
    public String md5;

    public static DownloadEntity fromResponse(UpdateResponse response) {
        DownloadEntity entity = new DownloadEntity();
        // A null or empty downloadUrl means delta: with downloadUrl "" and patchUrl set, url
        // becomes patchUrl and isDelta is true.
        entity.isDelta = TextUtils.isEmpty(response.downloadUrl);
        entity.url = entity.isDelta ? response.patchUrl : response.downloadUrl;
        entity.md5 = response.md5;
        return entity;
    }
}
