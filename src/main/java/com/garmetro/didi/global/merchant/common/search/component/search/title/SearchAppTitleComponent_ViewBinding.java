/*
 * Binds the back icon, clear icon and search input fields of SearchAppTitleComponent to views in
 * the source layout, and sets them to null on unbind. Each lookup fails if the id is missing or
 * the view has another type. unbind may be called only once, since target is cleared before the
 * fields and a second call then throws.
 */
package com.garmetro.didi.global.merchant.common.search.component.search.title;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.didi.global.merchant.foundation.widget.IconTextView;
import com.garmetro.didi.global.merchant.R;

public class SearchAppTitleComponent_ViewBinding implements Unbinder {

    private SearchAppTitleComponent target;

    @UiThread
    public SearchAppTitleComponent_ViewBinding(SearchAppTitleComponent target, View source) {
        this.target = target;

        // The back view is bound as IconTextView, so the layout must use that widget type for this
        // id.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.merchant_iv_back, "field 'mIvBack'", IconTextView.class);
        target.mIvClear = Utils.findRequiredViewAsType(source, R.id.merchant_iv_clear, "field 'mIvClear'", ImageView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.merchant_et_search, "field 'mEtSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        SearchAppTitleComponent target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind hit the check above.
        this.target = null;

        target.mIvBack = null;
        target.mIvClear = null;
        target.mEtSearch = null;
    }
}
