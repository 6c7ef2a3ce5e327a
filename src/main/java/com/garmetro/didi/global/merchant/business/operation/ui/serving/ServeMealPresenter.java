/*
 * Loads the shop's meal time and suggestion tip and submits a new time typed in minutes. onCreate
 * subscribes to the average-produce-time and tip streams from ShopOperationFacade, then triggers
 * fetchShopSettings to fill them. Times arrive in seconds and are kept as whole minutes.
 * submitTime parses the text, converts it back to seconds and calls updateMealTime, which reports
 * success or failure through callbacks.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.serving;

import android.text.TextUtils;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import io.reactivex.disposables.CompositeDisposable;

public class ServeMealPresenter extends ServeMealContract.Presenter {

    private Logger logger = Logger.getLogger("ServeMealPresenterTAG");

    /**
     * Stays 0 until the first time value arrives, so an edit opened before then starts from 0.
     */
    private int timeMinute;

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate() {
        super.onCreate();
        // Subscribed before fetchShopSettings so values produced by that fetch reach this page.
        // The tip text comes from the observeSuggestProduceTimeText stream.
        disposables.addAll(ShopOperationFacade.observeAvgProduceTime().subscribe(this::onMealTimeRefreshed),
                ShopOperationFacade.observeSuggestProduceTimeText().subscribe(this::onTipReceived)
        );

        // Passes null for both trailing arguments. Results reach this page only through the
        // streams subscribed above.
        ShopOperationFacade.fetchShopSettings(getScopeContext(), null, null);
    }

    private void onTipReceived(String s) throws Exception {
        // Empty or null tips are ignored, so the tip view stays as it was.
        if (!TextUtils.isEmpty(s)) {
            getLogicView().showTip(s);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    int getTimeMinute() {
        return timeMinute;
    }

    @Override
    void submitTime(String time) {
        int minute = 0;
        try {
            // Text such as "", "abc" or "12.5" fails to parse. The user then sees an error toast
            // and no request is sent, so loading never shows.
            minute = Integer.parseInt(time);
        } catch (NumberFormatException e) {
            ToastUtils.showWithContextLong(getContext(), getLogicView().getString(R.string.merchant_setting_serve_meal_time_input_error));
            return;
        }

        getLogicView().showLoading();
        // Converts the entered minutes to the seconds the update call receives, for example 25
        // becomes 1500.
        int totalTime = minute * 60;
        ShopOperationFacade.updateMealTime(
                getScopeContext(),
                totalTime,
                () -> onSubmitSuccess2(totalTime),
                this::onSubmitFailed);
    }

    private void onSubmitSuccess2(int totalTime) {
        // Success and failure callbacks can arrive after the page is destroyed, so each one
        // returns early in that case.
        if (isDestroyed()) {
            return;
        }

        getLogicView().hideLoading();
        MerchantTrackHelper.trackPromiseTimeConfirm(totalTime);
        getLogicView().onSubmitSuccess();
    }

    private void onSubmitFailed() {
        if (isDestroyed()) {
            return;
        }
        getLogicView().hideLoading();
    }

    private void onMealTimeRefreshed(int timeSeconds) {
        logger.debug("refreshMealTime " + timeSeconds);
        // Integer division drops leftover seconds, for example 1530 seconds gives 25 minutes.
        timeMinute = timeSeconds / 60;

        // The localized minute label follows the number directly, as in 25 followed by the label,
        // with no separator added here.
        String time = timeMinute + getContext().getString(R.string.merchant_common_minute);
        getLogicView().showTime(time);
    }
}
