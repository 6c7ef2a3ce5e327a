/*
 * One-shot copies of data from other storage classes into MerchantStorageManager. Most methods
 * first read a "...updated" flag in UW scope and return if it is set. They then read the source
 * store and return if it yields null. Otherwise they write the object under a new key and set the
 * flag. Because the flag is set only after a non-null copy, a missing source is tried again on the
 * next call. Merchant data goes to USER scope and the rest to SHOP scope, so results depend on the
 * uid and shopId the manager holds at call time.
 */
package com.garmetro.didi.global.merchant.common.storage;

import android.annotation.SuppressLint;

import com.didi.foundation.sdk.login.LoginService;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.utils.ServiceLocator;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.garmetro.didi.global.merchant.business.account.common.model.Contractor;
import com.garmetro.didi.global.merchant.business.account.common.model.Merchant;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopOnlineStatusEntity;
import com.garmetro.didi.global.merchant.business.account.shop.storage.ShopStatusStorage;
import com.garmetro.didi.global.merchant.business.navigation.entity.NavigationFunctionsEntity;
import com.garmetro.didi.global.merchant.business.navigation.repos.NavigationRepo;
import com.garmetro.didi.global.merchant.business.order.storage.OrderRefundStorage;
import com.garmetro.didi.global.merchant.business.order.storage.OrderStorage;
import com.garmetro.didi.global.merchant.business.setting.storage.SettingConfig;
import com.garmetro.didi.global.merchant.business.setting.storage.SettingStorage;
import com.garmetro.didi.global.merchant.business.setting.storage.SettingUnique;
import com.garmetro.didi.global.merchant.common.net.NetStateChangeReceiver;

@SuppressLint("HideUtilityClassConstructor")
public class StorageUpdater {

    private static StorageLogger logger = StorageLogger.create();

    /**
     * init calls this after uid is set, so the merchant is written to the USER store named with
     * that uid.
     */
    public static void updateMerchant() {
        logger.logInfo("updateMerchant");
        // The flag lives in UW scope, so once it is set it holds across account and shop changes,
        // and the copy is not repeated for a later account.
        if (MerchantStorageManager.getInstance().getBoolean(StorageType.UW, "storage.account.merchant.updated")) {
            logger.logInfo("updateMerchant updated");
            return;
        }
        Merchant merchant = new MerchantRepo.MerchantStore().getData();
        if (merchant == null) {
            logger.logInfo("updateMerchant data null");
            return;
        }
        logger.logInfo("updateMerchant exist update...");
        MerchantStorageManager.getInstance().putObject(StorageType.USER, "storage.account.merchant", merchant);
        MerchantStorageManager.getInstance().putBoolean(StorageType.UW, "storage.account.merchant.updated", true);
        logger.logInfo("updateMerchant update done");
    }

    public static void updateShop() {
        logger.logInfo("updateShop");
        if (MerchantStorageManager.getInstance().getBoolean(StorageType.UW, "storage.account.shop.updated")) {
            logger.logInfo("updateShop updated");
            return;
        }
        Shop shop = new MerchantRepo.CurrShopStore().getData();
        if (shop == null) {
            logger.logInfo("updateShop data null");
            return;
        }
        logger.logInfo("updateShop exist update...");
        // A shop with an empty id is not copied and its flag stays unset, although the done
        // message is still logged.
        if (!StringUtils.isEmpty(shop.getShopId())) {
            // updateShopId comes first because it sets shopId and empties the cached SHOP stores.
            // The putObject below then lands in the store named for this shop, not in one built
            // with the previous or an empty id.
            MerchantStorageManager.getInstance().updateShopId(shop.getShopId());
            MerchantStorageManager.getInstance().putObject("storage.account.shop", shop);
            MerchantStorageManager.getInstance().putBoolean(StorageType.UW, "storage.account.shop.updated", true);
            // Runs only after shopId has been set, since updateContractor writes to SHOP scope.
            updateContractor();
        }
        logger.logInfo("updateShop update done");
    }

    public static void updateContractor() {
        logger.logInfo("updateContractor");
        if (MerchantStorageManager.getInstance().getBoolean(StorageType.UW, "storage.account.contractor.updated")) {
            logger.logInfo("updateContractor updated");
            return;
        }
        Contractor contractor = new MerchantRepo.CurrContractorStore().getData();
        if (contractor == null) {
            logger.logInfo("updateContractor data null");
            return;
        }
        logger.logInfo("updateContractor exist update...");
        // The default overload writes to the SHOP store for the manager's current shopId, while
        // the flag below stays global.
        MerchantStorageManager.getInstance().putObject("storage.account.contractor", contractor);
        MerchantStorageManager.getInstance().putBoolean(StorageType.UW, "storage.account.contractor.updated", true);
        logger.logInfo("updateContractor update done");
    }

