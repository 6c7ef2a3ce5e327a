/*
 * Connects EnvironmentActivity's annotated fields and click handler to the inflated views. The
 * constructor looks up each view by id and stores it on the activity, then gives the submit, share
 * and act buttons debouncing click listeners that forward to onClick. unbind reverses this once,
 * clearing the activity's fields and the listeners; calling it again throws.
 */
package com.garmetro.didi.global.merchant.business.setting.env;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class EnvironmentActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the binding as already released.
     */
    private EnvironmentActivity target;

    /**
     * The three buttons are kept here so unbind can remove their listeners; the activity has no
     * fields for them.
     */
    private View viewSubmit;

    private View viewShare;

    private View viewAct;

    @UiThread
    public EnvironmentActivity_ViewBinding(EnvironmentActivity target, View source) {
        this.target = target;

        // Reused for each button lookup below.
        View view;
        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view has another type, so a layout change shows up at bind time rather than as a
        // later null.
        target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.merchant_tv_info, "field 'mTvInfo'", TextView.class);
        target.mRbMock = Utils.findRequiredViewAsType(source, R.id.merchant_rb_mock, "field 'mRbMock'", RadioButton.class);
        target.mRbDev = Utils.findRequiredViewAsType(source, R.id.merchant_rb_dev, "field 'mRbDev'", RadioButton.class);
        target.mRbQa = Utils.findRequiredViewAsType(source, R.id.merchant_rb_qa, "field 'mRbQa'", RadioButton.class);
        target.mRbPre = Utils.findRequiredViewAsType(source, R.id.merchant_rb_pre, "field 'mRbPre'", RadioButton.class);
        target.mRbOnline = Utils.findRequiredViewAsType(source, R.id.merchant_rb_online, "field 'mRbOnline'", RadioButton.class);
        target.mRgEnv = Utils.findRequiredViewAsType(source, R.id.merchant_rg_env, "field 'mRgEnv'", RadioGroup.class);
        target.mRgPassport = Utils.findRequiredViewAsType(source, R.id.merchant_rg_passport, "field 'mRgPassport'", RadioGroup.class);
        target.mRbPpDebug = Utils.findRequiredViewAsType(source, R.id.merchant_rb_pp_debug, "field 'mRbPpDebug'", RadioButton.class);
        target.mRbPpOnline = Utils.findRequiredViewAsType(source, R.id.merchant_rb_pp_online, "field 'mRbPpOnline'", RadioButton.class);
        target.mEtApi = Utils.findRequiredViewAsType(source, R.id.merchant_et_api, "field 'mEtApi'", EditText.class);
        target.mEtH5Host = Utils.findRequiredViewAsType(source, R.id.merchant_et_h5_host, "field 'mEtH5Host'", EditText.class);
        target.mEtMessageHost = Utils.findRequiredViewAsType(source, R.id.merchant_et_message_host, "field 'mEtMessageHost'", EditText.class);
        target.mEtPushIp = Utils.findRequiredViewAsType(source, R.id.merchant_et_push_ip, "field 'mEtPushIp'", EditText.class);
        target.mEtPushPort = Utils.findRequiredViewAsType(source, R.id.merchant_et_push_port, "field 'mEtPushPort'", EditText.class);
        target.mEtHelperHost = Utils.findRequiredViewAsType(source, R.id.merchant_et_helper, "field 'mEtHelperHost'", EditText.class);
        target.mEtPreloadHost = Utils.findRequiredViewAsType(source, R.id.merchant_et_preload, "field 'mEtPreloadHost'", EditText.class);
        // Only the button's presence is required here; the description string names the onClick
        // method in the error if the button is missing.
        view = Utils.findRequiredView(source, R.id.merchant_btn_submit, "method 'onClick'");
        this.viewSubmit = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap on submit does not save twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                    target.onClick(v);
                }
        });
        view = Utils.findRequiredView(source, R.id.merchant_btn_share, "method 'onClick'");
        this.viewShare = view;
        // Same forwarding as submit; onClick tells the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                    target.onClick(v);
                }
        });
        view = Utils.findRequiredView(source, R.id.merchant_btn_act, "method 'onClick'");
        this.viewAct = view;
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
        EnvironmentActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the check above catches any repeat call.
        this.target = null;

        // Clears every view field so the activity no longer holds the views.
        target.mTvInfo = null;
        target.mRbMock = null;
        target.mRbDev = null;
        target.mRbQa = null;
        target.mRbPre = null;
        target.mRbOnline = null;
        target.mRgEnv = null;
        target.mRgPassport = null;
        target.mRbPpDebug = null;
        target.mRbPpOnline = null;
        target.mEtApi = null;
        target.mEtH5Host = null;
        target.mEtMessageHost = null;
        target.mEtPushIp = null;
        target.mEtPushPort = null;
        target.mEtHelperHost = null;
        target.mEtPreloadHost = null;

        // Removes each listener before dropping the button, so the buttons no longer reach the
        // activity through target.
        this.viewSubmit.setOnClickListener(null);
        this.viewSubmit = null;
        this.viewShare.setOnClickListener(null);
        this.viewShare = null;
        this.viewAct.setOnClickListener(null);
        this.viewAct = null;
    }
}
