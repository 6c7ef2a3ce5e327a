/*
 * Registers itself with the router under the "/storeManage" path and, when that page is needed,
 * supplies a tablet page or a phone page through the two overridden factory methods.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.home;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher;
import com.didi.soda.router.Router;
import com.didi.soda.router.annotation.RouterInterceptor;
import com.garmetro.didi.global.merchant.business.operation.ui.home.app.StoreOperationPageApp;
import com.garmetro.didi.global.merchant.business.operation.ui.home.pad.StoreOperationPagePad;

@RouterInterceptor
public class ShopOperationPageDispatcher extends BiClientPageDispatcher {

    /**
     * Registration happens in the constructor, so the path is bound only once an instance exists,
     * and each new instance calls register again with the same path.
     */
    public ShopOperationPageDispatcher() {
        Router.register("/storeManage", this);
    }

    @Override
    public Page createTabletPage() {
        return new StoreOperationPagePad();
    }

    @Override
    public Page createPhonePage() {
        return new StoreOperationPageApp();
    }
}
