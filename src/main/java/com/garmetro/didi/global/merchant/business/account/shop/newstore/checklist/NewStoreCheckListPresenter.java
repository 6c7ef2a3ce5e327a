/*
 * Loads the new-store checklist data as soon as the page is created and hands it to the view. A
 * loading indicator is shown before the fetch from MerchantRepo and hidden on both success and
 * failure. Success passes the model to bindModel. Failure only logs, so the view keeps what its
 * layouts set at creation.
 */
package com.garmetro.didi.global.merchant.business.account.shop.newstore.checklist;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.account.shop.entity.NewStoreModel;

class NewStoreCheckListPresenter extends DialogPage2<NewStoreCheckListView> {

    private Logger logger = Logger.getLogger("NewStore");

    @Override
    protected void onCreate() {
        super.onCreate();
        loadNewStoreInfo();
    }

    private void loadNewStoreInfo() {
        MerchantLoading.show();
        RepoFactory.getRepo(MerchantRepo.class).fetchNewStoreModel(getScopeContext(), new BaseRpcCallback<NewStoreModel>() {
            @Override
            public void onRpcSuccess(NewStoreModel result) {
                MerchantLoading.hide();
                getLogicView().bindModel(result);
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                // The base failure handling runs first; the indicator is then hidden, so it does
                // not stay on screen after an error.
                super.onRpcFailure(e);
                MerchantLoading.hide();
                logger.info("获取新店扶持信息失败getNewStoreInfo()");
            }
        });
    }

}
