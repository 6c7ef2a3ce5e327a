/*
 * Copies an action's display text and type out of an OrderActionEntity into a small value object
 * whose equality and hash cover both title and code.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

@SuppressLint("MemberName")
public class OrderActionSnapshot {

    public String title;
    public int code;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrderActionSnapshot that = (OrderActionSnapshot) o;

        if (code != that.code) return false;
        return title != null ? title.equals(that.title) : that.title == null;
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + code;
        return result;
    }

    /**
     * A null entity yields null rather than an empty snapshot, so callers must null-check;
     * otherwise text becomes title and type becomes code.
     */
    @Nullable
    public static OrderActionSnapshot fromEntity(OrderActionEntity src) {
        if (src == null) {
            return null;
        }
        OrderActionSnapshot snapshot = new OrderActionSnapshot();
        snapshot.title = src.text;
        snapshot.code = src.type;
        return snapshot;
    }
}
