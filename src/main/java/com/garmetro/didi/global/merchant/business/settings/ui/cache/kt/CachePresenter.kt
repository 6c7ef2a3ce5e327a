/*
 * Measures and clears the image cache for the cache settings page. Both operations run on a
 * Dispatcher worker and report back on the main thread. onCreate triggers a size load. clearCache
 * deletes Glide's disk cache plus the Pictures files, then starts a fresh size load so the label
 * updates after the clear.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.cache.kt

import com.bumptech.glide.Glide
import com.didi.global.merchant.foundation.utility.support.AppContextHolder
import com.didi.global.merchant.foundation.utility.utils.FileUtils
import com.didi.nova.assembly.serial.Dispatcher

class CachePresenter : KCacheContract.Presenter() {

    override fun onCreate() {
        super.onCreate()
        loadCacheSize()
    }

    override fun clearCache() {
        logicView.showLoading()
        Dispatcher.dispatch(object : Dispatcher.DispatchRunnable {
            // Errors during deletion are only printed, so the size reload and the success message
            // still follow even if clearing failed.
            override fun onWorkThread() {
                try {
                    Glide.get(AppContextHolder.getAppContext()).clearDiskCache()
                    FileUtils.clearExpiredFiles(
                        AppContextHolder.getAppContext(),
                        "Pictures",
                        0L
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // 重新计算大小
                loadCacheSize()
            }

            override fun onMainThread() {
                logicView.hideLoading()
                logicView.showClearSuccess()
            }
        })
    }

    /**
     * The total is the Pictures base directory plus the directory returned by Glide.getPhotoCacheDir. The two are
     * summed raw and formatted once, so 3 MB plus 2 MB appears as a single 5 MB figure.
     */
    private fun loadCacheSize() {
        Dispatcher.dispatch(object : Dispatcher.DispatchRunnable {
            // Written in onWorkThread and read with !! in onMainThread, so the main-thread step
            // depends on the worker step having run first.
            private var mCacheSize: String? = null

            fun getMCacheSize(): String? {
                return mCacheSize
            }

            fun setMCacheSize(mCacheSize: String?) {
                this.mCacheSize = mCacheSize
            }

            override fun onWorkThread() {
                val glidePath = Glide.getPhotoCacheDir(AppContextHolder.getAppContext())
                val glideSize = FileUtils.getDirSize(glidePath)
                val fileSize =
                    FileUtils.getDirSize(FileUtils.getBaseDir(
                            AppContextHolder.getAppContext(),
                            "Pictures"
                        ))
                mCacheSize = FileUtils.formatSize(fileSize + glideSize)
            }

            override fun onMainThread() {
                logicView.showCacheInfo(mCacheSize!!)
            }
        })
    }
}
