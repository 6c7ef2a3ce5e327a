/*
 * Declares the view and presenter roles of the remark setting page, which shows a single on/off
 * switch for order remarks.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.remark;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;

/**
 * 备注设置页面
 */
public interface RemarkSettingContract {

    abstract class Presenter extends DialogPage2<View> {

        /**
         * Receives the status code the view derives from the switch, 1 for on and 2 for off.
         */
        abstract void setRemarkStatus(int remarkStatus);
    }

    abstract class View extends PageBase<Presenter> {

        abstract void showLoading();

        abstract void hideLoading();

        /**
         * 改变开关
         * @param status 状态是：true 打开备注选项，false 收起备注选项
         */
        abstract void showSwitchStatus(boolean status);
    }
}
