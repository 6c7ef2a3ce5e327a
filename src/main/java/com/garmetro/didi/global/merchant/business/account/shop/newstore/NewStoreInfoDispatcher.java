/*
 * Registers a router interceptor under the /shopNewStore path and builds the new-store page for
 * tablet or phone. Both page classes pair NewStoreView with a NewStorePresenter. The presenter is
 * built from the parcel stored under new_store_key in the page arguments, which is the key
 * NewStoreProtectView puts its model under.
 */
package com.garmetro.didi.global.merchant.business.account.shop.newstore;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.didi.soda.router.Router;
import com.didi.soda.router.annotation.RouterInterceptor;

@RouterInterceptor
public class NewStoreInfoDispatcher extends BiClientPageDispatcher {

    public NewStoreInfoDispatcher() {
        // Registers this instance for /shopNewStore, the path NewStoreProtectView opens when the
        // model's flag is active.
        Router.register("/shopNewStore", this);
    }

    @Override
    public Page createTabletPage() {
        return new PadPage();
    }

    @Override
    public Page createPhonePage() {
        return new AppPage();
    }

    public static Parcelable getStoreParcel(Bundle bundle) {
        // The bundle must be non-null. Bundle.getParcelable returns null when the key is absent;
        // the presenter then holds no model, and the view closes itself.
        return bundle.getParcelable("new_store_key");
    }

    public static class AppPage extends BaseMvpPage<NewStoreContract.View, NewStoreContract.Presenter> {

        @Override
        protected NewStoreContract.View createV(View view) {
            return new NewStoreView();
        }

        @Override
        protected NewStoreContract.Presenter createP() {
            return new NewStorePresenter(getStoreParcel(getArgs()));
        }
    }

    public static class PadPage extends BaseMvpPage<NewStoreContract.View, NewStoreContract.Presenter> {

        @Override
        protected NewStoreContract.View createV(View view) {
            return new NewStoreView();
        }

        @Override
        protected NewStoreContract.Presenter createP() {
            return new NewStorePresenter(getStoreParcel(getArgs()));
        }
    }
}
