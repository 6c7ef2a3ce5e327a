/*
 * Gson maps JSON keys shopId and text onto fields note and tag, plus osType.
 */
package com.garmetro.didi.global.merchant.common.push.model;

import com.google.gson.annotations.SerializedName;

public class PushCommonEntity {
    @SerializedName("shopId")
    public String note;
    @SerializedName("text")
    public String tag;
    public int osType;
}