    public static void updateNavigation() {
        logger.logInfo("updateNavigation");
        if (MerchantStorageManager.getInstance().getBoolean(StorageType.UW, "storage.navigation.data.updated")) {
            logger.logInfo("updateNavigation updated");
            return;
        }
        NavigationFunctionsEntity entity = new NavigationRepo.NavigationDataStorage().getData();
        if (entity == null) {
            logger.logInfo("updateNavigation data null");
            return;
        }
        logger.logInfo("updateNavigation exist update...");
        MerchantStorageManager.getInstance().putObject("storage.navigation.data", entity);
        MerchantStorageManager.getInstance().putBoolean(StorageType.UW, "storage.navigation.data.updated", true);
        logger.logInfo("updateNavigation update done");
    }

    public static void updateShopStatus() {
        logger.logInfo("updateShopStatus");
        if (MerchantStorageManager.getInstance().getBoolean(StorageType.UW, "storage.account.shop.status.updated")) {
            logger.logInfo("updateShopStatus updated");
            return;
        }
        ShopOnlineStatusEntity entity = new ShopStatusStorage().getData();
        if (entity == null) {
            logger.logInfo("updateShopStatus data null");
            return;
        }
        logger.logInfo("updateShopStatus exist update...");
        MerchantStorageManager.getInstance().putObject("storage.account.shop.status", entity);
        MerchantStorageManager.getInstance().putBoolean(StorageType.UW, "storage.account.shop.status.updated", true);
        logger.logInfo("updateShopStatus update done");
    }

    public static void updateOrder() {
        logger.logInfo("updateOrder");
        if (MerchantStorageManager.getInstance().getBoolean(StorageType.UW, "storage.order.record.updated")) {
            logger.logInfo("updateOrder updated");
            return;
        }
        OrderStorage.OrderStorageModel orderData = new OrderStorage().getData();
        // A null record means there is nothing to copy, and the flag is left unset.
        if (orderData == null) {
            logger.logInfo("updateOrder data null");
            return;
        }
        logger.logInfo("updateOrder exist update...");
        MerchantStorageManager.getInstance().putObject("storage.order.record", orderData);
        MerchantStorageManager.getInstance().putBoolean(StorageType.UW, "storage.order.record.updated", true);
        logger.logInfo("updateOrder update done");
    }

    public static void updateOrderRefund() {
        logger.logInfo("updateOrderRefund");
        if (MerchantStorageManager.getInstance().getBoolean(StorageType.UW, "storage.order.refund.record.updated")) {
            logger.logInfo("updateOrderRefund updated");
            return;
        }
        OrderRefundStorage.OrderRefundModel orderRefundData = new OrderRefundStorage().getData();
        if (orderRefundData == null) {
            logger.logInfo("updateOrderRefund data null");
            return;
        }
        logger.logInfo("updateOrderRefund exist update...");
        MerchantStorageManager.getInstance().putObject("storage.order.refund.record", orderRefundData);
        MerchantStorageManager.getInstance().putBoolean(StorageType.UW, "storage.order.refund.record.updated", true);
        logger.logInfo("updateOrderRefund update done");
    }

    public static void updateNetwork() {
        logger.logInfo("updateNetwork");
        if (MerchantStorageManager.getInstance().getBoolean(StorageType.UW, "storage.net.error.info.updated")) {
            logger.logInfo("updateNetwork updated");
            return;
        }
        NetStateChangeReceiver.NetErrorInfo entity = new NetStateChangeReceiver.NetInfoStorage().getData();
        if (entity == null) {
            logger.logInfo("updateNetwork data null");
            return;
        }
        logger.logInfo("updateNetwork exist update...");
        MerchantStorageManager.getInstance().putObject("storage.net.error.info", entity);
        MerchantStorageManager.getInstance().putBoolean(StorageType.UW, "storage.net.error.info.updated", true);
        logger.logInfo("updateNetwork update done");
    }

    /**
     * Unlike the other methods, this one checks for a current shop first and keeps its flag in
     * SHOP scope, so completion is tracked per shop id rather than globally.
     */
    public static void updateSettings(){
        logger.logInfo("updateSettings");
        // Without a shop there is no shop id for the settings lookup, so nothing is copied.
        Shop shop = RepoFactory.getRepo(MerchantRepo.class).getShop();
        if(shop == null){
            logger.logInfo("updateSettings currShop null");
            return;
        }

        // With no scope argument, the flag is read from the SHOP store for the manager's current
        // shopId.
        if(MerchantStorageManager.getInstance().getBoolean("storage.setting.config.updated")){
            logger.logInfo("updateSettings updated shopId");
            return;
        }

        // Settings are looked up by the shop's id together with the login service uid.
        SettingConfig config = ServiceLocator
                .get(SettingStorage.class)
                .getSetting(new SettingUnique(shop.shopId, LoginService.getInstance().getUid()));

        if(config == null){
            logger.logInfo("updateSettings data null");
            return;
        }

        logger.logInfo("updateSettings exist update...");
        MerchantStorageManager.getInstance().putObject(
                "storage.setting.config",
                config
        );
        // The flag is written to SHOP scope, like the config above it.
        MerchantStorageManager.getInstance().putBoolean(
                "storage.setting.config.updated",
                true
        );
        logger.logInfo("updateSettings update done");
    }

}
