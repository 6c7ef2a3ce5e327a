package com.didi.foundation.sdk.upgrade;

/**
 * Hears what the upgrade check does, as log lines.
 */
public interface UpgradeListener {

    void onMessage(String message);
}
