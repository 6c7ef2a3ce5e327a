/*
 * Stand-in for the analytics SDK's bootstrap: the logging stand-in (OmegaSDK) needs no setup, so
 * starting it only notes that tracking is on.
 */
package com.didi.sdk.omega;

import android.app.Application;
import android.util.Log;

import com.didi.sdk.common.SdkInitializer;

public class OmegaInitializer implements SdkInitializer {

    @Override
    public void init(Application application) {
        Log.i("Omega", "tracking to the log for " + application.getPackageName());
    }
}
