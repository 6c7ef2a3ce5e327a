/*
 * Binds the phone layout of the account page to a KAccountViewApp. The title and account-number
 * text views become fields. The delete-account and change-password rows become FrameLayout fields
 * and also get click listeners. The logout button gets a click listener only. Each lookup by id
 * fails at construction if the view is missing or has the wrong type. Unbind clears the fields and
 * the listeners.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.account.kt.app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public final class KAccountViewApp_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target means the bindings were already cleared.
     */
    private KAccountViewApp target;

    /**
     * This and the next two view fields exist only so that unbind can detach their listeners.
     */
    private View deleteAccountView;

    private View modifyPwdView;

    private View logoutView;

    @UiThread
    public KAccountViewApp_ViewBinding(final KAccountViewApp target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_page_title, "field 'mTitle'", TextView.class);
        target.mAccountNumber = Utils.findRequiredViewAsType(source, R.id.merchant_tv_phone_number, "field 'mAccountNumber'", TextView.class);
        // One lookup serves both the field and the click handler, so the description names both
        // for the error message.
        view = Utils.findRequiredView(source, R.id.merchant_fl_delete_account, "field 'mDeleteAccount' and method 'onDeleteAccount'");
        // castView throws if the view found under this id is not a FrameLayout.
        target.mDeleteAccount = Utils.castView(view, R.id.merchant_fl_delete_account, "field 'mDeleteAccount'", FrameLayout.class);
        deleteAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteAccount();
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_fl_pwd, "field 'mModifyPwd' and method 'onChangePasswordClicked'");
        target.mModifyPwd = Utils.castView(view, R.id.merchant_fl_pwd, "field 'mModifyPwd'", FrameLayout.class);
        modifyPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangePasswordClicked();
            }
        });
        // Logout only needs a click handler, so nothing is stored on the target for it.
        view = Utils.findRequiredView(source, R.id.merchant_btn_logout, "method 'onLogoutClicked'");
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
        final KAccountViewApp target = this.target;
        // A second unbind throws IllegalStateException because the target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mAccountNumber = null;
        target.mDeleteAccount = null;
        target.mModifyPwd = null;

        // Listeners are removed before the references are dropped, so a recycled view no longer
        // calls into the old target.
        deleteAccountView.setOnClickListener(null);
        deleteAccountView = null;
        modifyPwdView.setOnClickListener(null);
        modifyPwdView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
