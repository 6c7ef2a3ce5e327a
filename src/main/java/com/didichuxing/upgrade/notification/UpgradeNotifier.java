/*
 * Singleton behind one notification slot for the upgrade. showNotification starts a progress bar
 * at 0, updateProgress moves it, and showInstallNotification replaces it with a tappable entry
 * that opens the installer intent for the downloaded APK. Every call goes through manager, which
 * creates the channel on first use, and through builder, which titles the entry with the app's
 * label.
 */
package com.didichuxing.upgrade.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.didichuxing.upgrade.R;
import com.didichuxing.upgrade.util.UpdateFileUtil;

import java.io.File;

/**
 * The upgrade's notification: download progress, then a tap that installs the package.
 */
public final class UpgradeNotifier {
    private static final String CHANNEL_ID = "upgrade";
    /**
     * All states share this id, so each notify replaces the state shown before it and
     * cancelNotification removes whichever state is showing.
     */
    private static final int NOTIFICATION_ID = 0x5550;
    private static final UpgradeNotifier INSTANCE = new UpgradeNotifier();

    private UpgradeNotifier() {
    }

    public static UpgradeNotifier getInstance() {
        return INSTANCE;
    }

    public void showNotification(Context context) {
        updateProgress(context, 0);
    }

    public void updateProgress(Context context, int progress) {
        // The maximum is 100, so progress is a percentage. Ongoing keeps the user from swiping the
        // notification away during the download.
        manager(context).notify(NOTIFICATION_ID, builder(context)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentText(context.getString(R.string.upgrade_downloading))
                .setProgress(100, progress, false)
                .setOngoing(true)
                .build());
    }

    public void cancelNotification(Context context) {
        manager(context).cancel(NOTIFICATION_ID);
    }

    public void showInstallNotification(Context context, String apkPath) {
        Intent install = UpdateFileUtil.installIntent(context, new File(apkPath)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT refreshes the intent held under request code 0 with the new APK
        // path. Newer Android releases require a mutability flag such as FLAG_IMMUTABLE.
        PendingIntent tap = PendingIntent.getActivity(context, 0, install,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager(context).notify(NOTIFICATION_ID, builder(context)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentText(context.getString(R.string.upgrade_tap_to_install))
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }

    private static NotificationCompat.Builder builder(Context context) {
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    private static NotificationManager manager(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on. Creating the channel once, with low importance,
        // keeps progress updates silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW));
        }
        return manager;
    }
}
