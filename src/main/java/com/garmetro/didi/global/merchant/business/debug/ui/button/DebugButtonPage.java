/*
 * Debug page that only inflates its button layout.
 */
package com.garmetro.didi.global.merchant.business.debug.ui.button;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.global.merchant.foundation.skeleton.page.BasePage;
import com.garmetro.didi.global.merchant.R;

public class DebugButtonPage extends BasePage {

    @NonNull
    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so the view is returned here rather than added to parent.
        return inflater.inflate(R.layout.merchant_layout_debug_button, parent, false);
    }
}
