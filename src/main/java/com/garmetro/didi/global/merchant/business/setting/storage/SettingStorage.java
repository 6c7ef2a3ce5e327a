package com.garmetro.didi.global.merchant.business.setting.storage;

import androidx.annotation.NonNull;

import com.didi.foundation.sdk.storage.BaseStorage;

/**
 * Storage for setting configs.
 */
@Deprecated
public class SettingStorage extends BaseStorage<SettingConfigWrapper> {

    /**
     * Values are persisted under this key as a SettingConfigWrapper.
     */
    public SettingStorage() {
        super("cache.setting.config.2", SettingConfigWrapper.class, false);
    }

    /**
     * For an unknown key, a default config is created and placed in the map when one exists, so
     * later calls with an equal key return that same instance.
     */
    public SettingConfig getSetting(@NonNull SettingUnique unique) {
        SettingConfigWrapper wrapper = getData();
        if (wrapper == null || wrapper.settings == null || wrapper.settings.isEmpty() || !wrapper.settings.containsKey(unique)) {
            SettingConfig setting = new SettingConfig();
            if (wrapper != null && wrapper.settings != null) {
                wrapper.settings.put(unique, setting);
            }
            return setting;
        } else {
            return wrapper.settings.get(unique);
        }
    }

    /**
     * On first access an empty wrapper is created and stored, so this method does not return null.
     */
    @Override
    public SettingConfigWrapper getData() {
        SettingConfigWrapper data = super.getData();
        if (data == null) {
            data = new SettingConfigWrapper();
            setData(data);
        }
        return data;
    }
}
