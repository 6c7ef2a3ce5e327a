/*
 * Plain holder with public fields and no logic: UpgradeServiceImpl fills it from a check response,
 * and startDownload later reads mApkUrl from it.
 */
package com.didi.foundation.sdk.upgrade;

/**
 * A newer version the upgrade check found: its texts, its APK and whether it must be installed.
 */
public class UpgradeEntity {

    public String mVersion;
    public String mUpdateTitle;
    public String mUpdateDesc;
    public String mUpdateBtn;
    public String mIgnoreBtn;
    public String mApkUrl;
    public boolean mIsForce;
}
