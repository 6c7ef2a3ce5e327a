/*
 * Builds a fixed navigation menu of three entries without any backend call, and serves it from a
 * lazily created singleton. Each entry takes its display name from string resources through the
 * Application context that ServiceLocator returns. It pairs that name with a remote icon address
 * and a route path. The three entries are wrapped in one NavigationFunctionsEntity.
 */
package com.garmetro.didi.global.merchant.business.common.mock;

import android.app.Application;
import android.content.Context;

import com.didichuxing.swarm.launcher.util.ServiceLocator;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.navigation.entity.NavigationFunctionsEntity;
import com.garmetro.didi.global.merchant.business.navigation.entity.NavigationItemModel;

import java.util.ArrayList;
import java.util.List;

public class NavigationMockDataGenerate {
    private NavigationMockDataGenerate() {
    }

    /**
     * The holder class is loaded only on the first call, so the instance is created then, and
     * class initialization keeps it from being created twice across threads.
     */
    public static NavigationMockDataGenerate getInstance() {
        return SingletonHolder.sINSTANCE;
    }

    public NavigationFunctionsEntity buildFunctions() {
        NavigationFunctionsEntity entity = new NavigationFunctionsEntity();
        List<NavigationItemModel> funcItems = new ArrayList<>();

        // Strings are resolved against the Application context, so this works without a screen;
        // each call builds a fresh entity and list, so callers may change the result.
        Context context = ServiceLocator.getService(Application.class);
            NavigationItemModel item = new NavigationItemModel();
            item.name = context.getString(R.string.merchant_navigation_store_manage);
            item.realIcon = "https://img.cdn.example/static/public/img_icon_shop_light_3x";
            item.url = "/storeManage";
            funcItems.add(item);

            NavigationItemModel item1 = new NavigationItemModel();
            item1.name = context.getString(R.string.merchant_navigation_system_setting);
            item1.realIcon = "https://img.cdn.example/static/public/img_icon_set_light_3x";
            item1.url = "/systemSetting";
            funcItems.add(item1);

            NavigationItemModel item2 = new NavigationItemModel();
            item2.name = context.getString(R.string.merchant_navigation_account_manage);
            item2.url = "/accountManage";
            item2.realIcon = "https://img.cdn.example/static/public/img_icon_human_light_3x";
            funcItems.add(item2);
        entity.funcItems = funcItems;
        return entity;
    }

    private static class SingletonHolder {
        private static NavigationMockDataGenerate sINSTANCE = new NavigationMockDataGenerate();
    }
}
