/*
 * Assigns BaseSmallDialogPage's content container from the root view, throwing if the id is
 * missing or is not a FrameLayout. unbind has nothing to release, because no listeners are set
 * here.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class BaseSmallDialogPage_ViewBinding implements Unbinder {
    private BaseSmallDialogPage target;

    @UiThread
    public BaseSmallDialogPage_ViewBinding(BaseSmallDialogPage target, View source) {
        this.target = target;

        target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.merchant_fl_dialog_content_container, "field 'mContentContainer'", FrameLayout.class);
    }


    @CallSuper
    @Override
    public void unbind() {

    }
}
