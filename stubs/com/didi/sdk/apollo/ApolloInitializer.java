/*
 * Stand-in for the remote-toggle SDK's bootstrap: it loads the toggles (Apollo's settings file).
 */
package com.didi.sdk.apollo;

import android.app.Application;

import com.didi.sdk.common.SdkInitializer;

public class ApolloInitializer implements SdkInitializer {

    @Override
    public void init(Application application) {
        com.didichuxing.apollo.sdk.ApolloInitializer.init();
    }
}
