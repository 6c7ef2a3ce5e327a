/*
 * A debug screen for switching the app's server environment. onCreate loads the current
 * environment and the passport-debug flag from EnvironmentRepo, shows them, and fills editable
 * host fields. Picking a preset radio replaces the working Environment with a fresh preset, while
 * the passport radios only change a local flag. Submit copies the edited fields into the working
 * Environment, checks four hosts against a URL pattern and applies it through the repo. The other
 * two buttons open a share test menu and call AppUtils.startAllActivities.
 */
package com.garmetro.didi.global.merchant.business.setting.env;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.didi.global.merchant.foundation.ability.env.Environment;
import com.didi.global.merchant.foundation.ability.env.EnvironmentRepo;
import com.didi.global.merchant.foundation.ability.share.ShareHelper;
import com.didi.global.merchant.foundation.ability.share.ShareModel;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.garmetro.didi.global.merchant.R;

import java.util.regex.Pattern;

import rui.widget.popup.ActionPopupView;
import rui.widget.popup.type.menu.item.PopupMenuConfig;

public class EnvironmentActivity extends FragmentActivity {

    @BindView(R.id.merchant_tv_info)
    TextView mTvInfo;
    @BindView(R.id.merchant_rb_mock)
    RadioButton mRbMock;
    @BindView(R.id.merchant_rb_dev)
    RadioButton mRbDev;
    @BindView(R.id.merchant_rb_qa)
    RadioButton mRbQa;
    @BindView(R.id.merchant_rb_pre)
    RadioButton mRbPre;
    @BindView(R.id.merchant_rb_online)
    RadioButton mRbOnline;
    @BindView(R.id.merchant_rg_env)
    RadioGroup mRgEnv;
    @BindView(R.id.merchant_rb_pp_debug)
    RadioButton mRbPpDebug;
    @BindView(R.id.merchant_rb_pp_online)
    RadioButton mRbPpOnline;
    @BindView(R.id.merchant_rg_passport)
    RadioGroup mRgPassport;
    @BindView(R.id.merchant_et_api)
    EditText mEtApi;
    @BindView(R.id.merchant_et_h5_host)
    EditText mEtH5Host;
    @BindView(R.id.merchant_et_message_host)
    EditText mEtMessageHost;
    @BindView(R.id.merchant_et_push_ip)
    EditText mEtPushIp;
    @BindView(R.id.merchant_et_push_port)
    EditText mEtPushPort;
    @BindView(R.id.merchant_et_helper)
    EditText mEtHelperHost;
    @BindView(R.id.merchant_et_preload)
    EditText mEtPreloadHost;

    private EnvironmentRepo environmentRepo;
    /**
     * The working copy edited by this screen; it reaches the repo only in saveEnvironment.
     */
    private Environment currentEnvironment;
    /**
     * Kept apart from currentEnvironment until saving, so toggling the passport radios alone
     * changes nothing stored.
     */
    private boolean passportDebug;
    /**
     * Preset api hosts, read once in onCreate and used only as radio labels.
     */
    private String mockApiHost;
    private String devApiHost;
    private String qaApiHost;
    private String preApiHost;
    private String onlineApiHost;

