/*
 * Loads the sidebar's shortcut function list from the account service and adds monitoring around
 * the request. The constructor wraps the caller's callback so that each success or failure is
 * first forwarded and then reported as "sidebar_list_error" monitoring events when the list is
 * empty, an item lacks a url, or the request fails. load delegates to fetchNavigationFunctions,
 * which records a "sidebar_list" event before each call and logs the response as JSON. That method
 * also turns any exception into a tracked error and a null result.
 */
package com.garmetro.didi.global.merchant.business.navigation;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.ability.net.GsonUtil;
import com.didi.global.merchant.foundation.ability.net.RpcExceptionHelper;
import com.didi.global.merchant.foundation.skeleton.task.AsyncRpcTask;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.didi.sdk.util.collection.CollectionUtil;
import com.garmetro.didi.global.merchant.business.navigation.entity.NavigationFunctionsEntity;
import com.garmetro.didi.global.merchant.business.navigation.entity.NavigationItemModel;
import com.garmetro.didi.global.merchant.common.net.MerchantRpcServices;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

/**
 * description ： 获取快捷功能入口任务
 */
public class FetchNavigationFunctionsTask extends AsyncRpcTask {

    private Logger logger = Logger.getLogger("FetchShopFuncsTask");

    /**
     * The caller's callback may be null; forwarding is then skipped, but the monitoring below
     * still runs.
     */
    public FetchNavigationFunctionsTask(final BaseRpcCallback callback) {
        super(new BaseRpcCallback<NavigationFunctionsEntity>() {
            @Override
            public void onRpcSuccess(NavigationFunctionsEntity entity) {
                if (callback != null) {
                    callback.onRpcSuccess(entity);
                }
                // A null or empty list sends a single "list_null" event. Otherwise each item with
                // an empty url sends its own event carrying the item name, so three such items
                // send three events.
                if (CollectionUtil.isEmpty(entity.funcItems)) {
                    MerchantTrackHelper.trackMonitorBiz("sidebar_list_error", 0, "list_null");
                } else {
                    for (NavigationItemModel model : entity.funcItems) {
                        if (StringUtils.isEmpty(model.url)) {
                            MerchantTrackHelper.trackMonitorBiz("sidebar_list_error", 0, "url null name " + model.name);
                        }
                    }
                }
            }

            @Override
            public void onRpcFailure(SFRpcException exception) {
                if (callback != null) {
                    callback.onRpcFailure(exception);
                }
                // The exception's code and message become the event's code and detail.
                MerchantTrackHelper.trackMonitorBiz("sidebar_list_error", exception.getCode(), exception.getMessage());
            }
        });
    }

    @Override
    protected Object load() throws Exception {
        return fetchNavigationFunctions();
    }

    @Override
    public String getCategory() {
        return "navigation.data.task";
    }

    protected NavigationFunctionsEntity fetchNavigationFunctions() throws Exception {
        MerchantTrackHelper.trackMonitorBiz("sidebar_list", 0, "");
        NavigationFunctionsEntity result = null;
        // Exceptions are caught here, so the method returns null instead of throwing even though
        // it declares throws Exception.
        try {
            result = MerchantRpcServices.accountService().getSidebarFunctions();
            logger.info("from server : " + GsonUtil.toJson(result));

        } catch (Exception e) {
            MerchantTrackHelper.trackBizError("sidebar", "sidebar_fetch_fail", "",e.getMessage());
            logger.info(RpcExceptionHelper.stackTraceToString(e));
        }
        return result;
    }
}
