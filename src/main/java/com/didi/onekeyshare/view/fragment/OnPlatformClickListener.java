/*
 * Callback that the multi-platform OneKeyShare.share calls with the user's pick, before it routes
 * the share.
 */
package com.didi.onekeyshare.view.fragment;

import com.didi.onekeyshare.entity.SharePlatform;

/**
 * Told which platform was picked on the share panel, before the share starts.
 */
public interface OnPlatformClickListener {
    void onClick(SharePlatform platform);
}
