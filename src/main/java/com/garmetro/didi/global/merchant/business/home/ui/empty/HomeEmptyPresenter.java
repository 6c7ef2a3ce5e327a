/*
 * Presenter for the home empty-state page. It tracks the current shop's rank, shows the matching
 * business state, and handles the open-shop, business-hours and restriction-detail actions.
 * onCreate subscribes to MerchantRepo for promotion and shop changes and renders the current shop
 * at once. Each later shop change goes through updateShopBiz, which also stores the rank in
 * onlineType for processBtnOperation. Opening the shop runs a business-time check first and then
 * an RPC whose failure code decides between an open-check flow, a city page and an error message.
 */
package com.garmetro.didi.global.merchant.business.home.ui.empty;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didi.app.nova.skeleton.dialog.Dialog;
import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.utility.utils.ServiceLocator;
import com.didi.rfusion.widget.dialog.RFCommonDialog;
import com.didi.rfusion.widget.dialog.RFDialog;
import com.didi.soda.router.Router;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.account.shop.check.detail.ShopAbnormalNotOpenCityPage;
import com.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckEntity;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopOnlineStatusEntity;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpListEntity;
import com.garmetro.didi.global.merchant.business.account.shop.openclose.model.ShopOpenCloseEntity;
import com.garmetro.didi.global.merchant.business.account.shop.storage.ShopStatusStorage2;
import com.garmetro.didi.global.merchant.business.shop.services.OpenShopBizTimeCheckService;

/**
 * Description：首页空页面的Presenter
 */
public class HomeEmptyPresenter extends HomeEmptyContract.Presenter {

    /**
     * Tag under which the restriction-advice dialog is shown in this scope.
     */
    private static final String KEY_OPEN_SHOP_LIMITED_DIALOG = "shop_limit_dialog_tag";

    private MerchantRepo               merchantRepo;
    /**
     * Last rank taken from a non-null shop. It stays 0 until such a shop arrives, and
     * processBtnOperation reads it.
     */
    private int                        onlineType;
    private Logger logger = Logger.getLogger("HomeEmptyPresenter");

    public HomeEmptyPresenter() {
        merchantRepo = RepoFactory.getRepo(MerchantRepo.class);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        merchantRepo.subscribeShopEntity(getScopeContext(), this::onPromotionChanged);
        merchantRepo.subscribeShopChanges(getScopeContext(), this::onCurrShopChanged);
        // Renders the shop the repo already holds, without waiting for a change event. It has no
        // effect if no shop is loaded yet.
        updateShopBiz(merchantRepo.getShop());
    }

    private void onPromotionChanged(ShopSignUpListEntity entity) throws Exception {
        getLogicView().showPromotionCard(entity);
    }

    private void onCurrShopChanged(Shop currShop) throws Exception {
        logger.info("subscribeCurrShopChanged getOnlineType " + currShop.getRank());
        updateShopBiz(currShop);
    }

    /**
     * Shows loading, then asks MerchantRepo to open the shop with the given business type. Both
     * callbacks return early once the presenter is destroyed; otherwise they hide loading before
     * doing anything else.
     */
    @Override
    void openBusiness(int bizType) {
        getLogicView().showLoading();
        merchantRepo.openShop(getScopeContext(), bizType, new BaseRpcCallback<ShopOpenCloseEntity>() {
            @Override
            public void onRpcSuccess(ShopOpenCloseEntity result) {
                if (isDestroyed()) {
                    return;
                }
                getLogicView().hideLoading();
                // On success, control passes to OpenShopBizTimeCheckService.showBatteryEduDialog
                // with this page's context, scope and dialog controller.
                OpenShopBizTimeCheckService.showBatteryEduDialog(getContext(),
                        getScopeContext(), getDialogController());
            }

            @Override
            public void onRpcFailure(SFRpcException exception) {
                // super runs before the destroyed check, so the base callback sees every failure,
                // even after teardown.
                super.onRpcFailure(exception);
                if (isDestroyed()) {
                    return;
                }
                getLogicView().hideLoading();
                // Code 11040 starts the open-check fetch and 11037 opens
                // ShopAbnormalNotOpenCityPage. Any other code goes to showError together with its
                // message.
                if (exception.getCode() == 11040) {
                    openShopOpenCheck();
                } else if (exception.getCode() == 11037) {
                    ShopAbnormalNotOpenCityPage.open(getScopeContext());
                } else {
                    getLogicView().showError(exception.getCode(), exception.getMessage());
                }
            }
        });
    }

