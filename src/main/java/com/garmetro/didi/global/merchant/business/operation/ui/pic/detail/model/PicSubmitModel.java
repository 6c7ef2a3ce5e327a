/*
 * Plain holder for a picture's name and URL, the two fields that the JSON adapter reads and
 * writes.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.model;

import android.annotation.SuppressLint;

@SuppressLint({"DeclarationOrder", "MemberName"})
public class PicSubmitModel {
    public String imgName;
    public String imgUrl;
}
