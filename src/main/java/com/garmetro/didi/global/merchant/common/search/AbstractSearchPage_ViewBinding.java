/*
 * Binds the two panel fields of AbstractSearchPage to their views in the source layout and clears
 * them on unbind. The constructor fails if a view is missing or has the wrong type. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.garmetro.didi.global.merchant.common.search;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class AbstractSearchPage_ViewBinding implements Unbinder {

    private AbstractSearchPage target;

    @UiThread
    public AbstractSearchPage_ViewBinding(AbstractSearchPage target, View source) {
        this.target = target;

        target.mFlInit = Utils.findRequiredViewAsType(source, R.id.merchant_fl_init, "field 'mFlInit'", FrameLayout.class);
        target.mFlResult = Utils.findRequiredViewAsType(source, R.id.merchant_fl_result, "field 'mFlResult'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        AbstractSearchPage target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so the check above catches a repeated call.
        this.target = null;

        target.mFlInit = null;
        target.mFlResult = null;
    }
}
