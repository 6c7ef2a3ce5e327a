/*
 * Opens a debug page on the same debug home layout the icon page uses and looks up its content
 * LinearLayout. It adds no views to it, so only what the layout itself defines is shown.
 */
package com.garmetro.didi.global.merchant.business.debug.ui.storybook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.didi.global.merchant.foundation.skeleton.page.BasePage;
import com.garmetro.didi.global.merchant.R;

public class DebugStorybookPage extends BasePage {

    private LinearLayout contentLayout;

    @NonNull
    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.merchant_layout_debug_home, container, false);
    }

    @Override
    public void onCreate(@NonNull View view) {
        super.onCreate(view);
        contentLayout = (LinearLayout) findViewById(R.id.merchant_ll_content);

    }



}
