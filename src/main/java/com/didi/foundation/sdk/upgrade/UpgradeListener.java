/*
 * Single callback that UpgradeServiceImpl calls, when one is given, with a one-line summary after
 * each answered check.
 */
package com.didi.foundation.sdk.upgrade;

/**
 * Told, as text, what the upgrade check is doing.
 */
public interface UpgradeListener {

    void onLog(String message);
}
