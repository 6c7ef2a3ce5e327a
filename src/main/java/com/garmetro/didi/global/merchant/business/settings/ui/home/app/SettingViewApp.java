/*
 * The phone settings home view. It inflates the layout, shows the presenter's values in the row
 * text views, and opens a route for each tapped row. Its fields and the click routing are wired by
 * SettingViewApp_ViewBinding, so the ids here must match that class. In debug mode it also
 * inflates an environment entry that shows the current hosts and opens the environment screen.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.home.app;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.ability.env.EnvironmentRepo;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.didi.soda.router.Router;
import com.didichuxing.apollo.sdk.Apollo;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.setting.env.EnvironmentActivity;

public class SettingViewApp extends SettingContractApp.View {

    /**
     * Each annotated field is filled by the binding class before onCreate uses it, and is nulled
     * again on unbind.
     */
    @BindView(R.id.merchant_tv_page_title)
    TextView mTvTitle;

    @BindView(R.id.merchant_tv_receiver_info)
    TextView mTvReceiver;

    @BindView(R.id.merchant_tv_voice_info)
    TextView mTvVoice;

    @BindView(R.id.merchant_tv_print_info)
    TextView mTvPrint;

    @BindView(R.id.merchant_tv_language_info)
    TextView mTvLanguage;

    @BindView(R.id.merchant_tv_account_info)
    TextView mTvAccount;

    @BindView(R.id.merchant_tv_version_info)
    TextView mTvVersion;

    @BindView(R.id.merchant_tv_im_info)
    TextView mTvImInfo;

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // attachToRoot is false because the page adds the returned view to the container itself.
        return inflater.inflate(R.layout.merchant_layout_setting_home_app, container, false);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTvTitle.setText(R.string.merchant_setting);
        // Runs once per view creation, which matters because the environment stub can be inflated
        // only once.
        setupEnvironmentEntry();
    }

    @Override
    void showReceiverType(String receiverType) {
        mTvReceiver.setText(receiverType);
    }

    @Override
    void showVoiceReminder(boolean isOpen) {
        // Enabled shows in the grey C6C6C6 colour; disabled shows in the error colour.
        if (isOpen) {
            mTvVoice.setText(R.string.merchant_common_enable);
            ViewUtils.setTextColorRes(mTvVoice, R.color.merchant_color_C6C6C6);
        } else {
            mTvVoice.setText(R.string.merchant_common_disable);
            ViewUtils.setTextColorRes(mTvVoice, R.color.merchant_color_error);
        }
    }

    @Override
    void showPrint(boolean isAutoPrint, boolean isConnected, String deviceName) {
        // There are three outcomes. Connected fills the format with the "connected" label and the
        // device name. Not connected with isAutoPrint true shows "not connected". isAutoPrint
        // false shows "printer not enabled". For example, (true, false, null) gives "not
        // connected" in the error colour.
        if (isConnected) {
            String connected = getString(R.string.merchant_common_connected);
            String format = getString(R.string.merchant_setting_print_connected_format, connected, deviceName);
            mTvPrint.setText(format);
            ViewUtils.setTextColorRes(mTvPrint, R.color.merchant_color_C6C6C6);
        } else {
            if (isAutoPrint) {
                mTvPrint.setText(R.string.merchant_common_not_connected);
                ViewUtils.setTextColorRes(mTvPrint, R.color.merchant_color_error);
            } else {
                mTvPrint.setText(R.string.merchant_printer_not_enable);
                ViewUtils.setTextColorRes(mTvPrint, R.color.merchant_color_error);
            }
        }
    }

    @Override
    void showLanguage(String language) {
        mTvLanguage.setText(language);
    }

    @Override
    void showAccountNumber(String accountNumber) {
        // Null or empty input becomes an empty string, so the row is blanked rather than left at
        // its old text.
        mTvAccount.setText(TextUtils.isEmpty(accountNumber) ? "" : accountNumber);
    }

    @Override
    void showVersion(String version) {
        mTvVersion.setText(version);
    }

    @Override
    void showLoading() {
        // MerchantLoading is called statically, so the spinner is not tied to this view instance.
        MerchantLoading.show();
    }

    @Override
    void hideLoading() {
        MerchantLoading.hide();
    }

    @Override
    void showIMStatus(boolean enable) {
        // Only the text changes here; unlike the voice row, the colour is left as it is.
        if (enable) {
            mTvImInfo.setText(R.string.merchant_common_enable);
        } else {
            mTvImInfo.setText(R.string.merchant_common_disable);
        }
    }

    /**
     * These ids must stay in step with the listeners registered in SettingViewApp_ViewBinding; an
     * id that is only listed here never gets a click listener.
     */
    @OnClick({R.id.merchant_cl_receiver, R.id.merchant_cl_im, R.id.merchant_cl_voice, R.id.merchant_cl_print,
            R.id.merchant_cl_language, R.id.merchant_cl_account, R.id.merchant_cl_about, R.id.merchant_cl_cache,
            R.id.merchant_cl_version})
    void onClick(View view) {
        // The view id picks the route path, and an id that matches none of the branches does
        // nothing.
        if (view.getId() == R.id.merchant_cl_receiver) {
            // 接单方式
            Router.build().path("/systemSettingOrderConfirmType").open();
        } else if (view.getId() == R.id.merchant_cl_im) {
            // While the "B_Android_Kotlin" toggle allows it, the "_kt" route is opened; otherwise
            // the older path is used.
            if (Apollo.getToggle("B_Android_Kotlin", true).allow()) {
                Router.build().path("/imSetting_kt").open();
            } else {
                Router.build().path("/imSetting").open();
            }
        } else if (view.getId() == R.id.merchant_cl_voice) {
            // Chosen by the same toggle as the IM row, so both rows switch between their "_kt" and
            // older routes together.
            if (Apollo.getToggle("B_Android_Kotlin", true).allow()) {
                Router.build().path("/voiceReminder_kt").open();
            } else {
                Router.build().path("/voiceReminder").open();
            }
        } else if (view.getId() == R.id.merchant_cl_print) {
            Router.build().path("/printer").open();
        } else if (view.getId() == R.id.merchant_cl_language) {
            Router.build().path("/systemSettingLanguage").open();
        } else if (view.getId() == R.id.merchant_cl_account) {
            Router.build().path("/accountManage").open();
        } else if (view.getId() == R.id.merchant_cl_about) {
            // The about row opens "/systemSettingAboutInfo", while the version row opens
            // "/systemSettingAbout".
            Router.build().path("/systemSettingAboutInfo").open();
        } else if (view.getId() == R.id.merchant_cl_cache) {
            Router.build().path("/systemSettingCache").open();
        } else if (view.getId() == R.id.merchant_cl_version) {
            Router.build().path("/systemSettingAbout").open();
        }
    }

    private void setupEnvironmentEntry() {
        EnvironmentRepo environmentRepo = RepoFactory.getRepo(EnvironmentRepo.class);
        // Outside debug mode the stub is never inflated, so the environment entry takes no space.
        if (!environmentRepo.isDebugMode()) {
            return;
        }

        // A ViewStub can be inflated only once, so this method must not run twice on the same
        // view.
        View container = ((ViewStub) getView().findViewById(R.id.merchant_custom_vs_environment)).inflate();
        container.findViewById(R.id.merchant_rl_environment).setOnClickListener(view -> openEnvironment(view));

        TextView tvEnvironment = container.findViewById(R.id.merchant_tv_environment);
        // The text is filled from the environment type, the base host and the H5 host, in that
        // order.
        String env = getString(R.string.merchant_setting_env_switch_format, environmentRepo.getType(), environmentRepo.getBaseHost(), environmentRepo.getBaseH5Host());
        tvEnvironment.setText(env);
    }

    private void openEnvironment(View view) {
        // Uses the page context to start the environment screen; the clicked view is not used.
        EnvironmentActivity.start(getContext());
    }
}
