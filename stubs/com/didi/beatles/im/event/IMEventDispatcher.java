/*
 * Stand-in for the IM SDK: the extra under which its "receive_new_message_action" broadcast carries
 * the new messages.
 */
package com.didi.beatles.im.event;

public final class IMEventDispatcher {

    public static final String IM_MESSAGE_EXTRA = "im_message_extra";

    private IMEventDispatcher() {
    }
}
