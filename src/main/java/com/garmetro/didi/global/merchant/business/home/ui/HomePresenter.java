/*
 * Drives the home page. On creation it starts time sync and polling, subscribes to order, shop,
 * error and notification streams, and runs start-up checks that may open dialogs. Each
 * order-stream event ends in refreshViews on the view, using the tab stored by the latest tab
 * event. Shop-open and upgrade results, refund reminders, push callbacks and new-order
 * notifications open dialogs through the page's dialog controller. The shop-open success callback
 * and the upgrade callback return early once the presenter is destroyed.
 */
package com.garmetro.didi.global.merchant.business.home.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;

import com.didi.common.map.collection.CollectionUtils;
import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.foundation.sdk.upgrade.UpgradeEntity;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.model.ErrorInfo;
import com.didi.global.merchant.foundation.repo.ErrorRepo;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.utility.utils.ServiceLocator;
import com.didi.longevity.Longevity;
import com.didi.soda.router.Router;
import com.didichuxing.apollo.sdk.Apollo;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckEntity;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopOnlineStatusEntity;
import com.garmetro.didi.global.merchant.business.account.shop.storage.ShopStatusStorage2;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.widget.pad.dialog.callback.DialogCallback;
import com.garmetro.didi.global.merchant.business.home.dialog.DeviceSignChecker;
import com.garmetro.didi.global.merchant.business.home.dialog.LawDialogHelper;
import com.garmetro.didi.global.merchant.business.home.dialog.MerchantHomeDialogs;
import com.garmetro.didi.global.merchant.business.order.dialog.aftersale.OrderAfterSaleDialog;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.business.order.model.OrderConfirmEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderItemModel;
import com.garmetro.didi.global.merchant.business.order.storage.RefundOrderStorage;
import com.garmetro.didi.global.merchant.business.order.util.OrderDialogUtil;
import com.garmetro.didi.global.merchant.business.settings.ui.version.UpgradeHelper;
import com.garmetro.didi.global.merchant.common.im.ImMessageHelper;
import com.garmetro.didi.global.merchant.common.keepalive.BatteryOptimizationHelper;
import com.garmetro.didi.global.merchant.common.repo.RepoLocator;
import com.garmetro.didi.global.merchant.common.notification.MerchantNtfManager;
import com.garmetro.didi.global.merchant.common.notification.NotificationInfo;
import com.garmetro.didi.global.merchant.common.push.listeners.OrderTimeoutDialogFactory;
import com.garmetro.didi.global.merchant.common.push.listeners.OrderTimeoutOfflineListener;
import com.garmetro.didi.global.merchant.common.push.listeners.PlatformShopOfflineListener;
import com.garmetro.didi.global.merchant.common.push.listeners.ShopOfflinePlatformListener;
import com.garmetro.didi.global.merchant.common.push.model.PushMessageEntity;
import com.garmetro.didi.global.merchant.common.service.MerchantService;
import com.garmetro.didi.global.merchant.common.service.TimeOffsetSync;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;
import com.garmetro.didi.global.merchant.common.tts.MerchantTtsPlayer;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import java.util.List;

public class HomePresenter extends HomeContract.Presenter {

    private Logger logger = Logger.getLogger("HomePresenterTAG");
    /**
     * Last tab id received from the selected-count stream. It starts at 0, which
     * HomeView.refreshViews ignores, so list changes that arrive before the first tab event change
     * nothing.
     */
    private int currentTab;//当前tab页
    private ErrorRepo errorRepo = RepoFactory.getRepo(ErrorRepo.class);
    private MerchantRepo merchantRepo = RepoFactory.getRepo(MerchantRepo.class);

