/*
 * Pairs the tip view and presenter: the view only renders a list of ErrorModel, while the
 * presenter starts watching error sources and can drop the turnaround suggestion.
 */
package com.garmetro.didi.global.merchant.business.home.ui.tip;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;

import java.util.List;

public interface HomeTipContract {
    abstract class View extends PageBase<HomeTipContract.Presenter> {

        abstract void showTips(List<ErrorModel> list);
    }

    abstract class Presenter extends DialogPage2<HomeTipContract.View> {
        abstract void initErrors();

        abstract void hideSuggestTurnaroundTime();
    }

}
