/*
 * Carries one platform's share request: the content inherited from ShareInfo plus the platform
 * name that OneKeyShare routes on.
 */
package com.didi.onekeyshare.entity;

/**
 * A share to one platform, named as SharePlatform.platformName() gives it. imagePath is the local
 * copy of imageUrl once it has been downloaded.
 */
public class OneKeyShareInfo extends ShareInfo {
    public String platformName;
    public String imagePath;

    /**
     * Leaves platformName null; such a request matches none of the handlers in this library and
     * ends in the no-handler error.
     */
    public OneKeyShareInfo() {
    }

    public OneKeyShareInfo(String platformName) {
        this.platformName = platformName;
    }
}
