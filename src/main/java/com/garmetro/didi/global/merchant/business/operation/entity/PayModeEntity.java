package com.garmetro.didi.global.merchant.business.operation.entity;

import android.annotation.SuppressLint;

@SuppressLint({"MemberName"})
public class PayModeEntity {
    public String name;
    public int id;
    public String logo;
    public boolean selected;

    // Equality and hash use only id. Modes that differ only in name, logo or selected count as
    // equal in sets and maps.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return this.id == ((PayModeEntity) o).id;
    }

    @Override
    public int hashCode() {
        return this.id;
    }

    @Override
    public String toString() {
        return "PayModeEntity{name='" + this.name + '\'' + ", id='" + this.id + '\'' + ", logo='" + this.logo + '\'' + ", selected=" + this.selected + '}';
    }
}