    @Override
    protected void onCreate() {
        super.onCreate();
        // The handler is bound to the scope context; onErrorStatus shows how a lost connection
        // rewrites the shop status.
        errorRepo.addStatusHandler(getScopeContext(), this::onErrorStatus);
        TimeOffsetSync.syncTimeOffset();
        MerchantService.start(getContext().getApplicationContext(), MerchantService.makePollingIntent(getContext().getApplicationContext()));
        observeRefundOrders();
        registerPushListeners();
        // These three bindings feed onTabChanged, onNewOrdersChanged and onOngoingOrdersChanged,
        // and each ends in refreshViews, so the visible list follows both the tab and the data.
        OrderDomain.bindSelectedCount(getScopeContext(), this::onTabChanged);
        OrderDomain.bindOrderList(getScopeContext(), this::onNewOrdersChanged);
        OrderDomain.bindSelectedOrders(getScopeContext(), this::onOngoingOrdersChanged);
        MerchantNtfManager.getInstance().subscribeInfo(getScopeContext(), this::onNotification);

        // The first call loads the shop's sign-up entity for its subscribers. Shop updates reach
        // onShopLoaded through subscribeShopChanges.
        RepoFactory.getRepo(MerchantRepo.class).fetchShopEntity(getScopeContext());
        RepoFactory.getRepo(MerchantRepo.class).subscribeShopChanges(getScopeContext(), this::onShopLoaded);

        // Each check starts without waiting for the previous one's result, and each opens its
        // dialogs from its own callbacks.
        checkPadSignStatus();
        checkShopOpen();
        checkUpgrade();
        ImMessageHelper.getInstance().registerImConfig(getContext());

        //申请忽略电池优化,3秒之后弹出
        new Handler().postDelayed(() -> requestIgnoreBatteryOptimization(), 3000L);
        Longevity.Companion.startOnePxService();
    }

    /**
     * 接受连接状态变化回调
     *
     * @param statusInfo 状态信息
     * @return 始终返回false
     */
    private boolean onErrorStatus(ErrorInfo statusInfo) {

        // Only a lost Wi-Fi connection is handled; other error statuses leave the shop status
        // alone.
        if (!errorRepo.isWifiOn()) {//断网处理
            ShopStatusStorage2 shopStatusStorage = ServiceLocator.get(ShopStatusStorage2.class);
            ShopOnlineStatusEntity statusEntity = shopStatusStorage.getShopStatus();
            if (statusEntity != null) {
                // Statuses 8 and 9 are the values this method writes itself, so skipping them
                // stops a repeated error from rewriting a status that was already rewritten.
                if (statusEntity.onlineStatus != 8 && statusEntity.onlineStatus != 9) {
                    // Maps 1 to 8 and any other status to 9; for example, a stored status of 1
                    // becomes 8 and a status of 3 becomes 9.
                    int status = 1 == statusEntity.onlineStatus ? 8 : 9;
                    // A new entity is built instead of changing the stored one. It copies the shop
                    // id, URL and business-time text and replaces the message and description with
                    // the no-network strings.
                    ShopOnlineStatusEntity entity = new ShopOnlineStatusEntity();
                    entity.shopId = statusEntity.shopId;
                    entity.url = statusEntity.url;
                    entity.bizTimeStr = statusEntity.bizTimeStr;
                    entity.onlineStatusMsg = getContext().getString(R.string.merchant_common_no_net_shop_status);
                    entity.onlineStatus = status;
                    entity.onlineStatusDesc = getContext().getString(R.string.merchant_common_no_net_remind);
                    merchantRepo.applyShopStatus(entity, status);
                }
            }
        }

        return false;
    }

    /**
     * tab切换
     */
    private void onTabChanged(Integer tabId) throws Exception {
        // Stored so that later order-list changes, which carry no tab, refresh the same tab.
        currentTab = tabId;
        getLogicView().refreshViews(tabId);
    }

    /**
     * 新单变化になった时の処理
     */
    private void onNewOrdersChanged(List orders) throws Exception {
        // The order list itself is not used; refreshViews reads emptiness back through
        // isNewOrderEmpty and isOngoingOrderEmpty.
        getLogicView().refreshViews(currentTab);
    }

    /**
     * 待出餐体变化になった时の処理
     */
    private void onOngoingOrdersChanged(List selectedOrders) throws Exception {
        getLogicView().refreshViews(currentTab);
    }

