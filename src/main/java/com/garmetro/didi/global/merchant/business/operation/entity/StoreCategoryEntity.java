/*
 * Describes one store category by id, name, level and description. The four-argument constructor
 * sets every field, while the empty constructor leaves them unset for the JSON adapter to fill.
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

import android.annotation.SuppressLint;

@SuppressLint({"MemberName"})
public class StoreCategoryEntity {
    public String description;
    public String id;
    public int level;
    public String name;

    public StoreCategoryEntity(int level, String description, String name, String id) {
        this.level = level;
        this.description = description;
        this.name = name;
        this.id = id;
    }

    public StoreCategoryEntity() {
    }
}
