/*
 * Declares the cache page's MVP pair: the presenter offers only clearCache, and the view shows the
 * size, a loading state and a success message.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.cache.kt

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2
import com.didi.global.merchant.foundation.skeleton.page2.PageBase

interface KCacheContract {
    abstract class Presenter : DialogPage2<View>() {
        abstract fun clearCache()
    }

    abstract class View : PageBase<Presenter>() {
        abstract fun showCacheInfo(cacheSize: String)

        abstract fun showLoading()

        abstract fun hideLoading()

        abstract fun showClearSuccess()
    }
}
