/*
 * Static facade over the common repo's guide config and per-module "shown" flags in merchant
 * storage. Reads go through the repo's getConfig, so they only see config that was cached or saved
 * earlier. Shown flags are separate booleans keyed by module name, kept apart from the config
 * itself.
 */
package com.garmetro.didi.global.merchant.business.common.config

import androidx.annotation.Nullable
import com.didi.app.nova.skeleton.NovaPage
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback
import com.garmetro.didi.global.merchant.business.common.entity.GuideData
import com.garmetro.didi.global.merchant.business.common.entity.GuideEntity
import com.garmetro.didi.global.merchant.common.repo.RepoLocator
import com.garmetro.didi.global.merchant.common.storage.MerchantStorageManager

object CommonConfigManager {
    fun getConfigValue(): String? {
        val config = RepoLocator.getCommonRepo().getConfig()
        // Null when no config is available or when either nested field is null.
        return config?.header?.footer
    }

    fun fetchConfig(page: NovaPage?, callback: BaseRpcCallback<GuideData>? = null) {
        RepoLocator.getCommonRepo().fetchConfig(page, callback)
    }

    @Nullable
    fun getModuleConfig(module: String): GuideEntity? {
        val data = RepoLocator.getCommonRepo().getConfig()
        if (null == data || null == data.guides) return null
        for (item in data.guides) {
            if (item.module == module) return item
        }
        return null
    }

    fun markModuleShown(module: String) {
        MerchantStorageManager.getInstance().putBoolean(0, buildShownKey(module), true)
    }

    fun isModuleShown(module: String): Boolean = MerchantStorageManager.getInstance().getBoolean(0, buildShownKey(module))

    /**
     * For example, module "home" gives "storage.common.config.module.shown_home". markModuleShown
     * and isModuleShown must share this key.
     */
    private fun buildShownKey(module: String) = "storage.common.config.module.shown_" + module
}
