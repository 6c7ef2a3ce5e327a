/*
 * Runs a user-triggered update check, passing the stored controller and context to checkUpdate
 * with fromUser set to true.
 */
package com.didichuxing.upgrade.sdk;

import android.content.Context;

final class CheckUpdateRunnable implements Runnable {

    final UpgradeController controller;
    final Context context;

    CheckUpdateRunnable(UpgradeController controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void run() {
        controller.checkUpdate(context, true);
    }
}
