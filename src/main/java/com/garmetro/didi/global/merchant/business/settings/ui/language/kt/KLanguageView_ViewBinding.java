/*
 * Binds two widgets of a KLanguageView to its fields through ButterKnife, then clears them again.
 * The constructor looks up both views by id in the source view. unbind may run only once, because
 * a second call throws.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.language.kt;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public final class KLanguageView_ViewBinding implements Unbinder {
    private KLanguageView target;

    @UiThread
    public KLanguageView_ViewBinding(KLanguageView target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from source, and the quoted text names the
        // field in that error.
        target.mViewTitle = Utils.findRequiredView(source, R.id.merchant_include_title, "field 'mViewTitle'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_page_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        KLanguageView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewTitle = null;
        target.mTvTitle = null;
    }
}
