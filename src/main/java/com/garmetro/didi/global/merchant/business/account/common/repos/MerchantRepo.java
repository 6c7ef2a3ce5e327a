/*
 * Holds the signed-in merchant, its current contractor and its current shop, lazily loading each
 * from MerchantStorageManager and writing changes back, and wraps the account and shop RPCs that
 * act on them. Shop changes, shop info, open-check results, new-store campaign data and sign-up
 * lists flow through BehaviorProcessors that pages subscribe to on the main thread, and
 * subscriptions and RPCs are tied to a NovaPage scope when one is given. switchShop is the central
 * step: it persists the new selection and then restarts push, refreshes shop info, navigation and
 * status, and resets orders. onCreate must run before any method that touches a processor, and
 * most staff and shop RPC wrappers expect a current contractor and shop to be set.
 */
package com.garmetro.didi.global.merchant.business.account.common.repos;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.app.nova.skeleton.repo.Repo;
import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.foundation.sdk.storage.BaseStorage;
import com.didi.global.merchant.foundation.ability.locale.MerchantLocale;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.didi.global.merchant.foundation.utility.support.DisposableCanceller;
import com.didi.global.merchant.foundation.utility.support.ErrorLogConsumer;
import com.didi.global.merchant.foundation.utility.support.RequestCallback;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;
import com.didi.global.merchant.foundation.utility.utils.ServiceLocator;
import com.didi.global.merchant.foundation.utility.utils.ServiceLogUtils;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.didichuxing.foundation.rpc.Rpc;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.Validatable;
import com.garmetro.didi.global.merchant.business.account.common.model.Contractor;
import com.garmetro.didi.global.merchant.business.account.common.model.Merchant;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.model.ShopInfo;
import com.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckEntity;
import com.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenConfirmEntity;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopImageEntity;
import com.garmetro.didi.global.merchant.business.account.shop.entity.NewStoreModel;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopOnlineStatusEntity;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpListEntity;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpTag;
import com.garmetro.didi.global.merchant.business.account.shop.openclose.model.ShopOpenCloseEntity;
import com.garmetro.didi.global.merchant.business.account.shop.storage.ShopStatusStorage2;
import com.garmetro.didi.global.merchant.business.account.shop.tts.model.ShopTtsConfEntity;
import com.garmetro.didi.global.merchant.business.account.shopselection.common.model.ShopListEntity;
import com.garmetro.didi.global.merchant.business.common.ui.guide.GuideHelper;
import com.garmetro.didi.global.merchant.business.navigation.repos.NavigationRepo;
import com.garmetro.didi.global.merchant.business.operation.repo.NetOperationRepo;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.business.setting.SettingServiceImpl;
import com.garmetro.didi.global.merchant.business.staff.entity.ShopUserPageEntity;
import com.garmetro.didi.global.merchant.business.staff.entity.ShopUserShopEntity;
import com.garmetro.didi.global.merchant.business.staff.entity.StaffPageActions;
import com.garmetro.didi.global.merchant.common.net.MerchantRpcServices;
import com.garmetro.didi.global.merchant.common.push.MerchantLiveConnection;
import com.garmetro.didi.global.merchant.common.push.MerchantPush;
import com.garmetro.didi.global.merchant.common.push.model.PushPollingEntity;
import com.garmetro.didi.global.merchant.common.push.net.PushSwitchRequester;
import com.garmetro.didi.global.merchant.common.storage.MerchantStorageManager;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;
import com.garmetro.didi.global.merchant.common.tts.MerchantTtsPlayer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.BehaviorProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 商家信息Repo
 *
 */
public class MerchantRepo extends Repo<Merchant> {
    private final Logger logger = Logger.getLogger("MerchantRepo");

    /**
     * 接口返回的商家信息对象
     */
    private Merchant merchant;

    /**
     * 渠道信息
     */
    private Contractor contractor;

    /**
     * 每一个MerchantRepo对应一个商店的信息shop，用户可以修改
     */
    private Shop shop;

    /**
     * Emits each new current Shop and, as a BehaviorProcessor, replays the latest one to late
     * subscribers; storeShopSelection and applyShopStatus feed it.
     */
    private BehaviorProcessor<Shop> shopProcessor;
    /**
     * Holds the latest ShopInfo published by fetchShopInfo, which getLatestShopInfo reads back.
     */
    private BehaviorProcessor<ShopInfo> shopListProcessor;
    /**
     * Package-private so that ShopCheckCallback can push results and errors into it;
     * fetchShopOpenCheck also feeds it.
     */
    BehaviorProcessor<ShopOpenCheckEntity> shopCheckProcessor;
    /**
     * Fed by fetchNewStoreModel and read through subscribeNewStoreModel.
     */
    private BehaviorProcessor<NewStoreModel> newStoreProcessor;
    /**
     * Sign-up list stream; when switchShop replaces an earlier shop it pushes
     * ShopSignUpListEntity.create() here, so subscribers get a fresh value in place of the
     * previous shop's list.
     */
    private BehaviorProcessor<ShopSignUpListEntity> shopEntityProcessor;


