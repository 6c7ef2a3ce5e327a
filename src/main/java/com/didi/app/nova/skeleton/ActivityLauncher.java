/*
 * One call that starts an activity for a result under a request code.
 */
package com.didi.app.nova.skeleton;

import android.content.Intent;

/**
 * Starts an activity whose result comes back to it (a page: through its activity's
 * onActivityResult).
 */
public interface ActivityLauncher {
    void startActivityForResult(Intent intent, int requestCode);
}
