/*
 * Presenter for the main screen that turns incoming IM messages and three kinds of push events
 * into dialogs on its MainView. onCreate gives each of the three push listener classes a callback,
 * and onDestroy clears all three, so the listeners only reach the view while the presenter lives.
 * IM messages come in through onImMessage, which drops them once suppressIm is set. Handling a
 * message shows its dialog and then sets that flag.
 */
package com.garmetro.didi.global.merchant.main.activity;

import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.common.activity.BaseMainPresenter;
import com.garmetro.didi.global.merchant.common.im.MerchantIM;
import com.garmetro.didi.global.merchant.common.im.model.IMContent;
import com.garmetro.didi.global.merchant.common.push.listeners.OrderTimeoutOfflineListener;
import com.garmetro.didi.global.merchant.common.push.listeners.PlatformShopOfflineListener;
import com.garmetro.didi.global.merchant.common.push.listeners.ShopOfflinePlatformListener;
import com.garmetro.didi.global.merchant.common.push.model.PushMessageEntity;

class MainPresenter extends BaseMainPresenter<MainView> {

    /**
     * Set after an IM dialog is shown. While it is true, onImMessage ignores every message until
     * setSuppressIm(false) is called.
     */
    private boolean suppressIm;

    @Override
    protected void onCreate() {
        super.onCreate();
        registerErrorHandler();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        reconnectPrinter();
    }

    @Override
    protected void onImMessage(IMContent content) {
        if (!suppressIm && content != null) {
            handleImMessage(content);
        }
    }

    void setSuppressIm(boolean suppressIm) {
        this.suppressIm = suppressIm;
    }

    void sendImMessage(int commandId, IMContent imContent) {
        MerchantIM.getInstance().trackContentType(commandId, imContent);
    }

    void sendImCommand(int commandId, int batchNum) {
        MerchantIM.getInstance().trackBatchAction(commandId, batchNum);
    }

    void subscribeIm() {
        RepoFactory.getRepo(MerchantRepo.class).refreshNavigation(true);
    }

    /**
     * Type 4 skips the shop check and only tracks a batch action with command 1 and batch 0. Any
     * other type is dropped unless its shopId equals the current shop's id, and a null shop drops
     * it too. Both paths that pass end by opening the dialog and suppressing later messages.
     */
    private void handleImMessage(IMContent content) {
        if (content.type == 4) {
            sendImCommand(1, 0);
        } else {
            Shop currentShop = RepoFactory.getRepo(MerchantRepo.class).getShop();
            if (currentShop == null || !currentShop.getShopId().equals(content.shopId)) {
                return;
            }

            sendImMessage(1, content);
        }

        // The dialog is shown before the flag is set, so this message is the last one handled
        // until suppression is lifted.
        getLogicView().showImDialog(content);
        setSuppressIm(true);
    }

    private void registerErrorHandler() {
        OrderTimeoutOfflineListener.setCallback(() -> registerNetReceiver());
        PlatformShopOfflineListener.setCallback(entity -> showPushMessage(entity));
        ShopOfflinePlatformListener.setCallback(() -> refreshAppConfig());
    }

    private void registerNetReceiver() {
        getLogicView().showPageDialog();
    }

    private void showPushMessage(PushMessageEntity entity) {
        getLogicView().showPushDialog(entity);
    }

    private void refreshAppConfig() {
        getLogicView().showStoreOfflineDialog();
    }

    /**
     * Clears the callbacks set in registerErrorHandler, so pushes that arrive after destroy no
     * longer call into this presenter or its view.
     */
    private void reconnectPrinter() {
        OrderTimeoutOfflineListener.setCallback(null);
        PlatformShopOfflineListener.setCallback(null);
        ShopOfflinePlatformListener.setCallback(null);
    }
}
