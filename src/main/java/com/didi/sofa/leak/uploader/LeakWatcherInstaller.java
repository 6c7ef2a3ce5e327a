package com.didi.sofa.leak.uploader;

import android.app.Application;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

public final class LeakWatcherInstaller {
    /** LeakCanary installs once per process; a host that makes the Application again gets that watcher. */
    public static RefWatcher installRefWatcher(Application application) {
        RefWatcher installed = LeakCanary.installedRefWatcher();
        return installed != RefWatcher.DISABLED ? installed : LeakCanary.install(application);
    }
}
