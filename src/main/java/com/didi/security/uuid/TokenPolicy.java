/*
 * A pair of boolean switches whose answers are left to implementations.
 */
package com.didi.security.uuid;

/**
 * Decides whether DeviceTokenManager keeps its token fresh and whether it may upload it.
 */
public interface TokenPolicy {

    boolean isOn();

    boolean isDeviceTokenUploadOn();
}
