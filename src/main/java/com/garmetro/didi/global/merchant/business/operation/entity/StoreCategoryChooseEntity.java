/*
 * Holds the selectable store categories; its adapter fills this list and leaves it empty when the
 * key is absent.
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

import android.annotation.SuppressLint;

import java.util.List;

@SuppressLint({"MemberName"})
public class StoreCategoryChooseEntity {
    public List<SelectableItemEntity> categories;
}