    public MerchantRepo() {
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The processors are created before the shop restore below because switchShop emits into
        // shopProcessor and shopEntityProcessor. Every processor stays null until this point, so
        // other methods that touch them need onCreate to have run.
        shopProcessor = BehaviorProcessor.create();
        shopListProcessor = BehaviorProcessor.create();
        shopCheckProcessor = BehaviorProcessor.create();
        newStoreProcessor = BehaviorProcessor.create();
        shopEntityProcessor = BehaviorProcessor.create();
        // A saved shop is restored only when a contractor is also available, and both getters read
        // storage only while the merchant has a token. On restore, switchShop sees the same shop
        // as both old and new, so the storage shop-id update is skipped, but the old-shop branch
        // (TTS release, order refresh, operation reset) still runs.
        Shop shop = getShop();
        if (shop != null && getContractor() != null) {
            logger.info("恢复当前门店数据: " + shop);
            switchShop(getContractor(), shop);
        }

        //语言监听，语言发生变化重置Repo
        MerchantLocale.getInstance().subscribe(null, this::onLocaleChanged);
    }

    /**
     * Runs RepoFactory.reset() on every locale change that MerchantLocale reports; the
     * subscription is made in onCreate with no owner page.
     */
    private void onLocaleChanged(Locale newLocale) throws Exception {
        logger.info("subscribeLocaleChanged newLocale " + newLocale.toString());
        RepoFactory.reset();
    }

    /**
     * Lazy load: when no shop is in memory and the merchant has a token, it reads the shop stored
     * under storage.account.shop and keeps it only if its shopId is non-empty. Without an active
     * merchant it returns whatever is in memory, which is null after clearSession.
     */
    public Shop getShop() {
        if (hasActiveMerchant() && this.shop == null) {
            Shop cachedShop = MerchantStorageManager.getInstance().getData("storage.account.shop", Shop.class);
            if (cachedShop != null && !StringUtils.isEmpty(cachedShop.shopId)) {
                logger.error("shop error");
                this.shop = cachedShop;
            }
            logger.debug("StorageLoggerTAG mShop " + this.shop, new Object[0]);
        }
        return this.shop;
    }

    /**
     * Removes the persisted shop only when one is held in memory; if the in-memory shop is already
     * null, the stored copy stays and a later getShop can reload it.
     */
    public void clearShop(){
        if (this.shop != null){
            MerchantStorageManager.getInstance().clear("storage.account.shop");
            this.shop = null;
        }
    }

    /**
     * Falls back to a fixed code when there is no shop: "BR" if AppUtils.getBrand() returns "99",
     * otherwise "MX". With a shop, the value comes from shop.getDescription().
     */
    public String getCountryCode() {
        Shop shop = getShop();
        String countryCode;
        if (shop == null) {
            logger.debug("no shop", new Object[0]);
            if("99".equals(AppUtils.getBrand())) {
                countryCode = "BR";
            } else {
                countryCode = "MX";
            }
        } else {
            logger.debug("has shop", new Object[0]);
            countryCode = shop.getDescription();
        }
        logger.debug("countryCode : " + countryCode, new Object[0]);
        return countryCode;
    }

    /**
     * Follows the same lazy pattern as getShop, but any stored value, null included, is taken as
     * is. A null result means the next call reads storage again.
     */
    public Contractor getContractor() {
        if (hasActiveMerchant() && this.contractor == null) {
            this.contractor = MerchantStorageManager.getInstance().getData("storage.account.contractor", Contractor.class);
            logger.debug("StorageLoggerTAG mContractor " + this.contractor, new Object[0]);
        }
        return this.contractor;
    }

    /**
     * Changes only the rank; the ShopStatusStorage2 record is left as it was because no entity is
     * passed.
     */
    public void updateShopStatus(int newStatus) {
        applyShopStatus(null, newStatus);
    }

    @SuppressLint("DeclarationOrder")
    public void applyShopStatus(ShopOnlineStatusEntity newShop, int newStatus) {
        if (getShop() == null) {
            return;
        }
        Shop shopStatus = new Shop(getShop());
        if (newShop != null){
            ServiceLocator.get(ShopStatusStorage2.class).setShopStatus(newShop);
        }

        shopStatus.setRank(newStatus);
        shopProcessor.onNext(shopStatus);
        this.shop = shopStatus;
        MerchantStorageManager.getInstance().putObject("storage.account.shop", this.shop);
    }

    /**
     * Reads storage only while the in-memory merchant is null. The leading argument 1 matches the
     * one setValue writes with, so the two must change together.
     */
    public Merchant getMerchant() {
        if (this.merchant == null) {
            this.merchant = MerchantStorageManager.getInstance().getData(1, "storage.account.merchant", Merchant.class);
            logger.debug("StorageLoggerTAG mMerchant " + this.merchant, new Object[0]);
        }
        return this.merchant;
    }

