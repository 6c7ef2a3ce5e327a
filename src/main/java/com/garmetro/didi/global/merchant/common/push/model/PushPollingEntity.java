/*
 * Carries the reply of pollNotifications: switches, interval, status and total as plain fields,
 * with the timestamp kept as a string. getTimestamp turns it into a long and gives 0 when it is
 * null, empty or not a number, e.g. "abc" gives 0.
 */
package com.garmetro.didi.global.merchant.common.push.model;

import android.annotation.SuppressLint;

import com.didi.global.merchant.foundation.utility.utils.StringUtils;

@SuppressLint({"MemberName"})
public class PushPollingEntity {
    public boolean enabled;
    public int interval;
    public int status;
    String timestamp;
    public int total;

    public long getTimestamp() {
        if (StringUtils.isEmpty(this.timestamp)) {
            return 0;
        }
        try {
            return Long.parseLong(this.timestamp);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
