/*
 * Supplies the IM SDK with this app's identity and environment: locale, app and business ids,
 * version, device id, main activity and its liveness, pad mode, icons, audio settings and how to
 * open actions. It is registered through the @ServiceProvider annotation. Its business id 393
 * matches the id that ImMessageHelper uses for session ids and config registration.
 */
package com.garmetro.didi.global.merchant.common.im;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.beatles.im.access.audio.IMAudioConfig;
import com.didi.beatles.im.access.utils.IMBusinessConfig;
import com.didi.foundation.sdk.im.IMContextProvider;
import com.didi.global.merchant.foundation.ability.locale.MerchantLocale;
import com.didi.global.merchant.foundation.utility.support.MerchantActivityManager;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;
import com.didi.global.merchant.foundation.utility.utils.DeviceInfoUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.main.activity.MainActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@com.didichuxing.foundation.spi.annotation.ServiceProvider
public final class MerchantImContextProvider extends IMContextProvider {

    @NonNull
    @Override
    public Locale getLocale() {
        return MerchantLocale.getInstance().getCurrentLocale();
    }

    @Override
    public int getAppId() {
        return 1055;
    }

    @Override
    public int getBusinessId() {
        return 393;
    }

    @Override
    public String getAppVersion() {
        return "1.2.34";
    }

    @Override
    public String getDeviceId() {
        return DeviceInfoUtils.getDeviceId();
    }

    @Override
    public boolean isGlobal() {
        return true;
    }

    @Override
    public Class<?> getMainActivityClass() {
        return MainActivity.class;
    }

    @Override
    public boolean isMainActivityAlive() {
        // True while the activity returned by getMainActivityClass() is tracked.
        return MerchantActivityManager.getInstance().containsActivity(this.getMainActivityClass());
    }

    @Override
    public boolean isPad() {
        return AppUtils.isEnabled();
    }

    @Override
    public boolean openAction(Context context, String action) {
        // Actions always open MainActivity, passing the action as its "im_action" extra, and an
        // empty action returns false.
        return MerchantIM.getInstance().startActivityWithAction(context, MainActivity.class, action);
    }

    @Override
    public Map<String, Integer> getIconMap() {
        // A new map is built on each call, and both icon keys point to the same drawable.
        Map<String, Integer> map = new HashMap<>();
        map.put("im_chat_user_mark_icon", R.drawable.merchant_ic_notification_alpha);
        map.put("im_notification_icon_id", R.drawable.merchant_ic_notification_alpha);
        return map;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public IMAudioConfig getAudioConfig() {
        // Returns a new config on each call that turns off sensor use; other settings come from
        // IMAudioConfig.
        return new IMAudioConfig() {
            @Override
            public boolean useSensor() {
                return false;
            }
        };
    }

    @Override
    public IMBusinessConfig getBusinessConfig() {
        return null;
    }


}
