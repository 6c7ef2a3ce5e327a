/*
 * Wraps a version string, compares and hashes it by value, and tells whether it is exactly "v2".
 */
package com.garmetro.didi.global.merchant.business.common.entity;

import android.annotation.SuppressLint;

@SuppressLint("MemberName")
public class GuideVersion {

    private static final String V2 = "v2";

    public String version;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GuideVersion that = (GuideVersion) o;

        return !(version != null ? !version.equals(that.version) : that.version != null);
    }

    @Override
    public int hashCode() {
        return version != null ? version.hashCode() : 0;
    }

    public boolean isV2() {
        // Calling equals on the constant makes a null version return false; the match is
        // case-sensitive, so "V2" is false.
        return V2.equals(version);
    }
}
