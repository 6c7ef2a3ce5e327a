/*
 * Stand-in for the hot-patch SDK, which is not rebuilt: there is no patch server, so no patch is
 * ever loaded or pending and the process is never killed for one.
 */
package com.didi.sdk.onehotpatch.commonstatic;

import android.content.Context;

public final class PatchManager {

    private PatchManager() {
    }

    /** Kills the process when a newer patch waits to be applied; none ever does here. */
    public static void checkHasNewPatchAndKillProcess(Context context) {
    }

    public static String getPatchInfo(Context context) {
        return "No patch loaded.";
    }
}
