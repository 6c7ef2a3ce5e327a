/*
 * Stand-in for the IM SDK: how voice messages play (proximity sensor or not).
 */
package com.didi.beatles.im.access.audio;

public abstract class IMAudioConfig {

    public abstract boolean useSensor();
}
