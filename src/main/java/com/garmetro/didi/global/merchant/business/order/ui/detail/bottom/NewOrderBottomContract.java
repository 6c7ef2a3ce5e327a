/*
 * Pairs an abstract bottom bar view, which renders an OrderActionList, with a dialog page
 * presenter, which receives the chosen action as an int code.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.bottom;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;
import com.garmetro.didi.global.merchant.business.order.model.OrderActionList;

public interface NewOrderBottomContract {
    abstract class View extends PageBase<Presenter> {

        public abstract void showData(OrderActionList actions);
    }


    abstract class Presenter extends DialogPage2<View> {

        public abstract void handleAction(int action);
    }
}
