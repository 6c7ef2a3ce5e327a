/*
 * Binds CommonNotifyDialog's content and confirm TextViews by id. It sends confirm clicks to
 * onConfirmClicked through a debouncing listener, so a quick second tap is dropped.
 */
package com.garmetro.didi.global.merchant.business.common.ui.widget.pad.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.BaseSmallDialogPage_ViewBinding;

@SuppressWarnings("unused")
public class CommonNotifyDialog_ViewBinding extends BaseSmallDialogPage_ViewBinding {

    private CommonNotifyDialog target;

    private View confirmView;

    @UiThread
    public CommonNotifyDialog_ViewBinding(CommonNotifyDialog target, View source) {
        super(target, source);
        this.target = target;

        // Throws with the quoted description if the id is missing or the view is not a TextView.
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.merchant_tv_dialog_content, "field 'mContentView'", TextView.class);
        View view;
        // One lookup serves both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.merchant_tv_dialog_confirm, "field 'mConfirmView' and method 'onConfirmClicked'");
        target.mConfirmView = Utils.castView(view, R.id.merchant_tv_dialog_confirm, "field 'mConfirmView'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClicked();
            }
        });
    }
}
