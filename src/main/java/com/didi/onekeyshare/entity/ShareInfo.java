/*
 * Plain mutable holder of share content; any field may be null, and handlers check the text fields
 * with TextUtils.isEmpty before using them.
 */
package com.didi.onekeyshare.entity;

import java.util.List;

/**
 * What to share, and the platforms the share panel offers for it.
 */
public class ShareInfo {
    public String title;
    public String content;
    public String url;
    public String imageUrl;
    public String smsMessage;
    public String phone;
    public List<String> recipients;
    public List<SharePlatform> platforms;
}
