/*
 * Stand-in for the push SDK: the key (message type) a listener registers for.
 */
package com.didi.sdk.push;

public final class PushKey {

    private final int key;

    private PushKey(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }

    public static final class Creator {

        private Creator() {
        }

        public static PushKey createPushMsgKey(int msgType) {
            return new PushKey(msgType);
        }
    }
}
