/*
 * Plain data holder for an outgoing push: display text, a sound, and an optional link made of a
 * numeric type and a URL.
 */
package com.garmetro.didi.global.merchant.common.push.model;

public class OutPushEntity {
    public String title;
    public String content;
    public String sound;
    public LinkContent linkContent;

    public static class LinkContent {
        public int type;
        public String url;
    }
}
