/*
 * Connects a SettingViewApp to its inflated layout. The constructor finds the eight text views and
 * stores them in the target's fields. It then puts a debouncing listener on each of the nine
 * clickable rows, and every listener calls the target's single onClick. Unbind runs once: it nulls
 * the fields, removes each listener and drops the row references.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.home.app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

/**
 * SettingViewApp View绑定。
 */
public class SettingViewApp_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null target is how a second unbind is detected.
     */
    private SettingViewApp target;

    /**
     * This and the following view fields are each kept only so that unbind can remove that row's
     * listener.
     */
    private View receiverView;

    private View voiceView;

    private View printView;

    private View languageView;

    private View accountView;

    private View cacheView;

    private View aboutView;

    private View versionView;

    private View imView;

    @UiThread
    public SettingViewApp_ViewBinding(final SettingViewApp target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or is not a TextView, and the field
        // description names the field in the message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_page_title, "field 'mTvTitle'", TextView.class);
        target.mTvReceiver = Utils.findRequiredViewAsType(source, R.id.merchant_tv_receiver_info, "field 'mTvReceiver'", TextView.class);
        target.mTvVoice = Utils.findRequiredViewAsType(source, R.id.merchant_tv_voice_info, "field 'mTvVoice'", TextView.class);
        target.mTvPrint = Utils.findRequiredViewAsType(source, R.id.merchant_tv_print_info, "field 'mTvPrint'", TextView.class);
        target.mTvLanguage = Utils.findRequiredViewAsType(source, R.id.merchant_tv_language_info, "field 'mTvLanguage'", TextView.class);
        target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.merchant_tv_account_info, "field 'mTvAccount'", TextView.class);
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.merchant_tv_version_info, "field 'mTvVersion'", TextView.class);
        target.mTvImInfo = Utils.findRequiredViewAsType(source, R.id.merchant_tv_im_info, "field 'mTvImInfo'", TextView.class);
        // Every row uses the same onClick, which tells the rows apart by view id.
        view = Utils.findRequiredView(source, R.id.merchant_cl_receiver, "method 'onClick'");
        receiverView = view;
        // Butter Knife's debouncing listener drops a second click that comes before it re-enables
        // clicks on the main thread, so a quick double tap opens a route only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_cl_voice, "method 'onClick'");
        voiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_cl_print, "method 'onClick'");
        printView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_cl_language, "method 'onClick'");
        languageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_cl_account, "method 'onClick'");
        accountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_cl_cache, "method 'onClick'");
        cacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_cl_version, "method 'onClick'");
        versionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Rows are registered in no meaningful order, because onClick dispatches by id rather than
        // by position.
        view = Utils.findRequiredView(source, R.id.merchant_cl_about, "method 'onClick'");
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The IM row is bound last; its id is also in the view's @OnClick list.
        view = Utils.findRequiredView(source, R.id.merchant_cl_im, "method 'onClick'");
        imView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        final SettingViewApp target = this.target;
        // A repeated unbind throws instead of failing later on null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the view's text fields are null, so any later show call on the view would
        // fail.
        target.mTvTitle = null;
        target.mTvReceiver = null;
        target.mTvVoice = null;
        target.mTvPrint = null;
        target.mTvLanguage = null;
        target.mTvAccount = null;
        target.mTvVersion = null;
        target.mTvImInfo = null;

        // Each listener is removed before its reference is dropped, so the old view stops calling
        // into the target.
        receiverView.setOnClickListener(null);
        receiverView = null;
        voiceView.setOnClickListener(null);
        voiceView = null;
        printView.setOnClickListener(null);
        printView = null;
        languageView.setOnClickListener(null);
        languageView = null;
        accountView.setOnClickListener(null);
        accountView = null;
        cacheView.setOnClickListener(null);
        cacheView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        versionView.setOnClickListener(null);
        versionView = null;
        imView.setOnClickListener(null);
        imView = null;
    }
}
