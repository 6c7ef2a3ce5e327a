package com.garmetro.didi.global.merchant.business.operation.entity;

import android.annotation.SuppressLint;

import java.util.List;

/**
 * A named group of pay modes. modes stays null until assigned.
 */
@SuppressLint({"MemberName"})
public class PayGroupEntity {
    public String title;
    public String subtitle;
    public List<PayModeEntity> modes;
}
