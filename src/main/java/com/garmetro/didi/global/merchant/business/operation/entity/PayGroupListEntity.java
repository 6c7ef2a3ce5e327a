/*
 * Wraps the list of pay groups, each carrying its own pay modes.
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

import android.annotation.SuppressLint;

import java.util.List;

@SuppressLint({"MemberName"})
public class PayGroupListEntity {
    public List<PayGroupEntity> groups;
}
