/*
 * Guards navigation to the home screen by checking the logged-in merchant's contractors and
 * current shop before the route goes on. intercept walks a fixed order of checks on MerchantRepo:
 * login, contractors present, contractor count against the selected shop, then the current or only
 * shop. Each failing check either logs the user out with a toast or opens another route, and
 * returns true. False is returned only when a usable shop is set, letting the original route
 * continue.
 */
package com.garmetro.didi.global.merchant.common.interceptor;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.StringRes;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.interconfig.MerchantLoginService;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.didi.soda.router.InterceptorChain;
import com.didi.soda.router.Request;
import com.didi.soda.router.RouteInterceptor;
import com.didi.soda.router.Router;
import com.didichuxing.swarm.launcher.util.ServiceLocator;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.common.push.net.PushSwitchRequester;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.util.List;

public class HomeInterceptor implements RouteInterceptor {

    private Logger logger = Logger.getLogger("HomeInterceptor");

    @SuppressLint({"ReturnCount", "NestedIfDepth"})
    @Override
    public boolean intercept(final Request request, final InterceptorChain chain) {
        logger.info("intercept");
        // Parsed from the string extra "skipCheckStatus". Boolean.valueOf yields true only for
        // "true" in any case. A missing extras bundle throws, is logged, and leaves the flag
        // false.
        boolean mStateCheck = false;
        try {
            mStateCheck = Boolean.valueOf(request.getExtras().getString("skipCheckStatus"));
        } catch (Exception ex) {
            logger.info("e " + ex.getMessage());
        }

        if (!RepoFactory.getRepo(MerchantRepo.class).hasActiveMerchant()) {
            logger.info("not login");
            showErrorAndLogout(R.string.merchant_login_no_login_tip);
            return true;
        }

        MerchantRepo mContractRepo = RepoFactory.getRepo(MerchantRepo.class);
        if (mContractRepo.getMerchant() == null || mContractRepo.getMerchant().getContractors() == null
                || mContractRepo.getMerchant().getContractors().size() == 0) {
            logger.info("no related merchant");
            showErrorAndLogout(R.string.merchant_login_no_contractor_error_tip);
            MerchantTrackHelper.trackMonitor("shop_error", 0, "no_contractors");
            return true;
        }

        // Several contractors with no chosen shop cannot be resolved automatically, so the user is
        // sent to shop selection with the back stack reset.
        if (mContractRepo.getMerchant().getContractors().size() > 1 && mContractRepo.getShop() == null) {
            logger.info("multi merchants");
            Router.getInstance().path("/shopSelection")
                    .putBoolean("resetRoot", true)
                    .open();

            return true;
        }

        if (mContractRepo.getShop() != null) {
            logger.info("curr shop not null");

            // When the shop reports isOpen and the skip flag is not set, the route is redirected
            // to the address the shop returns, with the back stack reset, and the shop's openState
            // is tracked.
            if (mContractRepo.getShop().isOpen() && !mStateCheck) {
                logger.info("merchant state check failed");
                Router.getInstance().path(mContractRepo.getShop().getAddress())
                        .putBoolean("resetRoot", true).open();
                MerchantTrackHelper.trackMonitor("shop_error", mContractRepo.getShop().openState,
                        "status check failed url " + mContractRepo.getShop().getAddress());
                return true;
            }

            logger.info("merchant state ok");
            return false;
        }

        logger.info("curr shop null");
        if (mContractRepo.getMerchant().getContractors().size() == 1) {
            logger.info("one contractor");
            List<Shop> shopList = mContractRepo.getMerchant().getContractors().get(0).getShops();
            if (shopList == null || shopList.size() == 0) {
                logger.info("one contractor not shop");
                showErrorAndLogout(R.string.merchant_login_no_shop_error_tip);
                MerchantTrackHelper.trackMonitor("shop_error", 0, "no_shops");
                return true;
            }

            if (shopList.size() == 1) {
                logger.info("one contractor one shop");
                // The single shop is made current before its state is checked, so the repo holds
                // it even when the route is redirected below.
                mContractRepo.switchShop(mContractRepo.getMerchant().getContractors().get(0), shopList.get(0));

                if (shopList.get(0).isOpen() && !mStateCheck) {
                    logger.info("shop Abnormal");
                    Router.getInstance().path(shopList.get(0).getAddress()).open();
                    return true;
                }

                // Reached only with a newly switched single shop that passed the check; the push
                // switch request is sent before home opens.
                PushSwitchRequester service = new PushSwitchRequester("");
                service.sendSwitch();

                return false;
            }
        }

        // Only one case arrives here: exactly one contractor whose shop list has two or more
        // entries, because every other count returned above.
        logger.info("many contractor no curr shop");

        Router.getInstance().path("/shopSelection")
                .putBoolean("resetRoot", true)
                .open();

        return true;
    }

    /**
     * 退出登录，弹toast提示
     */
    private void showErrorAndLogout(@StringRes int resId) {
        // The Application from ServiceLocator is used both to resolve the resource id and as the
        // toast's context.
        Application application = ServiceLocator.getService(Application.class);
        ToastUtils.showWithContext(application, application.getString(resId));
        MerchantLoginService.getInstance().logout();
    }

}
