/*
 * Holds four int settings, mode, order, flag and count; its JSON adapter reads any absent one as
 * -1.
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

import android.annotation.SuppressLint;

@SuppressLint({"MemberName"})
public class PicManageEntity {
    public int mode;
    public int order;
    public int flag;
    public int count;
}
