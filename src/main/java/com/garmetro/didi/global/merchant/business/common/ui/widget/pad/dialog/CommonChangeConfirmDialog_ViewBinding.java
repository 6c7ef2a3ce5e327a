/*
 * Connects CommonChangeConfirmDialog to its inflated layout. It looks up the title, content,
 * cancel and confirm views by id and stores them in the dialog's fields. It attaches click
 * listeners that call onCancelClicked and onConfirmClicked. The two clickable views are also kept
 * in this binding's own fields.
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
public class CommonChangeConfirmDialog_ViewBinding extends BaseSmallDialogPage_ViewBinding {

    private CommonChangeConfirmDialog target;

    private View cancelView;

    private View confirmView;

    @UiThread
    public CommonChangeConfirmDialog_ViewBinding(CommonChangeConfirmDialog target, View source) {
        super(target, source);
        this.target = target;

        // Fails with the quoted description if the id is missing or the view is not a TextView.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_dialog_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.merchant_tv_dialog_content, "field 'mTvContent'", TextView.class);
        View view;
        // One lookup serves both the field and the listener, so the description names both the
        // field and the method for a missing id.
        view = Utils.findRequiredView(source, R.id.merchant_tv_dialog_cancel, "field 'mTvCancel' and method 'onCancelClicked'");
        target.mTvCancel = Utils.castView(view, R.id.merchant_tv_dialog_cancel, "field 'mTvCancel'", TextView.class);
        cancelView = view;
        // DebouncingOnClickListener drops a click that closely follows another, so a double tap
        // does not run onCancelClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.merchant_tv_dialog_confirm, "field 'mTvConfirm' and method 'onConfirmClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.merchant_tv_dialog_confirm, "field 'mTvConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClicked();
            }
        });
    }
}
