/*
 * Binder for the date picker debug page. The constructor assigns the page's DateTimePickerView
 * field and forwards clicks on the dialog button to onClick. unbind clears both and throws if
 * called a second time.
 */
package com.garmetro.didi.global.merchant.business.debug.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.didi.global.merchant.foundation.widget.picker.DateTimePickerView;
import com.garmetro.didi.global.merchant.R;

public class DebugPickerPage_ViewBinding implements Unbinder {
    private DebugPickerPage target;

    private View dialogButton;

    @UiThread
    public DebugPickerPage_ViewBinding(final DebugPickerPage target, View source) {
        this.target = target;

        View view;
        // The view is assigned straight into the page's field, which is why that field cannot be
        // private. A missing view or a view of the wrong type throws.
        target.mDateTimePickerView = Utils.findRequiredViewAsType(source, R.id.datePickerView, "field 'mDateTimePickerView'", DateTimePickerView.class);
        view = Utils.findRequiredView(source, R.id.merchant_btn, "method 'onClick'");
        dialogButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is kept so the page's field can still be nulled after this.target is
        // cleared.
        DebugPickerPage target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mDateTimePickerView = null;

        dialogButton.setOnClickListener(null);
        dialogButton = null;
    }
}
