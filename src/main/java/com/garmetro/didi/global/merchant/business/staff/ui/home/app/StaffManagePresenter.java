/*
 * Drives the staff list. On create it loads page 1 of shop staff and, in a separate request, the
 * current user's staff actions. Those actions decide whether the add button appears and are handed
 * to every add or edit page. pageIndex is the paging cursor that both paths share: each successful
 * non-null response advances it by one, and reloadPage resets it to 1. The entity passed to
 * fetchPage decides what happens to the result: null replaces the list and non-null appends to it.
 */
package com.garmetro.didi.global.merchant.business.staff.ui.home.app;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.staff.entity.ShopUserDetailEntity;
import com.garmetro.didi.global.merchant.business.staff.entity.ShopUserPageEntity;
import com.garmetro.didi.global.merchant.business.staff.entity.StaffPageActions;
import com.garmetro.didi.global.merchant.business.staff.ui.edit.app.StaffAddEditPage;

import java.io.IOException;

public class StaffManagePresenter extends DialogPage2<StaffManageView> {
    public static final String TAG = "com.garmetro.didi.global.merchant.business.staff.ui.home.app.a";

    private Logger logger = Logger.getLogger(TAG);
    /**
     * Holds the result of fetchStaffInfo. It stays null until that request succeeds and is passed
     * as is to StaffAddEditPage, so an add or edit opened before then receives null.
     */
    private StaffPageActions userInfo;
    /**
     * Next page number to request. Example: onCreate fetches page 1 and success moves the cursor
     * to 2; a load-more then fetches page 2 and moves it to 3.
     */
    private int pageIndex;

    @Override
    public void onCreate() {
        super.onCreate();
        pageIndex = 1;
        fetchPage(null);
        fetchStaffInfo();
    }

    void onStaffUpdated(ShopUserDetailEntity shopUser) {
        fetchPage(shopUser);
    }

    void onEditStaff(ShopUserDetailEntity shopUser) {
        if (shopUser == null) {
            logger.info("onEditStaffClicked null");
            return;
        }
        // A user whose permission is not enabled opens nothing. The list row also hides the edit
        // icon for such users.
        if (!shopUser.permission.enabled) {
            return;
        }

        // Opens the add/edit page with 2 and the tapped user, where onAddStaff passes 1 and no
        // user. The page's result comes back through StaffManagePage.onPageResult.
        StaffAddEditPage page = new StaffAddEditPage(new StaffAddEditPage.PageParams(
                2, shopUser, userInfo));
        getScopeContext().getNavigator().pushForResult(page);
    }

    void onAddStaff() {
        StaffAddEditPage page = new StaffAddEditPage(new StaffAddEditPage.PageParams(
                1, null, userInfo));
        getScopeContext().getNavigator().pushForResult(page);
    }

    void reloadPage() {
        logger.info("reload");
        pageIndex = 1;
        getLogicView().stopRefresh();
        fetchPage(null);
    }

    private void fetchPage(ShopUserDetailEntity shopUser) {
        logger.info("fetch page = " + pageIndex);
        RepoFactory.getRepo(MerchantRepo.class).fetchShopStaff(getScopeContext(), pageIndex, new BaseRpcCallback<ShopUserPageEntity>() {
            @Override
            public void onRpcSuccess(ShopUserPageEntity result) {
                if (result == null) {
                    return;
                }
                // The cursor is advanced before the items check, so a response with null items
                // still moves it on to the next page.
                pageIndex++;
                if (result.items == null) {
                    return;
                }
                if (shopUser == null) {
                    getLogicView().setStaffList(result.items);
                } else {
                    getLogicView().appendStaffList(result.items);
                }
            }

            @Override
            public void onFailure(IOException exception) {
                super.onFailure(exception);
                MerchantLoading.hide();
            }
        });
    }

    private void fetchStaffInfo() {
        RepoFactory.getRepo(MerchantRepo.class).fetchMerchantStaff(getScopeContext(), new BaseRpcCallback<StaffPageActions>() {
            @Override
            public void onRpcSuccess(StaffPageActions result) {
                userInfo = result;
                if (userInfo.header.allowed) {
                    getLogicView().showAddButton();
                }
            }
        });
    }
}