    public static void start(Context context) {
        Intent intent = new Intent(context, EnvironmentActivity.class);
        // NEW_TASK lets callers start this screen from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public EnvironmentActivity() {
        // The repo is fetched at construction, before onCreate uses it.
        this.environmentRepo = RepoFactory.getRepo(EnvironmentRepo.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant_activity_environment);
        ButterKnife.bind(this);
        // The initial state shows the stored environment and flag rather than a preset, so earlier
        // manual edits are visible.
        currentEnvironment = environmentRepo.getEnvironment();
        passportDebug = environmentRepo.isPassportDebug();
        // Each createEnvironment call here is used only to read a preset's api host; none of them
        // is applied.
        mockApiHost = environmentRepo.createEnvironment("mock").apiHost;
        devApiHost = environmentRepo.createEnvironment("dev").apiHost;
        qaApiHost = environmentRepo.createEnvironment("qa").apiHost;
        preApiHost = environmentRepo.createEnvironment("pre").apiHost;
        onlineApiHost = environmentRepo.createEnvironment("online").apiHost;

        // The info text is set once at creation and is not refreshed after choosing a preset or
        // saving.
        mTvInfo.setText(String.format("当前环境信息： %1$s \nApiHost: %2$s \nH5Host: %3$s \nMessageHost: %4$s \nPushHost: %5$s, PushPost: %6$s \nIsPassportDebug: %7$s \n客服 Host: %8$s \nPreload Host: %9$s ",
                currentEnvironment.type,
                currentEnvironment.apiHost,
                currentEnvironment.h5Host,
                currentEnvironment.pushUrl,
                currentEnvironment.liveConnectionIp,
                currentEnvironment.liveConnectionPort,
                String.valueOf(currentEnvironment.passportDebug),
                currentEnvironment.helpHost,
                currentEnvironment.webPreloadHost
        ));

        // Checks the radio matching the stored type before the listener below is installed, so
        // this initial check does not swap in a fresh preset and lose the stored values. A type
        // outside the five cases leaves every radio unchecked.
        String environmentType = environmentRepo.getType();
        switch (environmentType) {
            case "mock":
                mRbMock.setChecked(true);
                break;

            case "dev":
                mRbDev.setChecked(true);
                break;

            case "qa":
                mRbQa.setChecked(true);
                break;

            case "pre":
                mRbPre.setChecked(true);
                break;

            case "online":
                mRbOnline.setChecked(true);
                break;
        }

        mRbMock.setText(String.format("设置 Mock 环境： %1$s", mockApiHost));
        mRbDev.setText(String.format("设置 Dev 环境： %1$s", devApiHost));
        mRbQa.setText(String.format("设置 Qa 环境： %1$s", qaApiHost));
        mRbPre.setText(String.format("设置 Pre 环境： %1$s", preApiHost));
        mRbOnline.setText(String.format("设置 Online 环境： %1$s", onlineApiHost));

        // Fills the passport radios and host fields from the stored environment; this call also
        // comes before either listener is set.
        refreshFields();
        // Choosing any preset discards the edits in the fields: currentEnvironment becomes a fresh
        // preset and passportDebug takes that preset's flag. Any id other than the first four,
        // including -1 from a cleared group, falls through to online.
        mRgEnv.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == mRbMock.getId()) {
                currentEnvironment = environmentRepo.createEnvironment("mock");
                passportDebug = environmentRepo.createEnvironment("mock").passportDebug;
            } else if (checkedId == mRbDev.getId()) {
                currentEnvironment = environmentRepo.createEnvironment("dev");
                passportDebug = environmentRepo.createEnvironment("dev").passportDebug;
            } else if (checkedId == mRbQa.getId()) {
                currentEnvironment = environmentRepo.createEnvironment("qa");
                passportDebug = environmentRepo.createEnvironment("qa").passportDebug;
            } else if (checkedId == mRbPre.getId()) {
                currentEnvironment = environmentRepo.createEnvironment("pre");
                passportDebug = environmentRepo.createEnvironment("pre").passportDebug;
            } else {
                currentEnvironment = environmentRepo.createEnvironment("online");
                passportDebug = environmentRepo.createEnvironment("online").passportDebug;
            }

