/*
 * Static entry points that forward an Application to the foundation SDK's init and a Context to
 * the patch manager's new-patch check; they hold no state.
 */
package com.didi.global.merchant.foundation.ability.sdk;

import android.app.Application;
import android.content.Context;

import com.didi.foundation.sdk.app.FoundationSdk;
import com.didi.sdk.onehotpatch.commonstatic.PatchManager;

public class SdkStarter {
    // 启动DidiSdk 框架
    public static void initSdk(Application context) {
        FoundationSdk.init(context);
    }

    // 检查是否有新补丁
    public static void checkNewPatch(Context context) {
        PatchManager.checkHasNewPatchAndKillProcess(context);
    }
}
