/* Stand-in for the IM SDK: told of each push that arrives for IM, with its push type code. */
package com.didi.beatles.im.access.core;

public interface IMNotifyLister {

    void onPushArrive(String message, int pushType);
}
