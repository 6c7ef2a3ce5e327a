/*
 * Stand-in for the push SDK: told of each message from a third-party push channel (FCM).
 */
package com.didi.sdk.push.common;

public interface IThirdPartyMsgReceiver {

    void onReceiveMsg(String message);
}
