/*
 * Pairs the version screen's view and presenter: the presenter calls showVersion, showLoading and
 * hideLoading, and the view calls checkVersion.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.version;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;

public interface VersionContract {

    abstract class View extends PageBase<Presenter> {

        abstract void showVersion(String version);

        abstract void showLoading();

        abstract void hideLoading();

    }

    abstract class Presenter extends DialogPage2<View> {

        abstract void checkVersion();

    }

}
