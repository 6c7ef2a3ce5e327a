/*
 * Binds the tablet layout of the account page to a KAccountViewPad. It fills the same four target
 * fields as the phone binding and calls the same three handlers, but looks up different ids. The
 * two rows here are ConstraintLayouts, and logout is a text view. Construction fails on any
 * missing or mistyped view. Unbind clears fields and listeners, and only the first call succeeds.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.account.kt.pad;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

/**
 * KAccountViewPad_ViewBinding。
 */
public final class KAccountViewPad_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks the binding as cleared.
     */
    private KAccountViewPad target;

    /**
     * These three view references are kept only so that unbind can remove their click listeners.
     */
    private View deleteAccountView;

    private View changePasswordView;

    private View logoutView;

    @UiThread
    public KAccountViewPad_ViewBinding(final KAccountViewPad target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_page_title, "field 'mTitle'", TextView.class);
        // mAccountNumber is filled from the account-name view here, while the phone layout uses a
        // phone-number view for it.
        target.mAccountNumber = Utils.findRequiredViewAsType(source, R.id.merchant_tv_account_name, "field 'mAccountNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.merchant_cl_delete_account, "field 'mDeleteAccount' and method 'onDeleteAccount'");
        // The cast target is ConstraintLayout, so the field type on KAccountViewPad must accept
        // it, and the layout must use that class under this id.
        target.mDeleteAccount = Utils.castView(view, R.id.merchant_cl_delete_account, "field 'mDeleteAccount'", ConstraintLayout.class);
        deleteAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteAccount();
            }
        });
        // Fills mModifyPwd from the change-password row and sends its clicks to
        // onChangePasswordClicked.
        view = Utils.findRequiredView(source, R.id.merchant_cl_change_password, "field 'mModifyPwd' and method 'onChangePasswordClicked'");
        target.mModifyPwd = Utils.castView(view, R.id.merchant_cl_change_password, "field 'mModifyPwd'", ConstraintLayout.class);
        changePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangePasswordClicked();
            }
        });
        // The logout control in this layout is a text view. It is bound for clicks only.
        view = Utils.findRequiredView(source, R.id.merchant_tv_logout, "method 'onLogoutClicked'");
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogoutClicked();
            }
        });
    }

    @Override
    public void unbind() {
        final KAccountViewPad target = this.target;
        // Only the first unbind succeeds; any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mAccountNumber = null;
        target.mDeleteAccount = null;
        target.mModifyPwd = null;

        deleteAccountView.setOnClickListener(null);
        deleteAccountView = null;
        changePasswordView.setOnClickListener(null);
        changePasswordView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
