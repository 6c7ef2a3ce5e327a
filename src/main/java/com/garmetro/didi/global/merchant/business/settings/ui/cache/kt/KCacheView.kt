/*
 * Cache settings view: it shows the current cache size, confirms a clear through an alert dialog,
 * and reflects the presenter's loading and result calls. A tap on the cache row opens the dialog.
 * Confirming calls clearCache, closes the dialog and records the click, after which the presenter
 * drives showLoading, hideLoading, showClearSuccess and showCacheInfo.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.cache.kt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.didi.app.nova.support.util.ViewUtils
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils
import com.didi.global.merchant.foundation.utility.utils.FuncUtils
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading
import com.didi.global.merchant.foundation.widget.toast.ToastUtils
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.common.ui.dialog.DialogFactory
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.AlertDialogConfig
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper

class KCacheView : KCacheContract.View() {

    @BindView(R.id.merchant_viewTitle)
    lateinit var mViewTitle: View

    @BindView(R.id.merchant_tvTitle)
    lateinit var mTvTitle: TextView

    @BindView(R.id.merchant_tvCacheInfo)
    lateinit var mTvCacheInfo: TextView

    fun getViewTitle(): View = mViewTitle

    fun getTvTitle(): TextView = mTvTitle

    fun getTvCacheInfo(): TextView = mTvCacheInfo


    override fun inflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View = inflater.inflate(R.layout.merchant_layout_setting_cache, container, false)

    override fun onCreate() {
        super.onCreate()
        // ConditionalFuncUtils.selectByEnv picks the title setup by environment. One branch hides
        // the title view; the other shows it and sets the clear-cache text.
        ConditionalFuncUtils.selectByEnv(
            null,
            object : FuncUtils.Func1<Void?, Any?> {
                override fun apply(param: Any?): Void? {
                    ViewUtils.setGone(getViewTitle())
                    return null
                }
            },
            object : FuncUtils.Func1<Void?, Any?> {
                override fun apply(param: Any?): Void? {
                    ViewUtils.setVisible(getViewTitle())
                    getTvTitle().setText(R.string.merchant_setting_clear_cache)
                    return null
                }
            })
    }


    override fun showCacheInfo(cacheSize: String) {
        mTvCacheInfo.text = cacheSize
    }

    override fun showLoading() {
        // Shown through this page's scope and dialog controller, while hideLoading closes it
        // without arguments.
        MerchantLoading.show(scopeContext, dialogController)
    }

    override fun hideLoading() {
        MerchantLoading.hide()
    }

    override fun showClearSuccess() {
        ToastUtils.showResId(context, R.string.merchant_setting_clear_cache_success)
    }


    @OnClick(R.id.merchant_cl)
    fun onClick(v: View) {
        // The handler is bound to merchant_cl, but the dialog opens only when the clicked view's
        // id is merchant_cl_cache; any other id does nothing.
        if (v.id == R.id.merchant_cl_cache) {
            showClearCacheDialog()
        }
    }

    /**
     * 清理缓存文件提示
     */
    private fun showClearCacheDialog() {
        val alertDialogConfig: AlertDialogConfig = DialogFactory.createDialog(
            context, getString(R.string.merchant_setting_clear_cache_dialog_title),
            getString(R.string.merchant_setting_clear_cache_dialog_msg),
            Runnable {
                // 清理缓存
                presenter.clearCache()
                dialogController.closeDialog()
                // The label is read right after clearCache returns, before the worker has reported
                // a new size, so the tracked text is the size shown before clearing.
                MerchantTrackHelper.trackClearCache(getTvCacheInfo().text.toString())
            }
        ) {
            // 取消
            dialogController.closeDialog()

        }
        // 打开弹窗
        val dialogPage = DialogPage()
        dialogPage.init(alertDialogConfig)
        dialogController.showPage(dialogPage)

    }
}
