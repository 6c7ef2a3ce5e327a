/*
 * Mutable pair of a notification type and a message, emitted by MerchantNtfManager.
 */
package com.garmetro.didi.global.merchant.common.notification;

public class NotificationInfo {
    public int type;
    public String message;
}
