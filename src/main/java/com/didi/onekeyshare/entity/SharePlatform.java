/*
 * Enumerates the share targets, each with the exact, case-sensitive name used for routing;
 * EMAIL_PLATFORM's name is "Email", while the others are upper case.
 */
package com.didi.onekeyshare.entity;

/**
 * The platforms a share can go to. platformName() is the name that share requests carry and that
 * each PlatformShareHandler matches in canShare.
 */
public enum SharePlatform {
    SYSTEM_MESSAGE("SYSTEM_MESSAGE"),
    FACEBOOK_PLATFORM("FACEBOOK"),
    MESSENGER_PLATFORM("MESSENGER"),
    WHATSAPP_PLATFORM("WHATSAPP"),
    LINE_PLATFORM("LINE"),
    EMAIL_PLATFORM("Email"),
    TWITTER_PLATFORM("TWITTER");

    private final String platformName;

    SharePlatform(String platformName) {
        this.platformName = platformName;
    }

    public String platformName() {
        return platformName;
    }

    /**
     * The platform with this name, or null when none has it.
     */
    public static SharePlatform fromName(String platformName) {
        // Linear scan of values(). The comparison is exact, so "EMAIL" or "email" does not find
        // EMAIL_PLATFORM. A null argument gives null without throwing, because equals is called on
        // the constant's own name.
        for (SharePlatform platform : values()) {
            if (platform.platformName.equals(platformName)) {
                return platform;
            }
        }
        return null;
    }
}