    /**
     * True when there are at least two contractors, or exactly one contractor with at least two
     * shops. Example: one contractor with shops [A, B] gives true; one contractor with [A] gives
     * false; two contractors give true whatever shops they hold.
     */
    @SuppressLint("ReturnCount")
    public boolean hasMultipleShops() {
        Merchant merchant = getMerchant();
        if (merchant == null) {
            return false;
        }

        if (merchant.getContractors() == null || merchant.getContractors().size() == 0) {
            return false;
        }
        if (merchant.getContractors().size() > 1) {
            return true;
        }

        if (merchant.getContractors().get(0).getShops() == null || merchant.getContractors().get(0).getShops().size() == 0) {
            return false;
        }
        if (merchant.getContractors().get(0).getShops().size() > 1) {
            return true;
        }
        return false;
    }


    /**
     * Besides updating the Repo value, this keeps the in-memory merchant and the stored copy in
     * step, so getMerchant and hasActiveMerchant see the new token at once.
     */
    @Override
    public void setValue(Merchant merchant) {
        super.setValue(merchant);
        this.merchant = merchant;
        MerchantStorageManager.getInstance().putObject(1, "storage.account.merchant", this.merchant);
    }

    /**
     * Completes every processor, which ends their subscriptions; any onNext after this point is
     * delivered to no one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        shopProcessor.onComplete();
        shopListProcessor.onComplete();
        shopCheckProcessor.onComplete();
        newStoreProcessor.onComplete();
        shopEntityProcessor.onComplete();
    }

    /**
     * An active merchant exists and carries a non-null token. getShop and getContractor read
     * storage only when this holds.
     */
    public boolean hasActiveMerchant() {
        Merchant merchant = getMerchant();
        if (merchant == null) {
            return false;
        }
        return merchant.getToken() != null;
    }

    /**
     * 清除所有数据
     */
    public void clearSession() {
        // Clears only the in-memory fields and leaves the stored copies in place. getMerchant
        // reloads from storage on its next call because it does not check for a token.
        merchant = null;
        contractor = null;
        shop = null;
    }

    /**
     * Compares the current shop's rank with the polled total field and, when they differ, asks the
     * server for the real status through refreshShopStatus. With no current shop the result is
     * ignored. Example: rank 1 with total 0 triggers a refresh; rank 1 with total 1 does not.
     */
    public void pollShopStatus() {
        MerchantTrackHelper.trackMonitorBiz("polling", 0, "");
        MerchantRpcServices.pushService().pollNotifications(new BaseRpcCallback<PushPollingEntity>() {
            @Override
            public void onRpcSuccess(@Nullable PushPollingEntity data) {
                logger.info("polling ret = " + data.enabled + ", bizStatus = " + data.interval + ", shopOnlineStatus = " + data.total + ", suspendTime = " + data.getTimestamp());
                ServiceLogUtils.logServiceMessage("polling", "polling success");
                Shop shop = getShop();
                if (shop == null){return;}
                if (shop.getRank() != data.total){
                    refreshShopStatus();
                }
            }

            @Override
            public void onRpcFailure(@NonNull SFRpcException exception) {
                ServiceLogUtils.logServiceMessage("polling", "polling failure " + exception.getMessage());
                MerchantTrackHelper.trackMonitorBiz("polling_error", exception.getCode(), exception.getMessage());

            }
        });
    }