    /**
     * 申请忽略电池优化（Android 6.0 以上）
     */
    private void requestIgnoreBatteryOptimization() {
        // Build.VERSION_CODES.M is API 23; below it nothing is tracked or requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isIgnoreBatteryOptimize = BatteryOptimizationHelper.isBatteryOptimizationIgnored(getContext());
            // The current state is tracked before the toggle check, so it is reported even when no
            // prompt follows.
            MerchantTrackHelper.trackKeepAliveIgnoringBatteryOptimizations(isIgnoreBatteryOptimize);
            //增加灰度开关B_Android_Ignoring_Battery，开启后再弹窗
            if (!isIgnoreBatteryOptimize && Apollo.getToggle("B_Android_Ignoring_Battery").allow()) {
                // The prompt is also skipped when AppUtils.isMdmInstalled is true.
                if (!AppUtils.isMdmInstalled(getContext())) {
                    BatteryOptimizationHelper.requestBatteryOptimizationIgnore(getContext());
                }
            }

        }
    }

    @Override
    boolean isNewOrderEmpty() {
        // Answers from OrderDomain's selected-orders state; HomeView calls this for list type 1.
        return OrderDomain.isSelectedOrdersEmpty();
    }

    @Override
    boolean isOngoingOrderEmpty() {
        // Answers from OrderDomain's order-list state; HomeView calls this for list type 2.
        return OrderDomain.isOrderListEmpty();
    }

    /**
     * 平板端锁定弹窗签名
     */
    private void checkPadSignStatus() {
        // Returns without any check while the B_Android_Pad_Sign_Status_Check toggle is off.
        if (!Apollo.getToggle("B_Android_Pad_Sign_Status_Check").allow()) {
            return;
        }
        // Only the first function passed to selectByEnv does any work; the other returns null and
        // does nothing.
        ConditionalFuncUtils.selectByEnv(null, o -> {
            DeviceSignChecker.INSTANCE.checkDeviceSign(getScopeContext(), getContext(), getDialogController());
            return null;
        }, ignored -> null);
    }

    /**
     * 检查店铺营业资质
     */
    private void checkShopOpen() {
        // Loading is shown before the request and hidden in both callbacks.
        getLogicView().showLoading();
        RepoFactory.getRepo(MerchantRepo.class).fetchShopOpenCheck(getScopeContext(), new BaseRpcCallback<ShopOpenCheckEntity>() {
            @Override
            public void onRpcSuccess(ShopOpenCheckEntity shopOpenCheckEntity) {
                // Once the presenter is destroyed, the result is dropped with no routing and no
                // dialog.
                if (isDestroyed()) {
                    return;
                }
                logger.info("shopOpenCheck data " + shopOpenCheckEntity.toString());
                // A passing check opens the /shopOpenCheck route; loading is hidden and the law
                // dialog is shown whether or not the check passed.
                if (shopOpenCheckEntity.isCheckPassed()) {
                    Router.build().path("/shopOpenCheck").open();
                }
                getLogicView().hideLoading();
                showLawDialog();
            }

            @Override
            public void onRpcFailure(SFRpcException rpcException) {
                // Failure still leads to the law dialog, so the dialog follows the check however
                // the request ends.
                super.onRpcFailure(rpcException);
                getLogicView().hideLoading();
                showLawDialog();
            }
        });
    }

    /**
     * 展示法律弹窗
     */
    private void showLawDialog() {
        LawDialogHelper.getInstance().showLaw(getContext(), getDialogController(), getScopeContext());
    }

    /**
     * 店铺信息回调
     */
    private void onShopLoaded(Shop shop) {
        // Keeps the screen on only when the shop rank is exactly 1; any other rank turns the flag
        // off again.
        getLogicView().keepScreenOn(shop.getRank() == 1);
    }

    private void observeRefundOrders() {
        // Each order emitted by the selected-order stream is handled by onRefundOrder as a refund
        // reminder.
        OrderDomain.bindSelectedOrder(getScopeContext(), this::onRefundOrder);
    }

    private void onRefundOrder(OrderItemModel order) throws Exception {
        // Confirming and cancelling both record the order id in RefundOrderStorage; only
        // confirming also opens the after-sale dialog for that order.
        MerchantHomeDialogs.showRefundReminderDialog(getContext(), getDialogController(), new DialogCallback() {
            @Override
            public void onConfirmed() {
                markOrderId();
                OrderAfterSaleDialog.show(getDialogController(), order.orderId, null);
            }

            @Override
            public void onCanceled() {
                markOrderId();
            }

            private void markOrderId() {
                ServiceLocator.get(RefundOrderStorage.class).addRefunded(order.orderId);
            }
        });
        // The voice prompt plays as soon as the dialog is shown, without waiting for the
        // merchant's choice.
        MerchantTtsPlayer.play("ORDER_REMIND_ORDER_REFUND");
    }

    private void registerPushListeners() {
        // The callbacks capture this presenter, so the dialogs they open use its context and its
        // dialog controller.
        OrderTimeoutOfflineListener.setCallback(() -> {
            this.showOfflineDialog();
        });

        PlatformShopOfflineListener.setCallback(pushMessageEntity -> {
            this.showPushDialog(pushMessageEntity);
        });
        ShopOfflinePlatformListener.setCallback(() -> {
            this.showStoreOfflineDriverDialog();
        });
    }

    private void showOfflineDialog(){
        DialogPage dialog = new DialogPage();
        // dismissDialog is passed to the factory as the close action, so the dialog closes through
        // this page's dialog controller.
        dialog.init(OrderTimeoutDialogFactory.createOrderTimeoutDialog(getContext(),this::dismissDialog));
        getDialogController().showPage(dialog);
    }

    private void dismissDialog(){
        getDialogController().closeDialog();
    }

    private void showPushDialog(PushMessageEntity message) {
        MerchantHomeDialogs.showFirstMissedOrderDialog(getContext(), getDialogController(), message);
    }

    private void showStoreOfflineDriverDialog() {
        MerchantHomeDialogs.showOrderTimeoutDialog(getContext(), getDialogController(),
                getContext().getString(R.string.merchant_store_offline_driver_report));
    }

    @SuppressLint("ReturnCount")
    private void checkUpgrade() {
        // Both paths use the same callback, so its null and destroyed handling applies either way.
        BiConsumer<UpgradeEntity, Throwable> upgradeCallback = this::onUpgradeChecked;
        // On the first path the check is skipped while AppUtils.isMdmRestricted is true; the
        // second path always checks.
        ConditionalFuncUtils.selectByEnv(null, (Object obj) -> {
            if (!AppUtils.isMdmRestricted(getContext())) {
                RepoLocator.getSettingRepo().checkUpgrade(getScopeContext(), getContext(), upgradeCallback);
            }
            return null;
        }, (Object obj) -> {
            RepoLocator.getSettingRepo().checkUpgrade(getScopeContext(), getContext(), upgradeCallback);
            return null;
        });
    }

    /**
     * The throwable is not read: apart from a destroyed presenter, only a null entity stops the
     * dialog.
     */
    private void onUpgradeChecked(UpgradeEntity entity, Throwable throwable) throws Exception {
        if (isDestroyed()) {
            return;
        }
        if (entity == null) {
            logger.info("checkUpgrade entity null ");
            return;
        }
        logger.info("checkUpgrade entity " + entity.toString());
        UpgradeHelper.showUpgradeDialog(getContext(), getDialogController(), entity);
    }

    private void onNotification(NotificationInfo notificationInfo) {
        // Only notifications whose message is exactly new_order are handled. Type 0 confirms the
        // pending orders, type 1 sets the selected type to 1, and any other type is ignored.
        if ("new_order".equals(notificationInfo.message)) {
            switch (notificationInfo.type) {
                case 0:
                    getLogicView().showLoading();
                    // Loading stays up until the id list arrives; an empty list hides it and stops
                    // without a confirm request.
                    OrderDomain.fetchOrderIdList().subscribe(new Consumer<List<String>>() {
                        @Override
                        public void accept(List<String> orderList) {
                            if (CollectionUtils.isEmpty(orderList)) {
                                getLogicView().hideLoading();
                                return;
                            }
                            // The whole id list goes into a single confirm request.
                            OrderDomain.confirmOrders(getScopeContext(), orderList, new BaseRpcCallback<OrderConfirmEntity>() {
                                @Override
                                public void onRpcSuccess(OrderConfirmEntity orderDetailGroup) {
                                    getLogicView().hideLoading();
                                    // The callback given to showOrderConfirm sets the selected
                                    // type to 2 and logs.
                                    OrderDialogUtil.showOrderConfirm(getDialogController(), orderDetailGroup, () -> {
                                        OrderDomain.setOrderSelectedType(2);
                                        logger.info("processNtfAction： receive orders success");
                                        return null;
                                    });
                                }

                                @Override
                                public void onRpcFailure(SFRpcException exception) {
                                    super.onRpcFailure(exception);
                                    // On failure, loading is hidden and the error is only logged;
                                    // no dialog is shown.
                                    getLogicView().hideLoading();
                                    logger.info("processNtfAction： receive orders err " + exception.getMessage());
                                }
                            });
                        }
                    });
                    break;
                case 1:
                    OrderDomain.setOrderSelectedType(1);
                    break;
                default:
                    break;
            }
        }
    }
}
