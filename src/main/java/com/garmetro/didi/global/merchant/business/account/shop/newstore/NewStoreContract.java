/*
 * Declares the view and presenter types for the new-store page. Their abstract methods are
 * package-private, so implementations must sit in this package, as NewStoreView and
 * NewStorePresenter do.
 */
package com.garmetro.didi.global.merchant.business.account.shop.newstore;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;
import com.garmetro.didi.global.merchant.business.account.shop.entity.NewStoreModel;

public interface NewStoreContract {

    public static abstract class View extends PageBase<Presenter> {
        abstract void jumpToAllSalePage();

        abstract void finishPage();
    }

    public static abstract class Presenter extends DialogPage2<View> {

        abstract NewStoreModel getEntity();

    }

}
