/*
 * Callback interface with one method per outcome of the upgrade check, the download and the
 * package check. Only onPatchSuccess carries the package file, and onRequestSuccess adds a
 * fromUser flag to the response.
 */
package com.didichuxing.upgrade.sdk;

import com.didichuxing.upgrade.bean.UpdateResponse;

import java.io.File;

/**
 * Hears each stage of an upgrade: the check, the download and the package check ("patch").
 */
public interface UpgradeListener {
    void onRequestSuccess(boolean fromUser, UpdateResponse response);

    void onRequestFailed(int errorCode);

    void onDownloadStart();

    void onDownloadProgress(int progress);

    void onDownloadSuccess();

    void onDownloadFailed(int errorCode, String errorReason);

    void onPatchStart();

    void onPatchFailed(int errorCode);

    void onPatchSuccess(File apkFile);
}
