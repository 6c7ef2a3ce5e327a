/*
 * Stand-in for the push SDK: the default settings (see ISetting).
 */
package com.didi.sdk.push;

public class PushCommonAdapterSetting implements ISetting {
}