    /**
     * 订阅商店变化的通知
     */
    public Disposable subscribeShopChanges(NovaPage page, Consumer<Shop> consumer) {
        // distinctUntilChanged drops a Shop equal, by Shop's equals, to the one just delivered,
        // and the BehaviorProcessor replays the latest shop on subscribe. With a page, the
        // subscription is cancelled along with that page's scope; otherwise the caller must
        // dispose the returned Disposable.
        Disposable disposable = shopProcessor
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, new ErrorLogConsumer());
        if (page != null) {
            bindToScope(page, new DisposableCanceller(disposable));
        }
        return disposable;
    }


    /**
     * Reports failure with code 1 when the response has no contractors, and with code -1 when no
     * merchant with a token is stored. Only on the success path are the contractors saved onto the
     * stored merchant and persisted through setValue.
     */
    public void login(NovaPage repoOwner, BaseRpcCallback<Merchant> callback) {
        MerchantTrackHelper.trackMonitorBiz("login", 0, "");
        Rpc rpc = MerchantRpcServices.accountService().login(new BaseRpcCallback<ShopListEntity>() {
            @Override
            public void onRpcSuccess(@Nullable ShopListEntity data) {
                if (data.contractors == null || data.contractors.isEmpty()) {
                    if (callback != null) {
                        callback.onFailure(new SFRpcException(1, com.didichuxing.swarm.launcher.util.ServiceLocator.getService(Application.class).getString(R.string.merchant_login_no_contractor_error_tip)));
                    }
                    MerchantTrackHelper.trackMonitorBiz("login_error",0,"no_contractors");
                    return;
                }
                // The contractors are copied into a new list before being attached to the
                // merchant.
                List<Contractor> contractorList = new ArrayList<>();
                if (data.contractors != null) {
                    contractorList.addAll(data.contractors);
                }

                if (hasActiveMerchant()) {
                    Merchant merchant = getMerchant();
                    merchant.setContractors(contractorList);
                    // Runs before setValue so that the current shop and contractor are refreshed
                    // from the new list. If the current shop is no longer in the list, the
                    // selection stays as it was.
                    selectMatchingShop(contractorList);
                    setValue(merchant);

                    if (callback != null) {
                        callback.onSuccess(merchant);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(new SFRpcException(-1, com.didichuxing.swarm.launcher.util.ServiceLocator.getService(Application.class).getString(R.string.merchant_login_info_failed)));
                    }
                    MerchantTrackHelper.trackMonitorBiz("login_error",0,"login_failed");
                }
            }

            @Override
            public void onRpcFailure(@NonNull SFRpcException exception) {
                super.onRpcFailure(exception);
                if (callback != null) {
                    callback.onFailure(exception);
                }
                MerchantTrackHelper.trackMonitorBiz("login_error",exception.getCode(),exception.getMessage());
            }
        });
        if (repoOwner != null) {
            bindDisposable(repoOwner, rpc);
        }
    }

    /**
     * Hands the server's contractor list straight to the callback, without storing it on the
     * merchant or changing the selection; newToken goes into the request as given.
     */
    public Rpc fetchContractorShops(NovaPage parent, String newToken, BaseRpcCallback<List<Contractor>> callback) {
        Rpc rpc = MerchantRpcServices.shopAccountService().getContractor(newToken, new BaseRpcCallback<ShopListEntity>() {
            @Override
            public void onRpcSuccess(@Nullable ShopListEntity data) {
                if (callback != null) {
                    callback.onSuccess(data.contractors);
                }
            }

            @Override
            public void onRpcFailure(@NonNull SFRpcException exception) {
                super.onRpcFailure(exception);
                if (callback != null) {
                    callback.onFailure(exception);
                }
            }
        });
        if (parent != null) {
            bindDisposable(parent, rpc);
        }
        return rpc;
    }

    /**
     * Walks contractors and their shops in list order, skipping null contractors and empty shop
     * lists, and selects the first shop whose shopId equals the current one. Example: current id
     * "s2" with contractors C1 [s1, s2] and C2 [s2] stores C1's s2 together with C1.
     */
    private void selectMatchingShop(List<Contractor> contractorList) {
        if (contractorList.size() > 0 && getShop() != null) {
            Contractor firstContractor;
            List<Shop> shopList;
            for (int i = 0, n = contractorList.size(); i < n; i++) {
                firstContractor = contractorList.get(i);
                if (firstContractor == null) {
                    continue;
                }
                shopList = firstContractor.getShops();
                if (shopList != null && shopList.size() > 0) {
                    for (int j = 0, m = shopList.size(); j < m; j++) {
                        Shop shop = shopList.get(j);
                        if (TextUtils.equals(getShop().shopId, shop.shopId)) {
                            storeShopSelection(firstContractor, shop);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Emits the shop before updating memory and storage, then replaces the contractor as well.
     * Shop and contractor are written under separate storage keys, and always together here.
     */
    private void storeShopSelection(Contractor contractor, @NonNull Shop shop) {
        shopProcessor.onNext(shop);
        this.shop = shop;
        MerchantStorageManager.getInstance().putObject("storage.account.shop", this.shop);
        this.contractor = contractor;
        MerchantStorageManager.getInstance().putObject("storage.account.contractor", this.contractor);

    }

    /**
     * Each switch runs in this order: persist the selection, bind settings, track, restart push
     * and the live connection, notify the server with the previous shop id, refresh shop info,
     * navigation and status, and finally reset orders and reload the guide config.
     */
    public void switchShop(Contractor contractor, @NonNull Shop shop) {
        String orgId;
        Shop oldShop = getShop();
        if (oldShop != null) {
            orgId = oldShop.getShopId();
        } else {
            logger.info("switch shop prev is null");
            // With no previous shop the old id is empty, so any new id counts as a change, and
            // both tracking and the push switch receive "".
            orgId = "";
        }
        String newShopId = shop.getShopId();
        // The storage manager's shop id is updated only when the id actually changes, and this
        // happens before storeShopSelection writes the new shop.
        if (!orgId.equals(newShopId)) {
            MerchantStorageManager.getInstance().updateShopId(newShopId);
        }
        storeShopSelection(contractor, shop);
        RepoFactory.getRepo(SettingServiceImpl.class).bindShop(shop);
        //track
        MerchantTrackHelper.trackShopChange(orgId, newShopId);

        //push
        startPushAndLive(AppContextHolder.getAppContext());
        // PushSwitchRequester is built with the previous shop id, not the new one. The
        // fetchShopInfo call that follows uses isCurrentShop as its check, so if another switch
        // happens before the response arrives, the older shop's info is dropped rather than
        // published.
        new PushSwitchRequester(orgId).sendSwitch();

        //shopInfo
        fetchShopInfo(null, null, () -> isCurrentShop(newShopId));

        //nav
        refreshNavigation(false);

        //shop status
        refreshShopStatus();

        // Only a real replacement of an earlier shop releases TTS, refreshes orders, resets
        // operation settings and pushes an empty sign-up list. resetOrders and the guide fetch
        // below run in every case.
        if (oldShop != null) {
            //tts release
            MerchantTtsPlayer.release();
            //订单刷新
            OrderDomain.refreshOrders();
            //营业重置
            RepoFactory.getRepo(NetOperationRepo.class).resetShopSetting();
            shopEntityProcessor.onNext(ShopSignUpListEntity.create());
        }
        //订单重置
        OrderDomain.resetOrders();
        GuideHelper.INSTANCE.fetchGuideConfig();
    }

    /**
     * Returns false when either id is missing, which makes fetchShopInfo drop the response.
     */
    private boolean isCurrentShop(String newShopId) {
        if (newShopId != null && getShop() != null) {
            return newShopId.equals(getShop().getShopId());
        }
        return false;
    }

    /**
     * Each call runs init before start on push and before connect on the live connection;
     * switchShop calls this on every switch.
     */
    public void startPushAndLive(Context context) {
        MerchantPush.getInstance().init(context);
        MerchantPush.getInstance().start(context);

        MerchantLiveConnection.getInstance().init(context);
        MerchantLiveConnection.getInstance().connect();
    }

    /**
     * Without a shop nothing is loaded and a sidebar error is tracked. A true force calls
     * refreshIfStale; otherwise loadData runs.
     */
    public void refreshNavigation(boolean force) {
        if (getShop() == null) {
            logger.info("fetchNavigationData no shop");
            MerchantTrackHelper.trackBizError("sidebar", "refresh_navi_shop_null","","");
            return;
        }
        NavigationRepo navigationRepo = RepoFactory.getRepo(NavigationRepo.class);
        if (force) {
            navigationRepo.refreshIfStale();
        } else {
            navigationRepo.loadData();
        }
    }

    /**
     * Fails at once with code -1, and sends no request, when there is no shop. The validatable is
     * checked on both success and failure: when it reports invalid, the result is neither
     * published nor passed on, so the callback gets no call at all.
     */
    public void fetchShopInfo(@Nullable NovaPage parent, @Nullable RequestCallback callback, @Nullable Validatable validatable) {
        if (getShop() == null) {
            if (callback != null) {
                callback.onFailure(new SFRpcException(-1, com.didichuxing.swarm.launcher.util.ServiceLocator.getService(Application.class).getResources().getString(R.string.merchant_shop_no_data)));
            }
            return;
        }
        Rpc rpc = MerchantRpcServices.shopAccountService().queryShopBase(new BaseRpcCallback<ShopInfo>() {

            @Override
            public void onRpcSuccess(@Nullable ShopInfo data) {
                if (validatable == null || validatable.isValid()) {
                    shopListProcessor.onNext(data);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            }

            @Override
            public void onRpcFailure(@NonNull SFRpcException exception) {
                super.onRpcFailure(exception);
                if (validatable == null || validatable.isValid()) {
                    if (callback != null) {
                        callback.onFailure(exception);
                    }
                }
            }
        });
        if (parent != null) {
            bindDisposable(parent, rpc);
        }
    }

    /**
     * Returns the last ShopInfo published by fetchShopInfo, or null before the first one.
     */
    @Nullable
    public ShopInfo getLatestShopInfo() {
        return shopListProcessor.getValue();
    }

    /**
     * Uses the given error consumer if there is one, otherwise ErrorLogConsumer, and skips equal
     * consecutive results. No Disposable is returned, so without a page the subscription lasts
     * until the processor terminates.
     */
    public void subscribeShopCheck(NovaPage parent, @NonNull Consumer<ShopOpenCheckEntity> consumer, Consumer<Throwable> throwableG) {
        Flowable<ShopOpenCheckEntity> flowable = shopCheckProcessor.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread());
        Disposable disposable = throwableG != null ? flowable.subscribe(consumer, throwableG) : flowable.subscribe(consumer, new ErrorLogConsumer());
        if (parent != null) {
            bindToScope(parent, new DisposableCanceller(disposable));
        }
    }

    /**
     * Unlike fetchShopOpenCheck, this sends the result only to the callback and does not publish
     * it to shopCheckProcessor.
     */
    public void fetchShopOpenTimeCheck(NovaPage parent, BaseRpcCallback<ShopOpenConfirmEntity> callback) {
        MerchantTrackHelper.trackMonitorBiz("shop_open_time_check", 0, "");
        Rpc rpc = MerchantRpcServices.shopAccountService().confirmOpenShop(new BaseRpcCallback<ShopOpenConfirmEntity>() {
            @Override
            public void onRpcSuccess(@Nullable ShopOpenConfirmEntity data) {
                if (callback != null) {
                    callback.onRpcSuccess(data);
                }
            }

            @Override
            public void onRpcFailure(@NonNull SFRpcException exception) {
                if (callback != null) {
                    callback.onRpcFailure(exception);
                }
                MerchantTrackHelper.trackMonitorBiz("shop_open_time_check_error", exception.getCode(), exception.getMessage());
            }
        });
        bindDisposable(parent, rpc);
    }

    /**
     * Publishes the campaign data to newStoreProcessor before the callback runs, so both
     * subscribers and the caller receive it.
     */
    public void fetchNewStoreModel(NovaPage parent, BaseRpcCallback<NewStoreModel> callback) {
        Rpc rpc = MerchantRpcServices.shopService().getCampaignStatus(new BaseRpcCallback<NewStoreModel>() {
            @Override
            public void onRpcSuccess(@Nullable NewStoreModel data) {
                newStoreProcessor.onNext(data);
                if (callback != null) {
                    callback.onRpcSuccess(data);
                }
            }

            @Override
            public void onRpcFailure(@NonNull SFRpcException exception) {
                super.onRpcFailure(exception);
                if (callback != null) {
                    callback.onRpcFailure(exception);
                }
            }
        });
        bindDisposable(parent, rpc);
    }

    /**
     * There is no distinctUntilChanged here, so every published model reaches the consumer, even
     * one equal to the last.
     */
    public Disposable subscribeNewStoreModel(NovaPage parent, Consumer<NewStoreModel> consumer) {
        Disposable disposable = newStoreProcessor.observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, new ErrorLogConsumer());
        if (parent != null) {
            bindToScope(parent, new DisposableCanceller(disposable));
        }
        return disposable;
    }


    /**
     * Publishes the result, then calls the callback, then tracks unready checks. A failure goes
     * only to the callback and tracking, so the processor keeps its last value.
     */
    public void fetchShopOpenCheck(NovaPage parent, BaseRpcCallback<ShopOpenCheckEntity> callback) {
        MerchantTrackHelper.trackMonitorBiz("shop_open_check", 0, "");
        Rpc rpc = MerchantRpcServices.shopAccountService().getOpenCheck(new BaseRpcCallback<ShopOpenCheckEntity>() {
            @Override
            public void onRpcSuccess(@Nullable ShopOpenCheckEntity data) {
                shopCheckProcessor.onNext(data);
                if (callback != null) {
                    callback.onRpcSuccess(data);
                }
                MerchantTrackHelper.trackOpenCheckUnready(data);
            }

            @Override
            public void onRpcFailure(@NonNull SFRpcException exception) {
                super.onRpcFailure(exception);
                if (callback != null) {
                    callback.onRpcFailure(exception);
                }
                MerchantTrackHelper.trackMonitorBiz("shop_open_check_error", exception.getCode(), exception.getMessage());
            }
        });
        bindDisposable(parent, rpc);
    }

    /**
     * Returns null both before onCreate has created the processor and before any result has been
     * published.
     */
    public ShopOpenCheckEntity getLatestShopCheck() {
        if (shopCheckProcessor == null) {
            return null;
        }
        ShopOpenCheckEntity shop = shopCheckProcessor.getValue();
        if (shop == null) {
            return null;
        }
        return shop;
    }

    /**
     * Without a shop or merchant there is no server session to end: the callback succeeds at once.
     * Local session data is not cleared here on either path.
     */
    public void logout(BaseRpcCallback<Object> callback) {
        if (getShop() == null || getMerchant() == null) {
            if (callback != null) {
                callback.onRpcSuccess(null);
            }
            return;
        }
        MerchantTrackHelper.trackMonitorBiz("logout", 0, "");

        // The outcome of the server call goes straight to the callback, and failures are also
        // tracked.
        MerchantRpcServices.shopAccountService().logoutShop2(new BaseRpcCallback<Object>() {
            @Override
            public void onRpcSuccess(@Nullable Object data) {
                if (callback != null) {
                    callback.onRpcSuccess(data);
                }
            }

            @Override
            public void onRpcFailure(@NonNull SFRpcException exception) {
                if (callback != null) {
                    callback.onRpcFailure(exception);
                }
                MerchantTrackHelper.trackMonitorBiz("logout_error", exception.getCode(), exception.getMessage());
            }
        });
    }

    /**
     * Needs a current contractor, whose id is read without a null check; the callback is handed to
     * the RPC directly.
     */
    public void fetchShopStaff(NovaPage parent, int roleId, BaseRpcCallback<ShopUserPageEntity> callback) {
        Rpc rpc = MerchantRpcServices.shopAccountService().getAllShopUsers(getContractor().id, roleId, callback);
        if (parent != null) {
            bindDisposable(parent, rpc);
        }
    }

    public void fetchMerchantStaff(NovaPage parent, BaseRpcCallback<StaffPageActions> callback) {
        // Takes the contractor id from the repo instance that RepoFactory returns, not from this
        // object.
        Rpc rpc = MerchantRpcServices.shopAccountService().getUserAction(RepoFactory.getRepo(MerchantRepo.class).getContractor().getId(), callback);
        if (parent != null) {
            bindDisposable(parent, rpc);
        }
    }

    public void fetchShopUsers(NovaPage parent, BaseRpcCallback<List<ShopUserShopEntity>> callback) {
        // Needs both a current contractor and a current shop.
        Rpc rpc = MerchantRpcServices.shopAccountService().getUserOperationShopList(getContractor().id, getShop().shopId, callback);
        if (parent != null) {
            bindDisposable(parent, rpc);
        }
    }

    @SuppressLint("ParameterNumber")
    public void updateShopDetail(NovaPage parent, String shopIdList, String oldShopIdList, String shopUserPhone, String shopUserEmail, int role, String name, String shopUserId, String brandIdList, String cityIdList, BaseRpcCallback<Object> callback) {
        // Sends an updateShopUser request scoped to the current contractor and shop, carrying both
        // the new and the old shop id lists.
        Rpc rpc = MerchantRpcServices.shopAccountService().updateShopUser(getContractor().id, getShop().shopId, shopIdList, oldShopIdList, shopUserPhone, shopUserEmail, role, name, shopUserId, brandIdList, cityIdList, callback);
        if (parent != null) {
            bindDisposable(parent, rpc);
        }
    }

    @SuppressLint("ParameterNumber")
    public void updateShopInfo(NovaPage parent, String shopIdList, String shopUserPhone, String shopUserEmail, String callingCode, int role, String name, String brandIdList, String cityIdList, BaseRpcCallback<Object> callback) {
        // Sends an addShopUser request scoped to the current contractor and shop, and includes
        // callingCode.
        Rpc rpc = MerchantRpcServices.shopAccountService().addShopUser(getContractor().id, getShop().shopId, shopIdList, shopUserPhone, shopUserEmail, callingCode, role, name, brandIdList, cityIdList, callback);
        if (parent != null) {
            bindDisposable(parent, rpc);
        }
    }

    @SuppressLint("ParameterNumber")
    public void updateShopBasic(NovaPage parent, String shopIdList, String shopUserPhone, String shopUserEmail, int role, String name, String shopUserId, BaseRpcCallback<Object> callback) {
        // Sends a deleteShopUser request scoped to the current contractor and shop.
        Rpc rpc = MerchantRpcServices.shopAccountService().deleteShopUser(getContractor().id, getShop().shopId, shopIdList, shopUserPhone, shopUserEmail, role, name, shopUserId, callback);
        if (parent != null) {
            bindDisposable(parent, rpc);
        }
    }

    /**
     * A rank of -1 opens the shop with no time argument; any other value goes to
     * openShopWithBizTime. On success the status is fetched again and the start-taking-orders
     * prompt plays before the callback runs.
     */
    public void openShop(NovaPage parent, int rank, BaseRpcCallback<ShopOpenCloseEntity> callback) {
        MerchantTrackHelper.trackMonitorBiz("shop_open", 0, "");
        BaseRpcCallback<ShopOpenCloseEntity> rpcCallback = new BaseRpcCallback<ShopOpenCloseEntity>() {
            @Override
            public void onRpcSuccess(@Nullable ShopOpenCloseEntity data) {
                refreshShopStatus();
                MerchantTtsPlayer.play("MERCHANT_START_TAKE_ORDER");
                if (callback != null) {
                    callback.onRpcSuccess(data);
                }
            }

            @Override
            public void onRpcFailure(@NonNull SFRpcException exception) {
                super.onRpcFailure(exception);
                if (callback != null) {
                    callback.onRpcFailure(exception);
                }
                MerchantTrackHelper.trackMonitorBiz("shop_open_error", exception.getCode(), exception.getMessage());
            }
        };
        Rpc rpc = rank == -1 ? MerchantRpcServices.shopAccountService().openShop(rpcCallback) : MerchantRpcServices.shopAccountService().openShopWithBizTime(rank, rpcCallback);
        if (parent != null) {
            bindDisposable(parent, rpc);
        }
    }

    /**
     * On success the status is fetched again, and the spoken prompt depends on whether OrderDomain
     * still has pending orders.
     */
    public void closeShop(NovaPage parent, BaseRpcCallback<ShopOpenCloseEntity> callback) {
        MerchantTrackHelper.trackMonitorBiz("shop_close", 0, "");
        Rpc rpc = MerchantRpcServices.shopAccountService().shutShop(new BaseRpcCallback<ShopOpenCloseEntity>() {
            @Override
            public void onRpcSuccess(@Nullable ShopOpenCloseEntity data) {
                refreshShopStatus();
                if (OrderDomain.hasPendingOrders()) {
                    MerchantTtsPlayer.play("MERCHANT_STOP_TAKE_ORDER_PROGRESSING");
                } else {
                    MerchantTtsPlayer.play("MERCHANT_STOP_TAKE_ORDER");
                }
                if (callback != null) {
                    callback.onRpcSuccess(data);
                }
            }

            @Override
            public void onRpcFailure(@NonNull SFRpcException exception) {
                super.onRpcFailure(exception);
                if (callback != null) {
                    callback.onRpcFailure(exception);
                }
                MerchantTrackHelper.trackMonitorBiz("shop_close_error", exception.getCode(), exception.getMessage());
            }
        });
        if (parent != null) {
            bindDisposable(parent, rpc);
        }
    }



    /**
     * Closes for a fixed period sent as seconds in a string: TimeUnit.MINUTES.toSeconds(10) is
     * 600, so the request carries "600". The prompt again depends on pending orders, and failures
     * are not tracked here.
     */
    public void suspendShop(NovaPage parent, BaseRpcCallback<ShopOpenCloseEntity> callback) {
        Rpc rpc = MerchantRpcServices.shopAccountService()
                .closeShop(String.valueOf(TimeUnit.MINUTES.toSeconds(10)), new BaseRpcCallback<ShopOpenCloseEntity>() {
                    @Override
                    public void onRpcSuccess(@Nullable ShopOpenCloseEntity data) {
                        refreshShopStatus();
                        if (OrderDomain.hasPendingOrders()) {
                            MerchantTtsPlayer.play("MERCHANT_STOP_TAKE_ORDER_PROGRESSING");
                        } else {
                            MerchantTtsPlayer.play("MERCHANT_SHOP_SUSPENDED");
                        }
                        if (callback != null) {
                            callback.onRpcSuccess(data);
                        }
                    }

                    @Override
                    public void onRpcFailure(@NonNull SFRpcException exception) {
                        super.onRpcFailure(exception);
                        if (callback != null) {
                            callback.onRpcFailure(exception);
                        }
                    }
                });
        if (parent != null) {
            bindDisposable(parent, rpc);
        }

    }

    /**
     * Always asks with argument 0. A null response is ignored; otherwise the entity is saved to
     * ShopStatusStorage2 and its onlineStatus becomes the shop's rank through applyShopStatus,
     * which does nothing when no shop is current.
     */
    public void refreshShopStatus() {
        MerchantRpcServices.shopAccountService().updateShopOnlineStatus(0, new BaseRpcCallback<ShopOnlineStatusEntity>() {
            @Override
            public void onRpcSuccess(@Nullable ShopOnlineStatusEntity data) {
                if (data == null){return;}
                applyShopStatus(data, data.onlineStatus);
            }

            @Override
            public void onRpcFailure(@NonNull SFRpcException exception) {
                super.onRpcFailure(exception);
            }
        });
    }

    public Rpc fetchShopImage(NovaPage parent, int type, BaseRpcCallback<ShopImageEntity> callback) {
        Rpc rpc = MerchantRpcServices.shopAccountService().getShopImages(type, callback);
        if (parent != null) {
            bindDisposable(parent, rpc);
        }
        return rpc;
    }

    public void fetchTtsConfig(NovaPage parent, BaseRpcCallback<ShopTtsConfEntity> callback) {
        Rpc rpc = MerchantRpcServices.shopAccountService().queryTtsConf(callback);
        if (parent != null) {
            bindDisposable(parent, rpc);
        }
    }

    /**
     * Sends a one-entry map; for example, key "k" with value 1 sends {k=1}. The annotation allows
     * values from -1 upward.
     */
    public void updateShopConfig(NovaPage parent, String key, @IntRange(from = -1) int value, BaseRpcCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        Rpc rpc = MerchantRpcServices.shopAccountService().updateTtsConf(map, callback);
        if (parent != null) {
            bindDisposable(parent, rpc);
        }
    }

    /**
     * Only a successful response is published to shopEntityProcessor; a failure leaves the
     * previous list in place.
     */
    public void fetchShopEntity(NovaPage parent) {
        Rpc rpc = MerchantRpcServices.shopService().getSignUpNum("list", new BaseRpcCallback<ShopSignUpListEntity>() {
            @Override
            public void onRpcSuccess(@Nullable ShopSignUpListEntity data) {
                shopEntityProcessor.onNext(data);
            }
        });
        if (parent != null) {
            bindDisposable(parent, rpc);
        }
    }

    /**
     * The subscription is bound only when a page is given, and no Disposable is returned, so with
     * a null page the caller cannot cancel it.
     */
    public void subscribeShopEntity(NovaPage parent, Consumer<ShopSignUpListEntity> consumer) {
        bindDisposable(parent, shopEntityProcessor.observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, new ErrorLogConsumer()));
    }

    public void fetchShopCheck(NovaPage page, String shopId, BaseRpcCallback<ShopSignUpTag> callback) {
        bindDisposable(page, MerchantRpcServices.shopAccountService().isNeedSignPad(shopId, callback));
    }

    public void signPad(NovaPage page, BaseRpcCallback<Object> callback) {
        bindDisposable(page, MerchantRpcServices.shopAccountService().getSignPad(callback));
    }


    /**
     * Overload for Rx subscriptions: it wraps the Disposable so that it is cancelled along with
     * the page's scope.
     */
    private void bindDisposable(NovaPage parent, Disposable disposable) {
        if (parent != null) {
            bindToScope(parent, new DisposableCanceller(disposable));
        }
    }

    /**
     * Overload for RPCs: it passes the page to attachRpc as given, null included.
     */
    private void bindDisposable(NovaPage parent, Rpc rpc) {
        attachRpc(parent, rpc);
    }


    /**
     * These storage classes use cache.account.* keys, separate from the storage.account.* keys
     * that MerchantStorageManager uses in this class.
     */
    @Deprecated
    public static final class MerchantStore extends BaseStorage<Merchant> {
        private static final String TAG = "MerchantStore";

        public MerchantStore() {
            super("cache.account.merchant", Merchant.class, false);
        }
    }

    @Deprecated
    public static final class CurrContractorStore extends BaseStorage<Contractor> {
        private static final String TAG = "CurrContractorStore";

        public CurrContractorStore() {
            super("cache.account.contractor", Contractor.class, false);
        }
    }

    @Deprecated
    public static final class CurrShopStore extends BaseStorage<Shop> {
        private static final String TAG = "CurrShopStore";

        public CurrShopStore() {
            super("cache.account.shop", Shop.class, false);
        }
    }


}
