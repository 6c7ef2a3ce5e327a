/*
 * Holds a store's category at three levels, main, second and third, each one a
 * StoreCategoryEntity.
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

import android.annotation.SuppressLint;

@SuppressLint({"MemberName"})
public class StoreCategoryRealEntity {
    public StoreCategoryEntity mainCategory;
    public StoreCategoryEntity secondCategory;
    public StoreCategoryEntity thirdCategory;
}
