/*
 * Stand-in for the push SDK: its settings, listed in the SPI registry (the stand-in client has
 * none to read).
 */
package com.didi.sdk.push;

public interface ISetting {
}
