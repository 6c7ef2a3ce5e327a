/*
 * Decides which warning tips the home screen shows and pushes them to the view. Error status
 * changes, shop check results, onResume and hideSuggestTurnaroundTime all lead to refreshTips,
 * which rebuilds the list from current repo state plus the stored turnaround time. The view must
 * call initErrors to start the subscriptions, and refreshTips only calls showTips when the tip
 * types differ from what was last sent.
 */
package com.garmetro.didi.global.merchant.business.home.ui.tip;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.model.ErrorInfo;
import com.didi.global.merchant.foundation.repo.ErrorRepo;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckEntity;
import com.garmetro.didi.global.merchant.business.setting.SettingServiceImpl;
import com.garmetro.didi.global.merchant.common.doctor.event.handler.BatteryEventHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class HomeTipPresenter extends HomeTipContract.Presenter {

    private Logger logger = Logger.getLogger("HomeTipPresenter");
    private ErrorRepo errorRepo = RepoFactory.getRepo(ErrorRepo.class);
    private MerchantRepo merchantRepo = RepoFactory.getRepo(MerchantRepo.class);
    /**
     * The list last handed to the view; refreshTips replaces it with a new list rather than
     * changing it in place.
     */
    private List<ErrorModel> displayedErrors = new ArrayList<>();
    /**
     * Turnaround time from the latest shop check; null means no turnaround tip.
     */
    private Integer suggestedTurnaroundTime;

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    void initErrors() {
        // Both subscriptions use the presenter's scope context, and each callback ends in
        // refreshTips.
        errorRepo.addStatusHandler(getScopeContext(), this::onLocalError);

        merchantRepo.subscribeShopCheck(
                getScopeContext(),
                this::onMerchantInfo,
                null
        );
    }

    private boolean onLocalError(ErrorInfo localError) {
        logger.info("subscribeLocalError " + localError.getMessage());
        refreshTips();

        return false;
    }

    private void onMerchantInfo(ShopOpenCheckEntity info) throws Exception {
        // A time of zero or below means no suggestion, so the current tip state is left as is.
        if (info.suggestProduceTime <= 0) {
            return;
        }

        suggestedTurnaroundTime = info.suggestProduceTime;
        refreshTips();

        // 使用后置为0
        info.suggestProduceTime = 0;
    }

    @Override
    void hideSuggestTurnaroundTime() {
        suggestedTurnaroundTime = null;
        refreshTips();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Any exception from refreshTips is printed and swallowed, so resuming the page goes on.
        try {
            refreshTips();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshTips() {
        boolean showNetworkError = !errorRepo.isWifiOn();

        // The printer tip needs both notification off and test print enabled in settings.
        boolean showPrinterError = !errorRepo.isNotificationOn()
                && RepoFactory.getRepo(SettingServiceImpl.class).isTestPrintEnabled();

        logger.info("showNetworkError " + showNetworkError + ", showPrinterError " + showPrinterError);

        List<ErrorModel> errors = new ArrayList<>();
        if (showNetworkError) {
            errors.add(ErrorModel.createConnectionError());
        }
        if (showPrinterError) {
            errors.add(ErrorModel.createPrinterError());
        }
        // The charging tip shows when the device is not charging, verbose is off and trace is on;
        // tapping it turns verbose on, which drops it on the next refresh.
        if (!BatteryEventHandler.charging && !RepoFactory.getRepo(ErrorRepo.class).isVerboseEnabled()
                && RepoFactory.getRepo(ErrorRepo.class).isTraceEnabled()) {
            errors.add(ErrorModel.createChargingError());
        }

        // Corners and the first flag go by position: with two tips, index 0 gets first and
        // TOP_RADIUS and index 1 gets BOTTOM_RADIUS; with three, the middle one gets NONE.
        int size = errors.size();
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                errors.get(i).first = true;
                if (size == 1) {
                    errors.get(i).bgType = ErrorModel.BgType.ALL_RADIUS;
                } else {
                    errors.get(i).bgType = ErrorModel.BgType.TOP_RADIUS;
                }
            } else if (i == size - 1) {
                errors.get(i).bgType = ErrorModel.BgType.BOTTOM_RADIUS;
            } else {
                errors.get(i).bgType = ErrorModel.BgType.NONE;
            }
        }

        // Added after the corner pass, so the turnaround tip keeps BgType NONE and first false.
        if (suggestedTurnaroundTime != null) {
            errors.add(ErrorModel.createTurnaroundError(suggestedTurnaroundTime));
        }

        // Compares only size and errorType in order; message, extra and layout fields are not
        // checked, so a list with the same types is not sent again.
        boolean matches = errors.size() == displayedErrors.size();
        ListIterator<ErrorModel> it1 = errors.listIterator();
        ListIterator<ErrorModel> it2 = displayedErrors.listIterator();
        while (it1.hasNext() && it2.hasNext()) {
            ErrorModel first = it1.next();
            ErrorModel second = it2.next();
            if (first.errorType != second.errorType) {
                matches = false;
                break;
            }
        }
        if (matches) {
            return;
        }

        displayedErrors = new ArrayList<>(errors);

        getLogicView().showTips(displayedErrors);
    }

}