            mEtApi.setText(currentEnvironment.apiHost);
            refreshFields();
        });

        // Only the local flag changes; it is written into the environment when saving.
        // refreshFields also fires this listener when it checks a passport radio after this point.
        mRgPassport.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == mRbPpDebug.getId()) {
                passportDebug = true;
            } else {
                passportDebug = false;
            }
        });
    }

    @OnClick({R.id.merchant_btn_submit, R.id.merchant_btn_share, R.id.merchant_btn_act})
    void onClick(View v) {
        int id = v.getId();

        // All three buttons share this handler through the binding, so it tells them apart by view
        // id.
        if (id == R.id.merchant_btn_submit) {
            saveEnvironment();

        } else if (id == R.id.merchant_btn_share) {
            showShareDialog();

        } else if (id == R.id.merchant_btn_act) {
            AppUtils.startAllActivities(this);
        }
    }

    /**
     * The passport radios follow passportDebug, and each edit field mirrors the matching
     * Environment field, including the helper and preload hosts.
     */
    private void refreshFields() {
        if (passportDebug) {
            mRbPpDebug.setChecked(true);
        } else {
            mRbPpOnline.setChecked(true);
        }

        mEtApi.setText(currentEnvironment.apiHost);
        mEtH5Host.setText(currentEnvironment.h5Host);
        mEtMessageHost.setText(currentEnvironment.pushUrl);
        mEtPushIp.setText(currentEnvironment.liveConnectionIp);
        mEtPushPort.setText(currentEnvironment.liveConnectionPort);
        mEtHelperHost.setText(currentEnvironment.helpHost);
        mEtPreloadHost.setText(currentEnvironment.webPreloadHost);
    }

    private void saveEnvironment() {
        // Fields are copied into currentEnvironment before any check, so a failed check leaves
        // those edits in the working copy without applying them; a later preset choice discards
        // them.
        currentEnvironment.apiHost = mEtApi.getText().toString().trim();
        currentEnvironment.h5Host = mEtH5Host.getText().toString().trim();
        currentEnvironment.pushUrl = mEtMessageHost.getText().toString().trim();
        currentEnvironment.liveConnectionIp = mEtPushIp.getText().toString().trim();
        currentEnvironment.liveConnectionPort = mEtPushPort.getText().toString().trim();
        currentEnvironment.passportDebug = passportDebug;
        currentEnvironment.helpHost = mEtHelperHost.getText().toString().trim();
        currentEnvironment.webPreloadHost = mEtPreloadHost.getText().toString().trim();

        Pattern hostPattern = Pattern.compile("((?:https?:\\/\\/)[-a-zA-Z0-9:@;?&=\\/%\\+\\.\\*!'\\(\\),\\$_\\{\\}\\^~\\[\\]`#|]+)");
        // Checks run in order and stop at the first failure with an error toast naming the field;
        // helpHost, the push ip and the push port are not checked.
        if (!hostPattern.matcher(currentEnvironment.apiHost).matches()) {
            ToastUtils.showWithContextError(this, "apiHost 格式错误，请重新输入");
            return;
        }
        if (!hostPattern.matcher(currentEnvironment.h5Host).matches()) {
            ToastUtils.showWithContextError(this, "h5Host 格式错误，请重新输入");
            return;
        }
        if (!hostPattern.matcher(currentEnvironment.pushUrl).matches()) {
            ToastUtils.showWithContextError(this, "msgHost 格式错误，请重新输入");
            return;
        }
        if (!hostPattern.matcher(currentEnvironment.webPreloadHost).matches()) {
            ToastUtils.showWithContextError(this, "preloadHost 格式错误，请重新输入");
            return;
        }

        // Reached only when all four hosts match.
        environmentRepo.applyEnvironment(currentEnvironment);
    }

    private void showShareDialog() {
        ActionPopupView popupView = new ActionPopupView(this);
        // Three menu items each share a sample ShareModel; the popup is shown as the content of an
        // AlertDialog.
        PopupMenuConfig itemConfig = new PopupMenuConfig();
        itemConfig.cancelable = false;

        itemConfig.addItem("Share System", this::shareSystem);
        itemConfig.addItem("Share All", this::shareAll);
        itemConfig.addItem("Share W M F", this::shareWmf);

        popupView.setConfig(itemConfig);
        new AlertDialog.Builder(this)
                .setView(popupView).create().show();
    }

    private void shareSystem(View v) {
        ShareModel shareModel = ShareModel.createSample();
        ShareHelper.shareBySystem(this, shareModel);
    }

    private void shareAll(View v) {
        ShareModel shareModel = ShareModel.createSample();
        ShareHelper.shareToDefaultPlatforms(this, shareModel, null);
    }

    private void shareWmf(View v) {
        ShareModel shareModel = ShareModel.createSample();
        ShareHelper.shareToPlatforms(this, shareModel, null,
                "WHATSAPP", "MESSENGER", "FACEBOOK");
    }
}
