/*
 * Binds NewOrderHistoryTrackComponent's single track view by id in the constructor and nulls it in
 * unbind, which throws if the bindings were already cleared.
 */
package com.garmetro.didi.global.merchant.order.detail2.track;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.order.widget.NewOrderTrackGroupView;

public class NewOrderHistoryTrackComponent_ViewBinding implements Unbinder {

    private NewOrderHistoryTrackComponent target;

    @UiThread
    public NewOrderHistoryTrackComponent_ViewBinding(NewOrderHistoryTrackComponent target, View source) {
        this.target = target;

        // Throws if the id is absent or if the view found is not a NewOrderTrackGroupView.
        target.mOtgvTrack = Utils.findRequiredViewAsType(source, R.id.merchant_custom_otgv_track, "field 'mOtgvTrack'", NewOrderTrackGroupView.class);
        
    }

    @Override
    @CallSuper
    public void unbind() {
        NewOrderHistoryTrackComponent target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated unbind hits the exception above.
        this.target = null;
        target.mOtgvTrack = null;
    }
}
