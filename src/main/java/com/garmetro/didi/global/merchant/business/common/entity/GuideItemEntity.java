/*
 * Plain value holder for one guide image item, a description and a URL, compared null-safely and
 * hashed by both fields.
 */
package com.garmetro.didi.global.merchant.business.common.entity;

import android.annotation.SuppressLint;

@SuppressLint("MemberName")
public class GuideItemEntity {

    public String desc;
    public String url;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GuideItemEntity that = (GuideItemEntity) o;

        if (desc != null ? !desc.equals(that.desc) : that.desc != null) {
            return false;
        }
        return !(url != null ? !url.equals(that.url) : that.url != null);
    }

    @Override
    public int hashCode() {
        // Example: desc null and url "x" gives 31 * 0 + 120 = 120, the hash of "x".
        int result = desc != null ? desc.hashCode() : 0;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }
}
