package com.didichuxing.upgrade.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.didichuxing.upgrade.R;
import com.didichuxing.upgrade.bean.UpdateResponse;
import com.didichuxing.upgrade.util.UpdateFileUtil;

import java.io.File;

/**
 * Shows the upgrade SDK's dialogs, one at a time: the release offer (with the download's
 * progress) and the install prompt.
 */
public final class DialogHelper {
    private static final DialogHelper INSTANCE = new DialogHelper();

    private Context context;
    private UpgradeDialog upgradeDialog;
    private Dialog installDialog;

    private DialogHelper() {
    }

    public static DialogHelper getInstance() {
        return INSTANCE;
    }

    public void show(Context context, UpdateResponse response, UpgradeDialog.DialogListener listener) {
        dismiss();
        this.context = context;
        upgradeDialog = new UpgradeDialog(context, response, listener);
        upgradeDialog.show();
    }

    public void updateProgress(int progress) {
        if (upgradeDialog != null) {
            upgradeDialog.setProgress(progress);
        }
    }

    /** Asks to install the downloaded package; a forced update can't be put off. */
    public void showInstallDialog(boolean forceUpdate, final String apkPath) {
        dismiss();
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.upgrade_tap_to_install)
                .setCancelable(!forceUpdate)
                .setPositiveButton(R.string.upgrade_install, null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            UpdateFileUtil.install(context, new File(apkPath), true);
            if (!forceUpdate) {
                dialog.dismiss();
            }
        });
        installDialog = dialog;
    }

    public void dismiss() {
        if (upgradeDialog != null) {
            upgradeDialog.dismiss();
            upgradeDialog = null;
        }
        if (installDialog != null) {
            installDialog.dismiss();
            installDialog = null;
        }
    }

    /**
     * Closes the loading dialog of a user's check. Nothing in this build opens one (no caller shows
     * a loading dialog before a check), so there is none to close.
     */
    public void dismissLoading() {
    }
}