    @Override
    void start() {
        // openBusiness is passed as the service's callback, so on this path the open request is
        // issued only by the service after its business-time check.
        OpenShopBizTimeCheckService.checkBizTime(getContext(), getScopeContext(),
                getDialogController(), this::openBusiness);
    }

    @Override
    void processBtnOperation() {
        // Rank 6 is the one the view renders with showBizForceClose. For it, the status entity's
        // url is opened if present, and nothing happens when the entity or the url is missing. All
        // other ranks open a business-hours page chosen by environment.
        if (onlineType == 6) {
            if (hasShopStatusEntity() && !TextUtils.isEmpty(getStatusEntity().url)) {
                Router.getInstance().path(getStatusEntity().url).open();
            }
        } else {
            // Passes null as the input. Both candidate functions ignore it and return null.
            ConditionalFuncUtils.selectByEnv(null,
                    HomeEmptyPresenter::openStoreBusinessHour, HomeEmptyPresenter::openBusinessHourPage);
        }
    }

    /**
     * 打开门店管理-营业时间
     */
    @Nullable
    private static Object openStoreBusinessHour(Object o) {
        // Opens the store-management route with the subPathName extra set to businessHour.
        Router.getInstance().path("gsodamerchant://router.example/storeManage").putString("subPathName", "businessHour").open();
        return null;
    }

    /**
     * 打开营业时间
     */
    @Nullable
    private static Object openBusinessHourPage(Object o) {
        Router.getInstance().path("/businessHour").open();
        return null;
    }

    @Override
    void openLimitedDetail() {
        // The null check comes after the getter call but guards every field access. Without an
        // entity or a non-empty banAdvise, nothing is shown.
        ShopOnlineStatusEntity statusEntity = getStatusEntity();
        if (hasShopStatusEntity() && !TextUtils.isEmpty(statusEntity.banAdvise)) {
            // 公共部分处理
            final String url = statusEntity.url;
            final String advise = statusEntity.banAdvise;
            // Without a url, the main button reads confirm and only dismisses. With a url, it
            // reads process-now and routes to the url, and a handle-later sub action is added.
            boolean noUrl = TextUtils.isEmpty(url);
            final String text1 = noUrl ? getContext().getString(R.string.merchant_common_confirm) :
                    getContext().getString(R.string.merchant_immediate_processing);
            final String text2 =  getContext().getString(R.string.merchant_handle_later);
            final String title = getContext().getString(R.string.FoodB_remind_Suggested_improvements_KYqj);

            // 构建弹窗
            RFCommonDialog dialog = new RFCommonDialog.Builder()
                    .setTitle(title).setMessage(advise).setMainAction(text1, dialog1 ->
                            handleLimitDialogAction(noUrl, url, dialog1)).create();
            if (!noUrl) {
                dialog.setSubAction(text2, Dialog::dismiss);
            }
            // 显示
            dialog.show(getScopeContext(), KEY_OPEN_SHOP_LIMITED_DIALOG);
        }
    }

    /**
     * Shared main-action handler: it routes only when a url exists and always dismisses
     * afterwards.
     */
    private static void handleLimitDialogAction(boolean noUrl, String url, RFDialog dialog) {
        if (!noUrl) {
            Router.getInstance().path(url).open();
        }
        dialog.dismiss();
    }

    @Override
    ShopOnlineStatusEntity getStatusEntity(){
        // Reads ShopStatusStorage2 on every call, so callers get the status stored at that moment.
        // hasShopStatusEntity treats a null result as absent.
        return ServiceLocator.get(ShopStatusStorage2.class).getShopStatus();
    }

    @Override
    boolean hasShopStatusEntity(){
        return getStatusEntity() != null;
    }

    /**
     * A null shop is ignored, and onlineType and the view stay as they were.
     */
    private void updateShopBiz(Shop currShop) {
        if (currShop == null) {
            return;
        }
        onlineType = currShop.getRank();
        getLogicView().showShopBiz(onlineType);
    }

    /**
     * Shows loading, fetches the open-check data, and on success opens the /shopOpenCheck route.
     * On failure it hides loading and passes the code and message to showError.
     */
    private void openShopOpenCheck() {
        getLogicView().showLoading();
        merchantRepo.fetchShopOpenCheck(getScopeContext(),
                new BaseRpcCallback<ShopOpenCheckEntity>() {
                    @Override
                    public void onRpcSuccess(ShopOpenCheckEntity result) {
                        if (isDestroyed()) {
                            return;
                        }
                        getLogicView().hideLoading();
                        Router.getInstance().path("/shopOpenCheck").open();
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
}
