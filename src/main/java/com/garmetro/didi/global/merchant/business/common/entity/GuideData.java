/*
 * Plain value holder pairing a header with a list of guide entries; equals and hashCode both use
 * these two fields, so equal contents give equal hashes.
 */
package com.garmetro.didi.global.merchant.business.common.entity;

import android.annotation.SuppressLint;

import java.util.List;

@SuppressLint("MemberName")
public class GuideData {

    public GuideHeader header;
    public List<GuideEntity> guides;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GuideData data = (GuideData) o;

        // Each field check is null-safe: null matches only null, and guides compares element by
        // element in list order.
        if (header != null ? !header.equals(data.header) : data.header != null) {
            return false;
        }
        return !(guides != null ? !guides.equals(data.guides) : data.guides != null);
    }

    @Override
    public int hashCode() {
        int result = header != null ? header.hashCode() : 0;
        result = 31 * result + (guides != null ? guides.hashCode() : 0);
        return result;
    }
}
