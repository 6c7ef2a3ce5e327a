/*
 * Holds, in one process-wide instance, the Nation the share library is set to; volatile makes a
 * value set on one thread visible to readers on other threads.
 */
package com.didi.onekeyshare;

/**
 * The share library's settings: which market's platform set it serves.
 */
public final class ShareConfig {

    public enum Nation {
        GLOBAL
    }

    private static final ShareConfig INSTANCE = new ShareConfig();

    private volatile Nation nation;

    private ShareConfig() {
    }

    public static ShareConfig getInstance() {
        return INSTANCE;
    }

    public void setNation(Nation nation) {
        this.nation = nation;
    }
}
