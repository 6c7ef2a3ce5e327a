/*
 * Shows onboarding guide pages per module from the common config and records each showing, so
 * repeat calls are skipped.
 */
package com.garmetro.didi.global.merchant.business.common.ui.guide

import com.garmetro.didi.global.merchant.business.common.config.CommonConfigManager
import com.garmetro.didi.global.merchant.business.common.entity.GuideItemEntity

object GuideHelper {

    fun fetchGuideConfig() {
        // No page or callback is passed, so nothing here waits for the result.
        CommonConfigManager.fetchConfig(null)
    }

    fun hasGuide(module: String): Boolean = CommonConfigManager.getModuleConfig(module) != null

    fun showGuide(module: String, force: Boolean) {
        val item = CommonConfigManager.getModuleConfig(module) ?: return

        // Unless forced, a module's guide is shown only once
        if (!(force || !CommonConfigManager.isModuleShown(item.module))) return

        showPages(item.imageList)

        // The flag is set even on a forced showing. The key uses the argument, which equals
        // item.module because getModuleConfig matched on it.
        CommonConfigManager.markModuleShown(module)
    }

    fun showPages(list: List<GuideItemEntity>) {
        GuidePage.show(list)
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Module
}
