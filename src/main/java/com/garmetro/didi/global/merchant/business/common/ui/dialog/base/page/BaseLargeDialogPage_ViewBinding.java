/*
 * Binds BaseLargeDialogPage's view fields from the root view and sends clicks on the back view to
 * onCloseClicked. findRequiredViewAsType throws if an id is missing or has the wrong type, naming
 * the field in the message.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.didi.global.merchant.foundation.widget.IconTextView;
import com.garmetro.didi.global.merchant.R;

public class BaseLargeDialogPage_ViewBinding implements Unbinder {
    private BaseLargeDialogPage target;

    /**
     * Kept so that unbind can detach the listener it set.
     */
    private View backView;

    @UiThread
    public BaseLargeDialogPage_ViewBinding(final BaseLargeDialogPage target, View source) {
        this.target = target;

        target.mCloseArea = Utils.findRequiredViewAsType(source, R.id.merchant_custom_itv_close, "field 'mCloseArea'", IconTextView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_title, "field 'mTxtTitle'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_sub_title, "field 'mTvSubTitle'", TextView.class);
        target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.merchant_fl_content_container, "field 'mContentContainer'", FrameLayout.class);

        View view;

        view = Utils.findRequiredView(source, R.id.merchant_view_back, "method 'onCloseClicked'");
        backView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on
        // the main thread, so a quick double tap calls onCloseClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClicked();
            }
        });
    }


    @CallSuper
    @Override
    public void unbind() {

        // Only the listener and this reference are cleared; the page's bound fields are left as
        // they are.
        backView.setOnClickListener(null);
        backView = null;

    }
}
