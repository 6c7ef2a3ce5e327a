package com.didi.sofa.leak.uploader;

import android.app.Application;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

public final class LeakWatcherInstaller {
    public static RefWatcher installRefWatcher(Application application) {
        return LeakCanary.install(application);
    }
}
