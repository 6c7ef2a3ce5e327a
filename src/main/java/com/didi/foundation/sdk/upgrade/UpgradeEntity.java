package com.didi.foundation.sdk.upgrade;

/**
 * A release the upgrade check offers: its version, the prompt's texts and where its package is.
 */
public class UpgradeEntity {
    public String mVersion;
    public String mUpdateTitle;
    public String mUpdateDesc;
    public String mUpdateBtn;
    public String mIgnoreBtn;
    public boolean mIsForce;
    public String mApkUrl;

    @Override
    public String toString() {
        return "UpgradeEntity{mVersion='" + mVersion + "', mApkUrl='" + mApkUrl + "', mIsForce=" + mIsForce + "}";
    }
}
