/*
 * Shows an upgrade dialog built from an UpgradeEntity and runs the upgrade when its positive or
 * retry button is pressed. Both buttons lead to performUpgrade. If the service reports the apk URL
 * as a new version, that method hands off to checkUpgrade and dismisses the dialog; otherwise it
 * starts a download whose listener drives the dialog's state and progress. The ignore button is
 * added only for updates that are not forced.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.version;

import android.content.Context;

import com.didi.foundation.sdk.upgrade.DownloadListener;
import com.didi.foundation.sdk.upgrade.UpgradeEntity;
import com.didi.foundation.sdk.upgrade.UpgradeService;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.didi.sdk.util.StringUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.settings.dialog.UpgradeDialog;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

public class UpgradeHelper {

    /**
     * entity is read at once for the dialog texts, so it must be non-null here even though
     * performUpgrade checks for null later.
     */
    public static void showUpgradeDialog(Context context,
                                         DialogController controller,
                                         UpgradeEntity entity) {
        // upgrade dialog
        UpgradeDialog.Builder builder = new UpgradeDialog.Builder()
                .setTitle(entity.mUpdateTitle)
                .setMessage(entity.mUpdateDesc)
                .setPositionButton(entity.mUpdateBtn, dialog ->
                        upgradeFromPositive(context, entity, dialog))
                .setCancelButton(context.getString(R.string.merchant_common_cancel), dialog -> {
                    dialog.dismiss();
                })
                .setRetryButton(context.getString(R.string.merchant_common_retry), dialog ->
                        upgradeFromRetry(context, entity, dialog));
        // A forced update gets no ignore button, but the cancel button is still added and still
        // dismisses.
        if (!entity.mIsForce) {
            builder.setNegativeButton(entity.mIgnoreBtn, dialog ->
                    dialog.dismiss());
        }
        UpgradeDialog dialog = builder.create(context, controller);
        dialog.show();
    }

    private static void upgradeFromPositive(Context context,
                                            UpgradeEntity entity,
                                            UpgradeDialog dialog) {
        performUpgrade(dialog, context, entity);


    }

    private static void upgradeFromRetry(Context context,
                                         UpgradeEntity entity,
                                         UpgradeDialog dialog) {
        performUpgrade(dialog, context, entity);
    }

    private static void performUpgrade(UpgradeDialog dialog, Context context, UpgradeEntity entity) {
        // With no apk URL the button press does nothing and the dialog stays open.
        if (entity == null || StringUtils.isEmpty(entity.mApkUrl)) return;

        // Reports the same "1.2.34" literal that VersionPresenter shows as the current version,
        // together with the offered version.
        MerchantTrackHelper.trackSetUpdates("1.2.34", entity.mVersion);

        // This branch dismisses right away; the third argument to checkUpgrade is an empty string.
        if (UpgradeService.getInstance().hasNewVersion(entity.mApkUrl)) {
            UpgradeService.getInstance().checkUpgrade(context, entity.mApkUrl, "");
            dialog.dismiss();
        } else {
            // The dialog stays open through the download. It is dismissed only on success; a
            // failure leaves it showing, so the retry button can run performUpgrade again.
            UpgradeService.getInstance().startDownload(context, entity,
                    new DownloadListener() {
                        @Override
                        public void onDownloadStart() {
                            dialog.setState(1);
                        }

                        @Override
                        public void onDownloadProgress(int progress) {
                            dialog.setProgress(progress);
                        }

                        @Override
                        public void onDownloadSuccess() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onDownloadFailed(int code, String msg) {
                            dialog.setState(2);
                        }
                    });
        }
    }
}
