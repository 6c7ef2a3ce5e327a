/*
 * Holds a titled block of service text with a list of key-value items beneath it.
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

import android.annotation.SuppressLint;

import java.util.List;

@SuppressLint({"MemberName"})
public class ServiceInfoEntity {
    public String content;
    public List<KeyValueEntity> items;
    public String title;
}
