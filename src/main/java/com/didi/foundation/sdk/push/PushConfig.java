package com.didi.foundation.sdk.push;

/**
 * Who receives out-of-app pushes: the app, the device and the signed-in user.
 */
public class PushConfig {

    private int appId;
    private String appVersion;
    private String pushUrl;
    private String deviceId;
    private String phone;
    private String token;
    private String userId;
    private boolean debugMode;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    @Override
    public String toString() {
        return "app " + appId + " " + appVersion + ", device " + deviceId + ", user " + userId + "/" + phone
                + ", push url " + pushUrl + (debugMode ? ", debug" : "");
    }
}
