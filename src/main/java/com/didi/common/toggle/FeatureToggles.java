/*
 * Reads feature switches from the Apollo toggle service. The Google tile switch is read only when
 * the application package matches one fixed name; a null context or any other package gives false.
 */
package com.didi.common.toggle;

import android.content.Context;

import com.didichuxing.apollo.sdk.Apollo;

public class FeatureToggles {

    public static boolean isGlobalMapInitEnabled() {
        return Apollo.getToggle("global_map_init_toggle").allow();
    }

    public static boolean isGoogleTileToggleOn(Context context) {
        String pkgName = "";
        if(context == null) {
            return false;
        }
        if (context != null && context.getApplicationContext() != null) {
            pkgName = context.getApplicationContext().getPackageName();
        }
        if (pkgName.equals("com.sdu.didi.psnger")) {
            return Apollo.getToggle("hawaii_show_google_tile_toggle", true).allow();
        }
        return false;
    }
}
