/*
 * Bridges MerchantRepo to the title bar view. On create it subscribes to promotion, new-store and
 * shop-change streams and forwards each value to the matching view method. It also paints the
 * cached shop name right away. On every resume it asks the repository to start push and live.
 */
package com.garmetro.didi.global.merchant.business.home.ui.titlebar.pad;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.account.shop.entity.NewStoreModel;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpListEntity;

public class HomeTitleBarPresenter extends HomeTitleBarContract.Presenter {

    private MerchantRepo merchantRepo;
    private Logger log = Logger.getLogger("HomeTitleBarPresenter");

    public HomeTitleBarPresenter() {
        merchantRepo = RepoFactory.getRepo(MerchantRepo.class);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // All three subscriptions use the presenter's scope context, so they live only as long as
        // that scope. Each callback reaches the view through getLogicView.
        merchantRepo.subscribeShopEntity(getScopeContext(), this::onPromotionChanged);

        merchantRepo.subscribeNewStoreModel(getScopeContext(), this::onNewStoreChanged);

        merchantRepo.subscribeShopChanges(getScopeContext(), this::onShopChanged);

        // Subscriptions may not fire until the next change, so the name of the already cached shop
        // is shown at once when one exists.
        refreshShopName();
    }

    private void onPromotionChanged(ShopSignUpListEntity signUpListEntity) {
        getLogicView().showPromotion(signUpListEntity);
    }

    private void onNewStoreChanged(NewStoreModel newStoreModel) {
        getLogicView().refreshNewShopTagView(newStoreModel);
    }

    private void onShopChanged(Shop shop) {
        // Only the shop's rank is logged here, under the message text shown.
        log.info("subscribeCurrShopChanged getOnlineType " + shop.getRank());
        getLogicView().setShopName(shop.getShopName());
        refreshMenu(shop);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RepoFactory.getRepo(MerchantRepo.class).startPushAndLive(getContext());
    }

    private void refreshShopName() {
        Shop shop = merchantRepo.getShop();
        if (shop != null) {
            getLogicView().setShopName(shop.getShopName());
        }
    }

    /**
     * The guard tests the repository's current shop, not the argument. While the repository has no
     * shop, change events update the name but leave the menu badge as it is.
     */
    private void refreshMenu(Shop shop) {
        if (merchantRepo.getShop() == null) {
            return;
        }
        getLogicView().refreshHomeMenu(shop);
    }
}
