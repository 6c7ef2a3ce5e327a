/*
 * Builds a field-by-field copy of a OneKeyShareInfo, imagePath included.
 */
package com.didi.onekeyshare.util;

import com.didi.onekeyshare.entity.OneKeyShareInfo;

import java.util.ArrayList;

/**
 * Copies a share request, so that a handler may change the copy's text for its platform without
 * touching the caller's request.
 */
public final class ShareInfoConverter {

    private ShareInfoConverter() {
    }

    /**
     * Strings are shared, since they are immutable. recipients gets a new list, so edits to it
     * stay in the copy. platforms is not copied and is null in the result. A null info throws
     * NullPointerException on the first read.
     */
    public static OneKeyShareInfo convert(OneKeyShareInfo info) {
        OneKeyShareInfo copy = new OneKeyShareInfo(info.platformName);
        copy.title = info.title;
        copy.content = info.content;
        copy.url = info.url;
        copy.imageUrl = info.imageUrl;
        copy.imagePath = info.imagePath;
        copy.smsMessage = info.smsMessage;
        copy.phone = info.phone;
        copy.recipients = info.recipients == null ? null : new ArrayList<>(info.recipients);
        return copy;
    }
}
