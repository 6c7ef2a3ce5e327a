package com.garmetro.didi.global.merchant.business.operation.entity;

import android.annotation.SuppressLint;

import java.util.List;

/**
 * A named group of pay modes. payModes stays null until assigned.
 */
@SuppressLint({"MemberName"})
public class PayGroupEntity {
    public String name;
    public String description;
    public List<PayModeEntity> payModes;
}
