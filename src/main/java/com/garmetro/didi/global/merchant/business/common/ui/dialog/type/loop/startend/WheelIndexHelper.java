/*
 * Turns a saved selection string into its position in a wheel list, falling back to 0.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.type.loop.startend;

import android.text.TextUtils;

import java.util.List;

public final class WheelIndexHelper {
    /**
     * For example, "b" in ["a","b"] gives 1. A null or empty string, a null or empty list, or a
     * string absent from the list gives 0.
     */
    public static int findIndex(String str, List<String> list) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        if (list == null || list.isEmpty()) {
            return 0;
        }

        int index = list.indexOf(str);
        return index == -1? 0 : index;
    }
}
