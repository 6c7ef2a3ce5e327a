/*
 * Loads the shop's average production time and suggested-time text, shows them on the view in
 * minutes, and saves a new value the user enters. onCreate subscribes to both streams before
 * requesting shop settings, and onDestroy disposes those subscriptions. The stored minute value
 * seeds the view's editors, and submitted minutes are converted to seconds before the update call.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.serving.kt

import android.text.TextUtils
import com.didi.global.merchant.foundation.ability.log.Logger
import com.didi.global.merchant.foundation.widget.toast.ToastUtils
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class KServeMealPresenter : KServeMealContract.Presenter() {
    private val tag = "ServeMealPresenterTAG"
    private val logger = Logger.getLogger(tag)
    private val disposables = CompositeDisposable()
    /**
     * Last received production time in whole minutes; stays 0 until the first value arrives.
     */
    private var timeMinute: Int = 0

    override fun onCreate() {
        super.onCreate()
        this.disposables.addAll(
                ShopOperationFacade.observeAvgProduceTime().subscribe(object : Consumer<Int> {
                    override fun accept(t: Int) {
                        refreshMealTime(t)
                    }
                }),

                ShopOperationFacade.observeSuggestProduceTimeText().subscribe(object : Consumer<String> {
                    override fun accept(t: String?) {
                        // Empty suggestion text is skipped, so the tip view keeps its previous
                        // state.
                        if (!TextUtils.isEmpty(t))
                            logicView.showTip(t)
                    }
                })
        )
        ShopOperationFacade.fetchShopSettings(scopeContext, null, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        this.disposables.dispose()
    }

    override fun getTimeMinute(): Int {
        return timeMinute
    }

    override fun submitTime(timeInput: String?) {
        var mealTime: Int
        try {
            // Null input becomes 0 minutes; text such as "abc" throws, shows a toast and returns
            // before any request or loading indicator.
            mealTime = timeInput?.toInt() ?: 0
        } catch (e: NumberFormatException) {
            ToastUtils.showWithContextLong(context,
                    logicView.getString(R.string.merchant_setting_serve_meal_time_input_error))
            return
        }
        logicView.showLoading()
        // minutes to seconds
        mealTime *= 60
        ShopOperationFacade.updateMealTime(scopeContext, mealTime, Runnable {
            // The page may be destroyed before the request finishes, so both callbacks stop
            // without touching the view.
            if (isDestroyed) return@Runnable
            logicView.hideLoading()
            // The tracked value is in seconds, the same as what was sent.
            MerchantTrackHelper.trackPromiseTimeConfirm(mealTime)
            logicView.onSubmitSuccess()
        }, Runnable {
            if (isDestroyed) return@Runnable
            logicView.hideLoading()
        })
    }

    private fun refreshMealTime(second: Int) {
        logger.info("refreshMealTime " + second)
        // Integer division drops leftover seconds: 150 seconds shows as 2 minutes.
        timeMinute = second / 60
        var text: String = (timeMinute.toString() + context.getString(R.string.merchant_common_minute))
        logicView.showTime(text)
    }

}
