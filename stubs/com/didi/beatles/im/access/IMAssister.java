/* Stand-in for the IM SDK: the app's hook that hands the SDK its incoming pushes. */
package com.didi.beatles.im.access;

import com.didi.beatles.im.access.core.IMNotifyLister;

public interface IMAssister {

    void createPushChannel(IMNotifyLister imNotifyLister);
}
