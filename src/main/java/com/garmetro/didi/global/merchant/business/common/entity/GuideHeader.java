/*
 * Plain value holder for the four text parts of a guide header, with equals and hashCode covering
 * all four fields in the same order.
 */
package com.garmetro.didi.global.merchant.business.common.entity;

import android.annotation.SuppressLint;

@SuppressLint("MemberName")
public class GuideHeader {

    public String title;
    public String subtitle;
    public String content;
    public String footer;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GuideHeader header = (GuideHeader) o;

        // Fields are compared in order and the first mismatch returns false; null matches only
        // null.
        if (title != null ? !title.equals(header.title) : header.title != null) {
            return false;
        }
        if (subtitle != null ? !subtitle.equals(header.subtitle) : header.subtitle != null) {
            return false;
        }
        if (content != null ? !content.equals(header.content) : header.content != null) {
            return false;
        }
        return !(footer != null ? !footer.equals(header.footer) : header.footer != null);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold: with only footer set to "a" and the rest null, the steps
        // give 0, 0, 0, then 31 * 0 + 97 = 97.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (footer != null ? footer.hashCode() : 0);
        return result;
    }
}
