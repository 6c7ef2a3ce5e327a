/*
 * Holds an hour and minute for business times. It prints them as zero-padded "HH:mm" text and
 * parses them back from colon-separated text.
 */
package com.garmetro.didi.global.merchant.business.account.shop.biztime;

import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.util.Locale;

public class BizTime {
    public int hour;
    public int minute;

    public BizTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "%02d:%02d", hour, minute);
    }

    /**
     * Null input, text with no colon, or non-numeric parts are tracked as an error and give 00:00.
     * Values are not range-checked, so "25:99" parses as given.
     */
    public static BizTime parse(String bizTimeStr) {
        try {
            String[] split = bizTimeStr.split(":");
            return new BizTime(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
        } catch (Exception e) {
            MerchantTrackHelper.trackBizError("biztime", "biztime_from_string_fail", "", e.getMessage());
            return new BizTime(0,0);
        }
    }
}
