/*
 * A singleton whose getters each return a fixed constant, so every caller gets the same answers.
 */
package com.didichuxing.bigdata.dp.locsdk;

import java.util.Collections;
import java.util.Set;

/**
 * The location SDK's switches, at their built-in values (no remote configuration reaches them
 * here): a passive fix counts for 30 s, no Wi-Fi access point is blocked, a fix need not carry
 * a bearing, network location and Wi-Fi scans are off, passive GPS is on, and no experiment runs.
 */
final class ConfigSwitches {

    private static final ConfigSwitches INSTANCE = new ConfigSwitches();

    private ConfigSwitches() {
    }

    static ConfigSwitches getInstance() {
        return INSTANCE;
    }

    long getMaxLocationAge() {
        // 30 × 1000 = 30000 ms.
        return 30 * 1000L;
    }

    /**
     * BSSIDs in lower case without colons, whose network fixes are not trusted.
     */
    Set<String> getBlockedBssids() {
        // Empty and immutable: no access point is blocked, and the set cannot be added to.
        return Collections.emptySet();
    }

    boolean isRequireBearing() {
        return false;
    }

    int getNlpAbFlag() {
        // Returns 0, so AbTestUtils.isEnabled reports this experiment as off.
        return 0;
    }

    boolean isNlpOpen() {
        return false;
    }

    boolean isPassiveGpsOpen() {
        return true;
    }

    boolean isWifiScanEnabled() {
        return false;
    }
}
