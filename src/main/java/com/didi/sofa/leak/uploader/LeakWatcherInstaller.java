/*
 * Returns the process's LeakCanary reference watcher, and installs LeakCanary for the given
 * Application only when none is installed yet.
 */
package com.didi.sofa.leak.uploader;

import android.app.Application;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

public final class LeakWatcherInstaller {
    public static RefWatcher installRefWatcher(Application application) {
        // LeakCanary takes one install per process; a host that creates the Application again in
        // the same process (Robolectric, per test) gets the watcher already installed.
        RefWatcher installed = LeakCanary.installedRefWatcher();
        // A result of DISABLED is the not-yet-installed case; any other watcher is returned as it
        // is.
        return installed != RefWatcher.DISABLED ? installed : LeakCanary.install(application);
    }
}
