/*
 * Declares the view and presenter pair for the IM switch setting: the view shows loading and the
 * switch state, and the presenter receives the new status as an int.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.im;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;

public interface IMSettingContract {

    abstract class View extends PageBase<Presenter> {

        abstract void showLoading();

        abstract void hideLoading();

        abstract void showSwitchStatus(boolean open);

    }

    abstract class Presenter  extends DialogPage2<View> {

        abstract void setIMStatus (int status);

    }

}
