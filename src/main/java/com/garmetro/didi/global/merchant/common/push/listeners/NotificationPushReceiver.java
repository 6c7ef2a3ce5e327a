/*
 * Turns each out-of-app push into a system notification. The text is parsed as OutPushEntity for
 * its title and content. Tapping the notification opens MainActivity with the raw text in the
 * "payload" extra. Empty text, a failed parse, a missing Application or a missing
 * NotificationManager ends the call with nothing shown or tracked.
 */
package com.garmetro.didi.global.merchant.common.push.listeners;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.didi.foundation.sdk.push.PushListener;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.soda.nova.util.json.JsonUtils;
import com.didichuxing.swarm.launcher.util.ServiceLocator;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.common.push.model.OutPushEntity;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;
import com.garmetro.didi.global.merchant.main.activity.MainActivity;

/**
 * 端外推送
 */
public class NotificationPushReceiver implements PushListener {

    @Override
    public void onMessageReceived(String data) {
        Logger.getLogger("端外Push").info(data);

        if (TextUtils.isEmpty(data)) {
            return;
        }
        OutPushEntity entity = JsonUtils.fromJson(data, OutPushEntity.class);
        Application application = ServiceLocator.getService(Application.class);
        if (entity == null || application == null) {
            return;
        }
        Intent intent = new Intent(application, MainActivity.class);
        intent.putExtra("payload", data);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras, so a tap always carries the latest payload.
        PendingIntent pendingIntent = PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Channels exist only from API 26. The lookup creates the channel once and leaves an
        // existing one, with its user settings, as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && manager.getNotificationChannel("MERCHANT_PUSH_CHANNEL_ID") == null) {
            manager.createNotificationChannel(new NotificationChannel("MERCHANT_PUSH_CHANNEL_ID",
                    application.getString(R.string.merchant_app_name), NotificationManager.IMPORTANCE_HIGH));
        }

        // A fixed notification id means each new push replaces the one still showing instead of
        // stacking.
        manager.notify(19931205, new NotificationCompat.Builder(application, "MERCHANT_PUSH_CHANNEL_ID")
                .setPriority(1)
                .setContentTitle(entity.title)
                .setContentText(entity.content)
                .setSmallIcon(R.drawable.merchant_ic_notification_alpha)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .build());

        // Tracked only after the notification has been posted.
        MerchantTrackHelper.trackOuterPush(1, entity);
    }
}
