/*
 * Stand-in for the maker's SDK bootstrap: an SDK that starts with the app (see FoundationSdk).
 */
package com.didi.sdk.common;

import android.app.Application;

public interface SdkInitializer {

    void init(Application application);
}
