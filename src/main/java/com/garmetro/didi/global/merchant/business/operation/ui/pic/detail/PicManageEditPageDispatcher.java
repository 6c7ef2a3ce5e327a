/*
 * Routes the picture edit path to a phone or a tablet page, and the two pages have identical code.
 * Each page builds PicManageEditView and a PicManageEditPresenter for the picManageType argument.
 * Each forwards activity results to ImagePickerHelper, which the view uses to pick images, and
 * stops any upload when it is destroyed.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pic.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.didi.soda.router.Router;
import com.didi.soda.router.annotation.RouterInterceptor;
import com.garmetro.didi.global.merchant.common.gallery.ImagePickerHelper;

@RouterInterceptor
public class PicManageEditPageDispatcher extends BiClientPageDispatcher {

    public PicManageEditPageDispatcher() {
        // Registering in the constructor binds the route to this dispatcher as soon as an instance
        // exists.
        Router.register("/storeManageStorePicEdit", this);
    }

    /**
     * Bundle.getInt returns 0 when the key is absent, so a page opened without picManageType gets
     * type 0.
     */
    private static int getPicManageType(Bundle args) {
        return args.getInt("picManageType");
    }

    @Override
    public Page createTabletPage() {
        return new PicManageEditPageDispatcher.PadPage();
    }

    @Override
    public Page createPhonePage() {
        return new PicManageEditPageDispatcher.AppPage();
    }

    public static class AppPage extends BaseMvpPage<PicManageEditContract.View, PicManageEditContract.Presenter> {

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // super runs first, then the picker helper sees the same result so a pending pick can
            // complete.
            ImagePickerHelper.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Runs after super.onDestroy, so an upload still in progress is cancelled once the
            // page goes away.
            getPresenter().cancelUpload();
        }

        @Override
        protected PicManageEditContract.View createV(View mRootView) {
            return new PicManageEditView(this);
        }

        @Override
        protected PicManageEditContract.Presenter createP() {
            return new PicManageEditPresenter(PicManageEditPageDispatcher.getPicManageType(getArgs()));
        }
    }

    /**
     * Same as AppPage; createTabletPage chooses this one.
     */
    public static class PadPage extends BaseMvpPage<PicManageEditContract.View, PicManageEditContract.Presenter> {

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ImagePickerHelper.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            getPresenter().cancelUpload();
        }

        @Override
        protected PicManageEditContract.View createV(View mRootView) {
            return new PicManageEditView(this);
        }

        @Override
        protected PicManageEditContract.Presenter createP() {
            return new PicManageEditPresenter(PicManageEditPageDispatcher.getPicManageType(getArgs()));
        }
    }
}
