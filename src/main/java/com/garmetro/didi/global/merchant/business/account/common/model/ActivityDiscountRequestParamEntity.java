/*
 * Request body for an activity discount, turned into JSON by Gson under keys that match the field
 * names one for one.
 */
package com.garmetro.didi.global.merchant.business.account.common.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Keep stops code shrinking from removing or renaming the class, so Gson's reflective access still
 * finds these fields.
 */
@Keep
public class ActivityDiscountRequestParamEntity {
    @SerializedName("actName")
    public String actName;

    @SerializedName("itemId")
    public String itemId;

    @SerializedName("price")
    public long price;

    @SerializedName("maxSale")
    public int maxSale;

    @SerializedName("stock")
    public int stock;

    @SerializedName("customerSubsidyType")
    public int customerSubsidyType;

    @SerializedName("customerSubsidyValue")
    public String customerSubsidyValue;

    @SerializedName("startTime")
    public long startTime;

    @SerializedName("endTime")
    public long endTime;

    /**
     * Assigns every field exactly as passed with no checks, so null strings, negative numbers or
     * an end time earlier than the start time go through unchanged.
     */
    public ActivityDiscountRequestParamEntity(String actName, String itemId, long price, int maxSale, int stock,
            int customerSubsidyType, String customerSubsidyValue, long startTime, long endTime) {
        this.actName = actName;
        this.itemId = itemId;
        this.price = price;
        this.maxSale = maxSale;
        this.stock = stock;
        this.customerSubsidyType = customerSubsidyType;
        this.customerSubsidyValue = customerSubsidyValue;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
