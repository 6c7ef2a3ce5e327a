/*
 * Receives share results, each naming its platform as a string.
 */
package com.didi.global.merchant.foundation.ability.share;

public interface ShareCallback {
    void onError(String platform, int errorCode);

    void onComplete(String platform);

    void onCancel(String platform);
}
