/*
 * Drives the navigation panel that shows the current shop and lets the merchant change its
 * business state. onCreate asks the repo for a navigation refresh when an active merchant exists.
 * It then subscribes to navigation items, current-shop changes and new-store updates, each
 * forwarded to the logic view. Open, close and suspend each show loading, call the merchant repo
 * and, unless the presenter is already destroyed, hide loading and show the outcome. Opening first
 * passes through a business-time check service. Two failure codes on opening route to other pages
 * instead of a toast.
 */
package com.garmetro.didi.global.merchant.business.navigation.ui;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.didi.soda.router.Router;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.account.shop.check.detail.ShopAbnormalNotOpenCityPage;
import com.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckEntity;
import com.garmetro.didi.global.merchant.business.account.shop.entity.NewStoreModel;
import com.garmetro.didi.global.merchant.business.account.shop.openclose.model.ShopOpenCloseEntity;
import com.garmetro.didi.global.merchant.business.navigation.entity.NavigationItemModel;
import com.garmetro.didi.global.merchant.business.navigation.repos.NavigationRepo;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.business.shop.services.OpenShopBizTimeCheckService;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class NavigationPresenter extends NavigationContract.Presenter {

    private Logger log = Logger.getLogger("NavigationPresenter");

    /**
     * Collects the three subscriptions made in onCreate so that onDestroy can dispose of them in a
     * single call.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * One repo instance serves the subscriptions, shop rendering and every open, close and suspend
     * request.
     */
    private MerchantRepo merchantRepo = RepoFactory.getRepo(MerchantRepo.class);

    @Override
    protected void onCreate() {
        super.onCreate();
        // The refresh is requested only when the repo reports an active merchant, but the
        // subscriptions below are made in either case.
        if (merchantRepo.hasActiveMerchant()) {
            merchantRepo.refreshNavigation(false);
        }
        disposables.add(
                RepoFactory.getRepo(NavigationRepo.class).subscribeItems(list -> onNavigationItemsChanged(list))
        );

        disposables.add(merchantRepo.subscribeShopChanges(getScopeContext(), shop -> onShopChanged(shop)));

        // The lambdas below are the only places that receive updates, and each hands its payload
        // straight to the view.
        disposables.add(merchantRepo.subscribeNewStoreModel(getScopeContext(),newStoreModel -> onNewStoreChanged(newStoreModel)));
    }

    private void onNavigationItemsChanged(List list) throws Exception {
        log.info("subscribeShopNavigationItems");
        showNavigationItems(list);
    }

    private void onShopChanged(Shop shop) throws Exception {
        log.info("subscribeCurrShopChanged");
        showShop(shop);
    }

    private void onNewStoreChanged(NewStoreModel team) throws Exception {
        log.info("subscribeNewStoreInfo");
        getLogicView().showNewStore(team);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops the repo streams from pushing items, shops or store data into a
        // view that is being torn down.
        disposables.dispose();
    }

    @Override
    void editBizHours() {
        // The panel is closed before routing, so the business-hours page is not opened underneath
        // it.
        getLogicView().closeNavigation();
        // Opens the business-hours page through the route that matches the current environment
        ConditionalFuncUtils.selectByEnv(
                null,
                NavigationPresenter::openStoreManageBizHours,
                NavigationPresenter::openBizHoursPage
        );
    }

    /**
     * The argument is ignored and null is returned only to fit the function shape that the
     * environment selector expects.
     */
    private static Object openStoreManageBizHours(Object param) {
        Router
                .getInstance()
                .path("gsodamerchant://router.example/storeManage")
                .putString("subPathName", "businessHour")
                .open();
        return null;
    }

    private static Object openBizHoursPage(Object param) {
        Router
                .getInstance()
                .path("/businessHour")
                .open();
        return null;
    }

    @Override
    void loadData() {
        // Renders the shop the repo currently holds, using the same path as shop-change events.
        showShop(merchantRepo.getShop());
    }

    /**
     * Opening is not sent directly: the check service receives this::openBusiness as the
     * continuation it may call.
     */
    @Override
    void openBusiness() {
        // 检测店铺营业开关
        OpenShopBizTimeCheckService.checkBizTime(getContext(), getScopeContext(), getDialogController(), this::openBusiness);
    }


    /**
     * The given shopStatus is forwarded unchanged to the repo's open request.
     */
    @Override
    void openBusiness(int shopStatus) {
        // 开启店铺
        getLogicView().showLoading();
        merchantRepo.openShop(getScopeContext(), shopStatus, new BaseRpcCallback<ShopOpenCloseEntity>() {
            @Override
            public void onRpcSuccess(ShopOpenCloseEntity result) {
                // The RPC can finish after the presenter is destroyed, and this early return keeps
                // the callback from touching the view or context in that case.
                if (isDestroyed()) {
                    return;
                }
                getLogicView().hideLoading();
                // 开启店铺成功需要检查是否要提示修改店铺营业时间
                OpenShopBizTimeCheckService.showBatteryEduDialog(getContext(), getScopeContext(), getDialogController());
            }

            @Override
            public void onRpcFailure(SFRpcException exception) {
                if (isDestroyed()) {
                    return;
                }
                getLogicView().hideLoading();

                // 11040 and 11037 lead somewhere. Any other code shows a toast, like close and
                // suspend.
                if (exception.getCode() == 11040) {
                    // The navigation is closed before another page is opened so the user leaves
                    // the panel. For code 11040 the next page is opened only after a further fetch
                    // succeeds.
                    getLogicView().closeNavigation();
                    openShopOpenCheck();
                } else if (exception.getCode() == 11037) {
                    getLogicView().closeNavigation();
                    ShopAbnormalNotOpenCityPage.open(getScopeContext());
                } else {
                    // Codes other than 11040 and 11037 fall through to an error toast carrying the
                    // server message.
                    ToastUtils.showWithContextError(getContext(), exception.getMessage());
                }
            }
        });
    }

    @Override
    void closeBusiness() {
        getLogicView().showLoading();
        merchantRepo.closeShop(getScopeContext(), new BaseRpcCallback<ShopOpenCloseEntity>() {
            @Override
            public void onRpcSuccess(ShopOpenCloseEntity result) {
                if (isDestroyed()) {
                    return;
                }
                getLogicView().hideLoading();
                // A successful close still shows a dialog whenever the order list is not empty.
                if (!OrderDomain.isOrderListEmpty()) {
                    getLogicView().showUndoneOrderDialog();
                }
            }

            @Override
            public void onRpcFailure(SFRpcException exception) {
                if (isDestroyed()) {
                    return;
                }
                getLogicView().hideLoading();
                ToastUtils.showWithContextError(getContext(), exception.getMessage());
            }
        });
    }

    @Override
    void suspendBusiness() {
        getLogicView().showLoading();
        merchantRepo.suspendShop(getScopeContext(), new BaseRpcCallback<ShopOpenCloseEntity>() {
            @Override
            public void onRpcSuccess(ShopOpenCloseEntity result) {
                if (isDestroyed()) {
                    return;
                }
                // A successful suspend only removes the loading indicator and shows nothing
                // further.
                getLogicView().hideLoading();
            }

            @Override
            public void onRpcFailure(SFRpcException exception) {
                if (isDestroyed()) {
                    return;
                }
                getLogicView().hideLoading();
                ToastUtils.showWithContextError(getContext(), exception.getMessage());
            }
        });
    }

    /**
     * Fetches the open-check data and routes to the shop-open-check page only on success. The
     * fetched entity is not passed along. A failure is reported through showError with both code
     * and message, unlike the toasts used elsewhere.
     */
    private void openShopOpenCheck() {
        getLogicView().showLoading();
        merchantRepo.fetchShopOpenCheck(getScopeContext(), new BaseRpcCallback<ShopOpenCheckEntity>() {
            @Override
            public void onRpcSuccess(ShopOpenCheckEntity result) {
                if (isDestroyed()) {
                    return;
                }
                getLogicView().hideLoading();
                Router
                        .getInstance()
                        .path("/shopOpenCheck")
                        .open();
            }

            @Override
            public void onRpcFailure(SFRpcException exception) {
                if (isDestroyed()) {
                    return;
                }
                getLogicView().hideLoading();
                getLogicView().showError(exception.getCode(), exception.getMessage());
            }
        });
    }

    private void showNavigationItems(List<NavigationItemModel> shopNavigationItems) {
        getLogicView().setData(shopNavigationItems);
    }

    /**
     * A null shop is accepted: the name shown is null and the status is 0. The switch-shop control
     * depends on the repo's shop count, not on the shop passed in.
     */
    private void showShop(Shop shop) {
        getLogicView().showShopName(this.resolveShopName(shop));
        if (this.merchantRepo.hasMultipleShops()) {
            getLogicView().showSwitchShop();
        } else {
            getLogicView().hideSwitchShop();
        }
        int status = this.resolveShopStatus(shop);
        getLogicView().showShopStatus(status);
    }

    private String resolveShopName(Shop shop) {
        if (shop == null) {
            return null;
        }
        return shop.getShopName();
    }

    /**
     * The status shown is the shop's rank. For example, a shop whose getRank returns 2 displays
     * status 2, while a missing shop displays 0.
     */
    private int resolveShopStatus(Shop shop) {
        if (shop == null) {
            return 0;
        }
        return shop.getRank();
    }
}
